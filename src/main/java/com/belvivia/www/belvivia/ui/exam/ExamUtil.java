/*
 * Static helpers that map question-type codes to single- or multi-choice behaviour and convert
 * true/false answers between letter form and label form.
 */
package com.belvivia.www.belvivia.ui.exam;

import com.belvivia.www.belvivia.R;

public class ExamUtil {

    public static boolean isJud(int mType) {
        return mType == ExamConstant.A_JUD;
    }

    /**
     * Only "A" maps to the right label, and any other letter gives the wrong label; a null
     * argument throws NullPointerException because equals is called on it.
     */
    public static String charTwz(String s) {
        //A:对 B:错
        return s.equals("A") ? ExamConstant.QUESTION_RIGHT : ExamConstant.QUESTION_WRONG;
    }

    public static String wzTchar(String s) {
        return s.equals(ExamConstant.QUESTION_RIGHT) ? "A" : "B";
    }

    /**
     * Judgement and single-choice types are treated as single-answer. Any unrecognised code also
     * falls through to true, so only A_MULTI counts as multi-choice.
     */
    public static boolean isSingle(int mType) {
        switch (mType) {
            case ExamConstant.A_JUD:
            case ExamConstant.A_SINGLE:
                return true;
            case ExamConstant.A_MULTI:
                return false;
        }
        return true;
    }

    public static int getAnswerBgDrawable(int mType) {
        // Single-answer questions get the circular option background; multi-choice questions get
        // the 4dp rounded one.
        return isSingle(mType) ? R.drawable.select_cicler_accent_ee_bg : R.drawable.select_round_accent_ee_4dp;
    }
}
