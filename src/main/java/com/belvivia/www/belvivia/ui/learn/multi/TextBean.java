/*
 * Immutable model holding one message's text for the message list.
 */
package com.belvivia.www.belvivia.ui.learn.multi;

/**
 * 留言内容
 */
public class TextBean {
    private String text;

    public TextBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
