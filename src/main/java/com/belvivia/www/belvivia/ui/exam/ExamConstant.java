/*
 * Shared integer and text codes for the exam screens: question types, the separator and the right
 * and wrong labels, adapter modes and the pass flag sent with a result.
 */
package com.belvivia.www.belvivia.ui.exam;

public class ExamConstant {

    public static final int A_JUD = 1;
    public static final int A_SINGLE = 2;
    public static final int A_MULTI = 3;

    public static final String QUESTION_SPLIT = "、";
    public static final String QUESTION_RIGHT = "对";
    public static final String QUESTION_WRONG = "错";

    /**
     * Adapter modes, answering versus reviewing results.
     */
    public static final int M_ANSWER = 1;
    public static final int M_RESULT = 2;

    public static final int RESULT_NOT = 0;
    public static final int RESULT_PASS = 1;
}
