/*
 * Supplies fixed Chinese option lists as TagBean lists: benefits, education levels, years of
 * experience, job-seeking status and age ranges. Each getter builds a new list of new TagBean
 * objects on every call, so one caller's changes never reach another.
 */
package com.belvivia.www.belvivia.common;

import com.belvivia.www.belvivia.bean.TagBean;

import java.util.ArrayList;

public class ConstantsList {

    public static final int AGE_TYPE = 1;//有年龄无学历
    /**
     * Sixteen benefit labels, in display order.
     */
    public static  ArrayList<TagBean> getFuli() {
        ArrayList<TagBean> dataList = new ArrayList<>();
        dataList.add(new TagBean("五险"));
        dataList.add(new TagBean("五险一金"));
        dataList.add(new TagBean("包吃"));
        dataList.add(new TagBean("包住"));
        dataList.add(new TagBean("周末双休"));
        dataList.add(new TagBean("年底双薪"));
        dataList.add(new TagBean("绩效提成"));
        dataList.add(new TagBean("房补"));
        dataList.add(new TagBean("话补"));
        dataList.add(new TagBean("交通补助"));
        dataList.add(new TagBean("餐补"));
        dataList.add(new TagBean("加班补助"));
        dataList.add(new TagBean("免费培训"));
        dataList.add(new TagBean("环境好"));
        dataList.add(new TagBean("班车接送"));
        dataList.add(new TagBean("公司旅游"));
        return dataList;
    }
    /**
     * Education levels run from lowest to highest, from junior middle school or below up to
     * doctorate, so index order follows rank.
     */
    public static  ArrayList<TagBean> getXueli() {
        ArrayList<TagBean> dataList = new ArrayList<>();
        dataList.add(new TagBean("初中及以下"));
        dataList.add(new TagBean("中专/中技"));
        dataList.add(new TagBean("高中"));
        dataList.add(new TagBean("大专"));
        dataList.add(new TagBean("本科"));
        dataList.add(new TagBean("硕士"));
        dataList.add(new TagBean("博士"));
        return dataList;
    }
    /**
     * Index 0 is the no-limit entry; the ranges after it grow from under one year to over ten
     * years.
     */
    public static ArrayList<TagBean> getWorkYears() {
        ArrayList<TagBean> dataList = new ArrayList<>();
        dataList.add(new TagBean("不限"));
        dataList.add(new TagBean("1年以下"));
        dataList.add(new TagBean("1-2年"));
        dataList.add(new TagBean("3-5年"));
        dataList.add(new TagBean("6-7年"));
        dataList.add(new TagBean("8-10年"));
        dataList.add(new TagBean("10年以上"));

        return dataList;
    }

    /**
     * Four status labels: left and available at once, or still employed with three degrees of
     * openness.
     */
    public static ArrayList<TagBean> getWorkAction() {
        ArrayList<TagBean> dataList = new ArrayList<>();
        dataList.add(new TagBean("离职-随时到岗"));
        dataList.add(new TagBean("在职-暂不考虑"));
        dataList.add(new TagBean("在职-考虑机会"));
        dataList.add(new TagBean("在职-月内到岗"));
        return dataList;
    }

    /**
     * As in getWorkYears, index 0 is the unrestricted choice, followed by rising age bands.
     */
    public static ArrayList<TagBean> getAges() {
        ArrayList<TagBean> dataList = new ArrayList<>();
        dataList.add(new TagBean("年龄不限"));
        dataList.add(new TagBean("20岁以下"));
        dataList.add(new TagBean("20-25岁"));
        dataList.add(new TagBean("25-30岁"));
        dataList.add(new TagBean("30-40岁"));
        dataList.add(new TagBean("40-50岁"));
        dataList.add(new TagBean("50岁以上"));
        return dataList;
    }
}
