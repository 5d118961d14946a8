/*
 * Holds the follow-status codes and the resume id query key, and tells whether a URL is a resume
 * details page.
 */
package com.belvivia.www.belvivia.ui.job;

import com.belvivia.www.belvivia.common.Constant;

public class ResumeUtil {
    //collStatus是否已经关注    0：未关注     1：已关注
    public static final int COLL_NO=0;
    public static final int COLL_YES=1;
    public static final String PAGE_PARAMS_RESUME_ID="resumid";

    public static boolean isH5ResumeDetailsPage(String url) {
        // True when the URL contains the H5_RESUME_DETAILS marker anywhere; a null URL would
        // throw.
        if (url.contains(Constant.H5_RESUME_DETAILS)) {
            return true;
        }
        return false;
    }
}
