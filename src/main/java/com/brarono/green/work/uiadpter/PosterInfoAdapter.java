/*
 * Shows KuaidiInfo courier records with a plain BaseAdapter that keeps its own view holder.
 * getView inflates list_poster_item only when no recycled view is given and stores the looked-up
 * children in a PosterViewHolder as the view's tag. It then writes the courier name, number and
 * send time, plus the receive time only when one is present. addNumberViews fills a given
 * LinearLayout with tappable number rows, each opening TraceInnerActivity for its number.
 */
package com.brarono.green.work.uiadpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.been.KuaidiInfo;
import com.brarono.green.centersite.TraceInnerActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.ScreenUtil;

import java.util.List;

public class PosterInfoAdapter extends BaseAdapter {
    private List<KuaidiInfo> kuaidiList;
    private Context context;


    public PosterInfoAdapter(Context context, List<KuaidiInfo> kuaidiList) {
        this.context = context;
        this.kuaidiList = kuaidiList;
    }

    @Override
    public int getCount() {
        return kuaidiList != null ? kuaidiList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return kuaidiList != null ? kuaidiList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        PosterViewHolder viewHolder = null;
        // A new holder is made only with a new view; a recycled view brings its holder in its tag,
        // which saves the findViewById lookups on each bind.
        if (convertView == null) {
            viewHolder = new PosterViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_poster_item, null);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.tv_pname);
            viewHolder.noTv = (TextView) convertView.findViewById(R.id.tv_pno);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.extraTv = (TextView) convertView.findViewById(R.id.tv_b);
            viewHolder.receiveTimeTv = (TextView) convertView.findViewById(R.id.tv_recivetime);
            viewHolder.braceletLayout = (LinearLayout) convertView.findViewById(R.id.ll_bracelet);
            viewHolder.receiveLayout = (LinearLayout) convertView.findViewById(R.id.ll_recive);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PosterViewHolder) convertView.getTag();
        }
        KuaidiInfo info = kuaidiList.get(i);
        viewHolder.nameTv.setText(info.getPostName());
        viewHolder.noTv.setText(info.getPostNo());
        viewHolder.timeTv.setText(info.getPostTime());
        // The receive block is hidden for a null or empty receive time and shown again otherwise,
        // so a recycled row does not keep the previous record's state.
        if(TextUtils.isEmpty(info.getReceiveTime())){
            viewHolder.receiveLayout.setVisibility(View.GONE);
        }else{
            viewHolder.receiveLayout.setVisibility(View.VISIBLE);
            viewHolder.receiveTimeTv.setText(info.getReceiveTime());
        }
        return convertView;
    }

    private void addNumberViews(LinearLayout braceletLayout,List<String> numInfos){
        // Existing children are removed first, so calling this again for the same layout replaces
        // the rows instead of adding to them.
        braceletLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0;i<numInfos.size();i++){
            final View v = inflater.inflate(R.layout.kuadi_layout, null,false);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);;
            // Width matches the parent and height wraps the content; copying them into
            // LinearLayout params allows margins of 15dp left and right and 10dp on top, converted
            // to pixels by ScreenUtil.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(params.width, params.height);
            p.setMargins(ScreenUtil.getInstance().dpToPx(context,15),ScreenUtil.getInstance().dpToPx(context,10),
                    ScreenUtil.getInstance().dpToPx(context,15),0);
            v.setLayoutParams(p);
            TextView nameTv = (TextView) v.findViewById(R.id.tv_bno);
            // Each pass captures its own number, so a tap sends the number of the tapped row as
            // the gno extra.
            final String number = numInfos.get(i);
            nameTv.setText(number);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,TraceInnerActivity.class);
                    intent.putExtra("gno",number);
                    context.startActivity(intent);
                    // The cast requires the adapter's context to be an Activity; any other Context
                    // type throws ClassCastException here.
                    AppUtils.openPageTransition((Activity) context);
                }
            });
            braceletLayout.addView(v);
        }
    }

    public class PosterViewHolder {
        public TextView nameTv;
        public TextView noTv;
        public TextView timeTv;
        public TextView extraTv;
        public LinearLayout braceletLayout;
        public TextView receiveTimeTv;
        public LinearLayout receiveLayout;
    }
}
