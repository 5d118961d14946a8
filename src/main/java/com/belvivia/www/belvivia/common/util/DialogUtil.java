/*
 * Factory methods for the app's pickers and dialogs: a year-month picker bounded by the present,
 * single-choice list dialogs fed by fixed or generated TagBean lists, a photo-source sheet, and
 * confirm dialogs built on CustomDialog. Every list dialog goes through listDialog, which
 * substitutes an empty list for null input. The two-button dialog builder is reused by the
 * single-button and call-phone variants.
 */
package com.belvivia.www.belvivia.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.TagBean;
import com.belvivia.www.belvivia.common.AppParams;
import com.belvivia.www.belvivia.common.ConstantsList;
import com.belvivia.www.belvivia.common.widget.ChoosePhotoDialog;
import com.belvivia.www.belvivia.common.widget.CustomDialog;
import com.belvivia.www.belvivia.common.widget.dialog.SingleChooseDialogFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>
 * 时间选择器和单项选择器的加载,主要分为三个类别
 * 1.时间选择器
 * 2.集合列表选择器
 * 3.集合单项选择
 * 另外封装不确认和确认的dialog弹窗
 */
public class DialogUtil {

    /**
     * <p>时间选择器，内置年月,选择时间截止到当前日期
     */
    public static TimePickerView getYearMothDialog(Context context, Calendar selectDate, OnTimeSelectListener onTimeSelectListener) {
        // Only the year and month columns are enabled; day, hour, minute and second are hidden.
        return yearDialog(context, selectDate, new boolean[]{true, true, false, false, false, false}, onTimeSelectListener);
    }

