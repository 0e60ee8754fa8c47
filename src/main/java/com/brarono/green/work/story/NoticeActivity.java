/*
 * Lets the user compose a growth post made of text plus either up to nine images or one recorded
 * video, uploads that media, and then publishes the post. The add icon opens a popup offering
 * camera, album or video. Results come back through onActivityResult with request codes 1001
 * (album), 1002 (camera) and 1003 (recorder); these fill selectedImageUris and pendingUploads, or
 * set videoFile, and add thumbnails to the flow layout. Tapping submit uploads the head of
 * pendingUploads through the shared ImageUploader, and each uploadSuccess starts the next upload
 * until the queue is empty. submitNotice then hands the collected URLs to NoticePresenter, whose
 * showData reports the outcome. For a video, mediaType moves from MODE_VIDEO to MODE_VIDEO_LOG, so
 * the next success callback is read as the cover-frame URL.
 */
package com.brarono.green.work.story;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.SignInfo;
import com.brarono.green.detail.TempVideoPreviewActivity;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.find.SelectPhotoActivity;
import com.brarono.green.presenter.NoticePresenter;
import com.brarono.green.util.BitmapUtil;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.NetworkUtil;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.video.RecordVideoActivity;
import com.brarono.green.widget.FlowLayout;
import com.teyou.commonlib.util.LogUtil;
import com.umeng.socialize.h.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.litepal.crud.DataSupport;

/**
 * 发布成长页面
 */
