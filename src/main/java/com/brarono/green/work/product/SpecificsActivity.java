/*
 * Lets the user edit a product's kinds, each holding a list of specifications, shown as a vertical
 * list through KindAdapter. It reads an optional kinds list and an isAdd flag from the launching
 * intent. When the list is missing or empty, one blank kind is added so there is always a row. In
 * add mode the add button appends blank kinds, and save checks every kind before returning the
 * list to the caller with result code 187. With isAdd false, both buttons are hidden and back is
 * the only way out.
 */
package com.brarono.green.work.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.KindBean;
import com.brarono.green.been.SpecigficsBean;
import com.brarono.green.uiadpter.KindAdapter;
import com.brarono.green.util.AppUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpecificsActivity extends TranSlucentActivity {

    @BindView(R.id.rcview)
    SuperRecyclerView rcview;
    @BindView(R.id.add_kind_tv)
    TextView addKindTv;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;


    KindAdapter adapter;
    /**
     * Starts empty and is replaced by the intent's list when one is passed; the adapter and both
     * click handlers use whatever list this field holds after onCreate.
     */
    List<KindBean> kindBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specifics);
        // Binding must come after setContentView so the @BindView lookups find the inflated views.
        ButterKnife.bind(this);
        commonTitleText.setText("规格设置");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcview.setLayoutManager(manager);
        // All rows come from the intent or from local additions, so refresh and load-more are
        // switched off.
        rcview.setRefreshEnabled(false);
        rcview.setLoadMoreEnabled(false);
        if (getIntent().getSerializableExtra("kindBeans") != null) {
            kindBeans = (List<KindBean>) getIntent().getSerializableExtra("kindBeans");
        }
        // Defaults to true, so a caller that omits the flag gets the editable mode with save and
        // add visible.
        boolean isAdd = getIntent().getBooleanExtra("isAdd", true);
        if (kindBeans.size() == 0) {
            kindBeans.add(new KindBean());
        }
        if (!isAdd) {
            save.setVisibility(View.GONE);
            addKindTv.setVisibility(View.GONE);
        }
        adapter = new KindAdapter(this, kindBeans, isAdd);
        rcview.setAdapter(adapter);

        addKindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kindBeans.add(new KindBean());
                adapter.notifyItemInserted(kindBeans.size());
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation stops at the first problem. Within each kind, the specs are checked
                // before the kind's name. A spec fails on an empty name or on any negative price,
                // number or inventory; zero is accepted. For example, a named kind with one spec
                // priced -1 shows the toast and the screen stays open.
                for (KindBean kindBean : kindBeans) {
                    for (SpecigficsBean specigficsBean : kindBean.getSpecigficsBeans()) {
                        if (TextUtils.isEmpty(specigficsBean.getSpecName()) || specigficsBean.getPrice() < 0 || specigficsBean.getNumber() < 0 || specigficsBean.getInventory() < 0) {
                            AppUtils.showToast(SpecificsActivity.this, "请完成规格设置");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(kindBean.getName())) {
                        AppUtils.showToast(SpecificsActivity.this, "请完成规格设置");
                        return;
                    }
                }
                Intent intent = new Intent();
                // The list goes back through the intent as a Serializable under the same kindBeans
                // key the caller used to pass it in.
                intent.putExtra("kindBeans", (Serializable) kindBeans);
                // The caller must check for result code 187, not RESULT_OK, to pick up the edited
                // kinds.
                SpecificsActivity.this.setResult(187, intent);
                finish();

            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes without setting a result, so the caller gets none of the edits.
                finish();
            }
        });

    }
}
