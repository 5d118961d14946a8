/*
 * Binds each view field of the large view holder to its child view in an inflated row, then
 * releases them again. The constructor looks up fifteen views by resource id in the source view,
 * casts each to its field's declared type and stores it on the target holder. unbind clears the
 * same fifteen fields and forgets the holder. The constructor must run first, and unbind may run
 * only once, because a second call throws.
 */
package com.belvivia.www.belvivia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class PharmaceuticalConsultingAdapter$LargeViewHolder_ViewBinding implements Unbinder {
    /**
     * Points to the holder whose fields are filled; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private PharmaceuticalConsultingAdapter.LargeViewHolder target;

    /**
     * Utils.findRequiredViewAsType throws an exception naming the field (the quoted description)
     * when the id is missing from source or the view has a different type, so a row layout that
     * lacks any of these ids cannot yield a partly bound holder.
     */
    @UiThread
    public PharmaceuticalConsultingAdapter$LargeViewHolder_ViewBinding(PharmaceuticalConsultingAdapter.LargeViewHolder target,
                                                                        View source) {
        this.target = target;

        target.mHomeListItemText = Utils.findRequiredViewAsType(source, R.id.home_list_item_text, "field 'mHomeListItemText'", TextView.class);
        target.mCropName = Utils.findRequiredViewAsType(source, R.id.crop_name, "field 'mCropName'", TextView.class);
        target.mHomeListItemAddre = Utils.findRequiredViewAsType(source, R.id.home_list_item_addre, "field 'mHomeListItemAddre'", TextView.class);
        target.mImgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'mImgOne'", ImageView.class);
        target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
        target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
        target.mImageMunber = Utils.findRequiredViewAsType(source, R.id.image_munber, "field 'mImageMunber'", TextView.class);
        target.mLayoutGridview = Utils.findRequiredViewAsType(source, R.id.layout_gridview, "field 'mLayoutGridview'", RelativeLayout.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", ImageView.class);
        target.mHomeListItemUserName = Utils.findRequiredViewAsType(source, R.id.home_list_item_userName, "field 'mHomeListItemUserName'", TextView.class);
        target.mHomeListItemTime = Utils.findRequiredViewAsType(source, R.id.home_list_item_time, "field 'mHomeListItemTime'", TextView.class);
        target.mGoDetails = Utils.findRequiredViewAsType(source, R.id.go_details, "field 'mGoDetails'", LinearLayout.class);
        target.mTextviewAnswer = Utils.findRequiredViewAsType(source, R.id.textview_answer, "field 'mTextviewAnswer'", TextView.class);
        target.mHomeAnswer = Utils.findRequiredViewAsType(source, R.id.home_answer, "field 'mHomeAnswer'", LinearLayout.class);
        target.mAnswerQuestion = Utils.findRequiredViewAsType(source, R.id.answer_question, "field 'mAnswerQuestion'", LinearLayout.class);
    }

    /**
     * The holder is copied into a local and the field is nulled before the views are cleared, so a
     * second call finds null and throws IllegalStateException instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        PharmaceuticalConsultingAdapter.LargeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields are the same ones set in the constructor, so a field added to one list must
        // also be added to the other, or the holder would keep a view reference after unbind.
        target.mHomeListItemText = null;
        target.mCropName = null;
        target.mHomeListItemAddre = null;
        target.mImgOne = null;
        target.mImgTwo = null;
        target.mImgThree = null;
        target.mImageMunber = null;
        target.mLayoutGridview = null;
        target.mHead = null;
        target.mHomeListItemUserName = null;
        target.mHomeListItemTime = null;
        target.mGoDetails = null;
        target.mTextviewAnswer = null;
        target.mHomeAnswer = null;
        target.mAnswerQuestion = null;
    }
}
