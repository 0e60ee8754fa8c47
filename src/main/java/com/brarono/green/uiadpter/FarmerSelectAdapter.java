/*
 * Shows a checkable list of Farmer rows in a SuperRecyclerView, each row's checkbox mirroring the
 * item's selected flag. Tapping the row or the box writes the choice into the Farmer object
 * itself, so the caller reads selections from its own list. The payload bind path is an empty
 * hook.
 */
package com.brarono.green.uiadpter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brarono.green.R;
import com.brarono.green.been.Farmer;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 农户选择适配器
 */
public class FarmerSelectAdapter extends SuperBaseAdapter<Farmer> {
    private List<Farmer> farmers;
    private final Context context;

    @Override
    protected int getItemViewLayoutId(int position, Farmer item) {
        return getItemLayout(position, (Farmer) item);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, Farmer item, int position) {
        onBindFarmer(holder, (Farmer) item, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Farmer item, int position) {
        bindFarmer(holder, (Farmer) item, position);
    }

    public FarmerSelectAdapter(Context context, List farmers) {
        super(context, farmers);

        this.farmers = farmers;
        this.context = context;
    }

    protected void bindFarmer(BaseViewHolder holder, Farmer farmer, int position) {
        final Farmer farmer1 = farmer;
        final CheckBox box = holder.getView(R.id.checkbox);

        // The listener is replaced before setChecked runs below. Otherwise a recycled box would
        // still hold the previous row's listener, and restoring this farmer's state would write it
        // into the farmer bound before.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                farmer1.setSelected(b);
            }
        });
        //图像
        holder.setText(R.id.imagehead, farmer.getLogo());
        holder.setText(R.id.farmername, farmer.getName());

        holder.setOnClickListener(R.id.farmer_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the box fires the checked listener, which already stores the new value.
                // The next line stores the same value again.
                box.setChecked(!box.isChecked());
                farmer1.setSelected(box.isChecked());
            }
        });

        // Restores this farmer's state on a recycled row. The new listener echoes the same value
        // back into the farmer.
        box.setChecked(farmer1.isSelected());
    }

    protected int getItemLayout(int position, Farmer farmer) {
        return R.layout.farmerselect_item;
    }

    protected void onBindFarmer(BaseViewHolder holder, Farmer item, int position) {
    }
}
