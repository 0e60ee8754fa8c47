/*
 * Yields a fresh holder object each time one is asked for, one per banner page.
 */
package com.brarono.green.widget.cbanner;

/**
 * 为每一页建一个 Holder
 */
public interface BannerHolderCreator {
    Object createViewHolder();
}
