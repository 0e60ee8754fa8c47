/*
 * Uploads one file, bitmap or content Uri at a time as a multipart part named "file", and turns
 * server paths into full addresses. Each public upload turns its input into a byte array. A
 * private upload then wraps the bytes in a RequestBody that reports progress and enqueues it
 * through ApiManager. getInstance must run first, because it sets the static context that
 * getImageUrl and the Uri upload read.
 */
package com.brarono.green.find;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.HostConfig;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.util.bean.ObjModeBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import retrofit2.Response;

/**
 * 上传图片和视频：一次传一个文件，服务器返回文件路径；getImageUrl 把路径转成完整地址
 */
public class ImageUploader {

    public interface UploadCallback {
        void uploadSuccess(String path);

        void uploadFail();

        void setUploadProgress(long current, long total);
    }

    private static ImageUploader instance;
    private static Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UploadCallback callback;

    /**
     * Returns one shared instance, but replaces the stored context on every call. Only the
     * application context is kept, never the one passed in.
     */
    public static ImageUploader getInstance(Context context) {
        appContext = context.getApplicationContext();
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    public void setUploadCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 服务器路径转完整地址；已是完整地址或本地地址的原样返回
     */
    public static String getImageUrl(String path) {
        // Null, empty or already-absolute values pass through unchanged. For example, "up/a.jpg"
        // becomes the host followed directly by "up/a.jpg", with no slash added between them.
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        return HostConfig.getHost(appContext) + path;
    }

    public void upload(Uri uri) {
        // try-with-resources closes the stream even when reading fails. A read error, runtime
        // error or out-of-memory error reports uploadFail, and nothing is sent.
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            upload(readAll(in), uri.getLastPathSegment());
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            fail();
        }
    }

    public void upload(File file) {
        upload(Uri.fromFile(file));
    }

    public void upload(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap is sent as JPEG at quality 90, named by the current time in milliseconds plus
        // ".jpg".
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        upload(out.toByteArray(), System.currentTimeMillis() + ".jpg");
    }

    private void upload(final byte[] bytes, String name) {
        // The callback is captured here, so a later setUploadCallback cannot redirect this
        // upload's progress or result.
        final UploadCallback target = callback;
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return bytes.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Writes chunks of at most 8192 bytes and posts progress to the main thread after
                // each one. For a 20000-byte file, progress reads 8192, 16384, then 20000 of
                // 20000.
                for (int done = 0; done < bytes.length; ) {
                    int n = Math.min(8192, bytes.length - done);
                    sink.write(bytes, done, n);
                    done += n;
                    final long current = done;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (target != null) {
                                target.setUploadProgress(current, bytes.length);
                            }
                        }
                    });
                }
            }
        };
        // A null or empty name falls back to "file" as the part's filename.
        ApiAdapter.create(ApiManager.class)
                .upload(MultipartBody.Part.createFormData("file", TextUtils.isEmpty(name) ? "file" : name, body))
                .enqueue(new MyCallBack<ObjModeBean<String>>() {
                    @Override
                    public void onSuc(Response<ObjModeBean<String>> response) {
                        if (target != null) {
                            // The response data is passed on as the uploaded file's path;
                            // getImageUrl turns it into a full address.
                            target.uploadSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (target != null) {
                            target.uploadFail();
                        }
                    }
                });
    }

    private void fail() {
        if (callback != null) {
            callback.uploadFail();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until read returns a count of 0 or less, then returns everything read so far as
        // one array.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
