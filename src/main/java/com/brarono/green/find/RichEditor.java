/*
 * Keeps a vertical list of blocks inside a scroll view. Text blocks are plain EditTexts; image
 * blocks are vertical layouts holding a Fresco image above a caption EditText, with the image URI
 * kept as the block's tag. editView rebuilds the list from PostBeans, addImageArray inserts images
 * after the last focused text block, and buildEditData walks the blocks in order to turn them back
 * into PostBeans. The last focused text block is shared state: focus listeners set it, and image
 * insertion and keyboard handling read it. A text block is always present, because construction
 * and editView each add one and only image blocks can be removed.
 */
package com.brarono.green.find;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarono.green.been.PostBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图文编辑器：文字段与图片段（带说明）上下排列，图片插在光标所在段之后
 */
public class RichEditor extends ScrollView {

    /**
     * Sole child of the ScrollView, and the ordered holder of every block; buildEditData relies on
     * each child being either an EditText or an image block built by addImage.
     */
    private final LinearLayout blocks;
    /**
     * Set by each text block's focus listener and never cleared when focus moves away, so it stays
     * the last text block that had focus; editView resets it because the old views are thrown
     * away.
     */
    private EditText lastFocused;
    /**
     * Kept so editView can put the hint back on the first block after rebuilding.
     */
    private String hint = "";

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        blocks = new LinearLayout(context);
        blocks.setOrientation(LinearLayout.VERTICAL);
        addView(blocks, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts with one empty text block so there is always somewhere to type and a target for
        // the keyboard.
        addText("", blocks.getChildCount());
    }

    public void setBodyHintData(String hint) {
        this.hint = hint;
        // The hint goes only on the first block, and only when that block is text; content that
        // opens with an image shows no hint.
        if (blocks.getChildCount() > 0 && blocks.getChildAt(0) instanceof EditText) {
            ((EditText) blocks.getChildAt(0)).setHint(hint);
        }
    }

    /**
     * 载入已有内容；null 为空白
     */
    public void editView(List<PostBean> beans) {
        blocks.removeAllViews();
        // The old blocks were just removed, so a stale reference would make addImageArray look up
        // an index of -1 and insert at 0.
        lastFocused = null;
        if (beans != null) {
            for (PostBean bean : beans) {
                // Only the exact type "image" makes an image block; every other type, null
                // included, is loaded as text.
                if ("image".equals(bean.getType())) {
                    addImage(bean.getContent(), bean.getDescription(), blocks.getChildCount());
                } else {
                    addText(bean.getContent(), blocks.getChildCount());
                }
            }
        }
        // Makes sure the list ends with a text block, so the user can type after a trailing image;
        // a null or empty list leaves one empty block.
        if (blocks.getChildCount() == 0 || !(blocks.getChildAt(blocks.getChildCount() - 1) instanceof EditText)) {
            addText("", blocks.getChildCount());
        }
        setBodyHintData(hint);
    }

    public void setSoftKeyBoard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText target = lastFocused;
        // With nothing focused yet, falls back to the first text block; the loop stops as soon as
        // one is found. One always exists, so target is not null when show is true.
        for (int i = 0; target == null && i < blocks.getChildCount(); i++) {
            if (blocks.getChildAt(i) instanceof EditText) {
                target = (EditText) blocks.getChildAt(i);
            }
        }
        if (show) {
            target.requestFocus();
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding uses the window token and does not depend on which block is the target.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void addImageArray(List<String> uris) {
        if (uris == null) {
            return;
        }
        // Inserts just after the focused block, or at the end when none has had focus. Example:
        // blocks [T0, I1, T2] with T0 focused give index 1; two URIs land at 1 and 2, and the new
        // empty text block at 3, so the result is [T0, A, B, new, I1, T2].
        int index = lastFocused == null ? blocks.getChildCount() : blocks.indexOfChild(lastFocused) + 1;
        for (String uri : uris) {
            addImage(uri, "", index++);
        }
        // Adds a text block after the inserted images so typing can go on below them; this happens
        // even for an empty list.
        addText("", index);
    }

    public List<PostBean> buildEditData() {
        // With an empty map, every image keeps its local URI.
        return buildEditData(new HashMap<String, String>());
    }

    /**
     * 编辑内容；图片地址按 map 换成上传后的地址（没有的保留本地地址）
     */
    public List<PostBean> buildEditData(HashMap<String, String> uploadedUrls) {
        List<PostBean> beans = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            View block = blocks.getChildAt(i);
            PostBean bean = new PostBean();
            if (block instanceof EditText) {
                // Trimmed text that comes out empty is skipped, so blank blocks produce no bean,
                // while images are always kept, even with an empty caption.
                String text = ((EditText) block).getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                bean.setType("string");
                bean.setContent(text);
            } else {
                // The tag is the URI that addImage stored on the block.
                String uri = (String) block.getTag();
                bean.setType("image");
                // Uses the uploaded address when the map has the local URI as a key, and otherwise
                // keeps the local URI.
                bean.setContent(uploadedUrls.containsKey(uri) ? uploadedUrls.get(uri) : uri);
                // Child 1 of an image block is its caption EditText, placed after the image in
                // addImage.
                bean.setDescription(((TextView) ((ViewGroup) block).getChildAt(1)).getText().toString().trim());
            }
            beans.add(bean);
        }
        return beans;
    }

    private void addText(String text, int index) {
        final EditText edit = new EditText(getContext());
        edit.setText(text);
        // Colour 0 is fully transparent, so text blocks show no box and read as one flowing body.
        edit.setBackgroundColor(0);
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Records this block as the insertion point for addImageArray and the keyboard
                    // target for setSoftKeyBoard.
                    lastFocused = edit;
                }
            }
        });
        blocks.addView(edit, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addImage(String uri, String description, int index) {
        final LinearLayout block = new LinearLayout(getContext());
        block.setOrientation(LinearLayout.VERTICAL);
        // buildEditData reads the URI back from this tag.
        block.setTag(uri);
        SimpleDraweeView image = new SimpleDraweeView(getContext());
        // Width over height is 4:3, so at full width the height is three quarters of it; for
        // example, 1080 pixels wide gives 810 tall.
        image.setAspectRatio(4f / 3);
        image.setImageURI(Uri.parse(uri));
        image.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press removes the whole block, image and caption together; the text
                // blocks on either side stay and may end up next to each other.
                blocks.removeView(block);
                return true;
            }
        });
        block.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText caption = new EditText(getContext());
        caption.setHint("图片说明");
        caption.setText(description);
        block.addView(caption);
        blocks.addView(block, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
