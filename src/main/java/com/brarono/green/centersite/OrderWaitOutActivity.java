/*
 * Shows one order's delivery trace and sends its shipment, either finished or partial followed by
 * a new scan. onResume asks OrderWaitPresenter for the trace, and showData fills the consignee,
 * address, goods and scanned-number views, or shows an empty state. The user can scan a courier
 * number, type a courier company and attach up to six photos from the album or camera; these are
 * kept in selectedUris and queued in pendingUris. On submit, any queued photos are uploaded one at
 * a time through the ImageUploader callbacks, their URLs are collected in uploadedUrls, and
 * submitUploadedUrls then calls the same submit method again. With the queue now empty, that call
 * sends acceptOrder, whose result arrives in loadDataOKWithCode.
 */
package com.brarono.green.centersite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.presenter.OrderWaitPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.CodeTraceBean;
import com.brarono.green.been.SignInfo;
import com.brarono.green.been.TraceBracelet;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.find.SelectPhotoActivity;
import com.brarono.green.qrcode.CaptureActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.NetworkUtil;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.widget.FlowLayout;
import com.teyou.commonlib.util.LogUtil;
import com.umeng.socialize.h.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves two callback interfaces: UploadCallback receives the per-photo upload outcome, and
 * IObjModeView receives the presenter's trace and submit results.
 */
