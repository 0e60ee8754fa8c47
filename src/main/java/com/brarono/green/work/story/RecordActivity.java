/*
 * Shows the records for a single gid that arrives in the launching intent. The whole list is
 * loaded in one request, with pull-to-refresh and paging turned off. showData replaces the
 * contents of the reports list, which the adapter shares, and loadDataOKWithCode removes one row
 * by index after a delete started through delNote. The "新增" button opens NoticeActivity with
 * request code 102; a RESULT_OK return reloads the list, and errors from the presenter appear as
 * toasts.
 */
package com.brarono.green.work.story;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarono.green.R;
import com.brarono.green.presenter.GrowRecordPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.ReportBean;
import com.brarono.green.been.SignInfo;
import com.brarono.green.user.LoginActivity;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.uiadpter.ReportAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 *  成长记录
 */
public class RecordActivity extends TranSlucentActivity  implements View.OnClickListener, IObjModeView {
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<ReportBean> reports;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    private ReportAdapter adapter;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private GrowRecordPresenter presenter;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private String gid;
    private int type;
    /**
     * Value used for type when the launching intent has no "type" extra.
     */
    private static int defaultType = -1;
    private boolean isLoading = false;
    @BindView(R.id.back_img)
    ImageView backImg;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.fragment_record);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            gid = getIntent().getStringExtra("gid");
            // A missing "type" extra leaves type at -1.
            type = getIntent().getIntExtra("type", defaultType);
        }
        commonTitleText.setText("成长记录");
        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        backImg.setOnClickListener(this);

        presenter = new GrowRecordPresenter(this);
        // The list must exist before initRecycler, because the adapter takes it and loadRecords
        // starts the first request.
        reports = new ArrayList<>();
        initRecycler();

    }

    private void initRecycler() {
        LinearLayoutManager viewManager = new LinearLayoutManager(this);
        viewManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(viewManager);
        // Refresh and load-more are both off, so reloads only come from onActivityResult.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
       adapter=new ReportAdapter(RecordActivity.this,reports);
        rcyView.setAdapter(adapter);
        loadRecords();
    }
    private void loadRecords(){
        if(presenter!=null){
            DialogUtil.getInstance().showLoadingDialog(this);
            // The gid is turned into a string by concatenation before it is sent as the record
            // key.
            presenter.loadGrowList(""+gid);
        }
    }
    private boolean hasSignInfo() {
        // Returns true when the local LitePal store holds at least one SignInfo row.
        SignInfo signInfo=(SignInfo) DataSupport.findFirst(SignInfo.class);
        return signInfo != null;
    }

    private void goLogin(){
        startActivity(new Intent(RecordActivity.this, LoginActivity.class));
        AppUtils.openPageTransition(this);
    }
     /**
      * Shows the loading dialog and asks the presenter to delete the note. The position is passed
      * along with the id so that a success reply can say which row to drop.
      */
     public  void delNote(int position,String noteid){
        DialogUtil.getInstance().showLoadingDialog(this);
        presenter.deleteGrow(position,noteid);
     }
    @Override
    public void showData(ObjModeBean object) {
        // Unlike ProGrowActivity, no response code is checked here; any payload that casts to a
        // List is shown.
        DialogUtil.getInstance().dismissLoadingDialog();
        List<ReportBean> list = null;
        try {
            list = (List) object.getData();
        } catch (ClassCastException e) {
        }
        if (list != null && list.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            // The list is refilled in place, so rows that were loaded before are replaced, not
            // added to.
            reports.clear();
            reports.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides the list and shows the empty placeholder, whatever code and msg are passed in.
     */
    public void  getDataFial( final int code, final String msg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        rcyView.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean object) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if(adapter!=null){
            // Because code is an int, List.remove(int) removes the row at that index, not a
            // matching value.
            reports.remove(code);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadDataFailureWithCode( int code,String errorMsg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // A failure only shows the message; the rows on screen stay as they are.
        AppUtils.showToast((Context) this,errorMsg);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_img) {
            onBackPressed();
            AppUtils.closePageTransition(RecordActivity.this);

        } else if (i == R.id.tv_right) {

            Intent intent=new Intent(this,NoticeActivity.class);
            intent.putExtra("gid",gid);
            // The gid is passed on so that the new record is added under the same entry; request
            // code 102 is what onActivityResult checks.
            startActivityForResult(intent, 102);
            AppUtils.openPageTransition(RecordActivity.this);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 102 && resultCode == RESULT_OK) {

            // Reloads the whole list from the presenter, so a newly added record shows up without
            // any paging.
            loadRecords();
        }
    }


}
