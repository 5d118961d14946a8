/*
 * Binds the answer card holder's single text view by id; unbind nulls it and fails if it is called
 * twice.
 */
package com.belvivia.www.belvivia.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ExamAnswerCardAdapter$ACViewHolder_ViewBinding implements Unbinder {
  private ExamAnswerCardAdapter.ACViewHolder target;

  @UiThread
  public ExamAnswerCardAdapter$ACViewHolder_ViewBinding(ExamAnswerCardAdapter.ACViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_Text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnswerCardAdapter.ACViewHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
