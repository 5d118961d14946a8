/*
 * Checked exception pairing an int code with a display message, which is also passed to Exception
 * as its message.
 */
package com.belvivia.www.belvivia.common.exception;

public class BaseException extends Exception {

    private int code;
    private String displayMessage;

    public BaseException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
