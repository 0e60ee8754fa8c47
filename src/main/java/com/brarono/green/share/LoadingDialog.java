/*
 * Dialog that inflates R.layout.loading in onCreate, with no parent, and uses it as its whole
 * content. The two-argument constructor ignores themeResId and always applies
 * android.R.style.Theme_Panel, while the one-argument constructor keeps the default dialog theme.
 */
package com.brarono.green.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brarono.green.R;

public class LoadingDialog extends Dialog {


    private ImageView imageView;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, android.R.style.Theme_Panel);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.loading,null);

        setContentView(view);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
