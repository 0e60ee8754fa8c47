/*
 * Single-method hook that a host implements to start a scan for an int id.
 */
package com.brarono.green.work;

public interface ScanCallback {
    void onScan(int olsidList);
}
