/*
 * Checks that AppUtils.findActiveSignInfo returns null while no saved SignInfo row is in use, and
 * otherwise returns the row whose isUse is 1.
 */
package com.brarono.green.util;

import com.brarono.green.been.SignInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * Persists a row with this user id and use flag, so the lookup under test can find it.
     */
    private static SignInfo saved(String userid, int isUse) {
        SignInfo info = new SignInfo();
        info.setUserid(userid);
        info.setIsUse(isUse);
        info.save();
        return info;
    }

    @Test
    public void findActiveSignInfoIsTheRowInUse() {
        assertNull(AppUtils.findActiveSignInfo());
        saved("1", 0);
        assertNull(AppUtils.findActiveSignInfo());
        saved("2", 1);
        saved("3", 0);
        assertEquals("2", AppUtils.findActiveSignInfo().getUserid());
    }
}
