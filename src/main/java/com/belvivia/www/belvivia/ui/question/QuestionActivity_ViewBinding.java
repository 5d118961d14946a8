/*
 * ButterKnife binding for QuestionActivity. The constructor resolves each bound view under a root
 * and assigns it to the matching activity field. It then puts a debouncing click listener on
 * top_back that calls backClick, and keeps that view so the listener can be removed later. unbind
 * clears the target first, then every field, then the listener, and throws if it is called twice.
 */
package com.belvivia.www.belvivia.ui.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.MyGridView;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View topBackView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Searches the window's decor view, so the activity's layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.crop_name = Utils.findRequiredViewAsType(source, R.id.crop_name, "field 'crop_name'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.crop_length = Utils.findRequiredViewAsType(source, R.id.crop_length, "field 'crop_length'", TextView.class);
    target.content_length = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'content_length'", TextView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageButton.class);
    target.add_picture = Utils.findRequiredViewAsType(source, R.id.add_picture, "field 'add_picture'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.add_picture_iv = Utils.findRequiredViewAsType(source, R.id.add_picture_iv, "field 'add_picture_iv'", ImageView.class);
    // The description names the method, so a missing top_back view is reported against backClick.
    View view = Utils.findRequiredView(source, R.id.top_back, "method 'backClick'");
    topBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so finish is not
    // triggered repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // Clearing the target before the fields leaves the binding with no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crop_name = null;
    target.content = null;
    target.crop_length = null;
    target.content_length = null;
    target.send = null;
    target.add_picture = null;
    target.gridview = null;
    target.add_picture_iv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
