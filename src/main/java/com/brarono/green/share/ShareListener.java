/*
 * Callbacks for the start, completion and failure of a share, each tagged with its SharePlatform.
 */
package com.brarono.green.share;

public interface ShareListener {
    void onStart(SharePlatform platform);

    void onComplete(SharePlatform platform);

    void onError(SharePlatform platform, Throwable err);
}
