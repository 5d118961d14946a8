package com.belvivia.www.belvivia.common.util.arcface;

/**
 * 人脸检测通过的结果(检测到且仅检测到一张人脸)
 */
public class ResultBean {
}
