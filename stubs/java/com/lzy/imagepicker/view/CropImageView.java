/* Stand-in for the image picker's crop view (the library is not served): only the crop shapes the app names. */
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
