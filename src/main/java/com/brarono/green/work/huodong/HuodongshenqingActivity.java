/*
 * Collects an activity application (title, content, farmers, three dates, headcount and fee) and
 * submits it through ActivityApplyPresenter. The content list is edited in PostingActivity and the
 * farmer selection in FarmerselectActivity. Each list is handed to its screen as a Serializable
 * extra and replaced in onActivityResult when that screen returns. On commit the keyboard is
 * hidden, an active sign-in must exist and checkInput must pass; then a flat string map is sent as
 * request type 1 while a loading dialog shows. Both presenter callbacks dismiss that dialog, and
 * success for type 1 opens ActivityApplySuccessActivity and closes this screen.
 */
package com.brarono.green.work.huodong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarono.green.R;
import com.brarono.green.presenter.ActivityApplyPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.Farmer;
import com.brarono.green.been.PostBean;
import com.brarono.green.been.SignInfo;
import com.brarono.green.find.PostingActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DatePickerHelper;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeViewP;
import com.brarono.green.util.bean.ObjModeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuodongshenqingActivity extends TranSlucentActivity implements IObjModeViewP{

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
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_content)
    TextView editContent;
    @BindView(R.id.text_huodongtime)
    TextView textHuodongtime;
    @BindView(R.id.edit_helpperson)
    TextView editHelpperson;
    @BindView(R.id.text_baoming)
    TextView textBaoming;
    @BindView(R.id.text_jiezhi)
    TextView textJiezhi;
    @BindView(R.id.edit_pesonnum)
    EditText editPesonnum;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Content items edited in PostingActivity. The list is sent there as "detail", replaced by the
     * returned list, and serialized to JSON under "content" on commit; checkInput rejects it when
     * empty.
     */
    private List<PostBean> contentList = new ArrayList<>();
    /**
     * Farmers selected in FarmerselectActivity, passed there as "selectedList" and replaced only
     * on result code 17; their ids become the "farmerIds" parameter.
     */
    List<Farmer> farmerList = new ArrayList<>();
    /**
     * Built in onCreate with this activity as both context and IObjModeViewP callback, so results
     * arrive in loadDataOKWithCode or loadDataFailureWithCode.
     */
    ActivityApplyPresenter applyRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodongshenqing);
        // The annotated fields stay null until this call fills them, so it must precede the title
        // setText below and every click.
        ButterKnife.bind(this);
        commonTitleText.setText("活动申请");
        applyRequest = new ActivityApplyPresenter(this, this);
    }

    /**
     * One handler for seven views, dispatched by view id; the binding class forwards each of these
     * clicks here.
     */
    @OnClick({R.id.back_img, R.id.edit_content, R.id.text_huodongtime, R.id.edit_helpperson, R.id.text_baoming, R.id.text_jiezhi, R.id.btn_commit})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.edit_content:
                Intent intent = new Intent(this, PostingActivity.class);
                // The current content list travels with the request, and request code 100 is the
                // one onActivityResult matches with RESULT_OK.
                intent.putExtra("type", 3);
                intent.putExtra("detail", (Serializable) contentList);
                startActivityForResult(intent, 100);
                AppUtils.openPageTransition(this);
                break;
            case R.id.text_huodongtime:
                // The target TextView is handed to the picker, and its text is what checkInput and
                // the commit later read as the date; the same holds for the other two date fields.
                DatePickerHelper.getInstance().showDatePicker(this, textHuodongtime);
                break;
            case R.id.edit_helpperson:
                Intent intent1 = new Intent(this, FarmerselectActivity.class);
                intent1.putExtra("selectedList", (Serializable) farmerList);
                // Request code 17 pairs with result code 17 in onActivityResult, not with
                // RESULT_OK.
                startActivityForResult(intent1, 17);
                break;
            case R.id.text_baoming:
                DatePickerHelper.getInstance().showDatePicker(this, textBaoming);
                break;
            case R.id.text_jiezhi:
                DatePickerHelper.getInstance().showDatePicker(this, textJiezhi);
                break;
            case R.id.btn_commit:
                // The keyboard is hidden before any check, so it closes even when the submit then
                // stops.
                hideInput(this, btnCommit);
                SignInfo signInfo = AppUtils.findActiveSignInfo();
                // With no active sign-in the submit stops without a toast, since bdId needs the
                // user id.
                if (signInfo == null) {
                    return;
                }
                if (!checkInput()) {
                    return;
                }
                Gson gson = new Gson();
                Map<String, String> params = new HashMap<>();
                params.put("id", "0");
                params.put("bdId", signInfo.getUserid());
                params.put("title", editTitle.getText().toString().trim());
                params.put("content", gson.toJson(contentList));
                // Builds a comma-separated id list with no trailing comma: ids 3, 8, 12 give
                // "3,8,12", and a single id 3 gives "3". checkInput guarantees at least one
                // farmer.
                String selectedString = "";
                for (int i = 0; i < farmerList.size(); i++) {
                    if (i != farmerList.size() - 1) {
                        selectedString += farmerList.get(i).getFarmerId() + ",";
                    } else {
                        selectedString += farmerList.get(i).getFarmerId();
                    }
                }
                params.put("farmerIds", selectedString);
                params.put("peopleNumber", editPesonnum.getText().toString().trim());
                params.put("fee", editMoney.getText().toString().trim());
                params.put("activityTime", textHuodongtime.getText().toString().trim());
                params.put("applyTime", textBaoming.getText().toString().trim());
                params.put("abortTime", textJiezhi.getText().toString().trim());
                // The dialog is shown before the request, and both callbacks dismiss it.
                DialogUtil.getInstance().showLoadingDialog(this);
                // Request type 1 is the value loadDataOKWithCode checks to treat the submit as
                // done.
                applyRequest.applyActivity(params, 1);
                break;
        }
    }

    /**
     * Checks fields in a fixed order (content, farmers, title, activity date, sign-up date,
     * deadline, headcount, fee) and stops at the first missing one with a toast. It tests only
     * emptiness after trimming, not number format or date order.
     */
    private boolean checkInput() {
        if (contentList == null || contentList.size() <= 0) {
            AppUtils.showToast(HuodongshenqingActivity.this, "请编辑活动内容");
            return false;
        }
        if (farmerList == null || farmerList.size() <= 0) {
            AppUtils.showToast(HuodongshenqingActivity.this, "请选择农户");
            return false;
        }
        if (TextUtils.isEmpty(editTitle.getText().toString().trim())) {
            AppUtils.showToast(HuodongshenqingActivity.this, "请输入活动标题");
            return false;
        }
        if (TextUtils.isEmpty(textHuodongtime.getText().toString().trim())) {
            AppUtils.showToast(HuodongshenqingActivity.this, "请选择活动时间");
            return false;
        }

        if (TextUtils.isEmpty(textBaoming.getText().toString().trim())) {
            AppUtils.showToast(HuodongshenqingActivity.this, "请选择报名时间");
            return false;
        }

        if (TextUtils.isEmpty(textJiezhi.getText().toString().trim())) {
            AppUtils.showToast(HuodongshenqingActivity.this, "请选择截止时间");
            return false;
        }

        if (TextUtils.isEmpty(editPesonnum.getText().toString().trim())) {
            AppUtils.showToast(HuodongshenqingActivity.this, "请输入活动人数");
            return false;
        }

        if (TextUtils.isEmpty(editMoney.getText().toString().trim())) {
            AppUtils.showToast(HuodongshenqingActivity.this, "请输入费用设置");
            return false;
        }
        return true;
    }

    // 隐藏键盘
    public static void hideInput(Context context, View v) {
        // Static helper that hides the soft keyboard using the window token of the given view.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A content result counts only with RESULT_OK, so cancelling the editor keeps the previous
        // list.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            contentList = (List<PostBean>) data.getSerializableExtra("detail");
        } else if (requestCode == 17 && resultCode == 17) {
            farmerList = (List<Farmer>) data.getSerializableExtra("selectedList");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void loadDataOKWithCode(int requestType, ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (requestType ==1){
            AppUtils.showToast(HuodongshenqingActivity.this,"提交成功");
            startActivity(new Intent(HuodongshenqingActivity.this,ActivityApplySuccessActivity.class));
            // The exit transition runs after finish so this screen animates out.
            finish();
            AppUtils.closePageTransition(HuodongshenqingActivity.this);
        }
    }

    @Override
    public void loadDataFailureWithCode(int requestType, String errorMsg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(HuodongshenqingActivity.this, errorMsg);
    }

}
