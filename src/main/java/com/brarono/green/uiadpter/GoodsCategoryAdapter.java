/*
 * Lists GoodsCategory items in a SuperRecyclerView, using goods_type_item rows that show only the
 * category name. The full bind and the payload bind both set the same tv_cname text, so a partial
 * refresh redraws the name just as a full one does.
 */
package com.brarono.green.uiadpter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.GoodsCategory;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Raw SuperBaseAdapter type, so each hook receives Object and casts to GoodsCategory. A list
 * holding any other type fails with ClassCastException.
 */
public class GoodsCategoryAdapter extends SuperBaseAdapter {
    private List<GoodsCategory> categories;
    private final Context context;

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return getItemLayout(position, (GoodsCategory) item);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, Object item, int position) {
        onBindCategory(holder, (GoodsCategory) item, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        bindCategoryLabel(holder, (GoodsCategory) item, position);
    }

    public GoodsCategoryAdapter(Context context, List categories) {
        super(context, categories);

        this.categories = categories;
        this.context = context;
    }

    protected void onBindCategory(BaseViewHolder holder, GoodsCategory category, int position) {
        //类别名
        holder.setText(R.id.tv_cname, category.getTname());
    }


    protected void bindCategoryLabel(BaseViewHolder holder, GoodsCategory category, int position) {
        //类别名
        holder.setText(R.id.tv_cname, category.getTname());
    }

    /**
     * Every position uses the same layout. This method is protected, so a subclass can vary it per
     * item.
     */
    protected int getItemLayout(int position, GoodsCategory category) {
        return R.layout.goods_type_item;
    }
}