public class NoticeActivity extends TranSlucentActivity implements ImageUploader.UploadCallback,
        IObjModeView {
    /**
     * These views are assigned by NoticeActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate; they are null before that call and after unbind.
     */
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.txt_other)
    TextView txtOther;
    @BindView(R.id.edt_mark)
    EditText edtMark;
    @BindView(R.id.txt_pic)
    TextView txtPic;
    @BindView(R.id.fl_logo_img)
    FlowLayout flLogoImg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    @BindView(R.id.txt_add)
    TextView txtAdd;
    @BindView(R.id.edt_title)
    EditText edtTitle;

    /**
     * Reads the "type", "objectid" and "gid" extras; groupId is later sent as "gid" in
     * submitNotice. It must run after binding because it writes to bound text views.
     */
    private void initData() {
        Intent mIntent = getIntent();
        noticeType = mIntent.getStringExtra("type");
        objectId = mIntent.getStringExtra("objectid");
        if (getIntent() != null)
            groupId = getIntent().getStringExtra("gid");
        commonTitleText.setText("发布成长");
        txtOther.setText("成长内容");

    }

    /**
     * Returns before the loading overlay is shown when there is no network, so the overlay is not
     * left visible. The user id comes from the first SignInfo row stored through LitePal; with no
     * row, nothing is sent.
     */
    private void submitNotice(boolean showLoading) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            return;
        }
        if (showLoading)
            frLoading.setVisibility(View.VISIBLE);
        SignInfo user = DataSupport.findFirst(SignInfo.class);
        if (user != null) {
            Map<String, String> params = new HashMap<>();
            params.put("gid", groupId);
            params.put("bdId", user.getUserid());
            params.put("recode", edtMark.getText().toString());
            // After a video and its cover are uploaded, mediaType is MODE_VIDEO_LOG and the
            // request carries both URLs with imageType "1". Otherwise the image URLs are joined
            // with a trailing comma, so ["a","b"] gives "a,b,", an empty list gives "", and
            // imageType is "0".
            if (mediaType == MODE_VIDEO_LOG) {
                params.put("audioUrl", videoUrl);
                params.put("logo", videoLogUrl);
                params.put("imageType", "1");
            } else {
                String listUrl = "";
                for (String url : uploadedUrls) {
                    listUrl = listUrl + url + ",";
                }
                params.put("listUrl", listUrl);
                params.put("imageType", "0");

            }
            // The presenter answers through showData on a reply or loadDataFailureWithCode on an
            // error.
            presenter.publishNotice(this, params);
        }
    }


    ///////////////////implements
    @Override
    public void showData(ObjModeBean data) {
        // Only a reply whose code is "0" counts as success; it returns RESULT_OK with the
        // launching intent to the caller and closes the screen.
        frLoading.setVisibility(View.GONE);
        if (data == null || !data.getCode().equals("0")) {
            AppUtils.showToast(this, "发布失败！" + (data == null ? "" : data.getMsg()));
            return;
        }
        AppUtils.showToast(this, "发布成功!");
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void loadDataFailureWithCode(int tag, String message) {
        // The uploaded URLs are kept, so a later submit with an empty queue and non-empty
        // uploadedUrls goes straight to submitNotice without uploading again.
        AppUtils.showToast(this, message);
        frLoading.setVisibility(View.GONE);
    }


    @Override
    public void loadDataOKWithCode(int tag, ObjModeBean data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes a repeated destroy harmless once the presenter link has been
        // dropped.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @OnClick({R.id.back_img, R.id.txt_add, R.id.iv_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                AppUtils.hideKeyboard(this);
                onBackPressed();
                break;
            // The empty check uses only the content field; the title field is never read.
            case R.id.txt_add:
                boolean canSubmit = true;
                if (edtMark.getText().length() == 0) {
                    AppUtils.showToast(this, "请填写成长内容！");
                    return;
                }
                if (canSubmit) {
                    // The image branch is also taken when no video is recorded. On the first tap,
                    // pendingUploads already holds each chosen URI, so the head is uploaded and
                    // uploadSuccess chains the rest. If the queue is empty, no URLs exist yet and
                    // images are selected (as after uploadFail), the selections are re-queued and
                    // a further tap starts the upload. With no images at all, only the text is
                    // published.
                    if (mediaType == MODE_IMAGE || videoFile == null) {
                        if (pendingUploads.size() == 0) {
                            if (uploadedUrls.size() == 0 && selectedImageUris.size() > 0) {
                                pendingUploads.addAll(selectedImageUris);
                            } else {
                                submitNotice(true);
                            }
                        } else {
                            if (pendingUploads.size() > 0) {
                                uploadImage(pendingUploads.get(0));
                            }
                        }
                    } else if (mediaType == MODE_VIDEO || mediaType == MODE_VIDEO_LOG) {
                        // Resets the mode and clears both URLs, so every submit in video mode
                        // uploads the file first and then its cover from uploadSuccess.
                        mediaType = MODE_VIDEO;
                        videoUrl = "";
                        videoLogUrl = "";
                        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(videoLogUrl)) {
                            uploadVideo();
                        } else if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(videoLogUrl)) {
                            submitNotice(true);
                        }
                    }
                }
                break;
            case R.id.iv_logo:
                showSelectPopup();
                break;
        }
    }

    private void showSelectPopup() {
        AppUtils.hideKeyboard(this);
        // The popup view is inflated once and reused, so setMediaVisibility's changes to these
        // option views persist between showings. Every media result starts from this popup, so the
        // fields exist by the time setMediaVisibility runs.
        if (popupView == null) {
            popupView = View.inflate(this, R.layout.pop_select_img_video, null);
            tvCamera = (TextView) popupView.findViewById(R.id.tv_camera);
            tvAlbum = (TextView) popupView.findViewById(R.id.tv_album);
            tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);
            tvVideo = (TextView) popupView.findViewById(R.id.tv_vdeo);
            rlImg = (RelativeLayout) popupView.findViewById(R.id.rl_img);
        }

        // Setting mediaType after starting the camera or album still takes effect in time, because
        // onActivityResult only runs later on the same thread.
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                requestCamera();
                mediaType = MODE_IMAGE;
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                pickFromAlbum();
                mediaType = MODE_IMAGE;
            }
        });
        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                mediaType = MODE_VIDEO;
                Intent intent = new Intent(NoticeActivity.this, RecordVideoActivity.class);
                startActivityForResult(intent, 1003);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
        rlImg.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_bottom_in));
        // The window is created once: full screen with a translucent dark background, focusable so
        // it receives key events, and with outside touches not dismissing it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);

            ColorDrawable dw = new ColorDrawable(0x66000000);
            popupWindow.setBackgroundDrawable(dw);

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
        }
        popupWindow.setContentView(popupView);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(commonTitleText, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    /**
     * Without storage permission, a request goes out, and onRequestPermissionsResult resumes with
     * openPhotoSelector when it is granted; the rationale dialog is shown alongside the request.
     */
    private void pickFromAlbum() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogUtil.getInstance().showOneButtonDialog(this, getString(R.string.warning),
                        getString(R.string.storage_permission), getString(R.string.sure), null);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } else {                                                                            // permission has granted
            openPhotoSelector();
        }
    }

    private void openPhotoSelector() {
        // Asks the picker for only the free slots: with 9 allowed and 3 already selected, "max" is
        // 6. The picks come back as request 1001.
        if (selectedImageUris.size() < maxImageCount) {
            Intent intent = new Intent(this, SelectPhotoActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("max", maxImageCount - selectedImageUris.size());
            startActivityForResult(intent, 1001);
            AppUtils.openPageTransition(this);
        } else {
            AppUtils.showToast(this, "最多选择" + maxImageCount + "张图片！");
        }
    }

    private void requestCamera() {
        // Mirrors pickFromAlbum for the camera; a grant leads to takePhoto through REQUEST_CAMERA.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                DialogUtil.getInstance().showOneButtonDialog(this, getString(R.string.warning),
                        getString(R.string.camera_permission), getString(R.string.sure), null);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        } else {                                                                            // permission has granted
            takePhoto();
        }
    }

    private void takePhoto() {
        if (selectedImageUris.size() < maxImageCount) {
            // The photo is written to a new random file under external storage, and missing
            // directories are created first. Its URI is kept in cameraUri because the 1002 result
            // reads that field rather than the returned intent; onSaveInstanceState preserves it
            // if the activity is recreated while the camera is open.
            final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/cater/dish/" + UUID.randomUUID() + ".jpg");
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            cameraUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, 1002);
        } else
            AppUtils.showToast(this, "最多选择" + maxImageCount + "张图片！");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Album picks arrive as strings in "drr". Each one is parsed and appended to both the
        // queue and the selection list, and the count text is refreshed per item. Picking images
        // hides the video option.
        if (requestCode == 1001 && resultCode == RESULT_OK && result != null) {
            cameraUri = null;
            logoUrl = "";
            mediaType = MODE_IMAGE;
            ArrayList<String> pics = result.getStringArrayListExtra("drr");
            if (pics != null && pics.size() > 0) {
                for (int i = 0; i < pics.size(); i++) {
                    Uri tempUri = Uri.parse(pics.get(i));
                    pendingUploads.add(tempUri);
                    selectedImageUris.add(tempUri);
                    refreshPicCount();
                    addImageView(tempUri);
                }
            }
            setMediaVisibility(-1);

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            mediaType = MODE_IMAGE;
            logoUrl = "";
            pendingUploads.add(cameraUri);
            selectedImageUris.add(cameraUri);
            refreshPicCount();
            addImageView(cameraUri);
            setMediaVisibility(-1);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            // Only a "resultcode" extra of 1 is accepted. A thumbnail is added only for a
            // non-empty file; File.length also returns 0 for a missing path.
            int code = result.getIntExtra("resultcode", -1);
            if (code == 1) {
                mediaType = MODE_VIDEO;
                videoPath = result.getExtras().getString("path", "");
                videoFile = new File(videoPath);
                setMediaVisibility(1);
                if (videoFile.length() != 0)
                    addVideoView(videoPath);
            }
        }
    }

    //type == -1 加载图片
