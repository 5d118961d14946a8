/*
 * Plain holder with public name and type fields; type defaults to 0.
 */
package com.belvivia.www.belvivia.bean;

public class LatestInfoBean {

    public String name;//item名称
    public int type;
}
