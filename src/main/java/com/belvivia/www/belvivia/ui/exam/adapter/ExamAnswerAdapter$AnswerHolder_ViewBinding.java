/*
 * Wires the views of one answer item layout into the fields of ExamAnswerAdapter.AnswerHolder and
 * routes taps on the six option rows (A to F) to the holder's onClick. The constructor looks up
 * each view by id, checks its type, and stores it on the holder. It also keeps its own reference
 * to each clickable row. unbind reverses this: it nulls every holder field and detaches each row
 * listener. Bindings are made once per holder and may be cleared only once.
 */
package com.belvivia.www.belvivia.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ExamAnswerAdapter$AnswerHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ExamAnswerAdapter.AnswerHolder target;

  /**
   * The six row references below exist only so unbind can remove the click listeners it attached.
   */
  private View lltAView;

  private View lltBView;

  private View lltCView;

  private View lltDView;

  private View lltEView;

  private View lltFView;

  @UiThread
  public ExamAnswerAdapter$AnswerHolder_ViewBinding(final ExamAnswerAdapter.AnswerHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view is not of the
    // given type; the quoted field name is used in that error message.
    target.mTvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'mTvTypes'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvA = Utils.findRequiredViewAsType(source, R.id.tv_A, "field 'mTvA'", TextView.class);
    target.mTvADesc = Utils.findRequiredViewAsType(source, R.id.tv_A_desc, "field 'mTvADesc'", TextView.class);
    // Each option row is looked up once, and that one View serves both as the typed field and as
    // the click source.
    View view = Utils.findRequiredView(source, R.id.llt_A, "field 'mLltA' and method 'onClick'");
    target.mLltA = Utils.castView(view, R.id.llt_A, "field 'mLltA'", LinearLayout.class);
    lltAView = view;
    // A debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so the row keeps the holder reachable
        // until unbind clears the listener.
        target.onClick(p0);
      }
    });
    target.mTvB = Utils.findRequiredViewAsType(source, R.id.tv_B, "field 'mTvB'", TextView.class);
    target.mTvBDesc = Utils.findRequiredViewAsType(source, R.id.tv_B_desc, "field 'mTvBDesc'", TextView.class);
    // The same local variable is reused for rows B through F; each row's reference is saved into
    // its own field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.llt_B, "field 'mLltB' and method 'onClick'");
    target.mLltB = Utils.castView(view, R.id.llt_B, "field 'mLltB'", LinearLayout.class);
    lltBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_C, "field 'mTvC'", TextView.class);
    target.mTvCDesc = Utils.findRequiredViewAsType(source, R.id.tv_C_desc, "field 'mTvCDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_C, "field 'mLltC' and method 'onClick'");
    target.mLltC = Utils.castView(view, R.id.llt_C, "field 'mLltC'", LinearLayout.class);
    lltCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_D, "field 'mTvD'", TextView.class);
    target.mTvDDesc = Utils.findRequiredViewAsType(source, R.id.tv_D_desc, "field 'mTvDDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_D, "field 'mLltD' and method 'onClick'");
    target.mLltD = Utils.castView(view, R.id.llt_D, "field 'mLltD'", LinearLayout.class);
    lltDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvE = Utils.findRequiredViewAsType(source, R.id.tv_E, "field 'mTvE'", TextView.class);
    target.mTvEDesc = Utils.findRequiredViewAsType(source, R.id.tv_E_desc, "field 'mTvEDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_E, "field 'mLltE' and method 'onClick'");
    target.mLltE = Utils.castView(view, R.id.llt_E, "field 'mLltE'", LinearLayout.class);
    lltEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvF = Utils.findRequiredViewAsType(source, R.id.tv_F, "field 'mTvF'", TextView.class);
    target.mTvFDesc = Utils.findRequiredViewAsType(source, R.id.tv_F_desc, "field 'mTvFDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_F, "field 'mLltF' and method 'onClick'");
    target.mLltF = Utils.castView(view, R.id.llt_F, "field 'mLltF'", LinearLayout.class);
    lltFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The score text and the root container are bound without listeners; the root is what the
    // holder scans for option rows.
    target.mTvFS = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'mTvFS'", TextView.class);
    target.mLltRoot = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'mLltRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnswerAdapter.AnswerHolder target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields releases the views, so the holder no longer references this item's
    // view tree.
    target.mTvTypes = null;
    target.mTvNumber = null;
    target.mTvTitle = null;
    target.mTvA = null;
    target.mTvADesc = null;
    target.mLltA = null;
    target.mTvB = null;
    target.mTvBDesc = null;
    target.mLltB = null;
    target.mTvC = null;
    target.mTvCDesc = null;
    target.mLltC = null;
    target.mTvD = null;
    target.mTvDDesc = null;
    target.mLltD = null;
    target.mTvE = null;
    target.mTvEDesc = null;
    target.mLltE = null;
    target.mTvF = null;
    target.mTvFDesc = null;
    target.mLltF = null;
    target.mTvFS = null;
    target.mLltRoot = null;

    // Clearing each listener breaks the row-to-holder link created by the captured target, and the
    // row reference is dropped afterwards.
    lltAView.setOnClickListener(null);
    lltAView = null;
    lltBView.setOnClickListener(null);
    lltBView = null;
    lltCView.setOnClickListener(null);
    lltCView = null;
    lltDView.setOnClickListener(null);
    lltDView = null;
    lltEView.setOnClickListener(null);
    lltEView = null;
    lltFView.setOnClickListener(null);
    lltFView = null;
  }
}
