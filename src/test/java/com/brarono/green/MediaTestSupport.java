/*
 * Test helpers for media: a small one-colour JPEG written to the camera folder, a QR code fed to
 * the scanner as a camera frame, runtime permissions, and a run through the app's photo picker.
 * Through ServerTestSupport, each test also runs against the stub server. pickPhotos relies on the
 * screen order SelectPhotoActivity then ImageGridActivity, and hands results back from the
 * innermost screen outwards.
 */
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

    /**
     * Writes a 4 by 3 picture of a single colour as a JPEG at quality 90 into the public DCIM
     * folder and returns its file; an existing file of the same name is overwritten. Pictures
     * written with different colours can be told apart.
     */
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

    /**
     * Shows the scanner a camera frame holding a QR code of the text: the frame goes to the
     * camera's preview callback in the preview size, as the device's camera would send it.
     */
    public static void showCode(com.brarono.green.qrcode.CaptureActivity scanner, String text) throws Exception {
        // The scanner must already hold an open camera in its private field named camera;
        // otherwise the reflection or the getParameters call fails.
        java.lang.reflect.Field field = scanner.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        android.hardware.Camera camera = (android.hardware.Camera) field.get(scanner);
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        // Encoded at the preview size so that each matrix cell maps to one frame byte.
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size.width, size.height);
        // The frame is width times height times 3/2 bytes. For a 640 by 480 preview that is 460800
        // bytes; the loop below sets the first 307200, one per pixel, and the rest keep 128.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // A dark module becomes 0 and a light one 255, written row by row from the start
                // of the frame.
                frame[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The caller has opened SelectPhotoActivity: pick the first n pictures of the grid and return them. */
    public static void pickPhotos(Activity caller, int n) {
        // Granted first so the picker can read the storage.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelectPhotoActivity select = open(caller, SelectPhotoActivity.class);
        ImageGridActivity grid = open(select, ImageGridActivity.class);
        GridView gridView = findGrid(grid);
        for (int i = 0; i < n; i++) {
            // Each click selects the picture at position i, so positions 0 to n-1 are picked.
            gridView.performItemClick(null, i, i);
        }
        // If the clicks have not already closed the grid, the first child of the grid's parent is
        // tapped to finish it.
        if (!grid.isFinishing()) {
            ((ViewGroup) gridView.getParent()).getChildAt(0).performClick();
        }
        // Results go innermost first: the grid's result reaches SelectPhotoActivity, then that
        // screen's result reaches the caller.
        returnResult(select, grid);
        returnResult(caller, select);
    }

    private static GridView findGrid(Activity grid) {
        // Relies on the picker's layout: the GridView must be the second child of the content
        // view's first child, or the cast fails.
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        return (GridView) root.getChildAt(1);
    }
}
