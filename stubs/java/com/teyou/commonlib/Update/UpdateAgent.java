/*
 * Stand-in for the maker's commonlib UpdateAgent (the library is not served). update() posts the
 * package name and version code to the update address that the app's manifest gives in the
 * meta-data "UPDATE_URL", and answers its listener on the main thread: 1 when the app is current,
 * 3 when the server can't be reached, 4 when it refuses the check; when a newer version is offered
 * it asks the user, and "later" answers 2 while "update" opens the download address.
 */
package com.teyou.commonlib.Update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpdateAgent {

    private String packageName;
    private UpdateListener listener;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void update(final Activity activity) {
        final String url;
        final int versionCode;
        try {
            url = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UPDATE_URL");
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            answer(4, null);
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("packageName", packageName);
        body.addProperty("versionCode", versionCode);
        final Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
                    if (!response.isSuccessful() || !"0".equals(reply.get("code").getAsString())) {
                        answer(4, null);
                        return;
                    }
                    final ObjModeBean info = new Gson().fromJson(reply.get("data"), ObjModeBean.class);
                    if (info == null || info.versionCode <= versionCode) {
                        answer(1, info);
                    } else {
                        offer(activity, info);
                    }
                } catch (IOException e) {
                    answer(3, null);
                }
            }
        }).start();
    }

    private void offer(final Activity activity, final ObjModeBean info) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateReturned(0, info);
                }
                new AlertDialog.Builder(activity)
                        .setTitle(info.versionName)
                        .setMessage(info.description)
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
                            }
                        })
                        .setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                answer(2, info);
                            }
                        })
                        .show();
            }
        });
    }

    private void answer(final int status, final ObjModeBean info) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateReturned(status, info);
                }
            }
        });
    }
}
