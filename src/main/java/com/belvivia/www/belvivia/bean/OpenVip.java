/*
 * Response with no fields beyond the common code and message.
 */
package com.belvivia.www.belvivia.bean;

public class OpenVip extends BaseBean {
}
