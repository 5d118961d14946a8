package com.belvivia.www.belvivia.ui.job.multi;

//分割线
public class DivideMLR24 {
}
