/*
 * Response carrying InvoiceBean entries in its list field.
 */
package com.belvivia.www.belvivia.bean;

import java.util.List;

public class InvoiceList extends BaseBean {

    private List<InvoiceBean> list;

    public List<InvoiceBean> getList() {
        return list;
    }
}
