// Stand-in for PlayerBase 3.3.x (not served for android.support): written from the app's calls.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.view.View;

/** A receiver with a view laid over the player (higher level = on top). */
public abstract class BaseCover extends BaseReceiver {
    private final View mCoverView;

    public BaseCover(Context context) {
        mCoverView = onCreateCoverView(context);
        mCoverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    public abstract View onCreateCoverView(Context context);

    public int getCoverLevel() {
        return 0;
    }

    public final View getView() {
        return mCoverView;
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    protected final void setCoverVisibility(int visibility) {
        mCoverView.setVisibility(visibility);
    }
}
