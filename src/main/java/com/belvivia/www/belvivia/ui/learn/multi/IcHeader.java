/*
 * Immutable message-author row model: the avatar address and display name shown above a message.
 */
package com.belvivia.www.belvivia.ui.learn.multi;

/**
 * 留言列表中的留言人: 头像 + 名字
 */
public class IcHeader {
    private String icon;
    private String name;

    public IcHeader(String icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