public class OrderWaitOutActivity extends TranSlucentActivity
    implements ImageUploader.UploadCallback, IObjModeView {
  /**
   * Scanner request code: the scanned value replaces orderId and switches the screen into scan
   * mode.
   */
  public static final int REQUEST_SCAN_NO_ACTION = 14;
  /**
   * Sent to acceptOrder for a partial shipment and returned in loadDataOKWithCode; it is also
   * stored in pendingSubmit while photos upload.
   */
  public static final int REQUEST_OK_RESCAN = 12;
  /**
   * Sent to acceptOrder for a finished shipment; it also serves as the pendingSubmit marker.
   */
  public static final int REQUEST_OK_OUT = 13;
  public static final int REQUEST_INNER_POST = 11;
  /**
   * Scanner request code whose result fills the courier-number view.
   */
  public static final int REQUEST_SCAN_ACTION = 10;
  private static final String TAG = "OrderWaitOutActivity";
  private static final int REQUEST_SELECT_PHOTO = 1001;
  private static final int REQUEST_CAPTURE_PHOTO = 1002;
  @BindView(R.id.tv_deli_no)
  TextView tvDeliNo;
  @BindView(R.id.edt_deli_name)
  EditText edtDeliName;
  @BindView(R.id.iv_add)
  ImageView ivAdd;
  @BindView(R.id.iv_flow)
  FlowLayout ivFlow;
  @BindView(R.id.tv_tip)
  TextView tvTip;
  @BindView(R.id.rl_empty)
  RelativeLayout rlEmpty;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_order_id)
  TextView tvOrderId;
  @BindView(R.id.btn_rescan)
  TextView btnRescan;
  @BindView(R.id.tv_ok)
  TextView tvOk;
  @BindView(R.id.ll_btns)
  LinearLayout llBtns;
  @BindView(R.id.sv_conent)
  ScrollView svConent;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.ll_nos)
  LinearLayout llNos;
  @BindView(R.id.tv_name_title)
  TextView tvNameTitle;
  @BindView(R.id.tv_address_title)
  TextView tvAddressTitle;
  @BindView(R.id.common_title_text)
  TextView commonTitleText;
  @BindView(R.id.tv_good_name)
  TextView tvGoodName;
  /**
   * Holds the order's post id when isScan is false, or a scanned number when it is true;
   * requestOrderData picks the request key from this.
   */
  private String orderId;
  private boolean isScan;
  private OrderWaitPresenter presenter;
  /**
   * Last trace received in showData; both submit methods read its post id from here.
   */
  private CodeTraceBean codeTraceInfo;

  //用于图片选择和展示
  private PopupWindow popupWindow;
  private View popupView;
  private TextView cameraText, albumText, cancelText;
  private RelativeLayout imageLayout;
  /**
   * Target file for the camera. It is saved in onSaveInstanceState so the photo can still be found
   * if the activity is recreated while the camera app is open.
   */
  private Uri captureUri;
  private String logoUrl;

  //上传相关
  private List<Uri> pendingUris = new ArrayList<>();
  /**
   * Every photo currently shown as a thumbnail; its size is checked against maxPhotoCount.
   */
  private List<Uri> selectedUris = new ArrayList<>();
  /**
   * Server URLs returned by successful uploads, later joined with commas into the "urls" field.
   */
  private List<String> uploadedUrls = new ArrayList<>();
  /**
   * Remembered so uploadSuccess knows which entry to drop from pendingUris.
   */
  private Uri currentUploadUri;
  /**
   * Permission request code that onRequestPermissionsResult maps back to openAlbum.
   */
  public final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
  private int maxPhotoCount = 6;
  /**
   * Permission request code that onRequestPermissionsResult maps back to openCamera.
   */
  public final int REQUEST_CAMERA = 2;

  /**
   * Only reads the extras and builds the presenter; the first trace request comes from onResume,
   * which follows.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_orderwaitout);
    ButterKnife.bind(this);

    orderId = getIntent().getStringExtra("orderId");
    isScan = getIntent().getBooleanExtra("scan", false);
    if (savedInstanceState != null) {
      captureUri = savedInstanceState.getParcelable("captureUri");
    }

    presenter = new OrderWaitPresenter(this);
    initTitle();
  }

  private void initTitle() {
    commonTitleText.setText("订单跟踪");
  }

  /**
   * In scan mode, the scanned number is added to the list once. For example, with [A, B]: orderId
   * B leaves the list unchanged, orderId C gives [A, B, C], and a null list becomes [orderId].
   * Each entry becomes a row that opens TraceInnerActivity.
   */
  private void showBraceletNos(List<TraceBracelet> nos) {
    if (isScan) {
      //将扫描的订单号添加到列表中
      TraceBracelet tb = new TraceBracelet();
      tb.setNo(orderId);

      if (nos != null) {
        boolean sameNoAdded = false;
        for (TraceBracelet tbr : nos) {
          if (tbr.getNo().equals(orderId)) {
            sameNoAdded = true;
            break;
          }
        }
        if (!sameNoAdded) {
          nos.add(tb);
        }
      } else {
        nos = new ArrayList<>();
        nos.add(tb);
      }
    }

    // Rows are cleared first because this runs on every refresh, and old rows would otherwise pile
    // up.
    llNos.removeAllViews();
    // The list can only still be null here outside scan mode.
    if (nos == null) {
      return;
    }
    for (TraceBracelet lst : nos) {
      LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.kuadi_layout, null, true);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the margins are 15dp on the sides and 10dp on
      // top.
      LinearLayout.LayoutParams lpi = new LinearLayout.LayoutParams(-1, -2);
      lpi.setMargins(ScreenUtil.getInstance().dpToPx(this, 15), ScreenUtil.getInstance().dpToPx(this, 10),
          ScreenUtil.getInstance().dpToPx(this, 15), 0);
      item.setLayoutParams(lpi);
      TextView tvNo = (TextView) item.findViewById(R.id.tv_bno);
      String no = lst.getNo();
      tvNo.setText(no);
      item.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent intent = new Intent(context, TraceInnerActivity.class);
          // The row's number is passed under the key "gno".
          intent.putExtra("gno", no);
          context.startActivity(intent);
          AppUtils.openPageTransition((Activity) OrderWaitOutActivity.this.context);
        }
      });
      llNos.addView(item);
    }
  }

  /**
   * Sends "post_id" for an order opened from a list, or "no" for a scanned number. The loading
   * dialog is closed in showData or loadDataFailureWithCode.
   */
  private void requestOrderData() {
    if (presenter != null) {
      SignInfo info = AppUtils.findActiveSignInfo();
      Map<String, String> code = new HashMap<>();
      code.put("uid", info.getUserid());//用户id
      if (!isScan) {
        code.put("post_id", orderId);//订单id
      } else {
        code.put("no", orderId);//扫描的订单信息
      }
      presenter.scanTrace(code);
      DialogUtil.getInstance().showLoadingDialog(this);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // The presenter is set to null so the presenter null checks in the request and submit
      // methods skip any later work.
      presenter.detachView();
      presenter = null;
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("captureUri", captureUri);
  }

  @Override protected void onPause() {
    super.onPause();
  }

  /**
   * Fetches the trace after any child screen's result has been delivered, so it is fetched again
   * each time a child screen closes.
   */
  @Override protected void onResume() {
    super.onResume();
    requestOrderData();
  }

  /**
   * If the cast fails, codeTraceInfo keeps its earlier value, so the last good trace stays on
   * screen. If the data is null, the empty state is shown with the message.
   */
  @Override public void showData(ObjModeBean o) {
    DialogUtil.getInstance().dismissLoadingDialog();
    try {
      codeTraceInfo = (CodeTraceBean) o.getData();
    } catch (ClassCastException e) {
    }

    if (codeTraceInfo != null) {
      showTraceInfo(codeTraceInfo);
      showEmptyState(false, "");
    } else {
      showEmptyState(true, o.getMsg());
    }
  }

  /**
   * Switches between the buttons and content on one side and the empty layout on the other. A
   * blank tip falls back to the scan_no_goods string.
   */
  private void showEmptyState(boolean isEmpty, String tips) {
    if (isEmpty) {
      llBtns.setVisibility(View.GONE);
      svConent.setVisibility(View.GONE);

      rlEmpty.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(tips)) {
        tvTip.setText(getString(R.string.scan_no_goods));
      } else {
        tvTip.setText(tips);
      }
    } else {
      llBtns.setVisibility(View.VISIBLE);
      svConent.setVisibility(View.VISIBLE);

      rlEmpty.setVisibility(View.GONE);
    }
  }

  private void showTraceInfo(CodeTraceBean b) {
    if (b != null) {
      // Name and mobile number are shown on one line, separated by three spaces.
      tvName.setText(b.getConsignee() + "   " + b.getConsignee_mobile());
      tvAddress.setText(b.getAddress_details());
      tvGoodName.setText(b.getGoodsinfo());
      tvOrderId.setText(b.getOrder_detail_no());

      List<TraceBracelet> lst = b.getScans();
      showBraceletNos(lst);
    }
  }

  /**
   * A finished shipment closes the screen. A partial one reopens the scanner with
   * REQUEST_SCAN_NO_ACTION, so the next trace loads for the new code.
   */
  @Override public void loadDataOKWithCode(final int code, ObjModeBean ob) {
    DialogUtil.getInstance().dismissLoadingDialog();
    if (code == REQUEST_OK_OUT) {
      AppUtils.showToast(this, "发货成功！");
      //直接返回上一级
      finish();
    } else if (code == REQUEST_OK_RESCAN) {
      AppUtils.showToast(this, "签收成功！");
      //直接进入扫描界面
      startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN_NO_ACTION);
      AppUtils.openPageTransition(this);
    }
  }

  /**
   * A failure only shows a toast; the photo lists and the inputs are kept, so the user can submit
   * again.
   */
  @Override public void loadDataFailureWithCode(int code, String message) {
    DialogUtil.getInstance().dismissLoadingDialog();
    AppUtils.showToast(this, message);
  }

  @OnClick({
      R.id.tv_deli_no, R.id.tv_ok, R.id.back_img, R.id.btn_rescan, R.id.iv_add
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_img:
        //返回上一层
        onBackPressed();
        break;
      case R.id.tv_deli_no:
        //扫描单
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN_ACTION);
        AppUtils.openPageTransition(this);
        break;
      case R.id.btn_rescan:
        //重新扫描
        if (isScan) {
          submitWithoutComplete();
        } else {
          startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN_NO_ACTION);
          AppUtils.openPageTransition(this);
        }
        break;
      case R.id.tv_ok:
        //确定发货
        submitComplete();
        break;
      case R.id.iv_add:
        //添加图片
        showSelectImagePopup();
        break;
    }
  }

  /**
   * Runs in two passes: while photos are queued it only starts the upload, and once uploadSuccess
   * has emptied the queue it is called again and sends the request.
   */
  private void submitWithoutComplete() {
    if (presenter != null && !pendingUris.isEmpty()) {
      // the picked photos are uploaded first; submitUploadedUrls then submits again
      pendingSubmit = REQUEST_OK_RESCAN;
      uploadImage(pendingUris.get(0));
    } else if (presenter != null) {
      // Joins the URLs with commas, for example ["u1","u2"] gives "u1,u2", and an empty list gives
      // "".
      StringBuffer sb = new StringBuffer();
      int siz = uploadedUrls.size();
      for (int i = 0; i < uploadedUrls.size(); i++) {
        String url = uploadedUrls.get(i);
        sb.append(url);
        if (i != siz - 1) {
          sb.append(",");
        }
      }

      SignInfo info = AppUtils.findActiveSignInfo();
      Map<String, Object> code = new HashMap<>();
      code.put("is_scan", isScan ? "1" : "0");//是否扫描
      code.put("uid", info.getUserid());//用户id
      code.put("no", orderId);//扫描的单号
      code.put("post_id", codeTraceInfo.getPost_id());//订单id
      code.put("ckstatus", "1");//操作状态
      // Unlike submitComplete, this always sends "no" and sets is_complete to "0".
      code.put("is_complete", "0");//发货是否完成
      code.put("post_name", edtDeliName.getText().toString());//快递公司
      // The scan placeholder text is sent as an empty courier number.
      code.put("post_no", tvDeliNo.getText().toString().equals("扫描快递编号") ? "" : tvDeliNo.getText().toString());//快递编号
      code.put("urls", sb.toString());//快递图片

      presenter.acceptOrder(REQUEST_OK_RESCAN, code);
      DialogUtil.getInstance().showLoadingDialog(this);
    }
  }

  /**
   * Validation runs before any upload, so no photos are sent for an incomplete form; it runs again
   * on the second pass.
   */
  private void submitComplete() {
    if (TextUtils.isEmpty(edtDeliName.getText().toString())) {
      AppUtils.showToast(this, "请输入快递公司名称！");
      return;
    }
    // The placeholder text counts as no number.
    if (TextUtils.isEmpty(tvDeliNo.getText().toString()) || tvDeliNo.getText().toString().equals("扫描快递编号")) {
      AppUtils.showToast(this, "请输入快递号！");
      return;
    }

    if (presenter != null && !pendingUris.isEmpty()) {
      // Records which submit to resume, so submitUploadedUrls calls this method again after the
      // last upload.
      pendingSubmit = REQUEST_OK_OUT;
      uploadImage(pendingUris.get(0));
    } else if (presenter != null) {
      StringBuffer sb = new StringBuffer();
      int siz = uploadedUrls.size();
      for (int i = 0; i < uploadedUrls.size(); i++) {
        String url = uploadedUrls.get(i);
        sb.append(url);
        if (i != siz - 1) {
          sb.append(",");
        }
      }

      SignInfo info = AppUtils.findActiveSignInfo();
      Map<String, Object> code = new HashMap<>();
      code.put("is_scan", isScan ? "1" : "0");//是否扫描
      code.put("uid", info.getUserid());//用户id
      // The scanned number is only included in scan mode.
      if (isScan) {
        code.put("no", orderId);//扫描的单号
      }
      code.put("post_id", codeTraceInfo.getPost_id());//订单id
      code.put("ckstatus", "1");//操作状态
      code.put("is_complete", "1");//发货是否完成
      code.put("post_name", edtDeliName.getText().toString());//快递公司
      code.put("post_no", tvDeliNo.getText().toString().equals("扫描快递编号") ? "" : tvDeliNo.getText().toString());//快递编号
      code.put("urls", sb.toString());//快递图片

      presenter.acceptOrder(REQUEST_OK_OUT, code);
      DialogUtil.getInstance().showLoadingDialog(this);
    }
  }

  /**
   * Android delivers this before onResume, so the refresh in onResume already sees a changed
   * orderId.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_SCAN_ACTION && resultCode == RESULT_OK) {
      //扫描单号返回
      if (data != null) {
        String code = data.getStringExtra("code");
        tvDeliNo.setText(code);
      }
    } else if (requestCode == REQUEST_SELECT_PHOTO && resultCode == RESULT_OK && data != null) {//选择的图片
      captureUri = null;
      logoUrl = "";
      //添加到一个list中
      List<String> lstUri = data.getStringArrayListExtra("drr");
      if (lstUri != null && lstUri.size() > 0) {
        for (int i = 0; i < lstUri.size(); i++) {
          String uri = lstUri.get(i);
          Uri uri1 = Uri.parse(uri);
          pendingUris.add(uri1);
          selectedUris.add(uri1);

          addImageThumb(uri1);
        }
      }
    } else if (requestCode == REQUEST_CAPTURE_PHOTO && resultCode == RESULT_OK) {
      //拍照成功
      //显示
      logoUrl = "";

      pendingUris.add(captureUri);
      selectedUris.add(captureUri);

      addImageThumb(captureUri);
    } else if (requestCode == REQUEST_SCAN_NO_ACTION && resultCode == RESULT_OK && data != null) {
      //扫描单号-重新扫描
      orderId = data.getStringExtra("code");
      isScan = true;
      // onResume then loads the trace for the new code.
    }
  }

  /**
   * Adds a 60dp thumbnail with a 10dp left margin, loaded at 80dp. Its delete button removes the
   * view and drops the URI from both lists, so it is not uploaded and its slot frees up.
   */
  private void addImageThumb(final Uri imageUri) {
    View view = LayoutInflater.from(this).inflate(R.layout.image_del, null);
    FrameLayout.LayoutParams lpItem = new FrameLayout.LayoutParams(ScreenUtil.getInstance().dpToPx(this, 60),
        ScreenUtil.getInstance().dpToPx(this, 60));
    lpItem.setMargins(ScreenUtil.getInstance().dpToPx(this, 10), 0, 0, 0);

    SimpleDraweeView ivItem = (SimpleDraweeView) view.findViewById(R.id.iv_img);
    ImageUtils.loadResizedImage(ivItem, imageUri.toString(), ScreenUtil.getInstance().dpToPx(this, 80),
        ScreenUtil.getInstance().dpToPx(this, 80));
    ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);
    ivDel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ivFlow.removeView(view);

        pendingUris.remove(imageUri);
        selectedUris.remove(imageUri);
      }
    });
    ivFlow.addView(view, lpItem);
  }

  /**
   * The popup content is inflated again on each call, while the PopupWindow itself is created once
   * and reused. It fills the screen and is placed with bottom gravity over the title view's
   * window.
   */
  private void showSelectImagePopup() {
    AppUtils.hideKeyboard(this);
    popupView = View.inflate(this, R.layout.pop_select_img, null);
    cameraText = (TextView) popupView.findViewById(R.id.tv_camera);
    albumText = (TextView) popupView.findViewById(R.id.tv_album);
    cancelText = (TextView) popupView.findViewById(R.id.tv_cancel);
    imageLayout = (RelativeLayout) popupView.findViewById(R.id.rl_img);

    cameraText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popupWindow.dismiss();
        checkCameraPermission();
      }
    });
    albumText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popupWindow.dismiss();
        checkStoragePermission();
      }
    });
    cancelText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popupWindow.dismiss();
      }
    });
    popupView.startAnimation(
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
    imageLayout.startAnimation(
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_bottom_in));

    // Size, backdrop and touch settings are applied only when the window is first created.
    if (popupWindow == null) {
      popupWindow = new PopupWindow(this);
      popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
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
   * If permission is held, the album opens at once; otherwise it is requested, and
   * onRequestPermissionsResult opens the album when it is granted. After an earlier denial, the
   * explaining dialog is shown alongside the request.
   */
  private void checkStoragePermission() {
    if (ContextCompat.checkSelfPermission(OrderWaitOutActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")
        != PackageManager.PERMISSION_GRANTED) {
      // The permission is asked for; after an earlier denial the explaining dialog is shown too.
      if (!ActivityCompat.shouldShowRequestPermissionRationale(OrderWaitOutActivity.this,
          "android.permission.WRITE_EXTERNAL_STORAGE")) {
        ActivityCompat.requestPermissions(OrderWaitOutActivity.this,
            new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
            REQUEST_WRITE_EXTERNAL_STORAGE);
      } else {
        DialogUtil.getInstance().showOneButtonDialog(this, getString(R.string.warning),
            getString(R.string.storage_permission), getString(R.string.sure), null);
        ActivityCompat.requestPermissions(OrderWaitOutActivity.this,
            new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
            REQUEST_WRITE_EXTERNAL_STORAGE);
      }
    } else {
      openAlbum();
    }
  }

  /**
   * Asks the picker only for the remaining slots: with 2 photos shown and a limit of 6, max is 4.
   */
  private void openAlbum() {
    if (selectedUris.size() < maxPhotoCount) {
      Intent intent = new Intent(this, SelectPhotoActivity.class);
      intent.putExtra("type", 1);
      intent.putExtra("max", maxPhotoCount - selectedUris.size());
      startActivityForResult(intent, REQUEST_SELECT_PHOTO);
      AppUtils.openPageTransition(this);
    } else {
      AppUtils.showToast(OrderWaitOutActivity.this, "最多选择" + maxPhotoCount + "张图片！");
    }
  }

  /**
   * Follows the same grant, request and rationale path as checkStoragePermission, but for the
   * camera.
   */
  private void checkCameraPermission() {
    if (ContextCompat.checkSelfPermission(OrderWaitOutActivity.this, "android.permission.CAMERA")
        != PackageManager.PERMISSION_GRANTED) {
      if (!ActivityCompat.shouldShowRequestPermissionRationale(OrderWaitOutActivity.this, "android.permission.CAMERA")) {
        ActivityCompat.requestPermissions(OrderWaitOutActivity.this, new String[] { "android.permission.CAMERA" },
            REQUEST_CAMERA);
      } else {
        DialogUtil.getInstance()
            .showOneButtonDialog(this, getString(R.string.warning),
                getString(R.string.camera_permission), getString(R.string.sure), null);
        ActivityCompat.requestPermissions(OrderWaitOutActivity.this, new String[] { "android.permission.CAMERA" },
            REQUEST_CAMERA);
      }
    } else {
      openCamera();
    }
  }

  /**
   * Each shot gets a new random file name under the external storage directory, and missing
   * folders are created first. The photo is then added in onActivityResult.
   */
  private void openCamera() {
    if (selectedUris.size() < maxPhotoCount) {
      File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
          + "/cater/dish/"
          + UUID.randomUUID()
          + ".jpg");
      if (!file.getParentFile().exists()) {
        file.getParentFile().mkdirs();
      }
      captureUri = Uri.fromFile(file);

      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
      startActivityForResult(intent, REQUEST_CAPTURE_PHOTO);
    } else {
      AppUtils.showToast(OrderWaitOutActivity.this, "最多选择" + maxPhotoCount + "张图片！");
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Each request asks for a single permission, so only the first result is checked; a denial
    // does nothing.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      switch (requestCode) {
        case REQUEST_WRITE_EXTERNAL_STORAGE:
          openAlbum();
          break;
        case REQUEST_CAMERA:
          openCamera();
          break;
      }
    }

  }

  @Override public void setUploadProgress(long current, long total) {
  }

  /**
   * Uploads continue as a chain: each success stores the URL, dequeues the photo just sent and
   * starts the next. When the queue is empty, the waiting shipment is submitted.
   */
  @Override public void uploadSuccess(String url) {
    uploadedUrls.add(url);
    d_2.b(TAG, "mLogoUrl== " + logoUrl);
    captureUri = null;
    //如果还有图片往下继续传
    pendingUris.remove(currentUploadUri);

    if (pendingUris.size() > 0) {
      Uri u = pendingUris.get(0);
      uploadImage(u);
    } else {
      DialogUtil.getInstance().dismissLoadingDialog();
      submitUploadedUrls(true);
    }
  }

  /**
   * Clears the uploaded list and makes every shown photo pending again, so a retry uploads them all.
   */
  @Override public void uploadFail() {
    uploadedUrls.clear();
    pendingUris.clear();
    pendingUris.addAll(selectedUris);
    DialogUtil.getInstance().dismissLoadingDialog();
    AppUtils.showToast(OrderWaitOutActivity.this, "上传失败，请重试");
  }

  /**
   * Computes a 1-based counter for the dialog. With 3 photos shown and 3 pending it reads 1; with
   * 1 pending it reads 3.
   */
  private void uploadImage(Uri url) {
    currentUploadUri = url;
    int latestPicIndex = selectedUris.size() - pendingUris.size() + 1;

    DialogUtil.getInstance().showLoadingDialog(this);
    DialogUtil.getInstance().setLoadingText("正在上传第" + latestPicIndex + "张图片");

    // The shared uploader gets this activity as its callback before each upload, so the results
    // land in uploadSuccess or uploadFail.
    ImageUploader.getInstance(this).setUploadCallback(this);
    ImageUploader.getInstance(this).upload(url);
  }

  /**
   * Without a network it returns without submitting; the loading dialog was already closed in
   * uploadSuccess.
   */
  private void submitUploadedUrls(boolean isShowLoading) {
    if (!NetworkUtil.isNetworkAvailable(this)) {
      return;
    }

    if (isShowLoading) {
      DialogUtil.getInstance().showLoadingDialog(this);
    }

    Map<String, String> code = new HashMap<>();
    code.put("version", "3.0");
    String urlParams = "";
    for (String url : uploadedUrls) {
      urlParams = urlParams + url + ",";
    }
    if (urlParams.endsWith(",")) {
      urlParams = urlParams.substring(0, urlParams.length() - 1);
    }
    code.put("urls", urlParams);
    // every photo is on the server now: the shipment waiting for them goes out
    if (pendingSubmit == REQUEST_OK_OUT) {
      submitComplete();
    } else {
      submitWithoutComplete();
    }
  }

  /** The shipment (REQUEST_OK_OUT or REQUEST_OK_RESCAN) sent once the photos are uploaded. */
  private int pendingSubmit;
}