    private static TimePickerView yearDialog(Context context, Calendar selectDate, boolean[] booleans, OnTimeSelectListener onTimeSelectListener) {
        Calendar start = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January; only year, month and day are
        // set, and the time fields keep the current time.
        start.set(1900, 0, 1);
        // The selectable range runs from that start to the moment of the call, so future months
        // cannot be chosen; labels are supplied for all six columns even though only two show.
        return new TimePickerBuilder(context, onTimeSelectListener)
                .setType(booleans)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(context.getResources().getColor(R.color.colorAccent))
                .setCancelColor(context.getResources().getColor(R.color.colorAccent))
                .setRangDate(start, Calendar.getInstance())
                .setDate(selectDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * 单项选择监听 求职状态选择
     */
    public static SingleListDialog getQZStatsDialog(Context context, SingleListDialog.OnItemSelectedListener listener) {
        return listDialog(context, "求职状态", ConstantsList.getWorkAction(), listener);
    }

    /**
     * 单项选择监听 学历选择
     */
    public static SingleListDialog getXLDialog(Context context, SingleListDialog.OnItemSelectedListener listener) {
        return listDialog(context, "学历", ConstantsList.getXueli(), listener);
    }

    /**
     * 单项选择监听 性别选择
     */
    public static SingleListDialog getSexDialog(Context context, SingleListDialog.OnItemSelectedListener listener) {
        // The two entries get ids "0" and "1", in that order.
        List<TagBean> tagBeanList = new ArrayList<>();
        TagBean tagBean = new TagBean("0", "男");
        tagBeanList.add(tagBean);
        TagBean tagBean1 = new TagBean("1", "女");
        tagBeanList.add(tagBean1);

        return listDialog(context, "性别", tagBeanList, listener);
    }

    /**
     * 参加工作时间列表
     */
    public static SingleListDialog getYearListDialog(Context context, SingleListDialog.OnItemSelectedListener listener) {
        List<TagBean> tagBeanList = new ArrayList<>();
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        // Builds 100 entries counting back from the current year: if the year is Y, entry id "0"
        // is labelled Y and id "99" is labelled Y minus 99.
        for (int i = 0; i < 100; i++) {
            TagBean tagBean = new TagBean(String.valueOf(i), String.valueOf(nowYear - i));
            tagBeanList.add(tagBean);
        }
        return listDialog(context, "参加工作时间", tagBeanList, listener);
    }

    /**
     * 用户类型选择
     * @param context 上下文
     * @param listener 回调
     */
	public static SingleListDialog getUserTypeListDialog(Context context, SingleListDialog.OnItemSelectedListener listener){
		// If AppParams.getUserLx() returns null, the dialog opens with no items, because
		// listDialog substitutes an empty list.
		return listDialog(context,"用户类型",AppParams.getUserLx() ,listener);
	}

    /**
     * 提升方法,可用于更多集合列表的加载
     *
     * @param context  上下文
     * @param title    列表标题
     * @param listener 回调
     */
    private static SingleListDialog listDialog(Context context, String title, List<TagBean> tagBeanList, SingleListDialog.OnItemSelectedListener listener) {
        List<TagBean> beanList;
        // A null source list becomes an empty one, so the dialog is always built with a non-null
        // list.
        if (tagBeanList == null) {
            beanList = new ArrayList<>();
        } else {
            beanList = tagBeanList;
        }
        return new SingleListDialog(context, title, beanList, listener);
    }

    public interface OnDialogCreateListener {
    	void onDialogCreate(SingleListDialog dialog);
	}

    /**
     * When fragment is non-null, the camera or gallery is launched from it; otherwise it is
     * launched from the activity. The album allows one image, and the sheet is dismissed after
     * either choice.
     */
    public static void showCameraAction(final AppCompatActivity context, final Fragment fragment){
		final ChoosePhotoDialog sheetDialog = new ChoosePhotoDialog(context);
		sheetDialog.setListener(new ChoosePhotoDialog.onClick() {
			@Override
			public void onCamera() {
				if(fragment != null) {
					PicSelectUtil.goToCamera(fragment);
				}else{
					PicSelectUtil.goToCamera(context);
				}
				sheetDialog.dismiss();
			}
			@Override
			public void onAlbum() {
				if(fragment != null) {
					PicSelectUtil.gotoSelector(fragment, 1);
				}else{
					PicSelectUtil.gotoSelector(context,1);
				}
				sheetDialog.dismiss();
			}
		});
		sheetDialog.show();
	}

	/**
	 * 显示左右两个按钮的 dialog
	 * @param context 上下文
	 * @param title 标题
	 * @param content 内容
	 * @param left 取消按钮回调
	 * @param right 确认按钮回调
	 */
	public static CustomDialog showLRDialog(Context context, String title, String content, CustomDialog.OnCustomClickListener left, CustomDialog.OnCustomClickListener right){
		return showLRDialog(context, title, content, "取消", "确定", left, right);
	}

	/**
	 * 显示左右两个按钮的 dialog
	 * @param context 上下文
	 * @param title 标题
	 * @param content 内容
	 * @param cancel 取消按钮文字
	 * @param submit 确定按钮文字
	 * @param left 取消按钮回调
	 * @param right 确认按钮回调
	 */
	public static CustomDialog showLRDialog(Context context, String title, String content, String cancel, String submit, CustomDialog.OnCustomClickListener left, CustomDialog.OnCustomClickListener right){
		// The dialog is configured but not shown; callers must call show() themselves.
		CustomDialog confirmDailog = new CustomDialog(context);
		confirmDailog.setTitleText(title)
				.setContentText(content)
				.setCancelText(cancel)
				.setConfirmText(submit)
				.setCancelClickListener(left)
				.setConfirmClickListener(right);
		return confirmDailog;
	}

	/**
	 * 显示单个按钮，不可取消
	 * @param context 上下文
	 * @param title 标题
	 * @param content 内容
	 * @param right 确认按钮回调
	 */
	public static CustomDialog showSingleBtnDialog(Context context, String title, String content, CustomDialog.OnCustomClickListener right){
		// Reuses the two-button builder with an empty cancel text and a null left callback, then
		// hides that button and blocks back-press and outside-touch dismissal.
		CustomDialog customDialog = showLRDialog(context, title, content, "", "我知道了", null, right);
		customDialog.setCancelVisible(false);
		customDialog.setCancelable(false);
		customDialog.setCanceledOnTouchOutside(false);
		return customDialog;
	}

	/**
	 * 显示打电话 dialog
	 * @param phone 电话
	 */
	public static void showCallPhone(final Activity activity, final String phone){
		// The phone number is shown as the message with an empty title, and the cancel side has no
		// callback.
		CustomDialog callDialog = showLRDialog(activity, "", phone, "取消", "呼叫", null, new CustomDialog.OnCustomClickListener() {
			@Override
			public void onClick(CustomDialog customDialog) {
				PermissionUtils.checkCallPhone(activity, new Consumer<Boolean>() {
					@Override
					public void accept(Boolean aBoolean) throws Exception {
						// The call intent starts only when the permission result is true; a denial
						// does nothing further.
						if(aBoolean){
							@SuppressLint("MissingPermission") Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
							activity.startActivity(intent);
						}
					}
				});
				// The dialog is dismissed as soon as the permission request starts, before its
				// result arrives.
				customDialog.dismiss();
			}
		});
		callDialog.show();
	}

	/**
	 * 年龄选择列表
	 */
	public static SingleChooseDialogFragment getAgeListDialog(View anchorView) {
		return getSingleChooseFragment(ConstantsList.getAges(), anchorView, ConstantsList.AGE_TYPE);
	}

	private static SingleChooseDialogFragment getSingleChooseFragment(ArrayList<TagBean> list, View anchorView, int type) {
		return SingleChooseDialogFragment.instance(list, anchorView, type);
	}
}
