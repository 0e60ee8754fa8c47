/*
 * Fills draft_list_item rows for saved DraftInfo drafts in a SimpleBaseAdapter list and lets the
 * user delete one. getItemView reads the draft at the position and writes the name, address,
 * category, region and a formatted save time. It then wires the delete button to a confirm dialog
 * whose "确定" action calls delete() on the draft, shows a toast and removes the row at the position
 * captured when it was bound.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.green.R;
import com.brarono.green.been.DraftInfo;
import com.brarono.green.util.DatePickerHelper;
import com.brarono.green.util.DialogUtil;
import com.teyou.commonlib.util.SimpleBaseAdapter;

import java.util.List;

public class DraftAdapter extends SimpleBaseAdapter<DraftInfo> {

    public DraftAdapter(Context context, List<DraftInfo> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.draft_list_item;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final DraftInfo draft=(DraftInfo) getItem(position);
        final TextView titleTv =(TextView)holder.getView(R.id.rec_title);
        final TextView adressTv=(TextView)holder.getView(R.id.rec_point_title);
        TextView categoryTv=(TextView)holder.getView(R.id.tv_category);
        TextView regionalTv=(TextView)holder.getView(R.id.tv_regional);
        TextView timeTv=(TextView)holder.getView(R.id.tv_time);
        TextView delBtn=(TextView)holder.getView(R.id.btn_del);
        titleTv.setText(draft.getName());
        adressTv.setText(draft.getAdress());
        // Category prefers both levels joined by a comma, e.g. first A and second B gives "A,B";
        // with only the first level it shows A, and with neither it hides the view. A second level
        // with an empty first level still takes the joined branch and gives ",B".
        if(!TextUtils.isEmpty(draft.getSecClassify())) {
            categoryTv.setVisibility(View.VISIBLE);
            categoryTv.setText(draft.getFistClassify()+","+draft.getSecClassify());
        }else if(!TextUtils.isEmpty(draft.getFistClassify())){
            categoryTv.setVisibility(View.VISIBLE);
            categoryTv.setText(draft.getFistClassify());
        }else{
            categoryTv.setVisibility(View.GONE);
        }
        regionalTv.setVisibility(View.VISIBLE);
        // Region shows the most specific non-empty value, street before area before city. The view
        // is made visible just before this, so a row recycled from a hidden state shows again.
        if(!TextUtils.isEmpty(draft.getStreet())){
            regionalTv.setText(draft.getStreet());
        }else if(!TextUtils.isEmpty(draft.getArea())){
            regionalTv.setText(draft.getArea());
        }else if(!TextUtils.isEmpty(draft.getCity())){
            regionalTv.setText(draft.getCity());
        }else{
            regionalTv.setVisibility(View.GONE);
        }
        delBtn.setVisibility(View.VISIBLE);
        timeTv.setText("保存时间: "+ DatePickerHelper.getInstance().formatTime(draft.getCreatTime()));
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().showTwoButtonDialog(context, "提示", "确认删除吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        draft.delete();
                        Toast.makeText(context,"删除成功！",Toast.LENGTH_SHORT).show();
                        remove(position);
                    }
                },null);
            }
        });
        holder.getView(R.id.ll_del).setOnClickListener(null);
        return convertView;
    }
}
