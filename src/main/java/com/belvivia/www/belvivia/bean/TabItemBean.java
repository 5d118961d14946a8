/*
 * Immutable tab description: three ints named bgId, title and type, set once in the constructor
 * and read through getters only.
 */
package com.belvivia.www.belvivia.bean;

public class TabItemBean {

    private int bgId;
    private int title;
    private int type;

    public TabItemBean(int bgId, int title, int type) {
        this.bgId = bgId;
        this.title = title;
        this.type = type;
    }

    public int getBgId() {
        return bgId;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
