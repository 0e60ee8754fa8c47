/*
 * Product detail screen with an image banner, a quantity counter and an embedded web page, shown
 * with a loading overlay and an empty-state layout. onCreateView binds the views, takes the host
 * context as a PriceListener when it implements one, shows the starting count, then sets up the
 * banner and the WebView. The plus and minus buttons keep the count between 1 and 99, and
 * updateQuantity redraws it and reports count times unitPrice to the listener. A static instance
 * is handed out by getInstance and cleared in onDestroy, so a later call builds a fresh fragment.
 */
package com.brarono.green.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.been.AdverBean;
import com.brarono.green.util.NetworkUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.widget.ScrollableLayout;
import com.brarono.green.widget.cbanner.BannerHolder;
import com.brarono.green.widget.cbanner.BannerHolderCreator;
import com.brarono.green.widget.cbanner.ConvenientBanner;
import com.brarono.green.widget.cbanner.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailFragment extends Fragment implements IObjModeView {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.tx_price)
    TextView txPrice;
    @BindView(R.id.bt_a)
    ImageView btA;
    @BindView(R.id.tx_num)
    TextView txNum;
    @BindView(R.id.bt_d)
    ImageView btD;
    @BindView(R.id.ll_rco)
    LinearLayout llRco;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollayout)
    ScrollableLayout scrollayout;
    /**
     * Filled with four entries by setupBanner on each onCreateView and emptied in onDestroyView;
     * without the clear, a recreated view would hand the banner eight pages.
     */
    private List<AdverBean> banners = new ArrayList<>();
    /**
     * Kept within 1..99 by onViewClicked and starting at 1, so the first display reads "1".
     */
    private int count = 1;
    /**
     * Multiplied by count in updateQuantity, e.g. count 3 reports 300.0.
     */
    private float unitPrice = 100f;
    public static DetailFragment instance = null;
    /**
     * Stays null when the host does not implement PriceListener; updateQuantity checks for that
     * before reporting.
     */
    PriceListener priceListener = null;

    public DetailFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment lazily on first call and returns the same object until onDestroy resets
     * instance.
     */
    public static DetailFragment getInstance() {
        if (instance == null) {
            instance = new DetailFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View detail = inflater.inflate(R.layout.fragment_detail, container, false);
        ButterKnife.bind(this, detail);
        try {
            // A host that does not implement PriceListener throws ClassCastException here; it is
            // only logged and the quantity buttons then update the text without reporting a price.
            priceListener = (PriceListener) getContext();
        } catch (ClassCastException e) {
            Log.e("DetailFragment", "" + e);
        }
        txNum.setText(count + "");
        setupBanner();
        setupWebView();

        return detail;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        banners.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void loadDataOKWithCode(int tag, ObjModeBean data) {

    }

    @Override
    public void loadDataFailureWithCode(int tag, String tip) {

    }

    @Override
    public void showData(ObjModeBean data) {
        frLoading.setVisibility(View.GONE);
        // Whatever the code, the loading overlay is hidden first; only a code of "0" reaches
        // getData.
        if (data.getCode().equals("0")) {
            data.getData();
        }
    }

    private void saveSearchQuery(String query) {
        Map<String, String> postParam = new HashMap<>();
        postParam.put("query_str", query);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        final WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);//打开js开关
        settings.setUseWideViewPort(true);//适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setBlockNetworkImage(true);// 首先阻塞图片加载
        settings.setAppCacheEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("WEB", "URL= " + url);//点击链接继续用本应用浏览
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                frLoading.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.GONE);
                web.setVisibility(View.VISIBLE);
                settings.setBlockNetworkImage(false);// 页面加载完成后再加载图片
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Toast.makeText(getContext(), "加载错误", Toast.LENGTH_SHORT).show();
                web.setVisibility(View.GONE);
                frLoading.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        });
        web.loadUrl("https://www.baidu.com");
    }

    /**
     * Adds the same bean four times, so the banner shows four pages of one image. The indicator
     * array holds the unselected and selected dot drawables, and pages turn every 4000 ms.
     */
    private void setupBanner() {

        AdverBean advertBean = new AdverBean();
        advertBean.setAdvUrl("http://images.example/test/20170817ff5f220ac07c4fca9dee67a286d5b623.jpg");
        banners.add(advertBean);
        banners.add(advertBean);
        banners.add(advertBean);
        banners.add(advertBean);
        cbBanner.setManualPageable(true);
        cbBanner.setPointViewVisible(true);
        cbBanner.setPageIndicator(new int[]{R.drawable.img_slid_indicate_normal, R.drawable.img_slid_indicate_sel});
        cbBanner.startTurning(4000);
        cbBanner.setCanLoop(false);
        cbBanner.setPages(new BannerHolderCreator() {
            @Override
            public Object createViewHolder() {
                return new BannerHolder();
            }
        }, banners).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cbBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @OnClick({R.id.bt_a, R.id.bt_d})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_a:
                if (count < 99)
                    count++;
                updateQuantity();
                break;
            case R.id.bt_d:
                if (count > 1)
                    count--;
                updateQuantity();
                break;
        }
    }

    private void updateQuantity() {
        txNum.setText(count + "");
        if (priceListener != null) {
            priceListener.onPriceChanged(count * unitPrice);
        }
    }

    /**
     * Implemented by the hosting context; receives the total price after each quantity button
     * press.
     */
    public interface PriceListener {
        void onPriceChanged(float price);
    }
}
