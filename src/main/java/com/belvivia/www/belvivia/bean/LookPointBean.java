/*
 * Holds a response with two lists of DataBean courseware entries, one under data and one under
 * list, on top of whatever BaseBean adds. Each DataBean is a plain mutable record with one getter
 * and setter per field and no logic. The setters store the caller's List reference as given, so
 * caller and bean share one list instance.
 */
package com.belvivia.www.belvivia.bean;

import java.util.List;

public class LookPointBean extends BaseBean {

    /**
     * Both lists have the same element type and are filled independently. Either stays null until
     * set, so check it before iterating.
     */
    private List<DataBean> data;
    private List<DataBean> list;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * The field names keep their mixed case and underscores (Courseware_CsID, UploadDate). Under
     * Gson's default naming, which these beans use, each name is the key it binds to, so renaming
     * a field loses its value.
     */
    public static class DataBean {

        private String Courseware_CsID;
        private String Courseware_CsName;
        private String UploadDate;
        /**
         * Courseware_SumDate is a float while UploadDate is a String, so only the former can be
         * used in arithmetic directly. A missing value leaves it at 0.0f.
         */
        private float Courseware_SumDate;
        private String source;
        private int browseTimes;
        private int sort;
        private String course;
        private String img;
        private String lx;
        /**
         * curPos and is_coll are ints that default to 0 when never set. Nothing in this class
         * gives their values a meaning.
         */
        private int curPos;
        private int is_coll;
        public String getCourseware_CsID() {
            return Courseware_CsID;
        }

        public void setCourseware_CsID(String Courseware_CsID) {
            this.Courseware_CsID = Courseware_CsID;
        }

        public String getCourseware_CsName() {
            return Courseware_CsName;
        }

        public void setCourseware_CsName(String Courseware_CsName) {
            this.Courseware_CsName = Courseware_CsName;
        }

        public String getUploadDate() {
            return UploadDate;
        }

        public void setUploadDate(String UploadDate) {
            this.UploadDate = UploadDate;
        }

        public float getCourseware_SumDate() { return Courseware_SumDate; }

        public void setCourseware_SumDate(float Courseware_SumDate) { this.Courseware_SumDate = Courseware_SumDate; }

        public String getSource() { return source; }

        public void setSource(String source) { this.source = source; }

        public int getBrowseTimes() {
            return browseTimes;
        }

        public void setBrowseTimes(int browseTimes) {
            this.browseTimes = browseTimes;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCourse() {
            return course;
        }

        public void setCourse(String course) {
            this.course = course;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLx() {
            return lx;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public int getCurPos() {
            return curPos;
        }

        public void setCurPos(int curPos) {
            this.curPos = curPos;
        }

        public int getIs_coll() {
            return is_coll;
        }

        public void setIs_coll(int is_coll) {
            this.is_coll = is_coll;
        }

    }
}
