package media.tool.naturephotoframe.developer.AppContent.Utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * State that the screens hand on to each other: the chosen frame, the photo (picked, then
 * cropped), the text picture with its opacity, and the title typeface.
 */
public class AppState {
    public static int selectedIndex;
    public static int frameResId;
    public static Bitmap bitmap;
    public static Bitmap editBitmap;
    public static int alpha;
    private static Typeface typeface;

    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "font/DejaVuSans-Bold.ttf");
        }
        return typeface;
    }
}
