/*
 * Login response that adds a token string to the common code and message.
 */
package com.belvivia.www.belvivia.bean;

public class LoginBean extends BaseBean {

    private String token;

    public String getToken() {
        return token;
    }
}
