/*
 * Shows a vertical list of ReportBean messages, or an empty-state placeholder when there are none,
 * plus an overlay pager that shows photos full size. showPhotoView records the tapped thumbnail
 * rectangles and column index, fills the horizontal pager, and animates the pager from the
 * thumbnail's rectangle out to the overlay. hidePhotoView runs the reverse animation toward the
 * rectangle of the page being closed. Both animations share the animatorSet field, the
 * interpolator, and the reusable flyLayoutRect and locationOffset objects. adjustRectForCrop
 * stretches the start rectangle so that one uniform scale lines up with the overlay's proportions.
 */
package com.brarono.green.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.ReportBean;
import com.brarono.green.user.adapter.MsgListAdapter;
import com.brarono.green.user.adapter.PhotoPagerAdapter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.widget.RecyclerViewPager;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgListActivity extends TranSlucentActivity implements IObjModeView,
        SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener {


    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.vp_pager)
    RecyclerViewPager vpPager;
    @BindView(R.id.fly_layout)
    FrameLayout flyLayout;
    @BindView(R.id.view_bg)
    View viewBg;

    private List<ReportBean> msgList;
    private MsgListAdapter msgAdapter;


    private PhotoPagerAdapter photoAdapter;
    private AnimatorSet animatorSet;
    /**
     * Column count passed with spanIndex to the AppUtils row checks in adjustRectForCrop. Those
     * checks decide which side of a thumbnail the start rectangle grows toward.
     */
    private int spanCount = 3;
    private int spanIndex;
    /**
     * getGlobalVisibleRect fills this with flyLayout's screen offset. Subtracting it turns global
     * rectangles into coordinates local to flyLayout.
     */
    private Point locationOffset;
    private Rect flyLayoutRect;
    /**
     * Duration in milliseconds shared by the enter and exit animations.
     */
    private static final int animDuration = 400;
    private DecelerateInterpolator interpolator;
    private Rect photoRect;
    /**
     * Thumbnail rectangles supplied by the caller, indexed by pager position. hidePhotoView copies
     * the entry for the page being closed.
     */
    private List<Rect> photoRects;
    /**
     * Copy of the tapped thumbnail's rectangle, taken before any offset. It is the exit target
     * when photoRects has no usable entry.
     */
    private Rect originRect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msglist);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this);
        initViews();
        commonTitleText.setText(getString(R.string.msg));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("MsgListActivity", "MsgListActivity onResume ");
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);

        // Pull-to-refresh and load-more are both switched off on the list.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        msgList = new ArrayList<>();
        msgAdapter = new MsgListAdapter(this, msgList);
        msgAdapter.setOnItemClickListener(this);
        rcyView.setAdapter(msgAdapter);
        msgAdapter.notifyDataSetChanged();
        // With no messages yet, updateEmptyState finds the adapter's mData empty, so the list is
        // hidden and rlEmpty is shown.
        updateEmptyState();

        // These objects are created once and overwritten by each getGlobalVisibleRect call in
        // showPhotoView and startExitAnimation.
        flyLayoutRect = new Rect();
        locationOffset = new Point();
        interpolator = new DecelerateInterpolator();

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showData(ObjModeBean bean) {
        // Both list indicators stop and the loading frame hides before the result code is checked,
        // whatever that code is.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        frLoading.setVisibility(View.GONE);
        if (bean.getCode().equals("0")) {
            bean.getData();
        }


    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {

    }

    @Override
    public void onItemClick(View mView, Object mData, int position) {

    }


    private void addQueryParam(String query) {
        Map<String, String> params = new HashMap<>();
        params.put("query_str", query);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_img) {
            onBackPressed();
        }
    }

    private void updateEmptyState() {
        // A null adapter counts as empty, so rlEmpty is shown.
        if (msgAdapter != null && msgAdapter.mData.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position must be a valid index into both photoRects and pic. The rectangles are taken as
     * screen coordinates, because they are later shifted by flyLayout's global offset. photoRect
     * is a new Rect, so shifting it leaves the caller's list untouched.
     */
    public void showPhotoView(List<String> pic, int spanIndex, int position, List<Rect> photoRects) {
        this.photoRects = photoRects;
        this.photoRect = new Rect(photoRects.get(position));
        this.originRect = new Rect();
        originRect.set(photoRect.left, photoRect.top, photoRect.right, photoRect.bottom);
        this.spanIndex = spanIndex;

        // The first call creates the horizontal layout manager and an adapter built on a new list
        // holding pic's items. Later calls reuse the adapter and hand pic to setData.
        if (photoAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            vpPager.setLayoutManager(layoutManager);
            List<String> pics = new ArrayList<>();
            pics.addAll(pic);
            photoAdapter = new PhotoPagerAdapter(this, pics);
            vpPager.setAdapter(photoAdapter);
        } else {
            photoAdapter.setData(pic);
        }
        // The pager scrolls to the tapped picture before the animation, so that picture is the
        // page that flies out.
        vpPager.scrollToPosition(position);

        flyLayout.getGlobalVisibleRect(flyLayoutRect, locationOffset);
        startEnterAnimation(photoRect);

    }

    private void startEnterAnimation(Rect photoRect) {
        // The offset converts both rectangles to flyLayout-local coordinates. For example, with
        // flyLayout at global (0, 72), a thumbnail at (40, 300, 340, 600) becomes (40, 228, 340,
        // 528), and flyLayoutRect starts at (0, 0).
        photoRect.offset(-locationOffset.x, -locationOffset.y);
        flyLayoutRect.offset(-locationOffset.x, -locationOffset.y);

        flyLayout.setVisibility(View.VISIBLE);
        // The backdrop is made fully opaque at once; it is not animated.
        viewBg.setAlpha(1.0F);
        float scale = AppUtils.getScaleRatio(photoRect, flyLayoutRect);
        adjustRectForCrop(photoRect, flyLayoutRect, scale);
        // With the pivot at the top-left corner, the X and Y animators place the scaled pager's
        // corner exactly on the rectangle's left and top while the scale runs from the start value
        // to 1.
        vpPager.setPivotX(0);
        vpPager.setPivotY(0);
        animatorSet = new AnimatorSet();
        animatorSet.play(
                ObjectAnimator.ofFloat(vpPager, View.X, photoRect.left, flyLayoutRect.left)).
                with(ObjectAnimator.ofFloat(vpPager, View.Y, photoRect.top, flyLayoutRect.top)).
                with(ObjectAnimator.ofFloat(vpPager, View.SCALE_X, scale, 1.0f)).
                with(ObjectAnimator.ofFloat(vpPager, View.SCALE_Y, scale, 1.0f));

        animatorSet.setDuration(animDuration);
        animatorSet.setInterpolator(interpolator);
        animatorSet.addListener(enterAnimListener);
        animatorSet.start();
    }

    private AnimatorListenerAdapter enterAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Android also calls onAnimationEnd after cancel. startExitAnimation cancels the old
            // set before it assigns a new one, so this reset never clears the exit set.
            animatorSet = null;
        }
    };

    // Grows the start rect so that, once scaled, it covers the target rect's aspect ratio
    private void adjustRectForCrop(Rect rectStart, Rect rectEnd, float scale) {
        final float endRatio = (float) rectEnd.width() / rectEnd.height();
        final float startRatio = (float) rectStart.width() / rectStart.height();
        // When the overlay is wider in proportion than the thumbnail, the start rectangle widens
        // equally on both sides until its width equals scale times the overlay width.
        if (endRatio > startRatio) {
            final float widthAfterScale = scale * rectEnd.width();
            final float sub = (widthAfterScale - rectStart.width()) / 2;
            rectStart.left -= sub;
            rectStart.right += sub;
        } else {
            // Example: overlay 1080x1920, thumbnail 300x300, scale 0.3. The height becomes 576, so
            // top moves up 138 and bottom moves down 138. The width after scaling is 324, so
            // subWidth is 12.
            final float heightAfterScale = scale * rectEnd.height();
            final float sub = (heightAfterScale - rectStart.height()) / 2;
            rectStart.top -= sub;
            rectStart.bottom += sub;

            final float widthAfterScale = scale * rectEnd.width();
            final float subWidth = (widthAfterScale - rectStart.width()) / 2;
            // A thumbnail last in its row grows only leftward, by the full 24 in the example. One
            // that passes neither AppUtils check grows 12 on each side. Otherwise the width is
            // left as it is. Assigning floats to the int fields truncates the result, so 40 - 12.5
            // gives 27.
            if (spanCount > 1 && AppUtils.isLastInRow(spanIndex, spanCount)) {
                rectStart.left -= (widthAfterScale - rectStart.width());
            } else if (!AppUtils.isLastInRow(spanIndex, spanCount) && !AppUtils.isMultipleOf(spanIndex, spanCount)) {
                rectStart.left -= subWidth;
                rectStart.right += subWidth;
            }
        }
    }

    /**
     * Runs when the exit animation ends. It hides the overlay and drops the finished set.
     */
    private void resetPhotoView() {
        animatorSet = null;
        vpPager.clearAnimation();
        flyLayout.setVisibility(View.GONE);
    }

    private AnimatorListenerAdapter exitAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            resetPhotoView();
        }
    };

    public void hidePhotoView(int position) {
        if (photoRects != null && photoRects.get(position) != null) {
            // The entry is copied because startExitAnimation shifts the rectangle it receives in
            // place. When the list is null or the entry is null, the stored originRect is used
            // instead.
            startExitAnimation(new Rect(photoRects.get(position)));
        } else {
            startExitAnimation(originRect);
        }
    }

    private void startExitAnimation(Rect photoRect) {
        if (animatorSet != null) {
            // Cancelling any enter animation that is still running keeps two sets from driving the
            // pager at the same time.
            animatorSet.cancel();
        }

        viewBg.setAlpha(0.0F);

        // The enter animation shifted flyLayoutRect into local coordinates, so it is filled again
        // from global coordinates before this shift.
        flyLayout.getGlobalVisibleRect(flyLayoutRect, locationOffset);

        photoRect.offset(-locationOffset.x, -locationOffset.y);
        flyLayoutRect.offset(-locationOffset.x, -locationOffset.y);

        vpPager.setPivotX(0);
        vpPager.setPivotY(0);

        animatorSet = new AnimatorSet();

        // The shrink factor comes from computeScale with a 100dp by 100dp reference size, not from
        // the actual picture size.
        final float scale = computeScale(photoRect, ScreenUtil.getInstance().dpToPx(this, 100.0F), ScreenUtil.getInstance().dpToPx(this, 100.0F));

        adjustRectForCrop(photoRect, flyLayoutRect, scale);

        // Only end values are given for X and Y, so the pager moves from wherever it currently
        // sits, including a position left by a cancelled enter animation.
        animatorSet.play(
                ObjectAnimator.ofFloat(vpPager, View.X, photoRect.left)).
                with(ObjectAnimator.ofFloat(vpPager, View.Y, photoRect.top)).
                with(ObjectAnimator.ofFloat(vpPager, View.SCALE_X, 1.0f, scale)).
                with(ObjectAnimator.ofFloat(vpPager, View.SCALE_Y, 1.0f, scale));

        animatorSet.setDuration(animDuration);
        animatorSet.setInterpolator(interpolator);
        animatorSet.addListener(exitAnimListener);
        animatorSet.start();
    }

    // Picks the scale so the shrunk image still fills the start rect in both directions
    private float computeScale(Rect startRect, int imageWidth, int imageHeight) {
        // If either reference dimension is zero, the overlay's current size is used in its place.
        if (imageWidth == 0 || imageHeight == 0) {
            imageWidth = flyLayout.getWidth();
            imageHeight = flyLayout.getHeight();
        }

        // Example: a 1080 px wide screen with 100dp equal to 300 px gives a ratio of 3.6.
        final float scaleParentRatio = (float) ScreenUtil.getInstance().getScreenWidth(this) / imageWidth;

        // Square or wide images try the height-based ratio first. If the resulting width, 300 ×
        // scale × 3.6 in the example, is narrower than startRect, the width-based ratio is used
        // instead. Tall images do the reverse.
        if (imageWidth >= imageHeight) {
            final float scale = AppUtils.getHeightRatio(
                    imageHeight, startRect, scaleParentRatio);

            final float endWidth = imageWidth * scale * scaleParentRatio;
            return endWidth < startRect.width() ? AppUtils.getWidthRatio(
                    imageWidth, startRect, scaleParentRatio) : scale;
        } else {
            final float scale = AppUtils.getWidthRatio(
                    imageWidth, startRect, scaleParentRatio);
            final float endHeight = imageHeight * scale * scaleParentRatio;
            return endHeight < startRect.height() ? AppUtils.getHeightRatio(
                    imageHeight, startRect, scaleParentRatio) : scale;
        }
    }

}
