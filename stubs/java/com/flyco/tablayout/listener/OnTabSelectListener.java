/* Stand-in for FlycoTabLayout's tab listener (the library is not served). */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was selected. */
    void onTabSelect(int position);

    /** The current tab was selected again. */
    void onTabReselect(int position);
}
