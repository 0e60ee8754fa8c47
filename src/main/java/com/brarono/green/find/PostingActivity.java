/*
 * Lets the user compose rich content with text and up to twenty images, uploads the images one at
 * a time and returns the edited content to the caller. onCreate reads an edit type and optional
 * existing content from the intent and labels the screen to match. Images come back from the photo
 * picker or the camera through onActivityResult and go into two lists: selectedUris for every
 * image and pendingUris for those still to upload. Saving starts uploadImage on the queue head,
 * and each uploadSuccess records the remote URL and starts the next until the queue empties and
 * the result intent is built. uploadFail clears all upload progress, so the next save starts again
 * from every selected image.
 */
package com.brarono.green.find;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.PostBean;
import com.brarono.green.presenter.FindPasswordPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.umeng.socialize.h.d_2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class PostingActivity extends TranSlucentActivity implements ImageUploader.UploadCallback, IObjModeView {

    public static final String TAG = "PostingActivity";

    /**
     * Request codes passed to requestPermissions; the picker and camera activities are started
     * with their own codes, 1001 and 1002.
     */
    public final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    public final int REQUEST_CAMERA = 2;

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    /**
     * The editor holds the text and images; buildEditData turns its content into the PostBean list
     * that is returned to the caller.
     */
    @BindView(R.id.rich)
    RichEditor richEditor;
    @BindView(R.id.img_ph)
    ImageView imgPh;
    @BindView(R.id.img_cam)
    ImageView imgCam;
    @BindView(R.id.img_jian)
    ImageView imgJian;
    @BindView(R.id.rel_b)
    RelativeLayout relB;
    @BindView(R.id.txt_add)
    TextView txtAdd;

    //0发布，1详情，2故事，3活动
    private int editType = 0;
    /**
     * Content passed in under the detail extra. It prefills the editor and is null when the caller
     * sends none.
     */
    private List<PostBean> postBeans;
    /**
     * Where the camera is told to write its photo. It is saved across recreation because the
     * camera result can arrive after the activity has been rebuilt.
     */
    private Uri cameraUri;
    private FindPasswordPresenter presenter;
    private int pendingMode;

    //当前准备上传的Uri
    private Uri currentUploadUri;
    //记录从相册选择的,或拍摄的待上传的图片
    private List<Uri> pendingUris = new ArrayList<>();
    //记录所有选择的图片
    private List<Uri> selectedUris = new ArrayList<>();

    private List<String> uploadedUrls = new ArrayList<>();

    /**
     * Maps a local image URI string to the remote URL returned after its upload. The save path
     * uses its keys to skip images already uploaded, and the whole map is handed to the editor
     * when the result is built.
     */
    private HashMap<String, String> uploadedUrlMap = new HashMap<>();

    /**
     * Upper bound on selectedUris; both the picker and the camera check it before any image is
     * added.
     */
    private int maxImages = 20;

    /**
     * Records the keyboard state last set by the img_jian toggle.
     */
    private boolean keyboardVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posting_w);
        ButterKnife.bind(this);
        // Restores the camera output URI, so a photo taken while the activity was recreated can
        // still be added in onActivityResult.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }

        // type defaults to 0 when absent; an editType outside 0 to 3 keeps the layout's own title
        // and button texts.
        if(getIntent()!=null){
            editType=getIntent().getIntExtra("type",0);
            postBeans= (List<PostBean>) getIntent().getSerializableExtra("detail");
        }

        if (editType == 1) {
            tvRight.setText("保存");
            commonTitleText.setText(getString(R.string.detail));
            txtAdd.setText("发布详情");
        } else if (editType == 0) {
            tvRight.setText("发布");
            commonTitleText.setText(getString(R.string.post));
        } else if (editType == 2) {
            tvRight.setText("保存");
            commonTitleText.setText(getString(R.string.story));
            txtAdd.setText("发布故事");
        } else if (editType == 3) {
            tvRight.setText("保存");
            commonTitleText.setText("活动内容");
            txtAdd.setText("发布活动");
        }

        // 初始化编辑器
        setupEditor();

    }

    /**
     * Shows the hint and loads postBeans into the editor before any image is added.
     */
    private void setupEditor() {
        richEditor.setBodyHintData("描述 (必填) ");
        richEditor.editView(postBeans);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // cameraUri is the only field saved here; it is the one value the camera result depends
        // on.
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Only the ids listed in this annotation are bound to this method.
     */
    @OnClick({R.id.img_ph, R.id.img_cam, R.id.img_jian, R.id.back_img,
            R.id.tv_right, R.id.txt_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                AppUtils.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.tv_right:
            case R.id.txt_add:
                // Saving closes the keyboard and is refused with a toast when the editor yields no
                // content.
                richEditor.setSoftKeyBoard(false);
                if (richEditor.buildEditData() != null && richEditor.buildEditData().size() > 0) {

                    DialogUtil.getInstance().showLoadingDialog(PostingActivity.this);
                    // An empty queue with selected images occurs after uploadFail has cleared the
                    // queue and the URL map, so every selected image is queued again. With no
                    // images at all, the content is returned at once with an empty URL map.
                    if (pendingUris.size() == 0) {
                        if (selectedUris.size() > 0) {
                            pendingUris.addAll(selectedUris);
                            if (pendingUris.size() > 0)
                                uploadImage(pendingUris.get(0));
                        } else {
                            AppUtils.showToast(this, "保存成功！");
                            List<PostBean> beans = richEditor.buildEditData(uploadedUrlMap);
                            Intent intent = new Intent();
                            intent.putExtra("detail",(Serializable) beans);
                            setResult(RESULT_OK,intent);
                            finish();
                            AppUtils.closePageTransition(this);
                        }
                    } else {
                        // A non-empty queue is rebuilt from every selected image not yet uploaded,
                        // then resumes from its head.
                        pendingUris.clear();
                        for (Uri uri : selectedUris) {
                            if (!uploadedUrlMap.containsKey(uri.toString()))
                                pendingUris.add(uri);
                        }
                        if (pendingUris.size() > 0)
                            uploadImage(pendingUris.get(0));
                    }
                } else {
                    AppUtils.showToast(this, "内容不能为空!");
                }


                break;
            case R.id.img_ph:
                requestPhotoPermission();
                break;
            case R.id.img_cam:
                requestCameraPermission();
                break;
            case R.id.img_jian:
                // Toggles the editor's soft keyboard and records which way it was set.
                if (keyboardVisible) {
                    richEditor.setSoftKeyBoard(false);
                    keyboardVisible = false;
                } else {
                    richEditor.setSoftKeyBoard(true);
                    keyboardVisible = true;
                }
                break;
            case R.id.txt_def:
                AppUtils.hideKeyboard(this);
                break;
        }
    }

    @Override
    public void showData(ObjModeBean bean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (null == bean) {
            return;
        }
        if (bean.getCode().equals("0")) {
            AppUtils.showToast(this, bean.getMsg());
            onBackPressed();
        } else {
            AppUtils.showToast(this, bean.getMsg());
        }

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (null == bean) {
            return;
        }
        if (bean.getCode().equals("0")) {
            AppUtils.showToast(this, bean.getMsg());
        } else {
            AppUtils.showToast(this, bean.getMsg());
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                cameraUri = null;
                // The picker returns URI strings under drr. Each one is added to both lists, so it
                // is queued for upload and also counted against maxImages.
                ArrayList<String> dataSelect = data.getStringArrayListExtra("drr");
                if (null != dataSelect && dataSelect.size() > 0) {
                    for (int i = 0; i < dataSelect.size(); i++) {
                        Uri uri = Uri.parse(dataSelect.get(i));
                        pendingUris.add(uri);
                        selectedUris.add(uri);
                    }
                }
                richEditor.addImageArray(dataSelect);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Relies on the cameraUri set in openCamera or restored in onCreate; the camera writes
            // to that file, so nothing is read from the result intent.
            pendingUris.add(cameraUri);
            selectedUris.add(cameraUri);
            List<String> imageArr = new ArrayList<>();
            imageArr.add(cameraUri.toString());
            richEditor.addImageArray(imageArr);
        }
    }

    /**
     * Storage permission gates the picker; when it is already granted the picker opens at once.
     */
    private void requestPhotoPermission() {
        int permission = ContextCompat.checkSelfPermission(PostingActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // After an earlier denial the dialog explains the permission; in every case it is
            // requested.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //需要说明权限时弹出提示框
                DialogUtil.getInstance().showOneButtonDialog(PostingActivity.this, getString(R.string.warning),
                        getString(R.string.storage_permission), getString(R.string.sure), null);
                ActivityCompat.requestPermissions(PostingActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions(PostingActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            openPhotoPicker();
        }
    }

    private void openPhotoPicker() {
        // The picker is told how many more images fit: with 15 selected it gets max 5, and at 20
        // it is not opened.
        if (selectedUris.size() < maxImages) {
            Intent intent = new Intent(this, SelectPhotoActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("max", maxImages - selectedUris.size());
            startActivityForResult(intent, 1001);
            AppUtils.openPageTransition(this);
        } else {
            AppUtils.showToast(this, "最多选择" + maxImages + "张图片！");
        }
    }

    /**
     * Same flow as requestPhotoPermission, but for the camera permission and openCamera.
     */
    private void requestCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(PostingActivity.this,
                Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                //需要说明权限时弹出提示框
                DialogUtil.getInstance().showOneButtonDialog(PostingActivity.this, getString(R.string.warning),
                        getString(R.string.camera_permission), getString(R.string.sure), null);
                ActivityCompat.requestPermissions(PostingActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA);
            } else {
                ActivityCompat.requestPermissions(PostingActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA);
            }
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        if (selectedUris.size() < maxImages) {
            // Each photo gets a fresh UUID file name so captures do not overwrite one another; the
            // folder is created first because the camera app writes into it.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/cater/dish/" + UUID.randomUUID() + ".jpg");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            cameraUri = Uri.fromFile(file);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

            startActivityForResult(intent, 1002);
        } else {
            AppUtils.showToast(this, "最多选择" + maxImages + "张图片！");
        }
    }

    /**
     * Starts one upload and stores its URI, since the callback only receives the remote key. The
     * position shown counts the images already done: with 5 selected and 3 still pending, the text
     * reads image 3.
     */
    private void uploadImage(Uri uri) {
        currentUploadUri = uri;
        int pos = selectedUris.size() - pendingUris.size() + 1;
        DialogUtil.getInstance().showLoadingDialog(PostingActivity.this);
        DialogUtil.getInstance().setLoadingText("正在上传第" + pos + "张图片");
        // The callback is registered again on every call because the uploader is a shared instance
        // obtained through getInstance.
        ImageUploader.getInstance(PostingActivity.this).setUploadCallback(this);
        ImageUploader.getInstance(PostingActivity.this).upload(uri);
    }

    @Override
    public void uploadSuccess(String urlKey) {
        uploadedUrlMap.put(currentUploadUri.toString(), ImageUploader.getInstance(PostingActivity.this).getImageUrl(urlKey));
        uploadedUrls.add(urlKey);
        d_2.b(TAG, "uploadSuccess== " + urlKey);
        pendingUris.remove(currentUploadUri);
        if (pendingUris.size() > 0) {
            uploadImage(pendingUris.get(0));
        } else {
            AppUtils.showToast(this, "保存成功！");
            DialogUtil.getInstance().dismissLoadingDialog();
            List<PostBean> beans = richEditor.buildEditData(uploadedUrlMap);
            Intent intent = new Intent();
            intent.putExtra("detail", (Serializable) beans);
            setResult(RESULT_OK,intent);
            finish();
            AppUtils.closePageTransition(this);
        }
    }

    @Override
    public void uploadFail() {
        uploadedUrls.clear();
        pendingUris.clear();
        uploadedUrlMap.clear();
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, "上传失败，请重试");
    }

    @Override
    public void setUploadProgress(long currentSize, long totalSize) {

    }
}
