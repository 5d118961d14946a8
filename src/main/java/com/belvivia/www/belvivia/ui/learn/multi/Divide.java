package com.belvivia.www.belvivia.ui.learn.multi;

/**
 * 分割线
 */

public class Divide {
}
