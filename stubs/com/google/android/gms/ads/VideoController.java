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

    /** Base for video event callbacks; with no playback no event is ever reported. */
    public abstract static class VideoLifecycleCallbacks {
        public VideoLifecycleCallbacks() {
        }

        /** Called when the video has played to its end; does nothing unless overridden. */
        public void onVideoEnd() {
        }
    }
}
