/*
 * Shows a pinned-header list of cities and returns the one the user picks to the caller as a
 * result. Cities come from the local LitePal table first. Only when that table is empty does it
 * show a loading dialog and ask the presenter for the list; the reply reaches showData, which
 * replaces the stored rows and fills the adapter. A tap on a list row or an adapter row goes
 * through returnSelectedCity. A tap on the header row showing the current city just closes the
 * screen, and the side index bar jumps the list to a tapped letter.
 */
package com.brarono.green;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.presenter.CityListPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.CityBean;
import com.brarono.green.been.CityInfo;
import com.brarono.green.been.LocationBaseData;
import com.brarono.green.uiadpter.CityListAdapter;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;
import com.brarono.green.widget.BladeView;
import com.brarono.green.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class CityListActivity extends TranSlucentActivity implements CityListAdapter.CityClickListener,IObjModeView{
    @BindView(R.id.list_view)
    PinnedHeaderListView mListView;
    @BindView(R.id.blade_view)
    BladeView mBladeView;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    /**
     * Text view inside the list header that shows the city name passed in the launching intent.
     */
    TextView cityNameView;
    CityListAdapter cityAdapter;
    private CityListPresenter presenter;
    /**
     * Replaced in onCreate by the "data" extra, which is null when the launching intent carries no
     * such extra.
     */
    private  String cityName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        // Binding has to come before initViews, which uses the bound list, index bar and title
        // views.
        ButterKnife.bind(this);
        // Created before initViews because loadCityData may call the presenter straight away.
        presenter = new CityListPresenter(this);
        cityName=getIntent().getStringExtra("data");
        initViews();
    }

    @Override
    protected void onDestroy() {
        if(presenter!=null){
            presenter.detachView();
        }
        super.onDestroy();
    }

    private void initViews() {
        commonTitleText.setText(R.string.select_city);
        View locateHeadView = View.inflate(this, R.layout.city_locate_head_item, null);
        cityNameView = locateHeadView.findViewById(R.id.city_name_tv);
        cityNameView.setText(cityName);
        // The header takes list position 0, so jumps from the index bar add getHeaderViewsCount to
        // adapter positions.
        mListView.addHeaderView(locateHeadView);
        locateHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult hands the caller the canceled result, and no city is
                // chosen.
                finish();
            }
        });
        cityAdapter = new CityListAdapter(this);
        cityAdapter.setOnCityClickListener(this);
        mListView.setAdapter(cityAdapter);
        mListView.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                CityBean city=cityAdapter.getItem(section,position);
                returnSelectedCity(city);
            }

            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mBladeView.setOnItemClickListener(new BladeView.OnSectionSelectedListener() {
            @Override
            public void onSectionSelected(String s) {
                // An empty letter is ignored. An unknown letter gives section -1 and a section
                // with no row gives position -1, and both leave the list where it is.
                if (TextUtils.isEmpty(s)) return;
                int section = cityAdapter.getSection(s);
                if (section != -1) {
                    int position = cityAdapter.getPositionForSection(section);
                    if (position != -1) {
                        // Example: with one header view and a section starting at adapter row 12,
                        // the list moves to row 13.
                        mListView.setSelection(position + mListView.getHeaderViewsCount());
                    }
                }
            }
        });
        loadCityData();
    }

    private void loadCityData() {
        // Rows saved by an earlier showData act as a cache, so the network is asked only while the
        // table is empty.
        List<CityBean>cityBeens= DataSupport.findAll(CityBean.class);
        if(cityBeens!=null&&cityBeens.size()>0){
            cityAdapter.setData(cityBeens);
            // Section letters come from the adapter, so they must be read after setData.
            mBladeView.setSections(cityAdapter.getSections());
        }else{
            DialogUtil.getInstance().showLoadingDialog(CityListActivity.this);
            Map<String,String>params=new HashMap<>();
            params.put("level","2");
            // The dialog shown above is closed by showData or by loadDataFailureWithCode.
            presenter.loadCityList(params);
        }
    }
    /**
     * A null city or null shared location data still finishes, but with no result. Otherwise the
     * shared LocationBaseData gets the new city name before the CityBean is returned under "data".
     */
    private void returnSelectedCity(CityBean city){
        MyApplication application = ((MyApplication) getApplication());
        LocationBaseData data = MyApplication.locationData;
        if(data!=null&&city!=null){
            data.cityName=city.regionName;
            Intent intent=new Intent();
            intent.putExtra("data",city);
            setResult(RESULT_OK,intent);
        }
        finish();
    }
    @Override
    public void onCityClick(CityBean city) {
        returnSelectedCity(city);
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void loadDataOKWithCode(int t, ObjModeBean iObjMode) {

    }

    @Override
    public void showData(ObjModeBean iObjMode) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // Only code "0" counts as success; any other code closes the dialog and leaves the list
        // and the cache unchanged, with no message.
        if(iObjMode!=null&&iObjMode.getCode().equals("0")){
            List<CityBean> datas = new ArrayList<>();
            // The server sends CityInfo rows; each is kept as a CityBean, its letter as firstchar.
            for (CityInfo info : (List<CityInfo>) iObjMode.getData()) {
                CityBean city = new CityBean(info.getRegionName());
                city.regionId = String.valueOf(info.getRegionId());
                city.firstchar = info.getSortLetters();
                datas.add(city);
            }
            // An empty reply leaves the stored rows in place for the next launch, while the
            // adapter is still given the empty list.
            if(datas.size()>0){
                // Deleting first keeps a single copy of the latest list in the table instead of
                // adding duplicates.
                DataSupport.deleteAll(CityBean.class);
                DataSupport.saveAll(datas);
            }
            cityAdapter.setData(datas);
            mBladeView.setSections(cityAdapter.getSections());
        }
    }

    @Override
    public void loadDataFailureWithCode(int t, String msg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // Falls back to a fixed message when the failure text is empty.
        AppUtils.showToast(this,TextUtils.isEmpty(msg)?"获取城市列表失败":msg);
    }
}
