/*
 * Models one exam question together with the user's selections for it, and passes between Android
 * components as a Parcelable. Answers enter through addSelect and removeSelect, which update the
 * option-id-to-answer map and then recompute isRight through calRight, so correctness stays
 * current only when selections change through those two methods. The type code
 * QuestionTypes_SortCode drives grading and also the getters for the answer and the first two
 * options, via ExamUtil.isJud. writeToParcel and the Parcel constructor must list the fields in
 * the same order.
 */
package com.belvivia.www.belvivia.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belvivia.www.belvivia.common.util.MapSort;
import com.belvivia.www.belvivia.ui.exam.ExamConstant;
import com.belvivia.www.belvivia.ui.exam.ExamUtil;

import java.util.HashMap;

public class ExamPaper implements Parcelable {
    /**
     * Questions_Id : 81579
     * Questions_Title : 黏膜上皮出现凹陷至角膜下形成水疱样改变为
     * Questions_Answer : ABCD
     * Questions_Level : 2
     * Questions_OptionOne : 单纯疱疹病毒性角膜炎
     * Questions_OptionTwo : 角膜血管翳伴≥1个病灶
     * Questions_OptionThree : 间质不间质混浊
     * Questions_OptionFour : 间质
     * Questions_OptionFive : 角膜混浊
     * Questions_OptionSix : 上皮型
     * QuestionTypes_Name : 多选题
     * QuestionTypes_SortCode : 3
     */

    private String Questions_Id;
    private String Questions_Title;
    private String Questions_Answer;
    private int Questions_Level;
    private String Questions_OptionOne;
    private String Questions_OptionTwo;
    private String Questions_OptionThree;
    private String Questions_OptionFour;
    private String Questions_OptionFive;
    private String Questions_OptionSix;
    private String QuestionTypes_Name;
    private int QuestionTypes_SortCode;
    private int score;
    private boolean isAnswer;
    private boolean isRight;
    private String mAnswer;

    public ExamPaper() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one must be
     * added at the same position in the other. The map read last replaces the empty map made by
     * the field initializer, which runs before this body.
     */
    protected ExamPaper(Parcel in) {
        Questions_Id = in.readString();
        Questions_Title = in.readString();
        Questions_Answer = in.readString();
        Questions_Level = in.readInt();
        Questions_OptionOne = in.readString();
        Questions_OptionTwo = in.readString();
        Questions_OptionThree = in.readString();
        Questions_OptionFour = in.readString();
        Questions_OptionFive = in.readString();
        Questions_OptionSix = in.readString();
        QuestionTypes_Name = in.readString();
        QuestionTypes_SortCode = in.readInt();
        score = in.readInt();
        // The stored isAnswer flag is restored here, but isAnswer() does not read it and instead
        // derives its result from the selection map.
        isAnswer = in.readByte() != 0;
        isRight = in.readByte() != 0;
        mAnswer = in.readString();
        // The cast holds because writeToParcel writes the HashMap itself with writeSerializable.
        mSelectMap = (HashMap<Integer, String>) in.readSerializable();
    }

    public String getQuestions_Id() {
        return Questions_Id;
    }

    public void setQuestions_Id(String Questions_Id) {
        this.Questions_Id = Questions_Id;
    }

    public String getQuestions_Title() {
        return Questions_Title;
    }

    public void setQuestions_Title(String Questions_Title) {
        this.Questions_Title = Questions_Title;
    }

    /**
     * For types where ExamUtil.isJud is true, the stored answer is passed through ExamUtil.wzTchar
     * before it is returned; other types get the stored text unchanged. calRight grades against
     * this returned value, not the raw field.
     */
    public String getQuestions_Answer() {

        if (ExamUtil.isJud(QuestionTypes_SortCode)) {

            return ExamUtil.wzTchar(Questions_Answer);
        }

        return Questions_Answer;
    }

    public void setQuestions_Answer(String Questions_Answer) {
        this.Questions_Answer = Questions_Answer;
    }

    public int getQuestions_Level() {
        return Questions_Level;
    }

    public void setQuestions_Level(int Questions_Level) {
        this.Questions_Level = Questions_Level;
    }

    /**
     * For an isJud question whose first option is null or empty, this falls back to
     * ExamConstant.QUESTION_RIGHT; any other case returns the stored option.
     */
    public String getQuestions_OptionOne() {
        if (ExamUtil.isJud(QuestionTypes_SortCode) && TextUtils.isEmpty(Questions_OptionOne)) {
            return ExamConstant.QUESTION_RIGHT;
        } else {
            return Questions_OptionOne;
        }
    }

    public void setQuestions_OptionOne(String Questions_OptionOne) {
        this.Questions_OptionOne = Questions_OptionOne;
    }

    /**
     * Same fallback rule as the first option, using ExamConstant.QUESTION_WRONG.
     */
    public String getQuestions_OptionTwo() {
        if (ExamUtil.isJud(QuestionTypes_SortCode) && TextUtils.isEmpty(Questions_OptionTwo)) {
            return ExamConstant.QUESTION_WRONG;
        } else {
            return Questions_OptionTwo;
        }

    }

    public void setQuestions_OptionTwo(String Questions_OptionTwo) {
        this.Questions_OptionTwo = Questions_OptionTwo;
    }

    public String getQuestions_OptionThree() {
        return Questions_OptionThree;
    }

    public void setQuestions_OptionThree(String Questions_OptionThree) {
        this.Questions_OptionThree = Questions_OptionThree;
    }

    public String getQuestions_OptionFour() {
        return Questions_OptionFour;
    }

    public void setQuestions_OptionFour(String Questions_OptionFour) {
        this.Questions_OptionFour = Questions_OptionFour;
    }

    public String getQuestions_OptionFive() {
        return Questions_OptionFive;
    }

