/*
 * Butter Knife binding for RegistTwoFragment. The constructor looks up each annotated view in
 * source, casts it to the field's type and assigns it to the fragment. It also routes clicks on
 * the work-place label and the next button to the fragment's onClick. unbind reverses this by
 * clearing the fields and both click listeners, and it works only once per binding.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class RegistTwoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private RegistTwoFragment target;

  /**
   * Kept so unbind can detach the click listener installed on it.
   */
  private View tvWorkPlaceView;

  private View btnNextView;

  @UiThread
  public RegistTwoFragment_ViewBinding(final RegistTwoFragment target, View source) {
    this.target = target;

    // Reused for the two clickable views, which need both a field and a listener.
    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // has the wrong type, so a layout mismatch shows up at bind time.
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    // Plain View fields need no cast.
    target.mViewOne = Utils.findRequiredView(source, R.id.view_one, "field 'mViewOne'");
    target.mTvLabelOne = Utils.findRequiredViewAsType(source, R.id.tv_label_one, "field 'mTvLabelOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvLabelTwo = Utils.findRequiredViewAsType(source, R.id.tv_label_two, "field 'mTvLabelTwo'", TextView.class);
    target.mViewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'mViewTwo'");
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
    target.mTvLabelThree = Utils.findRequiredViewAsType(source, R.id.tv_label_three, "field 'mTvLabelThree'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtSfzcard = Utils.findRequiredViewAsType(source, R.id.et_sfzcard, "field 'mEtSfzcard'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    // Found as a plain View first so one lookup serves both the cast field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_work_place, "field 'mTvWorkPlace' and method 'onClick'");
    target.mTvWorkPlace = Utils.castView(view, R.id.tv_work_place, "field 'mTvWorkPlace'", TextView.class);
    tvWorkPlaceView = view;
    // DebouncingOnClickListener filters rapid repeat clicks; both listeners forward to the same
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    target.mRbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
    target.mEtMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'mEtMail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistTwoFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer references the fragment.
    this.target = null;

    target.mTvOne = null;
    target.mViewOne = null;
    target.mTvLabelOne = null;
    target.mTvTwo = null;
    target.mTvLabelTwo = null;
    target.mViewTwo = null;
    target.mTvThree = null;
    target.mTvLabelThree = null;
    target.mEtName = null;
    target.mEtSfzcard = null;
    target.mEtCompanyName = null;
    target.mTvWorkPlace = null;
    target.mBtnNext = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mEtAge = null;
    target.mEtMail = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the fragment.
    tvWorkPlaceView.setOnClickListener(null);
    tvWorkPlaceView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
