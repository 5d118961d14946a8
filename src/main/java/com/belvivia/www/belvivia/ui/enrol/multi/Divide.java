/*
 * Plain data for one divider row: a height in pixels and a colour resource ID, which
 * DivideViewBinder applies to the divider view.
 */
package com.belvivia.www.belvivia.ui.enrol.multi;

public class Divide {
    private int height;
    private int colorResID;

    public Divide(int height, int colorResID) {
        this.height = height;
        this.colorResID = colorResID;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getColorResID() {
        return colorResID;
    }

    public void setColorResID(int colorResID) {
        this.colorResID = colorResID;
    }
}
