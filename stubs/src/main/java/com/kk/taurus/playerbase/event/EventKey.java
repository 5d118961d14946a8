// Stand-in for PlayerBase 3.3.x (not served for android.support): written from the app's calls.
package com.kk.taurus.playerbase.event;

/** Bundle keys of the player and receiver events. */
public interface EventKey {
    String INT_ARG1 = "int_arg1";
    String INT_ARG2 = "int_arg2";
    String SERIALIZABLE_DATA = "serializable_data";
}
