package media.tool.naturephotoframe.developer.AppContent.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import media.tool.naturephotoframe.developer.R;

/**
 * Walks the app from its launcher activity the way a user does, handing each screen the intent
 * that the one before it started.
 */
final class Screens {
    /** The photo that the gallery returns: left half red, right half blue. */
    static final int PHOTO_WIDTH = 120;
    static final int PHOTO_HEIGHT = 80;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down and lifted at (x, y) in the view's own coordinates. */
    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** One finger's event at (x, y); true when the view took it. */
    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Taps the middle of an adapter view's child at the position. */
    static void tapItem(View strip, View item) {
        tap(strip, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
    }

    /** Starts the activity that the manifest's launcher intent names, as Android does. */
    static FrameListActivity openFrameList() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        FrameListActivity activity = (FrameListActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        return activity;
    }

    /** Taps the frame at the grid position and returns the picker request it makes. */
    static ShadowActivity.IntentForResult tapFrame(FrameListActivity list, int position) {
        RecyclerView grid = list.findViewById(R.id.frameRecycler);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(list).getNextStartedActivity();
        return shadowOf(list).getNextStartedActivityForResult();
    }

    static Intent pickPhoto(FrameListActivity list, ShadowActivity.IntentForResult request) {
        Bitmap photo = Bitmap.createBitmap(PHOTO_WIDTH, PHOTO_HEIGHT, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = PHOTO_WIDTH / 2; x < PHOTO_WIDTH; x++) {
            for (int y = 0; y < PHOTO_HEIGHT; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The gallery's provider serves the picked image under a content address.
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(list.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return shadowOf(list).getNextStartedActivity();
    }

    static CropImageActivity openCrop(int framePosition) throws ClassNotFoundException {
        FrameListActivity list = openFrameList();
        Intent crop = pickPhoto(list, tapFrame(list, framePosition));
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        idle();
        return activity;
    }

    static ImageEditingActivity openEditor(int framePosition) throws ClassNotFoundException {
        CropImageActivity crop = openCrop(framePosition);
        crop.findViewById(R.id.btnNext).performClick();
        Intent editor = shadowOf(crop).getNextStartedActivity();
        ImageEditingActivity activity = Robolectric.buildActivity(ImageEditingActivity.class, editor).setup().get();
        idle();
        return activity;
    }
}
