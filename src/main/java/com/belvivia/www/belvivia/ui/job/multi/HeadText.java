/*
 * Carries the title text for one resume section header row.
 */
package com.belvivia.www.belvivia.ui.job.multi;

//简历选项卡头
public class HeadText {
    public String title;
}
