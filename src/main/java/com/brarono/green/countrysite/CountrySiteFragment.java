/*
 * The host creates this fragment with newInstance, which stores the site type in its arguments,
 * and onCreate reads it back. onAttach keeps the Context that the click handler uses to start
 * activities and casts to Activity for page transitions. Clicks on the menu views are handled in
 * onClick. Only the scan started from the merchant-manage entry comes back through
 * onActivityResult, which forwards the scanned "code" extra to the order-confirmation screen.
 */
package com.brarono.green.countrysite;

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
import com.brarono.green.qrcode.CaptureActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.OrderAffirmActivity;
import com.brarono.green.work.TownTakeManageActivity;

/**
 * A menu: order management, a QR scan whose result opens OrderAffirmActivity, a goods trace scan
 * and the goods trace list.
 */
public class CountrySiteFragment extends Fragment implements View.OnClickListener, IObjModeView {

    /**
     * Used to pick out the scan started by the merchant-manage entry when results come back.
     * Results with other request codes are ignored.
     */
    private static int REQUEST_CODE_SCAN = 1;

    private int siteType;

    private boolean isLoading = false;

    private boolean isEnabled = true;
    private ImageView ivIcon;

    /**
     * The only place where the "site_type" argument is set, and onCreate needs it.
     */
    public static CountrySiteFragment newInstance(int type) {
        CountrySiteFragment siteFragment = new CountrySiteFragment();
        Bundle args = new Bundle();
        args.putInt("site_type", type);
        siteFragment.setArguments(args);
        return siteFragment;
    }

    private ProgressBar progressBar;

    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onClick casts this to Activity, so the fragment must be attached to an Activity.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built by newInstance, and then this line
        // throws.
        siteType = getArguments().getInt("site_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_country_site,container,false);

        bindListeners(view);

        return view;
    }

    /**
     * Binds the click actions of the menu entries.
     */
    private void bindListeners(View view) {
        // Each id here needs a case in onClick as well.
        view.findViewById(R.id.v_merchantmanage).setOnClickListener(this);
        view.findViewById(R.id.order_manage_ll).setOnClickListener(this);
        view.findViewById(R.id.v_scan).setOnClickListener(this);
        view.findViewById(R.id.v_goods_trace).setOnClickListener(this);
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

            // Ids without a case fall through, so any other view wired to this listener does
            // nothing.
            switch (view.getId()) {

                case R.id.order_manage_ll:
                    Intent intent = new Intent(context, TownTakeManageActivity.class);
                    startActivity(intent);
                    AppUtils.openPageTransition((Activity) context);
                    break;

                case R.id.v_merchantmanage:
                    // Started from the fragment rather than the activity, so the result is
                    // delivered to this fragment's onActivityResult with REQUEST_CODE_SCAN.
                    startActivityForResult(new Intent(context, CaptureActivity.class), REQUEST_CODE_SCAN);
                    AppUtils.openPageTransition((Activity) context);
                    break;

                case R.id.v_scan:
                    // Not for a result: the scanner opens the goods trace code's result itself.
                    startActivity(new Intent(context, CaptureActivity.class));
                    AppUtils.openPageTransition((Activity) context);
                    break;

                case R.id.v_goods_trace:
                    startActivity(new Intent(context, GoodsTraceListActivity.class));
                    AppUtils.openPageTransition((Activity) context);
                    break;
            }

    }

    @Override
    public void showData(ObjModeBean data) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int code, String message) {
        progressBar.setVisibility(View.GONE);
        AppUtils.showToast(getActivity(), message);
    }

    /**
     * 接收二维码返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a cancelled scan, or a result for another request, opens
        // nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // When the extra is absent this is null, and it is still forwarded to
                // OrderAffirmActivity as the "code" extra.
                String result = data.getStringExtra("code");
                Intent intent = new Intent(getContext(), OrderAffirmActivity.class);
                intent.putExtra("code",result);
                startActivity(intent);
                AppUtils.openPageTransition(getActivity());
            }
        }
    }
}
