/*
 * Serializable tag with public fields; the one-argument constructor leaves id null, and isSelected
 * starts false.
 */
package com.belvivia.www.belvivia.bean;

import java.io.Serializable;

public class TagBean implements Serializable {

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
