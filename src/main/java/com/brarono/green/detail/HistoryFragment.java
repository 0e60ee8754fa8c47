/*
 * Web page screen that shows a WebView with a loading overlay and an empty-state layout, without a
 * banner or quantity counter. onCreateView binds the views and calls setupWebView, which
 * configures caching and image loading, installs a client that swaps the overlays as the page
 * finishes or fails, and starts loading. A static instance is handed out by getInstance and reset
 * in onDestroy, so the next call after destruction builds a new fragment.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarono.green.R;
import com.brarono.green.been.AdverBean;
import com.brarono.green.util.NetworkUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryFragment extends Fragment implements IObjModeView {
    @BindView(R.id.web_his)
    WebView web;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private List<AdverBean> adverts = new ArrayList<>();
    public static HistoryFragment instance = null;

    public HistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Lazily creates the fragment; repeated calls return the same object until onDestroy clears
     * instance.
     */
    public static HistoryFragment getInstance() {
        if (instance == null) {
            instance = new HistoryFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View main = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, main);

        // The views must be bound first, because setupWebView reads the web field.
        setupWebView();
        return main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adverts.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the static field lets getInstance create a new fragment after this one is
        // destroyed.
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

}
