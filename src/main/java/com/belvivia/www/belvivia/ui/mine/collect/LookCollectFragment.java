/*
 * BaseFragment subclass that returns 0 as its layout id and does nothing in init.
 */
package com.belvivia.www.belvivia.ui.mine.collect;

import com.belvivia.www.belvivia.ui.base.BaseFragment;

public class LookCollectFragment extends BaseFragment {


    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
    }
}
