/* Stand-in for FlycoTabLayout's tab listener (the library is not served; shrunk method names as the app overrides them). */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was selected. */
    void a(int position);

    /** The current tab was selected again. */
    void b(int position);
}
