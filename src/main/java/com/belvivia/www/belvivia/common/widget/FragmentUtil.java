/*
 * Switches which fragment is visible in one container. The outgoing fragment is hidden, not
 * removed, and the incoming one is looked up by its class-name tag, or created and added on first
 * use. Both steps go into one transaction, after which the listener receives the shown fragment.
 */
package com.belvivia.www.belvivia.common.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 在同一个容器里切换Fragment(隐藏/显示, 以类名作tag, 首次显示时创建)
 */
public class FragmentUtil {

    private FragmentManager mFm;
    private int mContainerId;
    private OnFragmentSwitchListener mListener;

    public FragmentUtil(FragmentManager fm, int containerId, OnFragmentSwitchListener listener) {
        mFm = fm;
        mContainerId = containerId;
        mListener = listener;
    }

    public void setFragments(Class<? extends Fragment> show, Class<? extends Fragment> hide) {
        FragmentTransaction ft = mFm.beginTransaction();
        if (hide != null) {
            Fragment hideFragment = mFm.findFragmentByTag(hide.getName());
            if (hideFragment != null) {
                ft.hide(hideFragment);
            }
        }
        Fragment fragment = mFm.findFragmentByTag(show.getName());
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor; any reflection failure is
                // rethrown unchecked.
                fragment = show.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            ft.add(mContainerId, fragment, show.getName());
        } else {
            ft.show(fragment);
        }
        // The commit is scheduled rather than run at once, so a newly created fragment may not be
        // attached yet when the listener receives it.
        ft.commitAllowingStateLoss();
        mListener.switchFragment(fragment);
    }

    public interface OnFragmentSwitchListener {
        void switchFragment(Fragment fragment);
    }
}
