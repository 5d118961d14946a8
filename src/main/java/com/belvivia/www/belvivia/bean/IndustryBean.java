/*
 * Carries one plan record: text fields for its id, name, description, credit, start and end
 * values, price and image, plus four int fields. It implements Serializable, so whole instances
 * can be written with an ObjectOutputStream. Every field is a String or an int, and both of those
 * serialize.
 */
package com.belvivia.www.belvivia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IndustryBean implements Serializable {

    private String PlanID;
    private String PlanName;
    private String PlanDescribe;
    private String Plan_ExamCredit;
    private String PlanStarData;
    private String PlanEndData;

    private String tprice;
    private String tpimg;
    @SerializedName("class")
    private int classX;
    /**
     * The int fields default to 0 when they are never set or are absent from parsed input, so 0
     * cannot tell a missing value from a real zero.
     */
    private int number;
    private int paystatus;
    private int enlists;

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getPlanDescribe() {
        return PlanDescribe;
    }

    public void setPlanDescribe(String planDescribe) {
        PlanDescribe = planDescribe;
    }

    public String getPlan_ExamCredit() {
        return Plan_ExamCredit;
    }

    public void setPlan_ExamCredit(String plan_ExamCredit) {
        Plan_ExamCredit = plan_ExamCredit;
    }

    public String getPlanStarData() {
        return PlanStarData;
    }

    public void setPlanStarData(String planStarData) {
        PlanStarData = planStarData;
    }

    public String getPlanEndData() {
        return PlanEndData;
    }

    public void setPlanEndData(String planEndData) {
        PlanEndData = planEndData;
    }

    public String getTprice() {
        return tprice;
    }

    public void setTprice(String tprice) {
        this.tprice = tprice;
    }

    public String getTpimg() {
        return tpimg;
    }

    public void setTpimg(String tpimg) {
        this.tpimg = tpimg;
    }

    public int getClassX() {
        return classX;
    }

    public void setClassX(int classX) {
        this.classX = classX;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }

    public int getEnlists() {
        return enlists;
    }

    public void setEnlists(int enlists) {
        this.enlists = enlists;
    }


}
