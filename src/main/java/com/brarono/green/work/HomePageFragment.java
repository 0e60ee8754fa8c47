/*
 * Shows the home-page menu, where each entry opens its own activity. onCreateView inflates the
 * layout and binds the view fields through ButterKnife. It then registers this fragment as the
 * click listener for ten entries and changes entry visibility according to the signed-in user's
 * type. onClick switches on the clicked view's id to start the matching activity, passing the
 * Context stored in onAttach, and then runs the page transition on the host. The IObjModeView
 * callbacks only hide the progress bar and, on failure, show the message, and unbinding in
 * onDestroyView clears the view fields again.
 */
package com.brarono.green.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarono.green.R;
import com.brarono.green.been.DraftInfo;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.delivery.DeliveryListActivity;
import com.brarono.green.work.farm.AddFarmInfoActivity;
import com.brarono.green.work.farm.FarmListActivity;
import com.brarono.green.work.goodstrace.TraceListActivity;
import com.brarono.green.work.huodong.HuodongguanliActivity;
import com.brarono.green.work.product.AddProductActivity;
import com.brarono.green.work.product.ProductListActivity;
import com.brarono.green.work.singin.SiginInActivity;
import com.brarono.green.work.story.ProGrowActivity;

import java.util.HashMap;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 首页
 */

public class HomePageFragment extends Fragment implements View.OnClickListener, IObjModeView {


    /**
     * Home page menu. Which entries are visible depends on the signed-in user's type.
     */
    private View contentView;
    private View headerView;
    private View footerView;
    private ImageView logoView;
    private ProgressBar progressBar;
    private int pendingCount;

    /**
     * 创建首页实例
     *
     * @return HomePageFragment
     */
    public static HomePageFragment newInstance() {
        // Sets no arguments bundle, so what the menu shows depends only on the user that
        // onCreateView reads at the time the view is built.
        return new HomePageFragment();
    }


    private boolean initialFlag = true;

    /**
     * 上下文
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building intents. onClick casts it to Activity, so the host must be an
        // Activity.
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Passing false for attachToRoot uses the container only for layout parameters; the
        // fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        // Binding must happen before the role checks below, which read the bound views; unbinder
        // is released in onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        // The views are looked up again by id here, apart from the ButterKnife fields, so the
        // listeners hang on the views themselves and unbind does not remove them.
        bindClickListeners(view);

        SignInfo user = AppUtils.findActiveSignInfo();
        // With no signed-in user, every entry keeps the visibility set in the layout.
        if (user != null) {
            // Type 3 sees only the recharge, order and trace entries. All other types see everything
            // except those three, and type 1 also sees activity management.
            if (user.getUtype() == 3){//配送员
                // Type 3 loses these six entries, the sign entry included.
                vActivitymanage.setVisibility(View.GONE);
                vMerchantmanage.setVisibility(View.GONE);
                vMymerchants.setVisibility(View.GONE);
                vPushmanage.setVisibility(View.GONE);
                vReuternmanage.setVisibility(View.GONE);
                rlSign.setVisibility(View.GONE);

                // These three are set visible explicitly, so for type 3 they show whatever
                // visibility the layout gives them.
                vRechargemanage.setVisibility(View.VISIBLE);
                orderManageLl.setVisibility(View.VISIBLE);
                vTrace.setVisibility(View.VISIBLE);
            }else {
                // Only these two entries are changed for the other types; every remaining entry
                // keeps the visibility from the layout.
                vRechargemanage.setVisibility(View.GONE);
                orderManageLl.setVisibility(View.GONE);
            }
            // This check is separate from the type 3 branch above, and the activity entry is only
            // turned on here, never hidden. For a type 2 user, for example, the entry keeps the
            // visibility from the layout.
            if (user.getUtype() == 1) {//农户
                vHuodong.setVisibility(View.VISIBLE);
            }
        }

        return view;

    }

    /**
     * Registers the same ten ids that onClick handles. An id added here needs its own case there;
     * without one, the click reaches the default branch and nothing happens.
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.rl_sign).setOnClickListener(this);
        view.findViewById(R.id.v_merchantmanage).setOnClickListener(this);
        view.findViewById(R.id.v_mymerchants).setOnClickListener(this);
        view.findViewById(R.id.v_activitymanage).setOnClickListener(this);
        view.findViewById(R.id.v_pushmanage).setOnClickListener(this);
        view.findViewById(R.id.v_reuternmanage).setOnClickListener(this);
        view.findViewById(R.id.v_rechargemanage).setOnClickListener(this);
        view.findViewById(R.id.order_manage_ll).setOnClickListener(this);
        view.findViewById(R.id.v_trace).setOnClickListener(this);
        view.findViewById(R.id.v_huodong).setOnClickListener(this);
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
    public void onClick(View view) {

        // Every case starts one activity first and only then calls openPageTransition on the host
        // activity, so the transition is requested right after that start.
        switch (view.getId()) {

            case R.id.rl_sign:

                Intent intent = new Intent(context, SiginInActivity.class);
                // Passes signFlag under the "sign" extra.
                intent.putExtra("sign", signFlag);
                startActivity(intent);
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_merchantmanage://商家管理

                startActivity(new Intent(context, AddFarmInfoActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_mymerchants://我的商家
                startActivity(new Intent(context, FarmListActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;

            case R.id.v_activitymanage://商品管理
                startActivity(new Intent(context, AddProductActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;


            case R.id.v_pushmanage://镇网点商品管理
                startActivity(new Intent(context, ProductListActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_rechargemanage://订单管理
                startActivity(new Intent(context, DeliveryListActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.order_manage_ll://拼团订单管理
                Intent intent1 = new Intent(context, TownTakeManageActivity.class);
                // Opens TownTakeManageActivity with type 1.
                intent1.putExtra("type", 1);
                startActivity(intent1);
                AppUtils.openPageTransition((Activity) context);
                break;

            case R.id.v_reuternmanage://溯源管理
                startActivity(new Intent(context, ProGrowActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_trace://溯源环管理
                startActivity(new Intent(context, TraceListActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_huodong://活动管理
                startActivity(new Intent(context, HuodongguanliActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            default:
                break;
        }

    }


    /**
     * Shows a toast and returns when nobody is signed in. Drafts are filtered by the user's id,
     * newest creatTime first.
     */
    private void loadDrafts() {
        SignInfo user = AppUtils.findActiveSignInfo();
        if (user == null) {
            AppUtils.showToast(HomePageFragment.this.getActivity(), "登录异常,请退出重新登录");
            return;
        }
        DataSupport.where("userId = ?", user.getUserid()).order("creatTime desc").find(DraftInfo.class);

    }


