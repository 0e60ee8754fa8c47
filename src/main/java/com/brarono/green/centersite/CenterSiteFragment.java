/*
 * A fragment that shows a menu of rows, where each tap opens another screen and then plays the
 * shared page transition on the host. The host context is stored in onAttach, and onClick casts it
 * to Activity for that transition. The scan row is the only one started for a result. When that
 * result comes back OK with data, onActivityResult opens the order wait-out screen with the
 * scanned "code" as the order id. The IObjModeView callbacks hide the progress bar, and the
 * failure callback also shows the message as a toast.
 */
package com.brarono.green.centersite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brarono.green.R;
import com.brarono.green.been.DraftInfo;
import com.brarono.green.been.SignInfo;
import com.brarono.green.qrcode.CaptureActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.AppUtils;
import com.brarono.green.work.VillageTakeActivity;
import com.brarono.green.work.farm.AddFarmInfoActivity;
import com.brarono.green.work.farm.FarmListActivity;
import com.brarono.green.work.product.AddProductActivity;
import com.brarono.green.work.product.ProductListActivity;
import com.brarono.green.work.singin.SiginInActivity;
import com.brarono.green.work.story.ProGrowActivity;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 描述: 个人中心
 */
public class CenterSiteFragment extends Fragment implements View.OnClickListener, IObjModeView {
    /**
     * Set in onAttach and used by onClick to build each Intent and, after a cast, for the page
     * transition, so every click assumes the fragment is attached to an Activity.
     */
    private Context context;
    /**
     * Request code passed when the scan screen starts; onActivityResult compares against it so
     * that only scan results open the order screen.
     */
    private static int scanRequestCode = 1;


    private ProgressBar progressBar;
    private ImageView imageView;

    private boolean loaded = true;


    /**
     * Sent as the "sign" extra when the sign row is tapped; it starts as false.
     */
    private boolean signed = false;

    /**
     * Builds the fragment with no arguments, so nothing needs restoring from a Bundle when it is
     * recreated.
     */
    public static CenterSiteFragment newInstance() {
        CenterSiteFragment homeSiteFragment = new CenterSiteFragment();
        return homeSiteFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_center_site, container, false);

        setClickListeners(view);

        return view;
    }

    /**
     * Points these ten rows at this fragment's onClick; each id here needs a matching case in that
     * switch, or a tap on it does nothing.
     */
    private void setClickListeners(View view) {
        view.findViewById(R.id.v_merchantmanage).setOnClickListener(this);
        view.findViewById(R.id.v_activitymanage).setOnClickListener(this);
        view.findViewById(R.id.v_mymerchants).setOnClickListener(this);
        view.findViewById(R.id.rl_sign).setOnClickListener(this);
        view.findViewById(R.id.v_pushmanage).setOnClickListener(this);
        view.findViewById(R.id.v_reuternmanage).setOnClickListener(this);
        view.findViewById(R.id.order_manage_ll).setOnClickListener(this);
        view.findViewById(R.id.v_scan).setOnClickListener(this);
        view.findViewById(R.id.v_order_trace).setOnClickListener(this);
        view.findViewById(R.id.v_income).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Every case calls startActivity first and then openPageTransition with the host, so the
        // transition runs just after the launch it belongs to.
        switch (v.getId()) {
            case R.id.v_merchantmanage:
                startActivity(new Intent(context, AddFarmInfoActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.order_manage_ll://自提
                startActivity(new Intent(context, VillageTakeActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_activitymanage:
                startActivity(new Intent(context, AddProductActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.rl_sign:
                // The sign-in screen gets the current signed flag under the "sign" key.
                Intent intent = new Intent(context, SiginInActivity.class);
                intent.putExtra("sign", signed);
                startActivity(intent);
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_mymerchants:
                startActivity(new Intent(context, FarmListActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_pushmanage://供应商品管理
                startActivity(new Intent(context, ProductListActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_reuternmanage://产品故事
                startActivity(new Intent(context, ProGrowActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_scan://扫码发货
                // Started for a result so that onActivityResult receives the scanned code under
                // scanRequestCode.
                startActivityForResult(new Intent(context, CaptureActivity.class), scanRequestCode);
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_order_trace://订单跟踪
                startActivity(new Intent(context, OrderTraceListActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_income://收益
                // view_fees true makes the income screen register row clicks that open the
                // per-order fee detail.
                startActivity(new Intent(context, OrderIncomeActivity.class).putExtra("view_fees", true));
                AppUtils.openPageTransition((Activity) context);
                break;
        }
    }

    //加载草稿箱里的数据
    private void loadDrafts() {
        // 获取登录实体
        SignInfo signInfo = AppUtils.findActiveSignInfo();
        // With no active sign-in record the user is asked by toast to log out and back in, and no
        // query is made.
        if (signInfo == null) {
            AppUtils.showToast(getActivity(), "登录异常,请退出重新登录");
        } else {
            // LitePal query that binds the user id to the placeholder and returns that user's
            // drafts newest first by creatTime.
            List<DraftInfo> draftInfos = DataSupport.where("userId = ?", signInfo.getUserid())
                    .order("creatTime desc").find(DraftInfo.class);
        }
    }

    /**
     * 加载用户信息
     */
    private void loadData(boolean isShowProgress) {
        // 获取登录实体
        SignInfo signInfo = AppUtils.findActiveSignInfo();
        // The same sign-in guard as loadDrafts: a missing record only shows the toast.
        if (signInfo == null) {
            AppUtils.showToast(getActivity(), "登录异常,请退出重新登录");
        } else {
            // The progress bar appears only when the caller asks for it.
            if (isShowProgress)
                progressBar.setVisibility(View.VISIBLE);

            // The user id goes under "Uid", and an empty string stands in when the id is null.
            new HashMap<String, String>().put("Uid", signInfo.getUserid() == null ? "" : signInfo.getUserid());
        }
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        // Each result callback hides the progress bar, so it does not stay visible whatever the
        // outcome.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        progressBar.setVisibility(View.GONE);
        // On failure the presenter's message is also shown as a toast.
        AppUtils.showToast(getActivity(), msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan request goes further, and then only when the result is RESULT_OK and data
        // is non-null; a cancelled scan leaves the fragment as it is.
        if (requestCode == scanRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    // The scanned text under "code" is used directly as the order id.
                    String orderId = data.getStringExtra("code");

                    Intent intent = new Intent(getContext(), OrderWaitOutActivity.class);
                    intent.putExtra("orderId", orderId);
                    // The "scan" flag marks this launch as coming from a scan rather than from a
                    // list.
                    intent.putExtra("scan", true);
                    startActivity(intent);
                    // This path uses getActivity() for the transition instead of the stored
                    // context.
                    AppUtils.openPageTransition(getActivity());
                }
            }
        }
    }
}
