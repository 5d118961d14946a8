/*
 * Wraps a single OrderBean under BaseBean, holding an order record with identifiers, plan details,
 * a payment status flag, a price and payment fields. The outer class only stores the reference.
 * OrderBean is a flat mutable record with one getter and setter per field and no computation.
 */
package com.belvivia.www.belvivia.bean;

public class OrderInfo extends BaseBean {

    /**
     * order is null until set, so read it through getOrder only after checking for null.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Names such as Order_ID and Plan_ExamCredit are kept as written because the binding matches
     * keys to field names.
     */
    public static class OrderBean {

        private String Order_ID;
        private String Order_UserID;
        private String Order_UserName;
        private String Order_Date;
        private String PlanName;
        private String Plan_ExamCredit;
        /**
         * paystutas is an int that defaults to 0 when absent. This class attaches no meaning to
         * any of its values.
         */
        private int paystutas;
        /**
         * tprice is a double, so decimal amounts are binary approximations. For example, 0.1 + 0.2
         * yields 0.30000000000000004, so round or format before display or equality checks.
         */
        private double tprice;
        /**
         * PCSperiodSum is an int and reads 0 when missing.
         */
        private int PCSperiodSum;
        /**
         * pay_time and pay_type are kept as raw Strings, and nothing here parses them.
         */
        private String pay_time;
        private String pay_type;

        public String getOrder_ID() {
            return Order_ID;
        }

        public void setOrder_ID(String Order_ID) {
            this.Order_ID = Order_ID;
        }

        public String getOrder_UserID() {
            return Order_UserID;
        }

        public void setOrder_UserID(String Order_UserID) {
            this.Order_UserID = Order_UserID;
        }

        public String getOrder_UserName() {
            return Order_UserName;
        }

        public void setOrder_UserName(String Order_UserName) {
            this.Order_UserName = Order_UserName;
        }

        public String getOrder_Date() {
            return Order_Date;
        }

        public void setOrder_Date(String Order_Date) {
            this.Order_Date = Order_Date;
        }

        public String getPlanName() {
            return PlanName;
        }

        public void setPlanName(String PlanName) {
            this.PlanName = PlanName;
        }

        public String getPlan_ExamCredit() {
            return Plan_ExamCredit;
        }

        public void setPlan_ExamCredit(String Plan_ExamCredit) {
            this.Plan_ExamCredit = Plan_ExamCredit;
        }

        public int getPCSperiodSum() {
            return PCSperiodSum;
        }

        public void setPCSperiodSum(int PCSperiodSum) {
            this.PCSperiodSum = PCSperiodSum;
        }

        public double getTprice() {
            return tprice;
        }

        public void setTprice(double tprice) {
            this.tprice = tprice;
        }

        public int getPaystutas() {
            return paystutas;
        }

        public void setPaystutas(int paystutas) {
            this.paystutas = paystutas;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
    }
}
