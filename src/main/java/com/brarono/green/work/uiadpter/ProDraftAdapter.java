/*
 * Fills pro_draft_list_item rows for saved ProDraftInfo product drafts and lets the user delete
 * one. getItemView hides the tag block and the presell, entity and service labels. It writes the
 * product name, the helped farmer and the formatted save time, and wires the delete button to a
 * confirm dialog.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.green.R;
import com.brarono.green.been.ProDraftInfo;
import com.brarono.green.util.DatePickerHelper;
import com.brarono.green.util.DialogUtil;
import com.teyou.commonlib.util.SimpleBaseAdapter;

import java.util.List;

public class ProDraftAdapter extends SimpleBaseAdapter<ProDraftInfo> {

    public ProDraftAdapter(Context context, List<ProDraftInfo> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.pro_draft_list_item;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final ProDraftInfo proDraft=(ProDraftInfo) getItem(position);
        final TextView title=(TextView) holder.getView(R.id.rec_title);
        final TextView farm=(TextView) holder.getView(R.id.tv_farm);
        final TextView time=(TextView) holder.getView(R.id.tv_time);
        TextView delBtn=(TextView) holder.getView(R.id.btn_del);
        TextView tvEdit =(TextView)holder.getView(R.id.tv_edit);
        TextView num =(TextView)holder.getView(R.id.tv_num);
        TextView price =(TextView)holder.getView(R.id.tv_price);
        RelativeLayout rl_tag =(RelativeLayout)holder.getView(R.id.rl_tag);
        // These views are hidden on every bind, so a recycled row never shows them, whatever its
        // previous state.
        rl_tag.setVisibility(View.GONE);
        TextView tv_presell =(TextView)holder.getView(R.id.tv_presell);
        TextView tv_entity =(TextView)holder.getView(R.id.tv_entity);
        TextView tv_service =(TextView)holder.getView(R.id.tv_service);
        tv_presell.setVisibility(View.GONE);
        tv_entity.setVisibility(View.GONE);
        tv_service.setVisibility(View.GONE);
        TextView saleType =(TextView)holder.getView(R.id.tv_saleType);
        TextView sourseType =(TextView)holder.getView(R.id.tv_sourseType);
        title.setText(proDraft.getProName());
        farm.setText("帮扶农户:"+proDraft.getName());
        delBtn.setVisibility(View.VISIBLE);
        time.setText("保存时间: "+ DatePickerHelper.getInstance().formatTime(proDraft.getCreatTime()));
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm listener goes with the "确定" label, passed first, and the second
                // button gets null. On confirm, the draft's delete() runs, a toast reports
                // success, and remove(position) drops the row at the position captured when it was
                // bound.
                DialogUtil.getInstance().showTwoButtonDialog(context, "提示", "确认删除吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        proDraft.delete();
                        Toast.makeText(context,"删除成功！",Toast.LENGTH_SHORT).show();
                        remove(position);
                    }
                },null);
            }
        });
        // Clears any click listener on the ll_del container, so deleting is reached only through
        // btn_del.
        holder.getView(R.id.ll_del).setOnClickListener(null);
        return convertView;
    }


}
