/*
 * Shows the farmer category tags as tappable chips and returns the one tapped. onCreate reuses the
 * regional dialog layout with its tip hidden and asks the presenter for all tags, passing no
 * parameters. showData turns each tag into a TextView inside the FlowLayout. Each chip's click
 * sets the result to that tag and finishes.
 */
package com.brarono.green.work.farm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.SelectTag;
import com.brarono.green.presenter.SelectTagPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.widget.FlowLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 选择农户分类标签，返回 "tag"（名称）和 "tagId"
 */
public class SelectTagActivity extends TranSlucentActivity implements IObjModeView {

    private SelectTagPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_regional);
        // The shared layout's tip text does not apply to tags.
        findViewById(R.id.tv_tip).setVisibility(View.GONE);
        presenter = new SelectTagPresenter(this);
        presenter.loadSelectTag(new HashMap<String, String>());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showData(ObjModeBean bean) {
        FlowLayout tags = (FlowLayout) findViewById(R.id.fl_regional);
        // The loop variable is final, so each click listener returns its own tag's name and id.
        for (final SelectTag tag : (List<SelectTag>) bean.getData()) {
            // Inflated with the FlowLayout as parent for its layout params but not attached, so
            // the addView below places it.
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.tag_item, tags, false);
            view.setText(tag.getTypename());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "tag" carries the tag's type name and "tagId" its sutid.
                    setResult(RESULT_OK, new Intent().putExtra("tag", tag.getTypename()).putExtra("tagId", tag.getSutid()));
                    finish();
                }
            });
            tags.addView(view);
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        AppUtils.showToast(this, msg);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean response) {
    }
}
