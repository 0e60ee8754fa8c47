/* Stand-in for the SwipeAwayDialog library (not served): a dialog fragment that a sideways swipe dismisses. */
package com.labo.kaji.swipeawaydialog.support.v4;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;

public class SwipeAwayDialogFragment extends DialogFragment {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(event.getRawX() - downX) > v.getWidth() / 3f) {
                    // The dialog is dismissed at once on a release more than a third of the width
                    // sideways, without the library's drag animation.
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }
}
