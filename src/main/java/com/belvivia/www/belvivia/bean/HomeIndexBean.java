/*
 * Holds the data for one home-screen load as three lists: carousel ads, notices and news items.
 * Each item type is a static nested class with plain get/set pairs. Nothing is computed or
 * checked. Each setter stores the reference it is given and each getter hands that same reference
 * back, so a caller that edits a returned list edits the bean's list. Every field is null until it
 * is set, so readers must handle a missing list as well as an empty one.
 */
package com.belvivia.www.belvivia.bean;

import java.util.List;

/**
 * The nested item types are static, so an item can be created on its own without an enclosing
 * HomeIndexBean instance.
 */
public class HomeIndexBean extends BaseBean {

    private List<AdBean> ad;//轮播图片广告信息 : 图片 地址 描述app
    /**
     * Notice entries, kept in the order supplied; null until setNotice is called.
     */
    private List<NoticeBean> notice;
    /**
     * News entries. Like the other two lists it is stored by reference, so if the same list is
     * handed to two beans, a change made through one shows in both.
     */
    private List<NewslistBean> newslist;

    public List<AdBean> getAd() {
        // Returns the stored list itself, not a copy, or null if setAd was never called.
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        // Keeps the caller's list as is; passing null puts the ads back in the unset state.
        this.ad = ad;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public void setNewslist(List<NewslistBean> newslist) {
        this.newslist = newslist;
    }

    /**
     * One news item. Every field, counters included, is a String, so a value such as N_browse must
     * be parsed before any arithmetic. Integer.parseInt on an empty, null or non-numeric value
     * throws NumberFormatException.
     */
    public static class NewslistBean {

        private String N_ID;
        private String N_title;
        private String N_cantent;
        private String N_date;
        private String N_Author;
        private String N_Source;
        private String N_Number;
        private String N_type;
        private String N_p;
        private String N_pman;
        private String N_fj;
        /**
         * DeleteMark is kept as text, and this class does not filter on it, so a list may hold
         * items whatever this value is.
         */
        private String DeleteMark;
        private String mate;
        private String url;
        private String N_Recommend;
        private String N_browse;

        /**
         * imgCount is a String stored apart from N_img and N_imgurl; nothing here keeps the count
         * in step with those two fields.
         */
        private String imgCount;
        private String N_img;
        private String N_imgurl;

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

        public String getN_cantent() {
            return N_cantent;
        }

        public void setN_cantent(String N_cantent) {
            this.N_cantent = N_cantent;
        }

        public String getN_date() {
            return N_date;
        }

        public void setN_date(String N_date) {
            this.N_date = N_date;
        }

        public String getN_Author() {
            return N_Author;
        }

        public void setN_Author(String N_Author) {
            this.N_Author = N_Author;
        }

        public String getN_Source() {
            return N_Source;
        }

        public void setN_Source(String N_Source) {
            this.N_Source = N_Source;
        }

        public String getN_Number() {
            return N_Number;
        }

        public void setN_Number(String N_Number) {
            this.N_Number = N_Number;
        }

        public String getN_type() {
            return N_type;
        }

        public void setN_type(String N_type) {
            this.N_type = N_type;
        }

        public String getN_p() {
            return N_p;
        }

        public void setN_p(String N_p) {
            this.N_p = N_p;
        }

        public String getN_pman() {
            return N_pman;
        }

        public void setN_pman(String N_pman) {
            this.N_pman = N_pman;
        }

        public String getN_fj() {
            return N_fj;
        }

        public void setN_fj(String N_fj) {
            this.N_fj = N_fj;
        }

        public String getDeleteMark() {
            return DeleteMark;
        }

        public void setDeleteMark(String DeleteMark) {
            this.DeleteMark = DeleteMark;
        }

        public String getMate() {
            return mate;
        }

        public void setMate(String mate) {
            this.mate = mate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getN_Recommend() {
            return N_Recommend;
        }

        public void setN_Recommend(String N_Recommend) {
            this.N_Recommend = N_Recommend;
        }

        public String getN_browse() {
            return N_browse;
        }

        public void setN_browse(String N_browse) {
            this.N_browse = N_browse;
        }

        public String getImgCount() {
            return imgCount;
        }

        public void setImgCount(String imgCount) {
            this.imgCount = imgCount;
        }

        public String getN_img() {
            return N_img;
        }

        /**
         * The parameter n_img differs from the field N_img only in case, so the plain assignment
         * reaches the field without needing this.
         */
        public void setN_img(String n_img) {
            N_img = n_img;
        }

        public String getN_imgurl() {
            return N_imgurl;
        }

        /**
         * Same case-only difference as in setN_img: n_imgurl is the parameter and N_imgurl is the
         * field.
         */
        public void setN_imgurl(String n_imgurl) {
            N_imgurl = n_imgurl;
        }
    }

    /**
     * One notice; every field is plain text with no parsing or validation.
     */
    public static class NoticeBean {

        private String Affichet_Id;
        private String Affichet_Name;
        /**
         * Affichet_Date is a raw String. Comparing the strings orders notices by date only if
         * every value uses one fixed-width layout; otherwise the date must be parsed first.
         */
        private String Affichet_Date;
        private String Affichet_Content;
        private String Affichet_UserId;
        private String Affichet_UserName;
        private String DeleteMark;
        private String Affichet_UserGroup;
        /**
         * This url is its own field, independent of the url fields in NewslistBean and AdBean.
         */
        private String url;

        public String getAffichet_Id() {
            return Affichet_Id;
        }

        public void setAffichet_Id(String Affichet_Id) {
            this.Affichet_Id = Affichet_Id;
        }

        public String getAffichet_Name() {
            return Affichet_Name;
        }

        public void setAffichet_Name(String Affichet_Name) {
            this.Affichet_Name = Affichet_Name;
        }

        public String getAffichet_Date() {
            return Affichet_Date;
        }

        public void setAffichet_Date(String Affichet_Date) {
            this.Affichet_Date = Affichet_Date;
        }

        public String getAffichet_Content() {
            return Affichet_Content;
        }

        public void setAffichet_Content(String Affichet_Content) {
            this.Affichet_Content = Affichet_Content;
        }

        public String getAffichet_UserId() {
            return Affichet_UserId;
        }

        public void setAffichet_UserId(String Affichet_UserId) {
            this.Affichet_UserId = Affichet_UserId;
        }

        public String getAffichet_UserName() {
            return Affichet_UserName;
        }

        public void setAffichet_UserName(String Affichet_UserName) {
            this.Affichet_UserName = Affichet_UserName;
        }

        public String getDeleteMark() {
            return DeleteMark;
        }

        public void setDeleteMark(String DeleteMark) {
            this.DeleteMark = DeleteMark;
        }

        public String getAffichet_UserGroup() {
            return Affichet_UserGroup;
        }

        public void setAffichet_UserGroup(String Affichet_UserGroup) {
            this.Affichet_UserGroup = Affichet_UserGroup;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One carousel entry with three text values. All three stay null until set, so code that binds
     * img or url must cope with null.
     */
    public static class AdBean {

        private String img;
        private String url;
        private String app;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }
    }
}
