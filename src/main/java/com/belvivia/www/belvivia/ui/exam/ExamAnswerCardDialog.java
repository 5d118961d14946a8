/*
 * A full-screen answer-card dialog that lays the exam questions out in a five-column grid. The
 * hosting activity passes in the question list through instance(), which stores it in the fragment
 * arguments. When the fragment attaches, it picks up the host as its listener. The grid adapter
 * and the send button report back through that listener: a cell click becomes onCardItemClick and
 * the send button becomes onSendResult.
 */
package com.belvivia.www.belvivia.ui.exam;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.exam.ExamPaper;
import com.belvivia.www.belvivia.ui.exam.adapter.ExamAnswerCardAdapter;

import java.util.ArrayList;

public class ExamAnswerCardDialog extends DialogFragment {


    /**
     * Set only when the host Context implements the interface; otherwise it stays null, so the
     * send button does nothing and the adapter receives null.
     */
    private OnExamCardDialogListener mDialogListener;

    /**
     * Keeping the list in arguments rather than a field lets it survive the fragment being
     * recreated; onCreateView reads it back under the same "list" key.
     */
    public static ExamAnswerCardDialog instance(ArrayList<ExamPaper> list) {
        ExamAnswerCardDialog dialog = new ExamAnswerCardDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnExamCardDialogListener) {
            mDialogListener = (OnExamCardDialogListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style must be set in onCreate, before the dialog is built, for it to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.exam_answer_card_layout, container, false);
        ImageButton titleBack = view.findViewById(R.id.title_back);
        TextView title = view.findViewById(R.id.title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Button mBtnSend = view.findViewById(R.id.btn_send);

        title.setText(getActivity().getString(R.string.exam_answer_card));
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.setHasFixedSize(true);
        // M_ANSWER puts the adapter in answering mode, the counterpart of M_RESULT; the listener
        // is handed on so cell taps reach the host.
        ExamAnswerCardAdapter adapter = new ExamAnswerCardAdapter(getActivity(), getArguments().getParcelableArrayList("list"), ExamConstant.M_ANSWER, mDialogListener);
        recyclerView.setAdapter(adapter);

        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogListener != null) {
                    mDialogListener.onSendResult();
                }
            }
        });

        return view;
    }

    /**
     * The host implements both callbacks: onCardItemClick receives the grid position so the host
     * can jump to that question, and onSendResult starts submission.
     */
    public interface OnExamCardDialogListener {
        void onCardItemClick(int position);

        void onSendResult();
    }
}
