// Stand-in for the Google Mobile Ads SDK's VideoController: no video is ever played here, so it
// only tells whether its ad has video content and keeps the callbacks it is given.
package com.google.android.gms.ads;

public final class VideoController {
    private final boolean hasVideoContent;
    private VideoLifecycleCallbacks callbacks;

    public VideoController(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public boolean hasVideoContent() {
        return hasVideoContent;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Base for video event callbacks; with no playback there are no events to override. */
    public abstract static class VideoLifecycleCallbacks {
        public VideoLifecycleCallbacks() {
        }
    }
}
