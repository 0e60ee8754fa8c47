/*
 * Shows sign-in records in a SuperRecyclerView, one sign_record_item row per SigninRecord. Each
 * row shows the address and the sign time after the prefix "签到时间：". Only the full bind fills the
 * row; the payload path is an empty hook.
 */
package com.brarono.green.uiadpter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.SigninRecord;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 签到记录适配器
 */
public class SigninRecordAdapter extends SuperBaseAdapter {
    private List<SigninRecord> records;
    private final Context context;

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return getItemLayout(position, (SigninRecord) item);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, Object item, int position) {
        onBindRecord(holder, (SigninRecord) item, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        bindRecord(holder, (SigninRecord) item, position);
    }

    public SigninRecordAdapter(Context context, List records) {
        super(context, records);

        this.records = records;
        this.context = context;
    }

    protected void bindRecord(BaseViewHolder holder, SigninRecord record, int position) {
        // setText returns the holder, which allows the chained call. The time is joined by string
        // concatenation, so a null sign time shows as "null".
        holder.setText(R.id.tv_address, record.getAddress())
                .setText(R.id.tv_datetime, "签到时间：" + record.getSign_time());
    }

    /**
     * One layout serves every row; the parameter does not affect the result.
     */
    protected int getItemLayout(int position, SigninRecord records) {
        return R.layout.sign_record_item;
    }

    protected void onBindRecord(BaseViewHolder holder, SigninRecord records, int position) {
    }
}
