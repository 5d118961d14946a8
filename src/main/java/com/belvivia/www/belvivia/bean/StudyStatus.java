/*
 * Carries two int flags and a url on top of BaseBean. isReq and isSelf turn the flags into
 * booleans for callers.
 */
package com.belvivia.www.belvivia.bean;

public class StudyStatus extends BaseBean {

    private int is_reg;
    private int is_self;
    private String url;

    public int getIs_reg() {
        return is_reg;
    }

    public void setIs_reg(int is_reg) {
        this.is_reg = is_reg;
    }

    public int getIs_self() {
        return is_self;
    }

    public void setIs_self(int is_self) {
        this.is_self = is_self;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * isReq reads is_reg and is true only for exactly 1. A value of 0, an absent field (default
     * 0), 2 or -1 all give false.
     */
    public boolean isReq(){
        return is_reg==1;
    }
    public boolean isSelf(){
        return is_self==1;
    }
}
