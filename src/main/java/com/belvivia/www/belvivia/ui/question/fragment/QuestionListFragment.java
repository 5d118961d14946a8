/*
 * Shows the question list screen. Its multi-state view is switched straight to the empty state,
 * with a question icon and message, as soon as init runs.
 */
package com.belvivia.www.belvivia.ui.question.fragment;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.ui.base.BaseFragment;

public class QuestionListFragment extends BaseFragment {
    @BindView(R.id.multiView)
    MultipleStatusView mMultiView;

    @Override
    protected int setLayoutId() {
        return R.layout.question_list_fragment;
    }

    @Override
    protected void init() {
        mMultiView.showCommonEmpty(R.drawable.ic_empty_question,R.string.question_list_empty);
    }
}
