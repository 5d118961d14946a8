/*
 * Plain holder for seven strings set once in the constructor; it is not a response type and does
 * not extend BaseBean.
 */
package com.belvivia.www.belvivia.bean.job;

public class ResumeBean {

    private String img;
    private String name;
    private String sex;
    private String address;
    private String years;
    private String xueli;
    private String status;

    /**
     * Argument order must match the field order img, name, sex, address, years, xueli, status; all
     * seven are Strings, so a swap still compiles.
     */
    public ResumeBean(String img, String name, String sex, String address, String years, String xueli, String status) {
        this.img = img;
        this.name = name;
        this.sex = sex;
        this.address = address;
        this.years = years;
        this.xueli = xueli;
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getYears() {
        return years;
    }

    public String getXueli() {
        return xueli;
    }

    public String getStatus() {
        return status;
    }
}
