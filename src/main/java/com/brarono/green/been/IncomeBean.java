/*
 * Summarises income as three amount strings (total, received and not received) plus a list of
 * OrderIncome entries. Because the amounts are Strings, nothing here parses them or checks that
 * received plus not received equals total.
 */
package com.brarono.green.been;

import java.util.List;

public class IncomeBean {
    private String total_amount;//总金额
    private String recive_amount;//已收金额
    private String not_recive_amount;//未收金额


    /**
     * list is null until setList is called.
     */
    private List<OrderIncome> list;

    public String getNot_recive_amount() {
        return not_recive_amount;
    }

    public void setNot_recive_amount(String not_recive_amount) {
        this.not_recive_amount = not_recive_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getRecive_amount() {
        return recive_amount;
    }

    public void setRecive_amount(String recive_amount) {
        this.recive_amount = recive_amount;
    }

    public List<OrderIncome> getList() {
        return list;
    }

    public void setList(List<OrderIncome> list) {
        this.list = list;
    }
}
