/*
 * Describes one exam plan entry as listed for the user and lets it pass between Android components
 * as a Parcelable. The values are a mix of types: score, credit, randomness flag and count are
 * kept as text, while pass score, question counts and the summed score are numbers. Both parcel
 * methods move the same twelve fields in the same order, and the getters and setters do no
 * conversion or checking.
 */
package com.belvivia.www.belvivia.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamPlanBean implements Parcelable {
    /**
     * Examination_Name : 最终测试
     * score : 未考试
     * Examination_PassScore : 60
     * Examination_QuestionDate : 0
     * Examination_XueFen : 10
     * Examination_IsRandom : False
     * Examination_Count : 10
     * Examination_QuestionCount : 5
     * ExamPlan_ExamId : 19191
     * PlanID : 21c28506-ab99-480a-935a-9c1ee457e230
     */

    private String Examination_Name;
    /**
     * Kept as text because the sample value is a non-numeric label rather than a number, so
     * parsing it as a number can fail.
     */
    private String score;
    private float Examination_PassScore;
    private int Examination_QuestionDate;
    private String Examination_XueFen;
    /**
     * Holds the flag as text, such as the sample's "False"; no conversion to boolean happens in
     * this class.
     */
    private String Examination_IsRandom;
    private String Examination_Count;
    private int Examination_QuestionCount;
    private String ExamPlan_ExamId;
    private String PlanID;
    /**
     * count and SumScore do not appear in the sample above; they stay 0 and 0.0f until a setter or
     * a parcel assigns them.
     */
    private int count;
    private float SumScore;

    public String getExamination_Name() {
        return Examination_Name;
    }

    public void setExamination_Name(String Examination_Name) {
        this.Examination_Name = Examination_Name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public float getExamination_PassScore() {
        return Examination_PassScore;
    }

    public void setExamination_PassScore(float Examination_PassScore) {
        this.Examination_PassScore = Examination_PassScore;
    }

    public int getExamination_QuestionDate() {
        return Examination_QuestionDate;
    }

    public void setExamination_QuestionDate(int Examination_QuestionDate) {
        this.Examination_QuestionDate = Examination_QuestionDate;
    }

    public String getExamination_XueFen() {
        return Examination_XueFen;
    }

    public void setExamination_XueFen(String Examination_XueFen) {
        this.Examination_XueFen = Examination_XueFen;
    }

    public String getExamination_IsRandom() {
        return Examination_IsRandom;
    }

    public void setExamination_IsRandom(String Examination_IsRandom) {
        this.Examination_IsRandom = Examination_IsRandom;
    }

    public String getExamination_Count() {
        return Examination_Count;
    }

    public void setExamination_Count(String Examination_Count) {
        this.Examination_Count = Examination_Count;
    }

    public int getExamination_QuestionCount() {
        return Examination_QuestionCount;
    }

    public void setExamination_QuestionCount(int Examination_QuestionCount) {
        this.Examination_QuestionCount = Examination_QuestionCount;
    }

    public String getExamPlan_ExamId() {
        return ExamPlan_ExamId;
    }

    public void setExamPlan_ExamId(String ExamPlan_ExamId) {
        this.ExamPlan_ExamId = ExamPlan_ExamId;
    }

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String PlanID) {
        this.PlanID = PlanID;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getSumScore() {
        return SumScore;
    }

    public void setSumScore(float SumScore) {
        this.SumScore = SumScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values whose types and order must match the Parcel constructor exactly:
     * string, string, float, int, three strings, int, two strings, int, float.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Examination_Name);
        dest.writeString(this.score);
        dest.writeFloat(this.Examination_PassScore);
        dest.writeInt(this.Examination_QuestionDate);
        dest.writeString(this.Examination_XueFen);
        dest.writeString(this.Examination_IsRandom);
        dest.writeString(this.Examination_Count);
        dest.writeInt(this.Examination_QuestionCount);
        dest.writeString(this.ExamPlan_ExamId);
        dest.writeString(this.PlanID);
        dest.writeInt(this.count);
        dest.writeFloat(this.SumScore);
    }

    public ExamPlanBean() {
    }

    /**
     * Reads back in writeToParcel's order; reading a float where an int was written, or skipping
     * one value, would shift every later field.
     */
    protected ExamPlanBean(Parcel in) {
        this.Examination_Name = in.readString();
        this.score = in.readString();
        this.Examination_PassScore = in.readFloat();
        this.Examination_QuestionDate = in.readInt();
        this.Examination_XueFen = in.readString();
        this.Examination_IsRandom = in.readString();
        this.Examination_Count = in.readString();
        this.Examination_QuestionCount = in.readInt();
        this.ExamPlan_ExamId = in.readString();
        this.PlanID = in.readString();
        this.count = in.readInt();
        this.SumScore = in.readFloat();
    }

    /**
     * Parcelable factory that rebuilds single plans through the Parcel constructor or allocates
     * arrays of them.
     */
    public static final Parcelable.Creator<ExamPlanBean> CREATOR = new Parcelable.Creator<ExamPlanBean>() {
        @Override
        public ExamPlanBean createFromParcel(Parcel source) {
            return new ExamPlanBean(source);
        }

        @Override
        public ExamPlanBean[] newArray(int size) {
            return new ExamPlanBean[size];
        }
    };


}
