/*
 * A row of six single-digit EditText boxes that act as one code field. Each box's TextWatcher
 * moves focus forward and re-checks the whole code. Each box's key listener sends a delete on an
 * empty box back to the previous box. check joins all six boxes and uses the complete flag so
 * onClear fires only after onComplete has fired.
 */
package com.brarono.green.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 6 位验证码输入：每格一位数字，填满一格跳到下一格，删除时退回上一格；填满时回调 onComplete，
 * 删掉任一位回调 onClear
 */
public class VerificationCodeInput extends LinearLayout {

    public interface OnCompleteListener {
        void onComplete(String content);

        void onClear();
    }

    private static final int BOX_COUNT = 6;
    private OnCompleteListener listener;
    /**
     * True after onComplete fires, so that onClear fires once on the first deletion, not on every
     * edit of a partial code.
     */
    private boolean complete;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // One character per box, so a total length of six means every box is filled.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The box's position is looked up when the event arrives instead of being
                    // stored.
                    int index = indexOfChild(box);
                    // Focus moves forward only from the first five boxes. The last box keeps focus
                    // once filled.
                    if (s.length() == 1 && index < BOX_COUNT - 1) {
                        getChildAt(index + 1).requestFocus();
                    }
                    // Runs on every change, deletions included, so the listener can hear both
                    // completion and clearing.
                    check();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    int index = indexOfChild(box);
                    // Only ACTION_DOWN is handled, so one key press acts once. It only acts when
                    // this box is already empty and is not the first box.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && box.getText().length() == 0 && index > 0) {
                        EditText previous = (EditText) getChildAt(index - 1);
                        // Clearing the previous box fires that box's TextWatcher, which runs
                        // check.
                        previous.setText("");
                        previous.requestFocus();
                        // Returning true consumes the delete so the empty box does nothing else
                        // with it.
                        return true;
                    }
                    return false;
                }
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    private void check() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            code.append(((EditText) getChildAt(i)).getText());
        }
        // onComplete can fire again after a box is cleared and refilled, each time preceded by one
        // onClear.
        if (code.length() == BOX_COUNT) {
            complete = true;
            if (listener != null) listener.onComplete(code.toString());
        } else if (complete) {
            complete = false;
            if (listener != null) listener.onClear();
        }
    }
}
