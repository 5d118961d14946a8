package com.belvivia.www.belvivia.ui.learn.multi;

/**
 * 留言列表中的另一种头部(已注册, 目前没有数据使用)
 */
public class IcHeaderTwo {
}
