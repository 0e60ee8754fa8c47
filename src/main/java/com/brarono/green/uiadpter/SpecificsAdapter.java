/*
 * Edits the spec entries of one kind, each row holding name, price, inventory and sales fields
 * plus a 1-based number and a delete icon. On bind each SpecigficsBean fills the fields, with null
 * or -1 shown as empty. Text watchers, attached once per recycled row, write edits back. A delete
 * tap only calls the listener set through setOnDeleteListener, and the owner removes the entry and
 * refreshes. When editable is false, the fields are locked and the delete icon is hidden.
 */
package com.brarono.green.uiadpter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.brarono.green.R;
import com.brarono.green.been.SpecigficsBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 规格适配器
 */
public class SpecificsAdapter extends SuperBaseAdapter {

    /**
     * The delete click calls this directly, so it must be set before a row past the first can be
     * tapped.
     */
    OnDeleteListener deleteListener;
    List<SpecigficsBean> specifics;
    boolean editable;

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return getItemLayout(position, (SpecigficsBean) item);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, Object item, int position) {
        onBindSpecific(holder, (SpecigficsBean) item, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        bindSpecific(holder, (SpecigficsBean) item, position);
    }

    public SpecificsAdapter(Context context, List<SpecigficsBean> specifics, boolean editable) {
        super(context, specifics);
        this.specifics = specifics;
        this.editable = editable;
    }

    /**
     * Receives the row position captured at bind time. KindAdapter removes that index and
     * refreshes this adapter.
     */
    public interface OnDeleteListener {
        void onItemDelete(int position);
    }

    /**
     * 可扩展
     */
    protected void onBindSpecific(BaseViewHolder holder, SpecigficsBean item, int position) {

    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    protected void bindSpecific(final BaseViewHolder holder, final SpecigficsBean bean, final int position) {

        // INVISIBLE rather than GONE keeps the icon's space, so the first row lines up with the
        // others.
        if (position == 0) {
            holder.getView(R.id.delete_iv).setVisibility(View.INVISIBLE);
        } else {
            holder.setVisible(R.id.delete_iv,true);
        }
        holder.setOnClickListener(R.id.delete_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last remaining entry cannot be deleted. The position passed is the one
                // captured when this row was bound.
                if (specifics.size() > 1) {
                    deleteListener.onItemDelete(position);
                }
            }
        });

        //规格名称
        holder.setText(R.id.weight_et, bean.getSpecName()==null?"":bean.getSpecName());

        //规格价格
        holder.setText(R.id.price_et, bean.getPrice()==-1?"":(bean.getPrice() + ""));

        //当前库存
        holder.setText(R.id.now_num_et, bean.getInventory()==-1?"":(bean.getInventory() + ""));

        //销量
        holder.setText(R.id.ready_num_et, bean.getNumber()==-1?"":(bean.getNumber() + ""));

        // The shown number is one-based, so position 0 shows "1".
        holder.setText(R.id.num_tv, position + 1 + "");

        //手动更改属性
        if (holder.getView(R.id.weight_et).getTag() == null) {

            ((EditText)holder.getView(R.id.weight_et)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        // The index is one less than the holder's current adapter position, so
                        // adapter position 3 writes into index 2. Blank text is skipped, so
                        // clearing the name keeps the old one.
                        specifics.get(holder.getAdapterPosition() - 1).setSpecName(editable.toString());
                    }
                }
            });

            ((EditText)holder.getView(R.id.price_et)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        // Non-blank text that is not a valid float, such as "1.2.3", is ignored
                        // and the stored price keeps its last value.
                        try {
                            specifics.get(holder.getAdapterPosition() - 1).setPrice(Float.parseFloat(editable.toString()));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            });

            ((EditText)holder.getView(R.id.now_num_et)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        // Integer.parseInt rejects decimals and values outside int range. For
                        // example, "2.5" is ignored and the stored inventory keeps its last value.
                        try {
                            specifics.get(holder.getAdapterPosition() - 1).setInventory(Integer.parseInt(editable.toString()));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            });

            ((EditText)holder.getView(R.id.ready_num_et)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        try {
                            // The sales count follows the inventory rule. For example, "10" is
                            // stored as 10, while "abc" or "1.5" leaves the last value.
                            specifics.get(holder.getAdapterPosition() - 1).setNumber(Integer.parseInt(editable.toString()));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            });
            holder.getView(R.id.weight_et).setTag(position);
        }

        // Read-only mode makes all four fields unfocusable so they cannot be typed into.
        if (!editable) {
            ((EditText)holder.getView(R.id.weight_et)).setFocusable(false);
            ((EditText)holder.getView(R.id.weight_et)).setFocusableInTouchMode(false);

            ((EditText)holder.getView(R.id.price_et)).setFocusable(false);
            ((EditText)holder.getView(R.id.price_et)).setFocusableInTouchMode(false);

            ((EditText)holder.getView(R.id.now_num_et)).setFocusable(false);
            ((EditText)holder.getView(R.id.now_num_et)).setFocusableInTouchMode(false);

            ((EditText)holder.getView(R.id.ready_num_et)).setFocusable(false);
            ((EditText)holder.getView(R.id.ready_num_et)).setFocusableInTouchMode(false);

            // Hides the delete icon on every row, overriding the visibility set at the top of this
            // method.
            holder.getView(R.id.delete_iv).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every spec row uses the same layout. A subclass can override this to vary it per item.
     */
    protected int getItemLayout(int position, SpecigficsBean spec) {
        return R.layout.item_product_specification;
    }
}
