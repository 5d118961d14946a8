/*
 * Shows a fixed-width dialog after a course is finished, offering either a return home or a jump
 * to the exam. It registers on RxBus in onCreate and unregisters in onDestroy, so the subscription
 * lasts exactly as long as the fragment.
 */
package com.belvivia.www.belvivia.ui.learn;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.util.DensityUtil;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.hwangjr.rxbus.RxBus;

public class LearnFinishDialog  extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app's alert_dialog theme for the dialog window instead of the default fragment
        // dialog style.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.alert_dialog);
        RxBus.get().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.learn_finish_success_layout,container,false);
        view.findViewById(R.id.btn_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_go_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with the RETURN_HOME_GO_EXAM extra, which MainActivity can
                // use to open the exam. The dialog is not dismissed here.
                Intent intent=new Intent(getContext(),MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constant.RETURN_HOME_GO_EXAM,true);
                getContext().startActivity(intent);
            }
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the dialog window exists. It sets the width to 311dp
        // converted to pixels for the screen density, with the height wrapping the content.
        getDialog().getWindow().setLayout(DensityUtil.dip2px(getActivity(),311),ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);

    }
}
