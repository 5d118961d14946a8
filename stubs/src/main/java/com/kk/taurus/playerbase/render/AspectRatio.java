// Stand-in for PlayerBase 3.3.x (not served for android.support): written from the app's calls.
package com.kk.taurus.playerbase.render;

public enum AspectRatio {
    AspectRatio_FILL_PARENT
}
