/*
 * Callback a host Context implements to learn that a BasePopDialogFragment was dismissed.
 */
package com.belvivia.www.belvivia.common.widget.dialog;

public interface OnDialogDismiss {

    void onDialogFragmentDismiss();
}
