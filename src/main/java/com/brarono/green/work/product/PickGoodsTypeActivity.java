/*
 * Lets the user pick a goods category and returns it to the caller as a Goodstype2 under "item"
 * with RESULT_OK. Two lists feed the choice. The recycler list is filled from the "cList"
 * parcelable extra. The expandable list is built only once the presenter's request with goodsType
 * "0" delivers a tree through showData. A tap on a recycler row or on an expandable child writes
 * the pick into the launching intent, sets the result and goes back. The recycler list is ready as
 * soon as onCreate ends, while the expandable list has no adapter until showData runs.
 */
package com.brarono.green.work.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.presenter.PickGoodsTypePresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.GoodsCategory;
import com.brarono.green.been.GoodsCategory;
import com.brarono.green.been.Goodstype2;
import com.brarono.green.uiadpter.ExpandableGoodTypeAdapter;
import com.brarono.green.uiadpter.GoodsCategoryAdapter;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.HashMap;
import java.util.List;

public class PickGoodsTypeActivity extends TranSlucentActivity implements IObjModeView, SuperBaseAdapter.OnItemClickListener {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.expand_list)
    ExpandableListView expandList;

    /**
     * Top-level categories from the launching intent; the recycler adapter shows this list and
     * onItemClick indexes into it.
     */
    private List<GoodsCategory> categories;
    private GoodsCategoryAdapter categoryAdapter;

    ExpandableGoodTypeAdapter expandAdapter;
    /**
     * Tree delivered by the presenter; it stays null until showData assigns it, and onChildClick
     * reads its second-level entries.
     */
    List<GoodsCategory> goodTypes;

    PickGoodsTypePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyle_layout);
        ButterKnife.bind(this);
        // The presenter gets this activity as its IObjModeView, the interface whose showData
        // receives the goods-type tree.
        presenter = new PickGoodsTypePresenter(this);

        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("goodsType", "0");
        presenter.loadGoodsTypes(requestMap);

        // Must run before setupRecyclerView, because the adapter is built around this list; a
        // missing extra leaves it null.
        categories = this.getIntent().getParcelableArrayListExtra("cList");
        setupRecyclerView();
    }

    private void setupExpandList() {
        expandAdapter = new ExpandableGoodTypeAdapter(goodTypes, this);

        expandList.setAdapter(expandAdapter);

        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the click unhandled, so the list still expands or
                // collapses the group itself.
                return false;
            }
        });

        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Reuses the intent that started this activity as the result, so the caller gets
                // back its own extras plus "item".
                Intent intent = PickGoodsTypeActivity.this.getIntent();
                // The cast assumes second-level entries are Goodstype2 objects; any other element
                // type throws ClassCastException here.
                intent.putExtra("item", (Goodstype2) goodTypes.get(groupPosition).getLevelSecond().get(childPosition));
                PickGoodsTypeActivity.this.setResult(Activity.RESULT_OK, intent);
                // setResult has to come before the activity finishes, or the caller would not
                // receive the pick.
                PickGoodsTypeActivity.this.onBackPressed();
                return true;
            }
        });
    }

    private void setupRecyclerView() {
        commonTitleText.setText("选择商品类别");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        // Refresh and load-more are off because this list comes entirely from the intent extra.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        categoryAdapter = new GoodsCategoryAdapter(this, categories);
        categoryAdapter.setOnItemClickListener(this);
        rcyView.setAdapter(categoryAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        Intent intent = PickGoodsTypeActivity.this.getIntent();
        // position must fall within categories, the same list the adapter shows. The caller reads
        // the pick as a Goodstype2.
        GoodsCategory category = categories.get(position);
        // Only the tid and tname of the GoodsCategory are carried into the new Goodstype2.
        intent.putExtra("item", new Goodstype2(category.getTid(), category.getTname()));
        this.setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        // The unchecked cast only checks that the payload is a List; element types are not checked
        // here, and a null payload reaches the adapter as null.
        goodTypes = (List<GoodsCategory>) objModeBean.getData();
        // Each showData call builds a new adapter around the latest tree, replacing any earlier
        // one.
        setupExpandList();
    }

    @Override
    public void loadDataOKWithCode(int httpcode, ObjModeBean bean) {

    }

    @Override
    public void loadDataFailureWithCode(int httpcode, String info) {

    }
}
