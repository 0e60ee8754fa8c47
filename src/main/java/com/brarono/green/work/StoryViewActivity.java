/*
 * Displays a story whose title and ordered list of PostBean entries arrive as intent extras. The
 * entries are rendered into flowView by PostContentRenderer. buildFlowContent holds an in-class
 * rendering that turns string posts into text views and image posts into tappable images with
 * optional captions; a tap opens PhoViewActivity over all of the story's image URLs. The
 * IObjModeView callbacks each dismiss the loading dialog and show the response message. In
 * showData, a code of "0" also navigates back.
 */
package com.brarono.green.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.PostBean;
import com.brarono.green.find.PhoViewActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.widget.PostContentRenderer;

import java.util.ArrayList;
import java.util.List;

public class StoryViewActivity extends TranSlucentActivity implements IObjModeView {



    @BindView(R.id.back_img)
    ImageView backImg;

    @BindView(R.id.common_title_text)
    TextView commonTitleText;



    @BindView(R.id.tv_right)
    TextView tvRight;


    @BindView(R.id.flow_view)
    LinearLayout flowView;


    public static final String TAG = "StoryViewActivity";
    /**
     * Captured by the image click listener, which uses it both as the intent context and for the
     * page transition.
     */
    private Activity hostActivity;
    private String storyName;



    public final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    public final int REQUEST_CAMERA = 2;




    private boolean loading = false;



    /**
     * Replaced in onCreate by the intent's list, which is null when the extra is absent; in that
     * case rendering is skipped.
     */
    private List<PostBean> posts = new ArrayList<>();


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_view);
        ButterKnife.bind(this);

        hostActivity = this;

        if (getIntent() != null) {
            storyName = getIntent().getStringExtra("name");
            // The cast is unchecked, so a list holding other element types only fails once an
            // element is used.
            posts = ((List<PostBean>) getIntent().getSerializableExtra("detail"));
        }

        commonTitleText.setText(storyName);

        initViews();

        // With no posts, the layout stays empty apart from the title.
        if (posts != null) {
            PostContentRenderer renderer = new PostContentRenderer();
            renderer.renderPosts(this, flowView, posts);
        }

    }

    private void buildFlowContent() {

        // Image URLs are collected first so the viewer can page through all of them
        final ArrayList<String> imageUrls = new ArrayList<>();
        for (PostBean bean : posts) {
            if (bean.getType().equals("image")) {
                imageUrls.add(bean.getContent());
            }
        }


        // Clearing first means a repeated call rebuilds the content instead of appending a second
        // copy.
        flowView.removeAllViews();

        // A single LayoutParams instance, with 5dp margins above and below, is shared by every
        // view added below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dpToPx(5), 0, dpToPx(5));


        for (final PostBean post : posts) {

            // Post types other than string and image add no view.
            if (post.getType().equals("string")) {
                TextView textView = new TextView(this);
                textView.setText(post.getContent());
                textView.setTextColor(Color.parseColor("#454545"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                textView.setLayoutParams(params);
                textView.setLineSpacing(2f, 1.2f);
                flowView.addView(textView);
            } else if (post.getType().equals("image")) {
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                        .setFadeDuration(300)
                        .setPlaceholderImage(R.drawable.default_pic)
                        .build();
                SimpleDraweeView draweeView = new SimpleDraweeView(this);
                draweeView.setLayoutParams(params);
                draweeView.setScaleType(ImageView.ScaleType.FIT_START);
                draweeView.setAdjustViewBounds(true);
                draweeView.setClickable(true);
                draweeView.setImageURI(post.getContent());
                draweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(hostActivity, PhoViewActivity.class);
                        intent.putExtra("data", imageUrls);
                        // indexOf returns the first match, so with duplicate URLs such as [a, b,
                        // a], tapping the third image opens the viewer at index 0.
                        intent.putExtra("index", imageUrls.indexOf(post.getContent()));
                        startActivity(intent);
                        AppUtils.openPageTransition(hostActivity);
                    }
                });
                flowView.addView(draweeView);



                // A caption is added only when the description has non-blank text, and the
                // untrimmed text is what gets displayed.
                if (post.getDescription() != null && !TextUtils.isEmpty(post.getDescription().trim())) {
                    TextView descriptionView = new TextView(this);
                    descriptionView.setText(post.getDescription());
                    descriptionView.setTextColor(Color.parseColor("#666666"));
                    descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    descriptionView.setPadding(dpToPx(10), 0, dpToPx(10), dpToPx(10));
                    descriptionView.setLayoutParams(params);
                    descriptionView.setLineSpacing(2f, 1.2f);
                    flowView.addView(descriptionView);
                }


            }
        }

    }

    private int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 5dp at density 2.75
        // gives 13.75 + 0.5 = 14.25, which becomes 14.
        return (int)(dp * density + 0.5f);
    }

    private void initViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back_img})
    public void onClick(View v) {
        int id = v.getId();
        // The keyboard is hidden before navigating back.
        if (id == R.id.back_img) {
            AppUtils.hideKeyboard(this);
            onBackPressed();
        }
    }

    @Override
    public void showData(ObjModeBean bean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (bean == null) return;
        // A code of "0" shows the message and leaves the screen; any other code shows the message
        // and keeps the screen open.
        if (bean.getCode().equals("0")) {

            AppUtils.showToast(this, bean.getMsg());

            onBackPressed();
        } else {
            AppUtils.showToast(this, bean.getMsg());
        }
    }

    @Override
    public void loadDataOKWithCode(int statusCode, ObjModeBean bean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (bean == null) return;
        // Unlike showData, both branches only show the message, and the screen stays open either
        // way.
        if (bean.getCode().equals("0")) {
            AppUtils.showToast(this, bean.getMsg());
        } else {
            AppUtils.showToast(this, bean.getMsg());
        }
    }

    @Override
    public void loadDataFailureWithCode(int statusCode, String error) {
        // All three callbacks dismiss the loading dialog first, whether or not a bean or error
        // text follows.
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, error);
    }
}
