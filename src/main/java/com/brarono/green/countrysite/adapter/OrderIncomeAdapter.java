/*
 * Lists order income entries in order_income_item rows. A full bind (convert) sets the texts,
 * colours the amount and status by the status code and, when showArrow is set, puts an arrow
 * drawable on the amount. The payload bind resets only the texts and leaves the colours and
 * drawable from the last full bind. Status "0" selects the 未入账 label in ff7043; every other status
 * selects 已入账 in 29b6f6.
 */
package com.brarono.green.countrysite.adapter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.OrderIncome;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 订单收入列表
 */
public class OrderIncomeAdapter extends SuperBaseAdapter {

    private final Context context;
    private List<OrderIncome> incomes;
    /**
     * Fixed at construction, so every row of one adapter either has the arrow or has none.
     */
    private boolean showArrow;

    @Override
    protected int getItemViewLayoutId(int viewType, Object o) {
        return incomeLayout(viewType, (OrderIncome) o);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, Object o, int position) {
        bindIncomeExtra(holder, (OrderIncome) o, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        bindIncome(holder, (OrderIncome) o, position);
    }

    public OrderIncomeAdapter(Context context, List<OrderIncome> data, boolean showArrow) {
        super(context, data);
        this.incomes = data;
        this.context = context;
        this.showArrow = showArrow;
    }

    protected void bindIncome(BaseViewHolder holder, final OrderIncome income, int position) {
        // The amount is formatted through the rmb string resource, with the amount passed as its
        // format argument.
        holder.setText(R.id.tv_name, income.getGoods_name())
                .setText(R.id.tv_money, context.getString(R.string.rmb, income.getAmount()))
                .setText(R.id.tv_bracelet, "溯源环：" + income.getNo())
                .setText(R.id.tv_status, income.getStatus().equals("0") ? "未入账" : "已入账")
                .setText(R.id.tv_gtype, "商品类别：" + income.getGoods_type_name())
                .setText(R.id.tv_time, "处理时间：" + income.getHand_time());
        // Uses the same test as the status label, so the text and its colour always match.
        if (income.getStatus().equals("0")) {
            holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.color_ff7043));
            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color_ff7043));
        } else {
            holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.color_29b6f6));
            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color_29b6f6));
        }
        if (showArrow) {
            holder.setDrawables(R.id.tv_money, 0, 0, R.drawable.righticon, 0);
        } else {
            // The all-zero call leaves the amount with no drawables, so a recycled row shows no
            // arrow when showArrow is false.
            holder.setDrawables(R.id.tv_money, 0, 0, 0, 0);
        }
    }

    /**
     * Used for payload updates: repeats the text part of bindIncome without touching the colours
     * or drawables.
     */
    protected void bindIncomeExtra(BaseViewHolder holder, final OrderIncome income, int position) {
        holder.setText(R.id.tv_name, income.getGoods_name())
                .setText(R.id.tv_money, context.getString(R.string.rmb, income.getAmount()))
                .setText(R.id.tv_bracelet, "溯源环：" + income.getNo())
                .setText(R.id.tv_status, income.getStatus().equals("0") ? "未入账" : "已入账")
                .setText(R.id.tv_gtype, "商品类别：" + income.getGoods_type_name())
                .setText(R.id.tv_time, "处理时间：" + income.getHand_time());
    }

    protected int incomeLayout(int viewType, OrderIncome item) {
        return R.layout.order_income_item;
    }

}
