package media.tool.naturephotoframe.developer.AppContent.Activities;

import com.google.android.gms.ads.VideoController;

/**
 * The override adds no behaviour beyond the superclass call.
 */
class NativeAdVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    final FrameListActivity activity;

    NativeAdVideoCallbacks(FrameListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
