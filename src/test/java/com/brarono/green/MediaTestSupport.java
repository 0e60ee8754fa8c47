package com.brarono.green;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;

import com.brarono.green.find.SelectPhotoActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Pictures on the device's storage, and picking them through the app's photo picker. */
public abstract class MediaTestSupport extends ServerTestSupport {

    public static File photo(String name, int color) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The caller has opened SelectPhotoActivity: pick the first n pictures of the grid and return them. */
    public static void pickPhotos(Activity caller, int n) {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelectPhotoActivity select = open(caller, SelectPhotoActivity.class);
        ImageGridActivity grid = open(select, ImageGridActivity.class);
        GridView gridView = findGrid(grid);
        for (int i = 0; i < n; i++) {
            gridView.performItemClick(null, i, i);
        }
        if (!grid.isFinishing()) {
            ((ViewGroup) gridView.getParent()).getChildAt(0).performClick();
        }
        returnResult(select, grid);
        returnResult(caller, select);
    }

    private static GridView findGrid(Activity grid) {
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        return (GridView) root.getChildAt(1);
    }
}
