/*
 * Stand-in for the image picker's settings (the library is not served; shrunk setter names as
 * called). ImageGridActivity reads them: single or multiple choice, how many, and the loader that
 * draws each picture. The crop settings are kept but no crop is made.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.a.a_2;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private a_2 imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop;
    private boolean showCamera;
    private boolean saveRectangle;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int outPutX;
    private int outPutY;
    private int focusWidth;
    private int focusHeight;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(a_2 loader) {
        imageLoader = loader;
    }

    public a_2 getImageLoader() {
        return imageLoader;
    }

    /** Several pictures (true) or one. */
    public void a(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setSelectLimit(int limit) {
        selectLimit = limit;
    }

    public boolean multiModeValue() {
        return multiMode;
    }

    public int selectLimitValue() {
        return selectLimit;
    }

    public void b(boolean crop) {
        this.crop = crop;
    }

    public void c(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void d(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void b(int outPutX) {
        this.outPutX = outPutX;
    }

    public void c(int outPutY) {
        this.outPutY = outPutY;
    }

    public void d(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void e(int focusHeight) {
        this.focusHeight = focusHeight;
    }
}
