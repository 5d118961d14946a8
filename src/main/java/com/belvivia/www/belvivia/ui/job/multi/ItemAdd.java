/*
 * Carries an int type that is handed back to the add listener on click.
 */
package com.belvivia.www.belvivia.ui.job.multi;

public class ItemAdd {
    public int type;

    public ItemAdd(int type) {
        this.type = type;
    }
}
