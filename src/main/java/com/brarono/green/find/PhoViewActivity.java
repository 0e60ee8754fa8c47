/*
 * Shows a list of image URLs passed in the launching Intent as a horizontal, page-by-page strip.
 * onCreate reads the "data" string list and the "index" start position, hands a copy of the list
 * to a PhotoPagerAdapter on a horizontal RecyclerViewPager, and then jumps to the start page. The
 * back image closes the screen with the app's exit transition.
 */
package com.brarono.green.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.user.adapter.PhotoPagerAdapter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.widget.RecyclerViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhoViewActivity extends TranSlucentActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vp_pager)
    RecyclerViewPager vpPager;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.view_bg)
    View viewBg;
    private List<String> imageUrls;
    private PhotoPagerAdapter pagerAdapter;
    private int startIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pho_view);
        ButterKnife.bind(this);
        // The "data" extra must be present: a null list makes the addAll below throw a
        // NullPointerException.
        imageUrls = getIntent().getStringArrayListExtra("data");
        // Without an "index" extra the pager starts at position 1, which is the second image.
        startIndex=getIntent().getIntExtra("index",1);
        if (pagerAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false);
            vpPager.setLayoutManager(layoutManager);
            // The adapter gets its own copy of the list, so later changes to imageUrls don't reach
            // it.
            List<String> list = new ArrayList<>();
            list.addAll(imageUrls);
            pagerAdapter = new PhotoPagerAdapter(this, list);
            vpPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setData(imageUrls);
        }
        // The jump happens after the adapter is attached, so the position refers to the list just
        // supplied.
        vpPager.scrollToPosition(startIndex);
    }


    @OnClick({R.id.back_img, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                // The exit transition is applied after onBackPressed has begun finishing the
                // activity.
                AppUtils.exitTransition(this);
                break;
            default:
        }
    }
}
