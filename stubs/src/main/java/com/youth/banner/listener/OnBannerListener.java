// Stand-in for Banner 1.4.x (com.youth.banner, not served for android.support): written from the app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
