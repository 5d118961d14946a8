/*
 * Holds a response with two lists of NewslistBean news entries, list and newslist, extending
 * BaseBean. Each entry is a flat mutable record with a getter and setter per field. The two lists
 * are stored and returned as separate references, and nothing here merges or copies them.
 */
package com.belvivia.www.belvivia.bean;

import java.util.List;

public class NewsBean extends BaseBean {

    /**
     * list and newslist are independent. Setting one leaves the other untouched, and either is
     * null if never set.
     */
    private List<NewslistBean> list;
    private List<NewslistBean> newslist;
    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<NewslistBean> newslist) {
        this.newslist = newslist;
    }

    public List<NewslistBean> getList() {
        return list;
    }

    public void setList(List<NewslistBean> list) {
        this.list = list;
    }

    /**
     * The field names are kept exactly as written (N_ID, T_TypeName) because the JSON binding
     * matches keys to them by name.
     */
    public static class NewslistBean {

        private String N_ID;
        private String N_title;
        private String T_TypeName;
        private String N_img;
        private String N_imgurl;
        private String N_Recommend;
        private String N_Number;
        /**
         * imgCount is the only numeric field and defaults to 0 when its value is absent.
         */
        private int imgCount;

        public String getN_ID() {
            return N_ID;
        }

        public void setN_ID(String N_ID) {
            this.N_ID = N_ID;
        }

        public String getN_title() {
            return N_title;
        }

        public void setN_title(String N_title) {
            this.N_title = N_title;
        }

        public String getT_TypeName() {
            return T_TypeName;
        }

        public void setT_TypeName(String T_TypeName) {
            this.T_TypeName = T_TypeName;
        }

        /**
         * The return type is Object though the field and setter use String. The value is a String
         * or null, and a caller needs a cast to use it as text.
         */
        public Object getN_img() {
            return N_img;
        }

        public void setN_img(String N_img) {
            this.N_img = N_img;
        }

        /**
         * N_imgurl is a separate field from N_img, and setting one does not change the other.
         */
        public String getN_imgurl() {
            return N_imgurl;
        }

        public void setN_imgurl(String n_imgurl) {
            this.N_imgurl = n_imgurl;
        }

        public String getN_Recommend() { return N_Recommend; }

        public void setN_Recommend(String N_Recommend) { this.N_Recommend = N_Recommend; }

        public String getN_Number() {
            return N_Number;
        }

        public void setN_Number(String N_Number) {
            this.N_Number = N_Number;
        }
        public int getImgCount() {
            return imgCount;
        }

        public void setImgCount(int imgCount) {
            this.imgCount = imgCount;
        }
    }
}
