/*
 * Shows a dialog fragment for rejecting something with a reason, using three check boxes and a
 * free-text remark. Tapping the upload text refuses to go on until at least one box is checked. It
 * then joins the checked reasons with commas, posts a RejectionBean holding the reason and the
 * trimmed remark on the default EventBus, and dismisses the dialog. Any subscriber to
 * RejectionBean receives the choice; the fragment returns nothing to its host directly.
 */
package com.brarono.green.work;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarono.green.R;
import com.brarono.green.been.RejectionBean;
import com.labo.kaji.swipeawaydialog.support.v4.SwipeAwayDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class ExampleDialogFragment extends SwipeAwayDialogFragment {

    /**
     * No arguments are passed; all state lives in the views built by onCreateDialog.
     */
    public static ExampleDialogFragment newInstance() {
        ExampleDialogFragment frag = new ExampleDialogFragment();
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog builder = new AppCompatDialog(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_rejection, null);
        // One bean per dialog, filled and posted only on a valid upload.
        RejectionBean rejectionBean = new RejectionBean();
        CheckBox un_map_rb = (CheckBox) view.findViewById(R.id.un_map_rb);
        CheckBox disqualification_rb = (CheckBox) view.findViewById(R.id.disqualification_rb);
        CheckBox other_rb = (CheckBox) view.findViewById(R.id.other_rb);
        EditText remake_et = (EditText) view.findViewById(R.id.remake_et);
        TextView upload_tv = (TextView) view.findViewById(R.id.upload_tv);
        upload_tv.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             String reason = "";
                                             // With no box checked, only a toast appears and the
                                             // dialog stays open.
                                             if (!un_map_rb.isChecked()&&!disqualification_rb.isChecked()&&!other_rb.isChecked())
                                             {
                                                 Toast.makeText(getContext(),"请选择拒绝理由",Toast.LENGTH_SHORT).show();
                                             }else {
                                                 // Reasons are added in fixed box order with a comma
                                                 // only between entries, so checking the first and
                                                 // third boxes gives the first label, a comma, then
                                                 // the third label.
                                                 if (un_map_rb.isChecked())
                                                     reason = "信息不匹配";
                                                 if (disqualification_rb.isChecked())
                                                     if (TextUtils.isEmpty(reason))
                                                         reason = "商品不合格";
                                                     else {
                                                         reason = reason + "," + "商品不合格";
                                                     }
                                                 if (other_rb.isChecked())
                                                     if (TextUtils.isEmpty(reason))
                                                         reason = "其他";
                                                     else {
                                                         reason = reason + "," + "其他";
                                                     }
                                                 rejectionBean.setReason(reason);
                                                 // The remark is optional and may be posted as an
                                                 // empty string.
                                                 rejectionBean.setRemark(remake_et.getText().toString().trim());
                                                 EventBus.getDefault().post(rejectionBean);
                                                 // Dismissed only after the post, so an invalid tap
                                                 // never closes the dialog.
                                                 dismiss();
                                             }

                                         }
                                     }
        );

        builder.setContentView(view);
        final AppCompatDialog dialog = builder;
        // Tapping outside cancels the dialog without posting anything.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

}
