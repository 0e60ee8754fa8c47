/*
 * Records one video from the camera into app-specific storage. The first tap on the record button
 * calls startRecording, which sets up Camera and MediaRecorder. The next tap calls stopRecording,
 * which returns the file path as the result and finishes. The recorder field being null or not is
 * the only record of which state the screen is in. release frees both objects and is called on
 * failure, on stop and in onPause.
 */
package com.brarono.green.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.util.AppUtils;

import java.io.File;
import java.io.IOException;

/**
 * 录视频：点一次开始、再点一次结束，返回 "resultcode"=1 和视频路径 "path"
 */
public class RecordVideoActivity extends TranSlucentActivity {

    private static final int REQUEST_PERMISSIONS = 1;
    private SurfaceView preview;
    private Button btnRecord;
    private Camera camera;
    private MediaRecorder recorder;
    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        preview = (SurfaceView) findViewById(R.id.sv_preview);
        btnRecord = (Button) findViewById(R.id.btn_record);
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null recorder means no recording is running, so the same button both starts
                // and stops.
                if (recorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        // Asks for camera and microphone together when either one is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSIONS);
        }
    }

    private void startRecording() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        // The file is named by the current time in milliseconds, in the app's Movies folder.
        videoFile = new File(dir, System.currentTimeMillis() + ".mp4");
        try {
            camera = Camera.open();
            // The camera must be unlocked before MediaRecorder can use it.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders and
            // output file, then prepare, then start. A wrong order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setPreviewDisplay(preview.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            btnRecord.setText(R.string.stop_record);
        } catch (IOException | RuntimeException e) {
            release();
            AppUtils.showToast(this, getString(R.string.camera_permission));
        }
    }

    private void stopRecording() {
        try {
            // stop throws RuntimeException when no valid data was recorded, for example when it is
            // called right after start.
            recorder.stop();
        } catch (RuntimeException e) {
            release();
            // The unusable file is deleted, and the screen closes without setting a result.
            videoFile.delete();
            finish();
            return;
        }
        // Camera and recorder are freed before finishing. The path is sent under "path" with
        // "resultcode" 1.
        release();
        Intent result = new Intent();
        result.putExtra("resultcode", 1);
        result.putExtra("path", videoFile.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // Locking takes the camera back from the recorder before it is released.
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops use of the camera. Because recorder becomes null, the next tap
        // starts a new file.
        release();
    }
}
