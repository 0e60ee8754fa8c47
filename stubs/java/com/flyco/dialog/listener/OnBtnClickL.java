/* Stand-in for FlycoDialog's button listener (the library is not served). */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