//type == 1 加载视频
    private void setMediaVisibility(int type) {
        // Type 1 leaves only the video option, type -1 only the image options, and type 2 restores
        // all three (used when the last image or the video is removed). Any other value changes
        // nothing.
        if (type == 1) {
            tvCamera.setVisibility(View.GONE);
            tvAlbum.setVisibility(View.GONE);
            tvVideo.setVisibility(View.VISIBLE);
        } else if (type == -1) {
            tvCamera.setVisibility(View.VISIBLE);
            tvAlbum.setVisibility(View.VISIBLE);
            tvVideo.setVisibility(View.GONE);
        } else if (type == 2) {
            tvCamera.setVisibility(View.VISIBLE);
            tvAlbum.setVisibility(View.VISIBLE);
            tvVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for a single permission, so only the first grant result is checked; a
        // denial does nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQUEST_WRITE_EXTERNAL_STORAGE: {
                    openPhotoSelector();
                    break;
                }
                case REQUEST_CAMERA: {
                    takePhoto();
                    break;
                }
            }
        }
    }

    private void addImageView(final Uri uri) {
        final View itemView = LayoutInflater.from(this).inflate(R.layout.image_del, null);
        // Thumbnails take a 60dp cell with a 10dp left margin, while the image is decoded at 80dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ScreenUtil.getInstance().dpToPx(this, 60),
                ScreenUtil.getInstance().dpToPx(this, 60));
        layoutParams.setMargins(ScreenUtil.getInstance().dpToPx(this, 10), 0, 0, 0);
        SimpleDraweeView image = (SimpleDraweeView) itemView.findViewById(R.id.iv_img);
        ImageUtils.loadResizedImage(image, uri.toString(),
                ScreenUtil.getInstance().dpToPx(this, 80),
                ScreenUtil.getInstance().dpToPx(this, 80));
        itemView.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting an image discards the URLs already uploaded and rebuilds the queue from
                // the remaining selections, so the next submit uploads every remaining image in
                // display order instead of mixing old and new URLs.
                flLogoImg.removeView(itemView);
                pendingUploads.remove(uri);
                selectedImageUris.remove(uri);
                uploadedUrls.clear();
                pendingUploads.clear();
                pendingUploads.addAll(selectedImageUris);
                refreshPicCount();
            }
        });
        flLogoImg.addView(itemView, layoutParams);
    }

    private void addVideoView(final String url) {
        // Hiding the add icon limits the post to one video.
        ivLogo.setVisibility(View.GONE);
        final View itemView = LayoutInflater.from(this).inflate(R.layout.image_del, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ScreenUtil.getInstance().dpToPx(this, 60),
                ScreenUtil.getInstance().dpToPx(this, 60));
        layoutParams.setMargins(ScreenUtil.getInstance().dpToPx(this, 10), 0, 0, 0);
        final SimpleDraweeView image = (SimpleDraweeView) itemView.findViewById(R.id.iv_img);
        // A frame is pulled from the local file and kept in videoFrame; it is uploaded as the
        // cover after the video itself in uploadSuccess.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(url);
        videoFrame = mediaMetadataRetriever.getFrameAtTime();
        try {
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            LogUtil.getInstance().d(TAG, "release failed");
        }
        image.setBackground(BitmapUtil.getInstance().toDrawable(videoFrame));
        image.setImageResource(R.drawable.vedioplay);
        itemView.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flLogoImg.removeView(itemView);
                // Removing the video returns to image mode and nulls videoFile, so submit takes
                // the image branch; all popup options and the add icon come back.
                mediaType = MODE_IMAGE;
                videoFile = null;
                setMediaVisibility(2);
                ivLogo.setVisibility(View.VISIBLE);

            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVideoPreview(url);
            }
        });

        flLogoImg.addView(itemView, layoutParams);
    }

    private void openVideoPreview(String path) {
        // The same local path is passed as both the video and the preview image.
        Intent intent = new Intent(NoticeActivity.this, TempVideoPreviewActivity.class);
        intent.putExtra("url", path);
        intent.putExtra("img", path);
        startActivity(intent);
    }

    private void refreshPicCount() {
        if (selectedImageUris.size() == 0) {
            setMediaVisibility(2);
        }
        // With 3 images selected this reads "最多添加9张图片3/9".
        String cursor = "最多添加" + maxImageCount + "张图片"
                + selectedImageUris.size() + "/" + maxImageCount;
        txtPic.setText(cursor);
    }

    private void uploadImage(Uri mediaUri) {
        // The URI is remembered so uploadSuccess removes exactly this entry. The position is
        // 1-based among the selections: with 5 selected and 3 pending, 5 - 3 + 1 = 3. The callback
        // is registered again on the shared uploader before every upload.
        currentUploadUri = mediaUri;
        int postPosition = selectedImageUris.size() - pendingUploads.size() + 1;
        DialogUtil.getInstance().showLoadingDialog(this);
        DialogUtil.getInstance().setLoadingText("正在上传第" + postPosition + "张图片");
        ImageUploader.getInstance(this).setUploadCallback(this);
        ImageUploader.getInstance(this).upload(mediaUri);

    }

    private void uploadVideoCover(Bitmap bitmap) {
        DialogUtil.getInstance().showLoadingDialog(this);
        ImageUploader.getInstance(this).setUploadCallback(this);
        // The cover bitmap is uploaded while mediaType is MODE_VIDEO_LOG, so its success is
        // handled as the cover.
        ImageUploader.getInstance(this).upload(bitmap);
    }

    private void uploadVideo() {

        DialogUtil.getInstance().showLoadingDialog(this);
        DialogUtil.getInstance().setLoadingText("正在上传视频");
        ImageUploader.getInstance(this).setUploadCallback(this);
        // The file upload starts in MODE_VIDEO, so its success stores videoUrl and triggers the
        // cover upload.
        ImageUploader.getInstance(this).upload(videoFile);
    }

    ///////////implements upload callback
    @Override
    public void setUploadProgress(long progress, long max) {
        int postPosition = selectedImageUris.size() - pendingUploads.size() + 1;
    }

    @Override
    public void uploadSuccess(String imgUrl) {
        // Images are uploaded one at a time from the head of the queue, so uploadedUrls ends up in
        // the same order as the queue.
        if (mediaType == MODE_IMAGE) {
            uploadedUrls.add(imgUrl);
            d_2.b("NoticeActivity", "mLogoUrl== " + logoUrl);
            cameraUri = null;
            pendingUploads.remove(currentUploadUri);
            if (pendingUploads.size() > 0) {
                uploadImage(pendingUploads.get(0));
            } else {
                DialogUtil.getInstance().dismissLoadingDialog();
                submitNotice(true);
            }
        } else if (mediaType == MODE_VIDEO) {
            videoUrl = imgUrl;
            d_2.b("NoticeActivity", "videoPath== " + videoUrl);
            // The mode is switched before the cover upload starts so that its success falls into
            // the next branch. uploadVideoCover reuses the shared dialog without setting new text.
            mediaType = MODE_VIDEO_LOG;
            uploadVideoCover(videoFrame);
        } else if (mediaType == MODE_VIDEO_LOG) {
            // mediaType stays MODE_VIDEO_LOG through submitNotice, which selects the video
            // parameters; a later submit tap resets it to MODE_VIDEO.
            videoLogUrl = imgUrl;
            d_2.b("NoticeActivity", "videoLogPath== " + videoLogUrl);
            DialogUtil.getInstance().dismissLoadingDialog();
            submitNotice(true);
        }
    }

    @Override
    public void uploadFail() {
        // Clears progress for both image and video uploads. mediaType is left as it was; the
        // submit branch resets the video mode itself and re-queues images from selectedImageUris.
        uploadedUrls.clear();
        pendingUploads.clear();
        videoUrl = "";
        videoLogUrl = "";
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, "上传失败，请重试");

    }

    /**
     * These permission request codes form a separate channel from the activity request codes 1001
     * to 1003.
     */
    public final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    public final int REQUEST_CAMERA = 2;
    private NoticePresenter presenter;
    private String groupId;
    /**
     * The head of pendingUploads is the image currently uploading. selectedImageUris holds every
     * chosen image in display order, and uploadedUrls holds the remote URLs returned so far.
     */
    private List<Uri> pendingUploads = new ArrayList<>();
    private List<Uri> selectedImageUris = new ArrayList<>();
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Caps the total across album and camera picks, checked before each picker or capture is
     * opened.
     */
    private int maxImageCount = 9;
    private Uri currentUploadUri, cameraUri;
    private String logoUrl;
    private View popupView;
    private PopupWindow popupWindow;
    private TextView tvCamera, tvAlbum, tvCancel, tvVideo;
    private RelativeLayout rlImg;
    String noticeType = "", objectId = "";
    private String placeholderText = "";
    public static final String FROM_NOTICE = "2";
    public static final String FROM_TYPE = "1";
    public static final String FROM_USER = "1";
    private String videoPath, videoUrl, videoLogUrl;
    /**
     * MODE_IMAGE is the default. The mode is MODE_VIDEO while the video file uploads, and
     * MODE_VIDEO_LOG while the cover uploads and the post is published.
     */
    private int mediaType = MODE_IMAGE;
    private static final int MODE_IMAGE = 1;
    private static final int MODE_VIDEO = 2;
    private static final int MODE_VIDEO_LOG = 3;
    private File videoFile;
    /**
     * Set by addVideoView and uploaded as the cover after the video succeeds.
     */
    private Bitmap videoFrame;
    private static final String TAG = "NoticeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // Binding happens before initData, which writes to bound views.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Restores the capture target saved in onSaveInstanceState, so a camera result that
            // arrives after recreation still finds its file.
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        presenter = new NoticePresenter(this);
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }
}