    /**
     * Starts false, and onClick sends its current value to the sign-in screen under the "sign"
     * extra.
     */
    private boolean signFlag = false;

    /**
     * Reads the signed-in user first and stops with a toast when there is none, so the progress
     * bar is never shown without a user.
     */
    private void loadData(boolean progress) {
        SignInfo user = AppUtils.findActiveSignInfo();
        if (user == null) {
            AppUtils.showToast(HomePageFragment.this.getActivity(), "登录异常,请退出重新登录");
            return;
        }
        // Shown only when the caller asks for it. Each callback below sets it to GONE again, so a
        // call with false never makes it visible.
        if (progress) {
            progressBar.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<>();
        // A null user id is sent as an empty string rather than omitted.
        map.put("Uid", user.getUserid() == null ? "" : user.getUserid());


    }

    /**
     * Every presenter callback hides the progress bar; only the failure callback also shows the
     * message to the user.
     */
    @Override
    public void showData(ObjModeBean objModeBean) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadDataOKWithCode(int returnCode, ObjModeBean objModeBean) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int returnCode, String s) {
        progressBar.setVisibility(View.GONE);
        // The message passed to the callback is shown as it is, with nothing added to it.
        AppUtils.showToast(HomePageFragment.this.getActivity(), s);
    }

    @Override
    public void onDestroyView() {
        // Called once for each onCreateView; a second unbind on the same binding would throw.
        super.onDestroyView();
        // Clears the view fields after the view is gone; onCreateView binds fresh ones each time.
        unbinder.unbind();
    }

    /**
     * These fields are set by HomePageFragment_ViewBinding and hold views only between
     * onCreateView and onDestroyView; the rest of the time they are null.
     */
    @BindView(R.id.v_merchantmanage)
    LinearLayout vMerchantmanage;
    @BindView(R.id.v_activitymanage)
    LinearLayout vActivitymanage;
    @BindView(R.id.v_mymerchants)
    LinearLayout vMymerchants;
    @BindView(R.id.v_pushmanage)
    LinearLayout vPushmanage;
    @BindView(R.id.v_reuternmanage)
    LinearLayout vReuternmanage;
    @BindView(R.id.v_rechargemanage)
    LinearLayout vRechargemanage;
    @BindView(R.id.rl_sign)
    LinearLayout rlSign;
    @BindView(R.id.tablayout)
    TableLayout tablayout;
    @BindView(R.id.order_manage_ll)
    LinearLayout orderManageLl;
    @BindView(R.id.v_trace)
    LinearLayout vTrace;
    @BindView(R.id.v_huodong)
    LinearLayout vHuodong;
    @BindView(R.id.scrollhere)
    View scrollhere;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.sv_scroll)
    ScrollView svScroll;
}
