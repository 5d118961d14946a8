/*
 * Immutable group heading that holds only the name shown in the course choice list.
 */
package com.belvivia.www.belvivia.ui.enrol.multi;

/**
 * 选择课程列表中的分组标题
 */
public class ChooseHeader {
    private String name;

    public ChooseHeader(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
