/*
 * Holds two int flags and a year string on top of BaseBean. isVip and isExpire convert the flags
 * into booleans for callers.
 */
package com.belvivia.www.belvivia.bean;

public class VipStatus extends BaseBean {

    private int vip;
    private int expire;
    /**
     * year is a String and is never parsed here.
     */
    private String year;

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }


    /**
     * isVip is true only when vip is exactly 1, and isExpire applies the same test to expire. Both
     * return false when the flag was never set, because int fields default to 0.
     */
    public boolean isVip(){
        return vip==1;
    }

    public boolean isExpire(){
        return expire==1;
    }
}
