/*
 * Holds one order line joined with its invoice and delivery details in a single flat record: order
 * fields, product fields, invoice fields, then the recipient address and shipping status. Each
 * accessor only stores or returns its own field, with no checks and no links between fields.
 * Fields typed Object accept any value, so readers must check the runtime type before casting.
 * Because the class is Serializable, each such value must itself be serializable when an instance
 * is written, or writeObject throws NotSerializableException.
 */
package com.belvivia.www.belvivia.bean;

import java.io.Serializable;

public class InvoiceBean implements Serializable {

    /**
     * Order_ID and the lower-case order_id further down are two separate fields with separate
     * accessors. Setting one leaves the other unchanged, so code must read the one its source
     * actually fills.
     */
    private String Order_ID;
    private String Order_MemberID;
    private String Order_UserID;
    private String Order_UserName;
    private String Order_Date;
    private String Order_Together;
    /**
     * Order_Discount through Order_SmallChange are typed Object, so a number, a string or null can
     * all land here. For example, 12.5 stored as a Double needs a different cast from "12.5"
     * stored as a String.
     */
    private Object Order_Discount;
    private Object Order_Preferential;
    private Object Order_Pay;
    private Object Order_Cash;
    private Object Order_POS;
    private Object Order_VIP;
    private Object Order_SmallChange;
    /**
     * Order_Complete is text, not a boolean, so any test on it must compare strings.
     */
    private String Order_Complete;
    private Object Register_ID;
    private String DeleteMark;
    private String Order_Net;
    private String Order_Address;
    private String Order_Phone;
    /**
     * Ordertype, pay_result and pay_time are Object as well, while pay_type just after them is a
     * String.
     */
    private Object Ordertype;
    private Object pay_result;
    private String pay_type;
    private Object pay_time;
    /**
     * The product fields start here, so one record carries the values of only one product.
     */
    private String OrderInfo_ID;
    private String Product_ID;
    private String Product_Name;
    private String Product_Type;
    private String Product_Unit;
    /**
     * Product_Price, Product_Number and Product_ZPrice are Strings, so any arithmetic needs
     * parsing first. For example, new BigDecimal("19.90").multiply(new BigDecimal("3")) gives
     * exactly 59.70, while double arithmetic may carry binary rounding.
     */
    private String Product_Price;
    private String Product_Number;
    private String Product_ZPrice;
    /**
     * Product_Remarks, Order_Postage, Product_Count and Order_Category are Object too, so the same
     * type check applies before use.
     */
    private Object Product_Remarks;
    private Object Order_Postage;
    private String Order_EndTime;
    private Object Product_Count;
    private String Append_ProductID;
    private Object Order_Category;


    /**
     * Invoice fields. invoice_type is an int and reads 0 when never set, so 0 cannot separate an
     * absent type from an explicit one.
     */
    private String invoiceid;
    private String invoice_userid;
    private int invoice_type;
    private String invoice_title;
    private String invoice_orgcode;

    /**
     * Recipient block. This order_id is independent of Order_ID above. mobile is an Object, so a
     * phone value may be held as a number or a string and must be checked before use.
     */
    private String order_id;
    private String accept_name;
    private Object mobile;

    /**
     * The address parts are kept separately, and this class never joins them; Order_Address above
     * is a different text field.
     */
    private String province, city, area, address;
    /**
     * Both logistics fields are Object and stay null until set.
     */
    private Object logistics_company, logistics_number;
    /**
     * is_send is an int that defaults to 0. senddate below is an Object, and nothing keeps the two
     * consistent.
     */
    private int is_send;

    private Object senddate;

    public String getOrder_ID() {
        return Order_ID;
    }

    public void setOrder_ID(String order_ID) {
        // Writes only Order_ID; getOrder_id is unaffected.
        Order_ID = order_ID;
    }

    public String getOrder_MemberID() {
        return Order_MemberID;
    }

    public void setOrder_MemberID(String order_MemberID) {
        Order_MemberID = order_MemberID;
    }

    public String getOrder_UserID() {
        return Order_UserID;
    }

    public void setOrder_UserID(String order_UserID) {
        Order_UserID = order_UserID;
    }

    public String getOrder_UserName() {
        return Order_UserName;
    }

    public void setOrder_UserName(String order_UserName) {
        Order_UserName = order_UserName;
    }

    public String getOrder_Date() {
        return Order_Date;
    }

    public void setOrder_Date(String order_Date) {
        Order_Date = order_Date;
    }

    public String getOrder_Together() {
        return Order_Together;
    }

    public void setOrder_Together(String order_Together) {
        Order_Together = order_Together;
    }

    /**
     * Returns whatever was stored, with no conversion. A caller that expects a number must test
     * instanceof Number before calling doubleValue.
     */
    public Object getOrder_Discount() {
        return Order_Discount;
    }

    public void setOrder_Discount(Object order_Discount) {
        Order_Discount = order_Discount;
    }

    public Object getOrder_Preferential() {
        return Order_Preferential;
    }

    public void setOrder_Preferential(Object order_Preferential) {
        Order_Preferential = order_Preferential;
    }

    public Object getOrder_Pay() {
        return Order_Pay;
    }

    public void setOrder_Pay(Object order_Pay) {
        Order_Pay = order_Pay;
    }

    public Object getOrder_Cash() {
        return Order_Cash;
    }

    public void setOrder_Cash(Object order_Cash) {
        Order_Cash = order_Cash;
    }

