/*
 * Stand-in for the image picker's grid (the library is not served): lists the pictures on the
 * device's storage (DCIM and Pictures), newest first. In single mode a tap picks one; in multiple
 * mode taps mark up to the limit and "完成" returns them. The result is RESULT_CODE_ITEMS with the
 * picked ImageItems under EXTRA_RESULT_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageGridActivity extends Activity {

    private final List<File> pictures = new ArrayList<>();
    private final ArrayList<ImageItem> picked = new ArrayList<>();
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePicker picker = ImagePicker.getInstance();
        // Pictures are found by a recursive scan of DCIM and Pictures by file extension, unlike
        // the library, which reads the MediaStore image table.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setVisibility(isMulti() ? View.VISIBLE : View.GONE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithPicked();
            }
        });
        root.addView(done);
        final GridView grid = new GridView(this);
        // No camera cell is added even after setShowCamera(true), unlike the library, which puts a
        // camera item first.
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public Object getItem(int position) {
                return pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SimpleDraweeView cell = convertView != null ? (SimpleDraweeView) convertView : new SimpleDraweeView(ImageGridActivity.this);
                int size = parent.getWidth() / 3;
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 240));
                String path = pictures.get(position).getAbsolutePath();
                if (picker.getImageLoader() != null) {
                    picker.getImageLoader().displayImage(ImageGridActivity.this, Uri.fromFile(new File(path)).toString(), cell, size, size);
                } else {
                    cell.setImageURI(Uri.fromFile(new File(path)));
                }
                cell.setBackgroundColor(isPicked(path) ? Color.parseColor("#2E8B57") : Color.TRANSPARENT);
                cell.setPadding(6, 6, 6, 6);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the pick, and a tap past the limit is dropped silently, whereas
                // the library opens a preview on a tap in multiple mode and warns at the limit.
                File file = pictures.get(position);
                ImageItem item = find(file.getAbsolutePath());
                if (item != null) {
                    picked.remove(item);
                } else if (!isMulti() || picked.size() < picker.getSelectLimit()) {
                    picked.add(new ImageItem(file.getName(), file.getAbsolutePath()));
                }
                // A single pick returns at once even with crop on, whereas the library opens its
                // crop screen first.
                if (!isMulti()) {
                    finishWithPicked();
                    return;
                }
                updateDone();
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private boolean isMulti() {
        return ImagePicker.getInstance().isMultiMode();
    }

    private void updateDone() {
        done.setText("完成(" + picked.size() + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
        done.setEnabled(!picked.isEmpty());
    }

    private boolean isPicked(String path) {
        return find(path) != null;
    }

    private ImageItem find(String path) {
        for (ImageItem item : picked) {
            if (item.b.equals(path)) {
                return item;
            }
        }
        return null;
    }

    private void finishWithPicked() {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        finish();
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                pictures.add(file);
            }
        }
    }
}
