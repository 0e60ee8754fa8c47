/*
 * Activity that only sets the activity_good_guige layout on top of the TranSlucentActivity base;
 * it adds no behaviour of its own.
 */
package com.brarono.green.work.product;

import android.os.Bundle;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;

public class GoodGuigeActivity extends TranSlucentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_guige);
    }

}