    public Object getOrder_POS() {
        return Order_POS;
    }

    public void setOrder_POS(Object order_POS) {
        Order_POS = order_POS;
    }

    public Object getOrder_VIP() {
        return Order_VIP;
    }

    public void setOrder_VIP(Object order_VIP) {
        Order_VIP = order_VIP;
    }

    public Object getOrder_SmallChange() {
        return Order_SmallChange;
    }

    public void setOrder_SmallChange(Object order_SmallChange) {
        Order_SmallChange = order_SmallChange;
    }

    public String getOrder_Complete() {
        return Order_Complete;
    }

    public void setOrder_Complete(String order_Complete) {
        Order_Complete = order_Complete;
    }

    public Object getRegister_ID() {
        return Register_ID;
    }

    public void setRegister_ID(Object register_ID) {
        Register_ID = register_ID;
    }

    public String getDeleteMark() {
        return DeleteMark;
    }

    public void setDeleteMark(String deleteMark) {
        DeleteMark = deleteMark;
    }

    public String getOrder_Net() {
        return Order_Net;
    }

    public void setOrder_Net(String order_Net) {
        Order_Net = order_Net;
    }

    public String getOrder_Address() {
        return Order_Address;
    }

    public void setOrder_Address(String order_Address) {
        Order_Address = order_Address;
    }

    public String getOrder_Phone() {
        return Order_Phone;
    }

    public void setOrder_Phone(String order_Phone) {
        Order_Phone = order_Phone;
    }

    public Object getOrdertype() {
        return Ordertype;
    }

    public void setOrdertype(Object ordertype) {
        Ordertype = ordertype;
    }

    public Object getPay_result() {
        return pay_result;
    }

    public void setPay_result(Object pay_result) {
        this.pay_result = pay_result;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public Object getPay_time() {
        return pay_time;
    }

    public void setPay_time(Object pay_time) {
        this.pay_time = pay_time;
    }

    public String getOrderInfo_ID() {
        return OrderInfo_ID;
    }

    public void setOrderInfo_ID(String orderInfo_ID) {
        OrderInfo_ID = orderInfo_ID;
    }

    public String getProduct_ID() {
        return Product_ID;
    }

    public void setProduct_ID(String product_ID) {
        Product_ID = product_ID;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String getProduct_Type() {
        return Product_Type;
    }

    public void setProduct_Type(String product_Type) {
        Product_Type = product_Type;
    }

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String product_Unit) {
        Product_Unit = product_Unit;
    }

    public String getProduct_Price() {
        return Product_Price;
    }

    public void setProduct_Price(String product_Price) {
        Product_Price = product_Price;
    }

    public String getProduct_Number() {
        return Product_Number;
    }

    public void setProduct_Number(String product_Number) {
        Product_Number = product_Number;
    }

    public String getProduct_ZPrice() {
        return Product_ZPrice;
    }

    public void setProduct_ZPrice(String product_ZPrice) {
        Product_ZPrice = product_ZPrice;
    }

    public Object getProduct_Remarks() {
        return Product_Remarks;
    }

    public void setProduct_Remarks(Object product_Remarks) {
        Product_Remarks = product_Remarks;
    }

    public Object getOrder_Postage() {
        return Order_Postage;
    }

    public void setOrder_Postage(Object order_Postage) {
        Order_Postage = order_Postage;
    }

    public String getOrder_EndTime() {
        return Order_EndTime;
    }

    public void setOrder_EndTime(String order_EndTime) {
        Order_EndTime = order_EndTime;
    }

    public Object getProduct_Count() {
        return Product_Count;
    }

    public void setProduct_Count(Object product_Count) {
        Product_Count = product_Count;
    }

    public String getAppend_ProductID() {
        return Append_ProductID;
    }

    public void setAppend_ProductID(String append_ProductID) {
        Append_ProductID = append_ProductID;
    }

    public Object getOrder_Category() {
        return Order_Category;
    }

    public void setOrder_Category(Object order_Category) {
        Order_Category = order_Category;
    }


    public String getInvoiceid() {
        return invoiceid;
    }

    public void setInvoiceid(String invoiceid) {
        this.invoiceid = invoiceid;
    }

    public String getInvoice_userid() {
        return invoice_userid;
    }

    public void setInvoice_userid(String invoice_userid) {
        this.invoice_userid = invoice_userid;
    }

    /**
     * Returns 0 both for an explicit 0 and for a record whose type was never set.
     */
    public int getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getInvoice_orgcode() {
        return invoice_orgcode;
    }

    public void setInvoice_orgcode(String invoice_orgcode) {
        this.invoice_orgcode = invoice_orgcode;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Writes only the lower-case order_id; getOrder_ID still returns the earlier value of
     * Order_ID.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAccept_name() {
        return accept_name;
    }

    public void setAccept_name(String accept_name) {
        this.accept_name = accept_name;
    }

    /**
     * Returns the raw Object. Calling toString on a null result throws NullPointerException, so
     * check for null first.
     */
    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getLogistics_company() {
        return logistics_company;
    }

    public void setLogistics_company(Object logistics_company) {
        this.logistics_company = logistics_company;
    }

    public Object getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(Object logistics_number) {
        this.logistics_number = logistics_number;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public Object getSenddate() {
        return senddate;
    }

    /**
     * Accepts any Object, including null, and does not touch is_send.
     */
    public void setSenddate(Object senddate) {
        this.senddate = senddate;
    }
}
