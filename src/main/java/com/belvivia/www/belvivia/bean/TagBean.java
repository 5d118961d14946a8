package com.belvivia.www.belvivia.bean;

public class TagBean {

    public String id;
    public String tag;
    public boolean isSelected;

    public TagBean(String tag) {
        this.tag = tag;
    }

    public TagBean(String id, String tag) {
        this.id = id;
        this.tag = tag;
    }
}
