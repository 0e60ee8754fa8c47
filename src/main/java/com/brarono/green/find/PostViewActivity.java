/*
 * Displays a post and a reply bar. A header view holds the title, the author row and a column of
 * text and image blocks, and it sits above a RecyclerView of ReportBean items; tapping a header
 * image opens PhoViewActivity. The reply panel collects up to maxImages pictures from
 * SelectPhotoActivity or the camera. Each picture is shown as a removable thumbnail and is tracked
 * in selectedImages and pendingUploads. The right title action sends pendingUploads one at a time
 * through ImageUploader: each success records the remote path and starts the next upload, and a
 * failure clears all upload state. The IObjModeView callbacks dismiss the loading dialog and show
 * the server's message.
 */
package com.brarono.green.find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.brarono.green.been.ReportBean;
import com.brarono.green.find.adapter.PostAdapter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.umeng.socialize.h.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class PostViewActivity extends TranSlucentActivity implements ImageUploader.UploadCallback, IObjModeView {
    public static final String TAG = "PostViewActivity";
    /**
     * Images still waiting to upload, in order. The first entry is always the next one sent.
     * Entries leave on a successful upload, when their thumbnail is deleted, or all at once on
     * failure.
     */
    private List<Uri> pendingUploads;
    /**
     * The image whose upload is in flight. uploadSuccess uses it as the map key and as the entry
     * to drop from pendingUploads.
     */
    private Uri currentUploadUri;
    /**
     * Every image picked in the reply panel. Its size is checked against maxImages and feeds the
     * upload counter.
     */
    private List<Uri> selectedImages;
    private List<String> uploadedUrls;
    /**
     * Maps a local Uri string to the remote path returned for that upload.
     */
    private HashMap<String, String> uploadedUrlMap;
    private int maxImages;
    /**
     * Target file for the camera shot. It is saved and restored across recreation, because the
     * activity can be destroyed while the camera app is in front.
     */
    private Uri cameraImageUri;
    private boolean popupVisible;
    private View headView;
    private List<PostBean> posts;
    private int selectedIndex;
    private Activity activity;
    private List<ReportBean> reports;
    private PostAdapter postAdapter;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    TextView hintText;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_right)
    TextView tvRight;
    TextView tipText;
    TextView emptyText;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.view_close)
    View viewClose;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.iv_gallery)
    ImageView ivGallery;
    @BindView(R.id.iv_cam)
    ImageView ivCam;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.keyboard_popup)
    ImageView keyboardPopup;
    @BindView(R.id.publish)
    TextView publish;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.ll_reply_view)
    LinearLayout llReplyView;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.answer_photo_scroll)
    HorizontalScrollView answerPhotoScroll;
    @BindView(R.id.lin_adimg)
    LinearLayout linAdimg;
    @BindView(R.id.write_answer)
    EditText writeAnswer;
    @BindView(R.id.answertop)
    LinearLayout answertop;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    LinearLayout flowLayout;
    LinearLayout photoContainer;
    ImageView headerImage;
    TextView topicTitle;
    SimpleDraweeView authorHead;
    TextView authorName;
    TextView authorCar;
    TextView authorTime;
    TextView ownerLabel;
    TextView replyCountText;
    LinearLayout imageContainer;
    /**
     * Permission request codes. They stay apart from the 1001 and 1002 activity request codes used
     * in onActivityResult.
     */
    public final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    public final int REQUEST_CAMERA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_view);
        ButterKnife.bind(this);
        pendingUploads = new ArrayList<Uri>();
        selectedImages = new ArrayList<Uri>();
        uploadedUrls = new ArrayList<String>();
        uploadedUrlMap = new HashMap<>();
        maxImages = 9;
        popupVisible = false;
        posts = new ArrayList<PostBean>();
        activity = this;
        // The camera Uri is restored first, so a capture result that arrives after recreation
        // still knows its file.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        commonTitleText.setText(getString(R.string.post));
        // The order matters. initRecycler creates postAdapter and initHeader inflates headView,
        // and populateContent needs both of them.
        initRecycler();
        initHeader();
        populateContent();
    }


    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        // The list neither pulls to refresh nor loads more pages.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        reports = new ArrayList<>();
        // reports starts empty, so only the header added later is shown.
        postAdapter = new PostAdapter(this, reports);
        rcyView.setAdapter(postAdapter);
        postAdapter.notifyDataSetChanged();
    }

    private void initHeader() {
        // The parent is passed so layout params resolve, but the view is not attached, because the
        // adapter places it as its header.
        headView = getLayoutInflater().inflate(R.layout.post_view_head, (ViewGroup) rcyView.getParent(), false);
        topicTitle = (TextView) headView.findViewById(R.id.tv_topic_title);
        authorHead = (SimpleDraweeView) headView.findViewById(R.id.iv_author_head);
        authorName = (TextView) headView.findViewById(R.id.tv_author_name);
        authorCar = (TextView) headView.findViewById(R.id.tv_author_car);
        authorTime = (TextView) headView.findViewById(R.id.tv_author_time);
        ownerLabel = (TextView) headView.findViewById(R.id.textView5);

        // The header fields are filled with fixed text.
        topicTitle.setText("第一次发帖啊");
        authorHead.setImageURI("头像");
        authorName.setText("名称");
        authorCar.setText("车型");
        authorTime.setText("发表时间");
        ownerLabel.setText("楼主");
    }

    /**
     * Rendering rule: a "string" entry becomes a 17sp text block, an "image" entry becomes a
     * loaded image plus an optional caption, and any other type adds nothing.
     */
    private void populateContent() {
        flowLayout = (LinearLayout) headView.findViewById(R.id.flow_view);
        PostBean pp = new PostBean();
        pp.setContent("彼此多我2222彼此多我2222彼此多我2222彼此多我2222彼此多我2222");
        pp.setType("string");
        posts.add(pp);
        // Holds two URLs. Every image tap sends this same list, whichever image was tapped.
        final ArrayList<String> imageUrls = new ArrayList<>();
        final PostBean postBean = new PostBean();
        postBean.setContent("http://images.example/product/sample.jpg");
        postBean.setDescription("彼此多我");
        postBean.setType("image");
        posts.add(postBean);
        imageUrls.add("http://images.example/product/sample.jpg");
        imageUrls.add("http://images.example/product/sample.jpg");
        PostBean pp1 = new PostBean();
        pp1.setContent("http://images.example/product/sample.jpg");
        pp1.setType("image");
        posts.add(pp1);
        // The column is cleared first, so calling this again rebuilds it instead of appending
        // duplicates.
        flowLayout.removeAllViews();
        // One params object is shared by every added view: each block is full width with 5dp above
        // and below. Editing it later would change all the blocks together.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, dp(5), 0, dp(5));
        for (final PostBean type : posts) {
            // getType must not be null, or equals throws a NullPointerException.
            if (type.getType().equals("string")) {
                TextView contentText = new TextView(this);
                contentText.setText(type.getContent());
                contentText.setTextColor(Color.parseColor("#454545"));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                contentText.setLayoutParams(lp);
                contentText.setLineSpacing(2.0F, 1.2F);
                flowLayout.addView(contentText);
            } else {
                if (type.getType().equals("image")) {
                    GenericDraweeHierarchyBuilder b2 = new GenericDraweeHierarchyBuilder(getResources())
                            .setFadeDuration(300).setPlaceholderImage(R.drawable.default_pic);
                    GenericDraweeHierarchy hierarchy = b2.build();
                    SimpleDraweeView imageView = new SimpleDraweeView(this);
                    imageView.setLayoutParams(lp);
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    imageView.setAdjustViewBounds(true);
                    imageView.setClickable(true);
                    imageView.setImageURI(type.getContent());
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, PhoViewActivity.class);
                            intent.putExtra("data", imageUrls);
                            // The viewer always opens at position 1, not at the tapped image.
                            intent.putExtra("index", 1);
                            startActivity(intent);
                            AppUtils.enterTransition(activity);
                        }
                    });
                    flowLayout.addView(imageView);
                    // A caption is added only if it is non-blank after trimming, so a caption of "
                    // " adds nothing.
                    if (type.getDescription() != null && !TextUtils.isEmpty(type.getDescription().trim())) {
                        TextView descriptionText = new TextView(this);
                        descriptionText.setText(type.getDescription());
                        descriptionText.setTextColor(Color.parseColor("#666666"));
                        descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        descriptionText.setPadding(dp(10), 0, dp(10), dp(10));
                        descriptionText.setLayoutParams(lp);
                        descriptionText.setLineSpacing(2.0F, 1.2F);
                        flowLayout.addView(descriptionText);
                    }
                }
            }
        }
        // The header is attached only after flowLayout is fully built.
        postAdapter.addHeaderView(headView);
    }


    /**
     * Converts dp to whole pixels, rounded to the nearest pixel. For example, 5dp at density 2.75
     * gives 13.75 + 0.5 = 14.25, which becomes 14.
     */
    private int dp(float value) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is the counterpart of the restore step in onCreate.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back_img, R.id.view_close, R.id.cancel, R.id.iv_cam, R.id.iv_gallery, R.id.keyboard_popup, R.id.tv_reply, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                AppUtils.hideKeyboard(this);
                onBackPressed();
                break;
            // Cancel and the close area both hide the reply panel and bring back the bottom bar;
            // tv_reply does the reverse.
            case R.id.cancel:
            case R.id.view_close:
                llReplyView.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_cam:
                checkCameraPermission();
                break;
            case R.id.iv_gallery:
                checkStoragePermission();
                break;
            case R.id.keyboard_popup:
                if (popupVisible) {
                    popupVisible = false;
                } else {
                    popupVisible = true;
                }
                break;
            case R.id.tv_reply:
                llReplyView.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                // When nothing is pending, this tap only copies selectedImages into the queue and
                // does not upload; the next tap starts the upload. If images were picked through
                // onActivityResult, the queue is already filled, so the first tap uploads the
                // first image.
                if (pendingUploads.size() == 0) {
                    if (selectedImages.size() > 0) {
                        pendingUploads.addAll(selectedImages);
                    }
                } else {
                    if (pendingUploads.size() > 0) {
                        uploadImage(pendingUploads.get(0));
                    }
                }
                break;
            case R.id.txt_def:
                AppUtils.hideKeyboard(this);
                break;
        }
    }


    @Override
    public void showData(ObjModeBean data) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (data == null) {
            return;
        }
        if (data.getCode().equals("0")) {
            AppUtils.showToast(this, data.getMsg());
            onBackPressed();
        } else {
            AppUtils.showToast(this, data.getMsg());
        }
    }

    @Override
    public void loadDataOKWithCode(int callId, ObjModeBean action) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (action == null) {
            return;
        }
        if (action.getCode().equals("0")) {
            AppUtils.showToast(this, action.getMsg());
        } else {
            AppUtils.showToast(this, action.getMsg());
        }
    }

    @Override
    public void loadDataFailureWithCode(int callId, String Msg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, Msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The picker returns its choices as Uri strings in "drr". Each one is parsed, appended
            // to both lists and previewed. cameraImageUri is cleared so a stale camera file isn't
            // reused.
            case 1001:// select image from gallery
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        cameraImageUri = null;
                        ArrayList<String> drr = data.getStringArrayListExtra("drr");
                        if (drr != null && drr.size() > 0) {
                            for (int i = 0; i < drr.size(); i++) {
                                Uri uri = Uri.parse(drr.get(i));
                                pendingUploads.add(uri);
                                selectedImages.add(uri);
                                addImagePreview(uri);
                            }
                        }
                    }
                }
                break;
            // The camera app wrote the photo to cameraImageUri, which was set in openCamera or
            // restored after recreation.
            case 1002:
                if (resultCode == RESULT_OK) {
                    pendingUploads.add(cameraImageUri);
                    selectedImages.add(cameraImageUri);
                    ArrayList<String> drr = new ArrayList<String>();
                    drr.add(cameraImageUri.toString());
                    addImagePreview(cameraImageUri);
                }
                break;
        }
    }

    /**
     * Each thumbnail is 60dp square with a 10dp left margin, and the image is decoded at 80dp. Its
     * delete button removes the view and the Uri from both lists. List.remove(Object) drops only
     * the first equal entry, so if the same Uri was added twice, one copy stays.
     */
    private void addImagePreview(final Uri uri) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // With a null parent, the layout's own root params are ignored; the params built below are
        // applied in addView.
        final View frameView = mInflater.inflate(R.layout.image_del, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtil.getInstance().dpToPx(this, 60),
                ScreenUtil.getInstance().dpToPx(this, 60));
        layoutParams.setMargins(ScreenUtil.getInstance().dpToPx(this, 10), 0, 0, 0);
        SimpleDraweeView imageView = (SimpleDraweeView) frameView.findViewById(R.id.iv_img);
        ImageUtils.loadResizedImage(imageView, uri.toString(), ScreenUtil.getInstance().dpToPx(this, 80), ScreenUtil.getInstance().dpToPx(this, 80));
        ImageView btnDel = (ImageView) frameView.findViewById(R.id.iv_del);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linAdimg.removeView(frameView);
                pendingUploads.remove(uri);
                selectedImages.remove(uri);
            }
        });
        linAdimg.addView(frameView, layoutParams);
    }

    /**
     * The gallery opens only if storage permission is already granted. Otherwise it is requested,
     * after an earlier denial with the hint too, and the user has to tap again.
     */
    private void checkStoragePermission() {
        // 首先检查权限
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 权限没有
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 当前没有权限打开相应界面
            // 但是如果之前用户点了“拒绝”并选中了“以后不再询问”就不再宜享有权限的请求，提示用过在设置中手动打开
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 不再询问的提示
                DialogUtil.getInstance().showOneButtonDialog(this, getString(R.string.warning), getString(R.string.storage_permission), getString(R.string.sure), null);
                // The request is sent at the same moment the dialog opens, not after it is
                // dismissed.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                // 请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            // 当前有权限，执行操作
            openGallery();
        }
    }

    /**
     * Follows the same flow as checkStoragePermission, but for CAMERA. The camera opens only if
     * permission is already held; after a new grant the user has to tap again.
     */
    private void checkCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // 权限没有
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 当前没有权限打开相应界面
            // 但是如果之前用户点了“拒绝”并选中了“以后不再询问”就不再宜享有权限的请求，提示用过在设置中手动打开
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // 不再询问的提示
                DialogUtil.getInstance().showOneButtonDialog(this, getString(R.string.warning), getString(R.string.camera_permission), getString(R.string.sure), null);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            } else {
                // 请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        } else {
            // 当前有权限，执行操作
            openCamera();
        }
    }


    private void openGallery() {
        // The picker is told how many images remain. For example, with 7 already selected it gets
        // max 2; at 9 selected it is not opened and a toast shows the limit.
        if (selectedImages.size() < maxImages) {
            // 打开相册
            Intent intent = new Intent(this, SelectPhotoActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("max", maxImages - selectedImages.size());
            startActivityForResult(intent, 1001);
            AppUtils.enterTransition(this);
        } else {
            AppUtils.showToast(this, "最多选择" + maxImages + "张图片！");
        }
    }


    private void openCamera() {
        if (selectedImages.size() < maxImages) {
            // 拍照
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cater/dish/" + UUID.randomUUID() + ".jpg");
            // The folder is created before the camera app is asked to write into it.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            cameraImageUri = Uri.fromFile(file);
            Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(intent1, 1002);
        } else {
            AppUtils.showToast(this, "最多选择" + maxImages + "张图片！");
        }
    }


    private void uploadImage(Uri uri) {
        currentUploadUri = uri;
        // The counter shows already uploaded + 1. For example, with 5 selected and 3 pending, 5 -
        // 3 + 1 = 3, so the third image is being sent.
        int currentCount = selectedImages.size() - pendingUploads.size() + 1;
        DialogUtil.getInstance().showLoadingDialog(this);
        DialogUtil.getInstance().setLoadingText("正在上传第" + currentCount + "张图片");
        // The callback is registered before upload starts, so the result comes back to this
        // activity.
        ImageUploader.getInstance(this).setUploadCallback(this);
        ImageUploader.getInstance(this).upload(uri);
    }

    @Override
    public void uploadSuccess(String remotePath) {
        // The result is recorded before the entry is removed, and this relies on currentUploadUri
        // still naming the finished image.
        uploadedUrlMap.put(currentUploadUri.toString(), remotePath);
        uploadedUrls.add(remotePath);
        d_2.b(TAG, "uploadSuccess== " + remotePath);
        pendingUploads.remove(currentUploadUri);
        // Uploads are chained one after another until the queue is empty, and then the dialog
        // closes.
        if (pendingUploads.size() > 0) {
            uploadImage(pendingUploads.get(0));
        } else {
            DialogUtil.getInstance().dismissLoadingDialog();
        }
    }

    @Override
    public void uploadFail() {
        // A failure discards the queue and the paths already uploaded, but selectedImages and the
        // thumbnails stay. With the queue empty, the next tap on tv_right re-queues every selected
        // image, and the tap after that uploads them again from the first.
        uploadedUrls.clear();
        pendingUploads.clear();
        uploadedUrlMap.clear();
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, "上传失败，请重试");
    }

    @Override
    public void setUploadProgress(long currentBytes, long totalBytes) {

    }
}
