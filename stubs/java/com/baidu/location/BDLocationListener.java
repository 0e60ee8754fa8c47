/* Stand-in for Baidu's location listener (the location SDK can't be had here). */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
