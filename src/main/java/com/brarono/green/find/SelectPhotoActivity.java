/*
 * Opens the image grid of the ImagePicker library, in multi-select or single-select mode and with
 * a limit taken from the launching intent, and waits for its answer. The picked items are turned
 * into file URI strings and handed back to the caller; on any other outcome, no result is set and
 * the activity simply finishes.
 */
package com.brarono.green.find;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.util.bean.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 选图片：extra "type" 1 多选（最多 "max" 张）、0 单选；返回 "drr"（图片 Uri 列表）
 */
public class SelectPhotoActivity extends TranSlucentActivity {

    /**
     * Request code for the image grid; onActivityResult does not check it and looks only at the
     * result code.
     */
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a recreated activity does not open the picker a second time.
        if (savedInstanceState == null) {
            ImagePicker picker = ImagePicker.getInstance();
            picker.setImageLoader(new GlideImageLoader());
            picker.setMultiMode(getIntent().getIntExtra("type", 0) == 1);
            // Without a "max" extra, the limit is 1.
            picker.setSelectLimit(getIntent().getIntExtra("max", 1));
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_PICK);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result code skips setResult, so the caller receives the platform
        // default of RESULT_CANCELED.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<String> uris = new ArrayList<>();
            for (ImageItem item : (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS)) {
                // Each item's b value is wrapped in a File and turned into a file URI string.
                uris.add(Uri.fromFile(new File(item.b)).toString());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("drr", uris));
        }
        // Finishes in every case, since this activity exists only to relay the picker's result.
        finish();
    }
}
