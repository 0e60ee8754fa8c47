/*
 * Opens the back camera with a live preview on a SurfaceView and tries ZXing's MultiFormatReader
 * on each preview frame until one decodes. The camera is opened in onResume once the CAMERA
 * permission is held and released in onPause, so it exists only while the screen is in the
 * foreground. On the first decoded code, frame delivery is switched off and the text is returned
 * as the "code" result; when no caller is waiting for a result, the scan-result screen is also
 * opened for that code. A denied permission or a camera that fails to open shows a toast and
 * closes the screen.
 */
package com.brarono.green.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.countrysite.ScanThingResultActivity;
import com.brarono.green.util.AppUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * 扫一扫：相机预览中识别二维码或条形码，识别出的文字作为 "code" 返回；不为返回结果而打开时，
 * 打开该溯源码的扫码结果页
 */
public class CaptureActivity extends TranSlucentActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CAMERA = 1;
    /**
     * One reader reused for every frame; it is reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Kept so openCamera can attach the preview to this surface.
     */
    private SurfaceHolder holder;
    /**
     * Null whenever the camera is released; openCamera uses this to avoid opening it twice.
     */
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.common_title_text)).setText(R.string.scan);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        holder = ((SurfaceView) findViewById(R.id.sv_preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the camera only once permission is held; a grant opens nothing in the permission
        // callback, and the camera is opened from onResume.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no frame reaches
            // onPreviewFrame with a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which comes from a cancelled request, is treated as a denial.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AppUtils.showToast(this, getString(R.string.camera_permission));
            finish();
        }
    }

    private void openCamera() {
        // onResume can run more than once without a pause in between, and this keeps a second open
        // from failing.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // Every preview frame now goes to onPreviewFrame.
            camera.setPreviewCallback(this);
            // The surface may not exist yet on the first resume, so surfaceCreated sets the
            // display again once it is ready.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            AppUtils.showToast(this, getString(R.string.camera_permission));
            finish();
        }
    }

    /** Each preview frame is decoded; the first code read is the result. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Uses the whole frame with no crop rectangle; the luminance source reads the first
        // width-times-height bytes, which is the luminance plane of the preview's default YUV
        // layout.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String code = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Stops further frames right away, so one scan yields one result even while the
            // activity is finishing.
            camera.setPreviewCallback(null);
            // getCallingActivity is null when the screen was started without expecting a result.
            if (getCallingActivity() == null) {
                // opened to scan goods (not to hand a code back): their trace result follows
                startActivity(new Intent(this, ScanThingResultActivity.class).putExtra("orderId", code));
            }
            // Set in both cases; a caller that did not ask for a result simply never receives it.
            setResult(RESULT_OK, new Intent().putExtra("code", code));
            finish();
            AppUtils.closePageTransition(this);
        } catch (ReaderException notFound) {
            // no code in this frame: wait for the next one
        } finally {
            // Runs after success or failure so state from this frame does not carry over to the
            // next one.
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Connects the preview to the surface only after it really exists, covering a camera
        // opened before the surface was created.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                AppUtils.showToast(this, e.getMessage());
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
