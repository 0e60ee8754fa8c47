/*
 * Edits a list of product kinds. Each row has a name field and a nested SuperRecyclerView of
 * SpecigficsBean entries, driven by a new SpecificsAdapter on each bind. Kinds and specs are added
 * and removed in place in the kinds list and each kind's spec list, with the first row of each
 * kept. A text watcher writes name edits back into the KindBean. When editable is false, fields
 * are locked and the add and delete controls are hidden.
 */
package com.brarono.green.uiadpter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.brarono.green.R;
import com.brarono.green.been.KindBean;
import com.brarono.green.been.SpecigficsBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格列表适配器
 */
public class KindAdapter extends SuperBaseAdapter {

    /**
     * Replaced by the constructor's list, which the delete handler removes from before calling
     * notifyDataSetChanged.
     */
    List<KindBean> kinds = new ArrayList<>();

    Context context;

    boolean editable;

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return getItemLayout(position, (KindBean) item);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, Object item, int position) {
        onBindKind(holder, (KindBean) item, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        bindKind(holder, (KindBean) item, position);
    }

    public KindAdapter(Context context, List<KindBean> kinds, boolean editable) {
        super(context, kinds);
        this.context = context;
        this.kinds = kinds;
        this.editable = editable;
    }

    /**
     * 可扩展
     */
    protected void onBindKind(BaseViewHolder holder, KindBean item, int position) {

    }

    protected void bindKind(final BaseViewHolder holder, final KindBean bean, final int position) {

        //第一个禁止删除
        if (position == 0) {
            holder.setVisible(R.id.delete_tv,false);
        } else {
            holder.setVisible(R.id.delete_tv,true);
        }

        //规格项
        final SuperRecyclerView kindSrv = holder.getView(R.id.kind_srv);

        // Each bind builds a new layout manager and spec adapter, so the nested list is rebuilt
        // whenever this row is rebound.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        kindSrv.setLayoutManager(linearLayoutManager);

        kindSrv.setRefreshEnabled(false);

        kindSrv.setLoadMoreEnabled(false);

        // With nested scrolling off, the inner list scrolls with the outer list instead of on its
        // own.
        kindSrv.setNestedScrollingEnabled(false);

        final List<SpecigficsBean> specigficsBeans = kinds.get(position).getSpecigficsBeans();
        // An empty spec list gets one blank entry in the kind's own list, so a new kind shows one
        // empty spec row to fill in.
        if (specigficsBeans.size() == 0) {
            specigficsBeans.add(new SpecigficsBean());
        }
        final SpecificsAdapter specificsAdapter = new SpecificsAdapter(context, specigficsBeans, editable);

        kindSrv.setAdapter(specificsAdapter);

        // Removes the index SpecificsAdapter passes, which is that row's bind-time position, then
        // redraws only the nested list.
        specificsAdapter.setOnDeleteListener(new SpecificsAdapter.OnDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                //删除当前规格
                specigficsBeans.remove(position);
                specificsAdapter.notifyDataSetChanged();
            }
        });
        //添加规格点击事件
        holder.setOnClickListener(R.id.add_kind_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specigficsBeans.add(new SpecigficsBean());
                specificsAdapter.notifyDataSetChanged();
            }
        });

        //规格的删除事件
        holder.setOnClickListener(R.id.delete_tv, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //删除之前判定总数量
                if (kinds.size() > 1) {
                    kinds.remove(bean);
                    notifyDataSetChanged();
                }
            }
        });

        //更改规格数据
        if (holder.getView(R.id.kind_name_et).getTag() == null) {

            ((EditText)holder.getView(R.id.kind_name_et)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        // The index is one less than the holder's adapter position, so adapter
                        // position 1 writes into kinds index 0. Blank text is skipped, so clearing
                        // the field keeps the old name.
                        kinds.get(holder.getAdapterPosition() - 1).setName(editable.toString());
                    }
                }
            });

            // Only the tag's being non-null matters. The stored position is never read.
            holder.getView(R.id.kind_name_et).setTag(position);
        }

        //规格名称
        holder.setText(R.id.kind_name_et, bean.getName());

        // Runs after the visibility setup above, so in read-only mode it overrides the delete
        // control even on rows past the first.
        if (!editable) {
            ((EditText)holder.getView(R.id.kind_name_et)).setFocusable(false);
            ((EditText)holder.getView(R.id.kind_name_et)).setFocusableInTouchMode(false);

            //未编辑状态 不可添加 和删除
            holder.setVisible(R.id.add_kind_tv, false);
            holder.setVisible(R.id.delete_tv, false);
        }
    }

    protected int getItemLayout(int position, KindBean bean) {
        return R.layout.item_specifics;
    }
}
