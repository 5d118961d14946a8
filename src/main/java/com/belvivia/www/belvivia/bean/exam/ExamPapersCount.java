/*
 * Response adding a single int count to the common code and message.
 */
package com.belvivia.www.belvivia.bean.exam;

import com.belvivia.www.belvivia.bean.BaseBean;

public class ExamPapersCount extends BaseBean {

    /**
     * 剩余考试次数
     */
    private int count;

    public int getCount() {
        return count;
    }
}