    public void setQuestions_OptionFive(String Questions_OptionFive) {
        this.Questions_OptionFive = Questions_OptionFive;
    }

    public String getQuestions_OptionSix() {
        return Questions_OptionSix;
    }

    public void setQuestions_OptionSix(String Questions_OptionSix) {
        this.Questions_OptionSix = Questions_OptionSix;
    }

    public String getQuestionTypes_Name() {
        return QuestionTypes_Name;
    }

    public void setQuestionTypes_Name(String QuestionTypes_Name) {
        this.QuestionTypes_Name = QuestionTypes_Name;
    }

    public int getQuestionTypes_SortCode() {
        return QuestionTypes_SortCode;
    }

    public void setQuestionTypes_SortCode(int QuestionTypes_SortCode) {
        this.QuestionTypes_SortCode = QuestionTypes_SortCode;
    }

    /**
     * 保存用户的作答
     */
    private HashMap<Integer, String> mSelectMap = new HashMap<>();

    /**
     * Returns the live map, not a copy; changes made through it skip calRight, so isRight keeps
     * its last value until addSelect or removeSelect runs.
     */
    public HashMap<Integer, String> getSelectMap() {
        return mSelectMap;
    }

    /**
     * Delegates to MapSort.mapSorByValueAsc over the selection map to build the user's answer as
     * one string.
     */
    public String getResultAnswer() {

        return MapSort.mapSorByValueAsc(mSelectMap);
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Answered means at least one entry is in the selection map; an empty map, including right
     * after construction, gives false.
     */
    public boolean isAnswer() {

        return mSelectMap.size() > 0;
    }


    /**
     * Returns the value last computed by calRight, or the one restored from a parcel; a fresh
     * object with no selections gives false.
     */
    public boolean isRight() {
        return isRight;
    }

    /**
     * Recomputes isRight from the current selections and the question type; any type code other
     * than the three handled cases grades as wrong.
     */
    private void calRight() {
        switch (QuestionTypes_SortCode) {
            // Judgment questions fall through to the single-choice rule: correct when any selected
            // value equals getQuestions_Answer(), so an extra wrong selection alongside the right
            // one still counts as correct.
            case ExamConstant.A_JUD:
                //判断
            case ExamConstant.A_SINGLE:
                //单选
                isRight = mSelectMap.containsValue(getQuestions_Answer());
                break;
            case ExamConstant.A_MULTI:
                //多选
                String answer = getQuestions_Answer();
                StringBuilder sb = new StringBuilder();
                // Keeps only ASCII letters of the answer key, e.g. "A, B;D" becomes "ABD", so
                // separators in the stored key do not count toward its length.
                for (int i = 0; i < answer.length(); i++) {
                    char k = answer.charAt(i);
                    if ((k <= 'z' && k >= 'a') || (k <= 'Z' && k >= 'A')) {
                        sb.append(k);
                    }
                }
                answer = sb.toString();
                boolean flag;
                // Requires at least one selection and exactly as many selections as key letters;
                // e.g. key "ABD" with two selections fails here before any letter is checked. The
                // count is of map entries, so two ids holding the same letter count twice.
                if (answer.length() != mSelectMap.size() || mSelectMap.size() == 0) {
                    isRight = false;
                    break;
                }
                char[] chars1 = answer.toCharArray();
                // Each key letter must appear among the selected values; the loop stops at the
                // first missing letter, leaving isRight false. Example: key "ABD" with selections
                // A, B, C passes the count check but fails at D.
                for (char aChars1 : chars1) {
                    String k = String.valueOf(aChars1);

                    if (mSelectMap.containsValue(k)) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    isRight = flag;
                    if (!flag) {
                        break;
                    }
                }
                break;
            default:
                isRight = false;
                break;
        }
    }

    /**
     * Stores or replaces the answer for option id, then regrades; a second call with the same id
     * overwrites rather than adds.
     */
    public void addSelect(int id, String answer) {
        mSelectMap.put(id, answer);
        calRight();
    }

    /**
     * Drops the entry for id, if present, then regrades; removing the last entry makes both
     * isAnswer() and isRight() false.
     */
    public void removeSelect(int id) {
        mSelectMap.remove(id);
        calRight();
    }

    /**
     * 根据选项编号查询改选项的作答
     */
    public boolean queryAnswerById(int id) {
        // True only when id has a non-null answer stored, so an id never added or since removed
        // gives false.
        return mSelectMap.get(id) != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the contract read back by the Parcel constructor; score, both flags and
     * the selection map travel along with the question text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Questions_Id);
        dest.writeString(this.Questions_Title);
        dest.writeString(this.Questions_Answer);
        dest.writeInt(this.Questions_Level);
        dest.writeString(this.Questions_OptionOne);
        dest.writeString(this.Questions_OptionTwo);
        dest.writeString(this.Questions_OptionThree);
        dest.writeString(this.Questions_OptionFour);
        dest.writeString(this.Questions_OptionFive);
        dest.writeString(this.Questions_OptionSix);
        dest.writeString(this.QuestionTypes_Name);
        dest.writeInt(this.QuestionTypes_SortCode);
        dest.writeInt(this.score);
        dest.writeByte(this.isAnswer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRight ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAnswer);
        dest.writeSerializable(this.mSelectMap);
    }

    /**
     * Factory required by Parcelable; it rebuilds a question through the Parcel constructor or
     * allocates an empty array.
     */
    public static final Parcelable.Creator<ExamPaper> CREATOR = new Parcelable.Creator<ExamPaper>() {
        @Override
        public ExamPaper createFromParcel(Parcel source) {
            return new ExamPaper(source);
        }

        @Override
        public ExamPaper[] newArray(int size) {
            return new ExamPaper[size];
        }
    };
}
