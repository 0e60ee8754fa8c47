/*
 * Base activity that sets up the status bar through StatusBarUtil after the normal onCreate and
 * exposes itself as context for subclasses.
 */
package com.brarono.green.baseactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brarono.green.util.StatusBarUtil;

/**
 * 所有页面的基类：透明状态栏，context 指向页面自身
 */
public class TranSlucentActivity extends AppCompatActivity {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before using context, or it stays null.
        context = this;
        StatusBarUtil.initStatusBar(this);
    }
}
