/*
 * Town site screen with three entries, which open the farm info, product list and delivery list
 * pages. Each opening is followed by AppUtils.openPageTransition on the host activity. As an
 * IObjModeView it hides the progress bar whenever data arrives or fails, and on failure it shows
 * the message as a toast. loadDrafts and refreshUserData both need an active SignInfo and show a
 * re-login toast when there is none. loadDrafts queries the user's DraftInfo rows newest first
 * through LitePal, and refreshUserData builds a Uid request map.
 */
package com.brarono.green.townsite;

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
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.AppUtils;
import com.brarono.green.work.delivery.DeliveryListActivity;
import com.brarono.green.work.farm.AddFarmInfoActivity;
import com.brarono.green.work.product.ProductListActivity;

import java.util.HashMap;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class TownSiteFragment extends Fragment implements View.OnClickListener, IObjModeView {

    /**
     * Set in onAttach and cast to Activity for page transitions, so the host must be an Activity.
     */
    private Context context;
    private ImageView imageView;
    private ProgressBar progressBar;
    private boolean firstLoad = true;
    private boolean refreshing = false;


    public static TownSiteFragment newInstance() {
        TownSiteFragment fragment = new TownSiteFragment();
        return fragment;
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
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_country_site, container, false);
        //绑定点击事件
        bindClickListeners(rootView);

        return rootView;
    }

    /**
     * Each of these ids must exist in fragment_country_site, because the result of findViewById is
     * used without a check.
     */
    private void bindClickListeners(View rootView) {
        rootView.findViewById(R.id.v_merchantmanage).setOnClickListener(this);
        rootView.findViewById(R.id.v_pushmanage).setOnClickListener(this);
        rootView.findViewById(R.id.v_rechargemanage).setOnClickListener(this);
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
        // Each case starts its page from the attached context and then runs the transition on that
        // context as an Activity; any other id does nothing.
        switch (v.getId()) {
            case R.id.v_merchantmanage:
                startActivity(new Intent(context, AddFarmInfoActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_pushmanage:
                startActivity(new Intent(context, ProductListActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            case R.id.v_rechargemanage:
                startActivity(new Intent(context, DeliveryListActivity.class));
                AppUtils.openPageTransition((Activity) context);
                break;
            default:
                break;
        }
    }

    private void loadDrafts() {
        SignInfo signInfo = AppUtils.findActiveSignInfo();
        // Without a signed-in user nothing is queried, and the toast asks the user to log in
        // again.
        if (signInfo == null) {
            AppUtils.showToast((Context) getActivity(), "登录异常,请退出重新登录");
            return;
        }
        // Matches rows whose userId equals the signed-in user's id, ordered by creatTime
        // descending so the newest draft comes first.
        DataSupport.where("userId = ?",signInfo.getUserid()).order("creatTime desc").find(DraftInfo.class);

    }

    private void refreshUserData(boolean needshowProgress){
        SignInfo signInfo = AppUtils.findActiveSignInfo();
        if (signInfo == null) {
            AppUtils.showToast((Context) getActivity(), "登录异常,请退出重新登录");
            return;
        }
        // The bar is shown only on request; each IObjModeView callback below hides it again.
        if (needshowProgress) {
            progressBar.setVisibility(View.VISIBLE);
        }
        Map<String,String> map = new HashMap<>();
        // A null user id is sent as an empty string rather than being left out.
        map.put("Uid", signInfo.getUserid() == null ? "" : signInfo.getUserid());

    }


    @Override
    public void showData(ObjModeBean objModeBean) {
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        progressBar.setVisibility(View.GONE);
        AppUtils.showToast((Context)getActivity(),msg);

    }
}
