/*
 * Response whose data holds chapter entries; each DataBean exposes public mutable fields with no
 * getters, so callers read and write values such as zt, lx and isPlay directly.
 */
package com.belvivia.www.belvivia.bean;

import java.util.ArrayList;

public class ChapterDataList extends BaseBean {

    public ArrayList<DataBean> data;

    public static class DataBean {
        public String Courseware_CsID;
        public String Courseware_CsName;
        public String PlanID;
        /**
         * 视频/文件地址
         */
        public String course;
        public String teacher;
        /**
         * 0 未学 1 学习中 2 已学完
         */
        public int zt;
        /**
         * 0 视频 1 文件
         */
        public int lx;
        public int period;
        public int oldperiod;
        public int curPos;
        public boolean isPlay;
    }
}
