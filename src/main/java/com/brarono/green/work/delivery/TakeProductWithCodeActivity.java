/*
 * Collects a pick-up code for one order and submits it through TakeProductWithCodePresenter. The
 * order id comes from the "orderId" intent extra. The code input stores the finished code and
 * hides the keyboard, or resets the code when cleared. A click on the submit view checks sign-in,
 * the order id and the code length, then shows a loading dialog and calls verifyCode2. The
 * presenter answers through showData on success or loadDataFailureWithCode on failure. Both
 * dismiss the dialog, and success opens the success screen and closes this one.
 */
package com.brarono.green.work.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.SignInfo;
import com.brarono.green.presenter.TakeProductWithCodePresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.VerificationCodeInput;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

import java.util.HashMap;
import java.util.Map;

public class TakeProductWithCodeActivity extends TranSlucentActivity implements IObjModeView {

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
    @BindView(R.id.inp_code_vc)
    VerificationCodeInput inpCodeVc;
    @BindView(R.id.code_error_tv)
    TextView codeErrorTv;
    @BindView(R.id.take_product_tv)
    TextView takeProductTv;

    /**
     * Null when the intent has no "orderId" extra. Submitting then returns without any message.
     */
    String orderId;

    TakeProductWithCodePresenter presenter;

    /**
     * Null until the input reports a complete code, and null again after onClear. Only a non-null
     * value of length 6 or more is submitted.
     */
    String verificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_product_with_code);
        ButterKnife.bind(this);
        commonTitleText.setText("");
        orderId = getIntent().getStringExtra("orderId");
        presenter = new TakeProductWithCodePresenter(this);


        inpCodeVc.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                verificationCode = content;
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Any view attached to this window supplies a usable token for hiding the
                // keyboard. The title text is used here.
                inputMethodManager.hideSoftInputFromWindow(commonTitleText.getWindowToken(), 0);
            }

            @Override
            public void onClear() {
                verificationCode = null;
            }
        });
    }

    @OnClick({R.id.back_img, R.id.take_product_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.take_product_tv:
                SignInfo signInfo = AppUtils.findActiveSignInfo();
                // Without an active sign-in or an order id, the click does nothing and shows no
                // message.
                if (signInfo == null || orderId == null) return;

                // Rejects a missing or short code. For example, "12345" has length 5 and is
                // stopped with a toast, while a 6-character code goes on.
                if (verificationCode == null || verificationCode.length() < 6) {
                    Toast.makeText(this, "请输入6位验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Request keys: bdId is the signed-in user's id, orderNo is the order id from the
                // intent, and pickGoodsCode is the entered code.
                Map<String, String> param = new HashMap<>();
                param.put("bdId", signInfo.getUserid());
                param.put("orderNo", orderId);
                param.put("pickGoodsCode", verificationCode);

                // The dialog shown here is dismissed in showData or loadDataFailureWithCode,
                // whichever the presenter calls.
                DialogUtil.getInstance().showLoadingDialog(this);
                presenter.verifyCode2(param);

                break;
        }
    }

    @Override
    public void showData(ObjModeBean t) {
        DialogUtil.getInstance().dismissLoadingDialog();
        Intent intent = new Intent(this, TakeProductSuccessActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the success screen
        // skips the code entry.
        finish();
        AppUtils.openPageTransition(this);
    }

    @Override
    public void loadDataFailureWithCode(int code, String message) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, message);
        // Only failure code 1 shows the error label. Any other code sets it INVISIBLE, which hides
        // it but keeps its layout space.
        if (code == 1) {
            codeErrorTv.setVisibility(View.VISIBLE);
        } else {
            codeErrorTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean t) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
