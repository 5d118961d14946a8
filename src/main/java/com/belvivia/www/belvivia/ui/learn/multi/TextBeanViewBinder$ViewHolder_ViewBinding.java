/*
 * Binds the text row's ViewHolder to its layout: the constructor finds tv_text in source, checks
 * that it is a TextView, and stores it in mTvText. unbind nulls that field and the stored target,
 * so a repeated unbind throws IllegalStateException.
 */
package com.belvivia.www.belvivia.ui.learn.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class TextBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TextBeanViewBinder.ViewHolder target;

  @UiThread
  public TextBeanViewBinder$ViewHolder_ViewBinding(TextBeanViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextBeanViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
  }
}
