package media.tool.naturephotoframe.developer.AppContent.Activities;

import com.google.android.gms.ads.l_2;

/**
 * The override adds no behaviour beyond the superclass call.
 */
class NativeAdEventListener extends l_2.a_2 {
    final FrameListActivity activity;

    NativeAdEventListener(FrameListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
