/*
 * Runtime permission flow for an Activity. requestPermissions uses findPermissions to split the
 * ungranted permissions into those the system can be asked for directly and those that need an
 * explanation first. Direct ones are requested at once; if there are none, a yes/no dialog asks
 * again for the others; if nothing is missing, the callback fires at once. System results must be
 * forwarded by the activity through onRequestPermissionsResult, which passes them on only for
 * REQUEST_CODE.
 */
package com.brarono.green.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Request code for every system request made here; onRequestPermissionsResult ignores other
     * codes.
     */
    public static final int REQUEST_CODE = 123;
    /**
     * Returns storage, phone-state, coarse and fine location in a fresh array on each call.
     */
    public static String[] getRequiredPermissions() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);    // Storage
        arrayList.add(Manifest.permission.READ_PHONE_STATE);          // Phone
        arrayList.add(Manifest.permission.ACCESS_COARSE_LOCATION);    // Network location
        arrayList.add(Manifest.permission.ACCESS_FINE_LOCATION);      // GPS location

        return arrayList.toArray(new String[]{});
    }

    /**
     * The positive button runs onClickListener; the negative button has no listener, so it only
     * closes the dialog.
     */
    private static void showDialog(Activity activity, String msg, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("是", onClickListener)
                .setNegativeButton("否", null)
                .create()
                .show();
    }

    private static void showSettingsDialog(final Activity activity, String msg) {
        showDialog(activity, msg, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Opens the system details screen for this app's own package, where permissions
                // can be changed by hand.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
    }

    public static void requestPermissions(final Activity activity, String[] permissions, PermissionUtils.PermissionCallback callback) {
        List<String> requestPermissions = findPermissions(activity, permissions, false);  // 未授权、可直接申请的权限
        final List<String> rationalePermissions = findPermissions(activity, permissions, true); // 曾被拒绝、需先提示说明的权限

        // A null list means checkSelfPermission threw; the method then returns without calling the
        // callback.
        if(null == requestPermissions || null == rationalePermissions)  return;

        // When both lists are non-empty, only the direct ones are requested this round; the
        // rationale ones wait until a later call finds no direct ones left.
        if (requestPermissions.size() > 0) {     // 申请权限
            ActivityCompat.requestPermissions(
                    activity,
                    (String[]) requestPermissions.toArray(new String[requestPermissions.size()]),
                    REQUEST_CODE);

        } else if (rationalePermissions.size() > 0) {  // 提示后重新申请
            String msg = "应用缺少权限，是否重新去授权？";
            showDialog(activity, msg, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(
                            activity,
                            rationalePermissions.toArray(new String[rationalePermissions.size()]),
                            REQUEST_CODE);
                }
            });

        } else {  // 权限均已授予
            // PERMISSION_GRANTED is 0, so a zero-filled array reports every permission as granted;
            // the same input array is passed as the fourth argument.
            callback.onResult(REQUEST_CODE, permissions, new int[permissions.length], permissions);
        }
    }

    private static ArrayList<String> findPermissions(Activity activity, String[] permissions, boolean rationale) {
        ArrayList<String> arrayList = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];

            int permissionResult;
            try {
                // 检查权限.
                permissionResult = ActivityCompat.checkSelfPermission(activity, permission);
            } catch (RuntimeException e) {
                return null;
            }
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                // Ungranted permissions go to the rationale list when the system says an
                // explanation should be shown, otherwise to the direct list; the flag chooses
                // which list this call builds.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    if(rationale) {
                        arrayList.add(permission);
                    }
                } else {
                    if(!rationale) {
                        arrayList.add(permission);
                    }
                }
            }
        }

        return arrayList;
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, String[] requestPermissions, PermissionCallback callback) {
        switch (requestCode) {
            case REQUEST_CODE:
                callback.onResult(requestCode, permissions, grantResults, requestPermissions);
                break;
        }
    }

    public interface PermissionCallback {
        public void onResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, String[] mPermissions);
    }
}
