/*
 * Binds the views of a ReleaseJobActivity into its fields by looking each id up under a root view,
 * and sends clicks on four LinearLayouts (fuli, xueli, years, gwms) to the activity's onClick. The
 * constructor does all lookups and listener wiring up front. The four clickable views are also
 * kept here, so that unbind can later clear the activity's fields and detach those listeners.
 * Binding is meant to happen once and unbind once; a second unbind throws.
 */
package com.belvivia.www.belvivia.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ReleaseJobActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is what unbind checks to reject
   * a repeated call.
   */
  private ReleaseJobActivity target;

  /**
   * The four views below are stored only so unbind can remove the click listeners it installed on
   * them.
   */
  private View fuliView;
  private View xueliView;
  private View yearsView;
  private View gwmsView;

  @UiThread
  public ReleaseJobActivity_ViewBinding(ReleaseJobActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; a missing id makes the lookup fail with the given description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseJobActivity_ViewBinding(final ReleaseJobActivity target, View source) {
    this.target = target;

    // Required lookups: each id must exist under source and be of the stated class, otherwise
    // binding stops with an error naming the field.
    target.mEtJobName = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'mEtJobName'", EditText.class);
    target.mLltJobName = Utils.findRequiredViewAsType(source, R.id.llt_job_name, "field 'mLltJobName'", LinearLayout.class);
    target.mTvMothMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_moth_money1, "field 'mTvMothMoney1'", EditText.class);
    target.mTvMothMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_moth_money2, "field 'mTvMothMoney2'", EditText.class);
    target.mCkMianyi = Utils.findRequiredViewAsType(source, R.id.ck_mianyi, "field 'mCkMianyi'", CheckBox.class);
    target.mLltMothMoney = Utils.findRequiredViewAsType(source, R.id.llt_moth_money, "field 'mLltMothMoney'", LinearLayout.class);
    target.mTvFuli = Utils.findRequiredViewAsType(source, R.id.tv_fuli, "field 'mTvFuli'", TextView.class);
    // Clickable views are found once and then cast, so one view both fills the field and gets the
    // listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.llt_fuli, "field 'mLltFuli' and method 'onClick'");
    target.mLltFuli = Utils.castView(view, R.id.llt_fuli, "field 'mLltFuli'", LinearLayout.class);
    fuliView = view;
    // The debouncing listener drops rapid repeat clicks; all four layouts call the same
    // target.onClick, so the activity must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'mTvXueli'", TextView.class);
    // The local view variable is reused for each clickable layout; its value is saved to its own
    // field before being overwritten.
    view = Utils.findRequiredView(source, R.id.llt_xueli, "field 'mLltXueli' and method 'onClick'");
    target.mLltXueli = Utils.castView(view, R.id.llt_xueli, "field 'mLltXueli'", LinearLayout.class);
    xueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'mTvYears'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_years, "field 'mLltYears' and method 'onClick'");
    target.mLltYears = Utils.castView(view, R.id.llt_years, "field 'mLltYears'", LinearLayout.class);
    yearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGwms = Utils.findRequiredViewAsType(source, R.id.tv_gwms, "field 'mTvGwms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_gwms, "field 'mLltGwms' and method 'onClick'");
    target.mLltGwms = Utils.castView(view, R.id.llt_gwms, "field 'mLltGwms'", LinearLayout.class);
    gwmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are plain lookups with no click handling, so unbind only has to null
    // them.
    target.mEtLxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'mEtLxr'", EditText.class);
    target.mLltLxr = Utils.findRequiredViewAsType(source, R.id.llt_lxr, "field 'mLltLxr'", LinearLayout.class);
    target.mEtLxrPhone = Utils.findRequiredViewAsType(source, R.id.et_lxr_phone, "field 'mEtLxrPhone'", EditText.class);
    target.mLltLxrPhone = Utils.findRequiredViewAsType(source, R.id.llt_lxr_phone, "field 'mLltLxrPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseJobActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call fails the guard.
    this.target = null;

    // Nulling the fields stops the activity from keeping views alive after unbind.
    target.mEtJobName = null;
    target.mLltJobName = null;
    target.mTvMothMoney1 = null;
    target.mTvMothMoney2 = null;
    target.mCkMianyi = null;
    target.mLltMothMoney = null;
    target.mTvFuli = null;
    target.mLltFuli = null;
    target.mTvXueli = null;
    target.mLltXueli = null;
    target.mTvYears = null;
    target.mLltYears = null;
    target.mTvGwms = null;
    target.mLltGwms = null;
    target.mEtLxr = null;
    target.mLltLxr = null;
    target.mEtLxrPhone = null;
    target.mLltLxrPhone = null;

    // The anonymous listeners capture target, so detaching them releases that reference from the
    // views.
    fuliView.setOnClickListener(null);
    fuliView = null;
    xueliView.setOnClickListener(null);
    xueliView = null;
    yearsView.setOnClickListener(null);
    yearsView = null;
    gwmsView.setOnClickListener(null);
    gwmsView = null;
  }
}
