/*
 * Listener contract for tab switches and for submission events carrying record fields.
 */
package com.brarono.green.work;

public interface TakeDataCallback {
    void onTabChanged(int type, int index);

    void onSubmitted(String armyNum, String txaEntid, int tabIndex, int index, int olsidTag, String txaInvoiceNo);
}
