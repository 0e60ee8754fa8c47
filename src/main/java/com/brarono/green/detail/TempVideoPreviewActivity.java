/*
 * Video preview screen that plays the address passed in the URLPATH extra and tracks progress on a
 * progress bar. onCreate binds the loading frame, finds the remaining views, starts the video,
 * then schedules a one-second timer. Each timer tick posts to a main-thread Handler that copies
 * the player position into the bar. http addresses go through a caching proxy and show the loading
 * frame until the video is prepared. When playback ends, the video rewinds and pauses behind the
 * play button, and onDestroy stops playback and cancels the timer.
 */
package com.brarono.green.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.danikula.videocache.HttpProxyCacheServer;
import com.brarono.green.MyApplication;
import com.brarono.green.R;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class TempVideoPreviewActivity extends Activity {
    private DLVideoView videoView;
    private ImageView playButton;
    private ProgressBar progressBar;
    private TextView titleText;
    @BindView(R.id.fr_loading)
    FrameLayout frLoading;
    public static final String IMGPATH = "img";
    /**
     * Intent extra key read by initVideo for the video address.
     */
    public static final String URLPATH = "url";
    private SurfaceView surfaceView;
    private ProgressDialog loadingDialog = null;
    private InputStream stream;
    private String videoUrl;
    private String imagePath;
    private String title;
    private String cachedPath;
    private boolean ready = false;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private long startTime = 0;
    private long elapsed = 0;
    /**
     * Runs progressTask on its own background thread from onCreate until onDestroy cancels it.
     */
    private Timer progressTimer = new Timer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_video_preview);
        // Binds only frLoading; the other views are found by hand in bindViews.
        ButterKnife.bind(this);
        // bindViews must run before initVideo, which sets listeners on videoView and touches
        // progressBar and playButton.
        bindViews();
        initVideo();
        // First tick at once, then every 1000 ms; the task only posts messages, leaving view
        // updates to progressHandler.
        progressTimer.schedule(progressTask, 0, 1000);
    }

    private void initVideo() {
        videoUrl = getIntent().getStringExtra(URLPATH);
        // Catches both a missing extra and an empty string, and closes the screen before any
        // player is set up.
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        // http and https addresses go through the object from MyApplication.getProxy; other
        // paths play directly with no loading frame.
        if (videoUrl.startsWith("http")) {
            HttpProxyCacheServer proxyCache = MyApplication.getProxy(TempVideoPreviewActivity.this);
            // The loading frame appears only when the proxy has no complete copy yet; a fully
            // cached video starts without it.
            frLoading.setVisibility(proxyCache.isCached(videoUrl) ? View.GONE : View.VISIBLE);
            // The player is given the proxy's address, which serves cached bytes and fills the
            // cache as it streams.
            videoUrl = proxyCache.getProxyUrl(videoUrl);
        } else {
            frLoading.setVisibility(View.GONE);
        }
        videoView.setVideoPath(videoUrl);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Sends one update at once so the bar reflects the start position, and the max is
                // set to the duration in milliseconds, the same unit getCurrentPosition reports.
                progressHandler.sendEmptyMessage(0);
                mp.start();
                frLoading.setVisibility(View.GONE);
                progressBar.setMax(mp.getDuration());
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinds to 0 and pauses, so the play button's start call replays from the
                // beginning.
                playButton.setVisibility(View.VISIBLE);
                videoView.seekTo(0);
                videoView.pause();
                progressBar.setProgress(0);
            }
        });
    }


    private void bindViews() {
        videoView = (DLVideoView) findViewById(R.id.bbvideoview);
        playButton = (ImageView) findViewById(R.id.img_play);
        // Tapping play resumes the video and hides the button until the next completion shows it
        // again.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
                playButton.setVisibility(View.GONE);
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar_loading);
        View closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    TimerTask progressTask = new TimerTask() {
        // Runs on the timer thread and only posts a message while the video plays; an
        // IllegalStateException from the player skips that tick.
        @Override
        public void run() {
            if (null == videoView)
                return;
            try {
                if (videoView.isPlaying())
                    progressHandler.sendEmptyMessage(0);
            } catch (IllegalStateException e) {

            }
        }
    };

    /**
     * Built with the thread that creates the activity, the main thread, so handleMessage can
     * safely update progressBar.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = videoView.getCurrentPosition();
            progressBar.setProgress(i);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback before cancelling the timer so no further progress ticks arrive after the
        // activity is gone.
        videoView.stopPlayback();
        progressTimer.cancel();
    }
}
