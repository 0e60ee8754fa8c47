/*
 * Hosts DetailFragment in a bare FragmentActivity that implements its PriceListener, and checks
 * the image banner and the quantity buttons. The banner's first child is a ViewPager with four
 * SimpleDraweeView pages, and its second child holds four indicators. After 4000 ms of main-looper
 * time the pager has turned from page 0 to page 1. The minus button leaves a quantity of 1
 * unchanged, two plus taps raise it to 3, and the host hears a price of 300, which is 100 a unit
 * by these numbers.
 */
package com.brarono.green.detail;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarono.green.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {

    /** A screen that hosts the fragment and hears its price. */
    public static class Host extends FragmentActivity implements DetailFragment.PriceListener {
        /**
         * Holds the last price the fragment reported, so the test can read it after the taps.
         */
        float price;

        public void onPriceChanged(float price) {
            this.price = price;
        }
    }

    @Test
    public void theBannerShowsItsPagesAndTurnsAndTheQuantitySetsThePrice() {
        Host host = Robolectric.setupActivity(Host.class);
        // commitNow attaches the fragment at once. The next line calls getInstance again and needs
        // the same fragment back to get a non-null view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DetailFragment.getInstance()).commitNow();
        View view = DetailFragment.getInstance().getView();
        ViewGroup banner = view.findViewById(R.id.cb_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Runs posted main-thread work so the banner has built its pages before they are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        assertTrue(pager.getChildAt(0) instanceof SimpleDraweeView);
        // Advances the looper clock by 4000 ms, enough for the banner's automatic turn to move it
        // to page 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, pager.getCurrentItem());

        // Pressing minus at quantity 1 keeps it at 1, so the count never drops below one.
        view.findViewById(R.id.bt_d).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("1", ((TextView) view.findViewById(R.id.tx_num)).getText().toString());
        view.findViewById(R.id.bt_a).performClick();
        shadowOf(getMainLooper()).idle();
        view.findViewById(R.id.bt_a).performClick();
        // ButterKnife takes taps again once the looper runs (its switch is static, past this test)
        shadowOf(getMainLooper()).idle();
        assertEquals("3", ((TextView) view.findViewById(R.id.tx_num)).getText().toString());
        // The delta of 0 requires exactly 300: quantity 3 at the price these numbers imply.
        assertEquals(300f, host.price, 0f);
    }
}
