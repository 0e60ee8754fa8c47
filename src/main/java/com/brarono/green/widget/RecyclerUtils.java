/*
 * Finds which attached child of a RecyclerView straddles the RecyclerView's horizontal or vertical
 * midpoint, using on-screen coordinates, and returns either that view or its adapter position. The
 * find methods scan children in child order and stop at the first match, while the is methods do
 * the geometry test.
 */
package com.brarono.green.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerUtils {

    /**
     * Returns null when there are no children or none crosses the midpoint.
     */
    public static  View findHorizontalCenterChild(RecyclerView recyclerView) {
        View result = null;

        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (isHorizontallyCentered(recyclerView, child)) {
                    result = child;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Returns the adapter position of the first centered child. With 4 attached children and none
     * centered, the result is 4, so a caller must tell this apart from a real position.
     */
    public static int findHorizontalCenterPosition(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        // falls back to the child count when no child is centered
        int result = childCount;

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (isHorizontallyCentered(recyclerView, child)) {
                    result = recyclerView.getChildAdapterPosition(child);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Vertical counterpart of findHorizontalCenterChild, also null when nothing is centered.
     */
    public static View findVerticalCenterChild(RecyclerView recyclerView) {
        View result = null;

        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (isVerticallyCentered(recyclerView, child)) {
                    result = child;
                    break;
                }
            }
        }

        return result;
    }

    public static int findVerticalCenterPosition(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        // falls back to the child count when no child is centered
        int result = childCount;

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (isVerticallyCentered(recyclerView, child)) {
                    result = recyclerView.getChildAdapterPosition(child);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * The midpoint is the RecyclerView's screen left plus half its width: at x=0 with width 1080
     * it is 540, and a child at 400 with width 200 spans 400..600 and matches. Both edges are
     * inclusive, so two children meeting exactly at 540 both match, and the earlier one in child
     * order wins in the finders.
     */
    public static boolean isHorizontallyCentered(RecyclerView recyclerView, View child) {
        boolean result = false;

        int childCount = recyclerView.getChildCount();
        int[] recyclerViewLocation = new int[2];
        int[] childLocation = new int[2];

        recyclerView.getLocationOnScreen(recyclerViewLocation);
        int screenCenter = recyclerViewLocation[0] + recyclerView.getWidth() / 2;

        // Returns false whenever the RecyclerView has no children, without looking at child.
        if (childCount > 0) {
            child.getLocationOnScreen(childLocation);
            if (childLocation[0] <= screenCenter &&
                    childLocation[0] + child.getWidth() >= screenCenter) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Same test on the Y axis, using the screen top and height.
     */
    public static boolean isVerticallyCentered(RecyclerView recyclerView, View child) {
        boolean result = false;

        int childCount = recyclerView.getChildCount();
        int[] recyclerViewLocation = new int[2];
        int[] childLocation = new int[2];

        recyclerView.getLocationOnScreen(recyclerViewLocation);
        int screenCenter = recyclerViewLocation[1] + recyclerView.getHeight() / 2;

        if (childCount > 0) {
            child.getLocationOnScreen(childLocation);
            if (childLocation[1] <= screenCenter
                    && childLocation[1] + child.getHeight() >= screenCenter) {
                result = true;
            }
        }

        return result;
    }
}
