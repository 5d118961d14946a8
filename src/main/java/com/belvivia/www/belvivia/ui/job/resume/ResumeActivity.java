/*
 * Hosts resume editing in one container, either as a single section chosen by the launching intent
 * or as a four-step flow: basic info, education, work and job intention. Fragments call back
 * through OnResumeSaveLister. Each save method compares the input with the bean being edited and
 * skips the request when nothing changed; otherwise it saves through JobModel and patches the
 * shared ResumeMainBean. Every save path ends in nextOrFinish, which posts the bean on RxBus and
 * then either finishes or advances. In the step-by-step flow, mCurFragment, set by the
 * FragmentUtil switch listener, drives both forward and back navigation.
 */
package com.belvivia.www.belvivia.ui.job.resume;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.job.EduResultBean;
import com.belvivia.www.belvivia.bean.job.ResumeMainBean;
import com.belvivia.www.belvivia.bean.job.WorkResult;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.AndroidBug5497Workaround;
import com.belvivia.www.belvivia.common.widget.FragmentUtil;
import com.belvivia.www.belvivia.data.http.JobModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.job.OnResumeSaveLister;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class ResumeActivity extends BaseActivity implements OnResumeSaveLister {
    @BindView(R.id.title_back)
    ImageView mTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.flt_container)
    FrameLayout mFltContainer;

    /**
     * Fragment shown in the step-by-step flow; assigned only by the FragmentUtil switch callback
     * and read by onNext and onBackPressed to know the current step.
     */
    Fragment mCurFragment;

    /**
     * True when an existing resume was passed in and only one section is edited; false for the
     * step-by-step flow.
     */
    private boolean isSingle = true;
    FragmentUtil mFragmentUtil;

    JobModel<ActivityEvent> mModel;
    /**
     * Section constant from the intent (Constant.RESUME_*) that selects which fragment the
     * single-section mode shows.
     */
    private int mType;
    private ResumeMainBean mMainBean;
    /**
     * Id of the education or work entry to edit; the three-argument start passes -1, and 0 is used
     * when the extra is absent.
     */
    private int mId;
    /**
     * Entry matched by mId in initSingleFragment; it stays null when nothing matches, which the
     * save methods treat as creating a new entry.
     */
    ResumeMainBean.EduBean mEduBean;
    ResumeMainBean.WorkBean mWorkBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_resume_edit_layout;
    }

    @Override
    protected void init() {
        AndroidBug5497Workaround.assistActivity(this);
        mModel = new JobModel<>(this);
        // The extras are written by start(); whether "data" is present decides the mode below.
        mType = getIntent().getIntExtra("type", 0);
        mMainBean = (ResumeMainBean) getIntent().getSerializableExtra("data");
        mId = getIntent().getIntExtra("id", 0);

        // No bean means a fresh resume: an empty ResumeMainBean gathers the results of each step,
        // and the flow starts at basic info.
        if (mMainBean == null) {
            mMainBean = new ResumeMainBean();
            isSingle = false;
            initMultiFragment();
        } else {
            isSingle = true;
            initSingleFragment();
        }
    }

    //初始化多段式fragment 流程
    private void initMultiFragment() {
        mFragmentUtil = new FragmentUtil(getSupportFragmentManager(),
                R.id.flt_container, new FragmentUtil.OnFragmentSwitchListener() {
            @Override
            public void switchFragment(Fragment fragment) {
                // Recording the switched-in fragment here is what lets onNext and onBackPressed
                // know which step is showing.
                mCurFragment = fragment;
                if (fragment instanceof ResumeBaseFragment) {
                    mTvTitle.setText(R.string.resume_base_title);
                } else if (fragment instanceof ResumeEduFragment) {
                    mTvTitle.setText(R.string.resume_edu_title);
                } else if (fragment instanceof ResumeWorkFragment) {
                    mTvTitle.setText(R.string.resume_work_title);
                } else if (fragment instanceof ResumeActionFragment) {
                    mTvTitle.setText(R.string.resume_action_title);
                }
            }
        });
        // Shows the first step; null is passed as the fragment to replace because nothing is
        // showing yet.
        mFragmentUtil.setFragments(ResumeBaseFragment.class, null);

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    //编辑完成后操作
    public void nextOrFinish() {
        // The bean is posted before either branch, so subscribers receive the updated resume after
        // every step, not only at the end.
        setFinish();
        if(isSingle) {
            finish();
            return;
        }

        // Null is enough because onNext ignores its argument and decides from mCurFragment.
        onNext(null);
    }

    /**
     * 下一步操作
     */
    @Override
    public void onNext(Fragment fragment) {
        // Steps run base, then education, then work, then action; from the action step or any
        // other fragment the activity finishes. The current class is passed so FragmentUtil can
        // swap it out.
        Class<? extends Fragment> current = mCurFragment.getClass();
        Class<? extends Fragment> temp;
        if (mCurFragment instanceof ResumeBaseFragment) {
            temp = ResumeEduFragment.class;
        } else if (mCurFragment instanceof ResumeEduFragment) {
            temp = ResumeWorkFragment.class;
        } else if (mCurFragment instanceof ResumeWorkFragment) {
            temp = ResumeActionFragment.class;
        } else {
            finish();
            return;
        }
        mFragmentUtil.setFragments(temp, current);

    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        //单段编辑
        if(isSingle || mCurFragment instanceof ResumeBaseFragment) {
            // Single-section edits and the first step leave the activity the normal way.
            super.onBackPressed();return;
        }

        //多段编辑后退
        Class<? extends Fragment> temp = null;
        Class<? extends Fragment> current = mCurFragment.getClass();

        // Each later step goes back one place, in the same order onNext advances.
        if (mCurFragment instanceof ResumeEduFragment) {
            temp = ResumeBaseFragment.class;
        } else if (mCurFragment instanceof ResumeWorkFragment) {
            temp = ResumeEduFragment.class;
        } else if (mCurFragment instanceof ResumeActionFragment) {
            temp = ResumeWorkFragment.class;
        }
        mFragmentUtil.setFragments(temp, current);
    }

    //初始化单页面点击事件
    private void initSingleFragment() {
        FragmentManager manager = getSupportFragmentManager();

        // Reuses a fragment already in the container, such as one the framework restored, instead
        // of adding a second one.
        Fragment tmpFragment = manager.findFragmentById(R.id.flt_container);
        FragmentTransaction transaction = manager.beginTransaction();

        if (tmpFragment == null) {
            switch (mType) {
                case Constant.RESUME_BASE:mTvTitle.setText(R.string.resume_base_title);
                    tmpFragment = ResumeBaseFragment.instance(mMainBean.getInfo()); break;//基本资料
                case Constant.RESUME_EDU:mTvTitle.setText(R.string.resume_edu_title);
                    // Scans every education entry; if several share mId the last one wins, and
                    // with no match mEduBean stays null.
                    for (ResumeMainBean.EduBean bean : mMainBean.getEducations()) {
                        if(bean.getId() == mId) {
                            mEduBean = bean;
                        }
                    }
                    tmpFragment = ResumeEduFragment.instance(mEduBean);break;
                case Constant.RESUME_WORK:mTvTitle.setText(R.string.resume_work_title);
                    for (ResumeMainBean.WorkBean bean : mMainBean.getWorks()) {
                        if(bean.getId() == mId) {
                            mWorkBean = bean;
                        }
                    }
                    tmpFragment = ResumeWorkFragment.instance(mWorkBean);break;//工作经验
                case Constant.RESUME_ACTION:mTvTitle.setText(R.string.resume_action_title);
                    tmpFragment = ResumeActionFragment.instance(mMainBean.getInfo());break;//求职意向
                default:break;
            }

            transaction.add(R.id.flt_container, tmpFragment);
            // Lets the commit run even after the activity state has been saved, accepting that the
            // change may be lost.
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * 保存基本资料
     */
    @Override
    public void saveBase(String email, String tel,
                         String mobile, String xm,
                         String birth_date, String sex, String work_time, String highest_education) {

        ResumeMainBean.InfoBean infoBean = mMainBean.getInfo();

        // When every field equals the stored info nothing was edited, so the request is skipped
        // and the flow just moves on; with no stored info the request is always sent.
        if (infoBean != null && email.equals(infoBean.getEmail())
                             && tel.equals(infoBean.getTel())
                             && mobile.equals(infoBean.getMobile())
                             && xm.equals(infoBean.getXm())
                             && birth_date.equals(infoBean.getBirth_date())
                             && sex.equals(infoBean.getSex())
                             && work_time.equals(infoBean.getWork_time())
                             && highest_education.equals(infoBean.getHighest_education())) {
            //没有编辑
            nextOrFinish(); return;
        }

        // An empty id creates the info record. The returned resume replaces the local info so the
        // education and work steps can use its id.
        mModel.saveResumeBase(infoBean !=null ? infoBean.getId() : "",
                email, tel, mobile, xm,
                birth_date, sex, work_time, highest_education,
                new ProgressDialogSubscriber<ResumeMainBean>(this) {

            @Override
            public void onNext(final ResumeMainBean baseBean) {
                mMainBean.setInfo(baseBean.getResume());

                nextOrFinish();
            }
        });


    }

    /**
     * 保存教育经历
     */
    @Override
    public void saveResumeEdu(String begindate, String enddate,
                              String education, String school_name,
                              String major_name) {
        if (mEduBean != null && begindate.equals(mEduBean.getBegindate())
                && enddate.equals(mEduBean.getEnddate())
                && education.equals(mEduBean.getEducation())
                && school_name.equals(mEduBean.getSchool_name())
                && major_name.equals(mEduBean.getMajor_name())) {
            //没有编辑
            nextOrFinish(); return;
        }

        // An empty id creates an entry, otherwise mId names the entry to update. The info id is
        // read unconditionally, so info must already exist, as it does after the basic info step.
        mModel.saveResumeEdu(mEduBean==null ? "" : String.valueOf(mId),
                mMainBean.getInfo().getId(),
                begindate, enddate,
                education, school_name, major_name,
                new ProgressDialogSubscriber<EduResultBean>(this) {
            @Override
            public void onNext(EduResultBean baseBean) {
                List<ResumeMainBean.EduBean> eduBeans = mMainBean.getEducations();
                if (mEduBean == null) {
                    if (eduBeans == null) {
                        eduBeans = new ArrayList<>();
                        eduBeans.add(baseBean.getEducation());
                        mMainBean.setEducations(eduBeans);
                    } else {
                        eduBeans.add(baseBean.getEducation());
                    }
                } else {
                    // Replaces the old entry in place: the result is inserted at the old entry's
                    // index, which pushes the old one down, then the old object is removed, e.g.
                    // [A, old, C] becomes [A, new, old, C] and then [A, new, C].
                    int index = eduBeans.indexOf(mEduBean);
                    eduBeans.add(index, baseBean.getEducation());
                    eduBeans.remove(mEduBean);
                }

                nextOrFinish();
            }
        });
    }

    /**
     * 保存工作经历
     */
    @Override
    public void saveResumeWork(String begindate, String enddate,
                               String company_name, String position,
                               String describe) {

        if (mWorkBean != null && begindate.equals(mWorkBean.getBegindate())
                && enddate.equals(mWorkBean.getEnddate())
                && company_name.equals(mWorkBean.getCompany_name())
                && position.equals(mWorkBean.getPosition())
                && describe.equals(mWorkBean.getDescribe())) {
            //没有编辑
            nextOrFinish(); return;
        }

        // Same create-or-update rule as education, but the id comes from the matched work entry
        // itself.
        mModel.saveResumeWork(mWorkBean!=null ? String.valueOf(mWorkBean.getId()) : "",
                mMainBean.getInfo().getId(),
                begindate, enddate, company_name,
                position, describe,
                new ProgressDialogSubscriber<WorkResult>(this) {

            @Override
            public void onNext(WorkResult baseBean) {
                List<ResumeMainBean.WorkBean> workBeans = mMainBean.getWorks();
                if (mWorkBean == null) {
                    if (workBeans == null) {
                        workBeans = new ArrayList<>();
                        workBeans.add(baseBean.getEducation());
                        mMainBean.setWorks(workBeans);
                    } else {
                        workBeans.add(baseBean.getEducation());
                    }
                } else {
                    // Same in-place swap as for education entries, keeping the entry's position in
                    // the list.
                    int index = workBeans.indexOf(mWorkBean);
                    workBeans.add(index, baseBean.getEducation());
                    workBeans.remove(mWorkBean);
                }

                nextOrFinish();
            }
        });
    }

    /**
     * 保存求职意向
     */
    @Override
    public void saveResumeAction(String qzStatus, String workPlace,
                                 String qwzw, String startMoney, String endMoney) {

        // Final so the subscriber below can update the same info object after the request
        // succeeds.
        final ResumeMainBean.InfoBean infoBean = mMainBean.getInfo();

        if (infoBean != null && qzStatus.equals(infoBean.getWantjob_status())
                && workPlace.equals(infoBean.getWork_place())
                && qwzw.equals(infoBean.getHope_position())
                && startMoney.equals(infoBean.getMonthly_pay_strat())
                && endMoney.equals(infoBean.getMonthly_pay_end())) {
            //没有编辑
            nextOrFinish(); return;
        }


        mModel.saveResumeAction(infoBean!=null ? infoBean.getId(): "",
                qzStatus, workPlace, qwzw, startMoney, endMoney,
                new ProgressDialogSubscriber<BaseBean>(this) {
            @Override
            public void onNext(BaseBean baseBean) {
                //更新数据
                if (infoBean != null) {
                    infoBean.setWantjob_status(qzStatus);
                    infoBean.setWork_place(workPlace);
                    infoBean.setHope_position(qwzw);
                    infoBean.setMonthly_pay_strat(startMoney);
                    infoBean.setMonthly_pay_end(endMoney);
                }

                nextOrFinish();
            }
        });
    }

    //编辑完成后，设置结果
    private void setFinish() {
        // Subscribers of RESUME_MAIN_EDIT_RESULT receive the whole shared bean, not just the
        // edited section.
        RxBus.get().post(EventType.RESUME_MAIN_EDIT_RESULT, mMainBean);
    }

    /**
     * Request code both start overloads use for startActivityForResult.
     */
    public static final int REQUEST_CODE = 1;

    public static void start(Activity context, int type, ResumeMainBean resumeMainBean) {
        start(context, type, resumeMainBean, -1);
    }

    /**
     * The bean decides the mode: null opens the step-by-step flow, non-null edits the section
     * named by type, and id picks an education or work entry.
     */
    public static void start(Activity context, int type, ResumeMainBean resumeMainBean, int id) {
        Intent intent = new Intent(context, ResumeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", resumeMainBean);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, REQUEST_CODE);
    }
}
