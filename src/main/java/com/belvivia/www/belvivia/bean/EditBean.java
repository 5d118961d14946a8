/*
 * Response that adds a single faceImg string to the common code and message.
 */
package com.belvivia.www.belvivia.bean;

public class EditBean extends BaseBean {

    private String faceImg;

    public String getFaceImg() {
        return faceImg;
    }
}
