/*
 * Stand-in for FlycoDialog's NormalDialog (the library is not served): a title, a message and one
 * to three buttons, each calling its OnBtnClickL. Only the members the app calls are here.
 */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView[] buttons = new TextView[3];
    private final OnBtnClickL[] listeners = new OnBtnClickL[3];
    private int btnNum = 2;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        contentView = new TextView(context);
        contentView.setPadding(0, pad, 0, pad);
        root.addView(titleView);
        root.addView(contentView);
        LinearLayout bar = new LinearLayout(context);
        root.addView(bar);
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            buttons[i] = new TextView(context);
            buttons[i].setGravity(Gravity.CENTER);
            buttons[i].setPadding(pad, pad / 2, pad, pad / 2);
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            bar.addView(buttons[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(root);
        btnNum(2);
    }

    public NormalDialog style(int style) {
        titleView.setGravity(style == 1 ? Gravity.CENTER : Gravity.START);
        return this;
    }

    /**
     * There is no range check here: 0 hides every button and anything above 3 shows all three,
     * while FlycoDialog's dialog throws when the count is outside 1 to 3.
     */
    public NormalDialog btnNum(int num) {
        btnNum = num;
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setVisibility(i < num ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public NormalDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public NormalDialog titleTextSize(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public NormalDialog contentTextSize(float size) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * Sets texts from left to right and drops any past the current button count, so btnNum must
     * come first here; FlycoDialog keeps the texts whatever the order of the calls.
     */
    public NormalDialog btnText(String... texts) {
        for (int i = 0; i < texts.length && i < btnNum; i++) {
            buttons[i].setText(texts[i]);
        }
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        for (int i = 0; i < colors.length && i < btnNum; i++) {
            buttons[i].setTextColor(colors[i]);
        }
        return this;
    }

    public NormalDialog btnTextSize(float... sizes) {
        for (int i = 0; i < sizes.length && i < btnNum; i++) {
            buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, sizes[i]);
        }
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... clickListeners) {
        for (int i = 0; i < clickListeners.length && i < listeners.length; i++) {
            listeners[i] = clickListeners[i];
        }
    }
}
