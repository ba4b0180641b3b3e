package media.tool.naturephotoframe.developer.AppContent.Activities;

import com.google.android.gms.ads.VideoController;

/**
 * Video events of the native ad's media. The ad plays its video by itself, so nothing is done here.
 */
class NativeAdVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    final FrameListActivity activity;

    NativeAdVideoCallbacks(FrameListActivity activity) {
        super();
        this.activity = activity;
    }
}
