/*
 * Robolectric tests of the text screen: the shadow toggle, the four tool tabs and their panels,
 * the font, colour and opacity controls, and the done and back buttons. They read and drive
 * AddTextActivity's package-visible fields directly. A successful done hands its results through
 * the static AppState.editBitmap and AppState.alpha.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;
import media.tool.naturephotoframe.developer.R;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {
    private AddTextActivity open() {
        AddTextActivity activity = Robolectric.setupActivity(AddTextActivity.class);
        // Idling the main looper runs work posted during setup, such as layout, so views have
        // sizes and posted listeners have run before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void shadowToggleAddsThenRemovesTheShadow() {
        AddTextActivity activity = open();
        activity.shadowTab.performClick();
        // The icon's resource id follows the state: ic_disable while the shadow is on, ic_check
        // once it is off.
        assertTrue(activity.textInput.getShadowRadius() > 0);
        assertEquals(R.drawable.ic_disable, shadowOf(activity.shadowIcon.getDrawable()).getCreatedFromResId());
        activity.shadowTab.performClick();
        assertEquals(0f, activity.textInput.getShadowRadius(), 0f);
        assertEquals(R.drawable.ic_check, shadowOf(activity.shadowIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachTabShowsItsPanelAlone() {
        AddTextActivity activity = open();
        View[] tabs = {activity.fontTab, activity.textColorTab, activity.backgroundTab, activity.opacityTab};
        View[] panels = {activity.fontPanel, activity.textColorPanel, activity.backgroundPanel, activity.opacityPanel};
        for (int t = tabs.length - 1; t >= 0; t--) {
            tabs[t].performClick();
            for (int p = 0; p < panels.length; p++) {
                // Each click must leave only its own panel VISIBLE and the other three GONE. The
                // message names the tab and panel indices so a failure shows which pair broke.
                assertEquals("tab " + t + " panel " + p, p == t ? View.VISIBLE : View.GONE, panels[p].getVisibility());
            }
        }
    }

    @Test
    public void gridsStyleTheText() {
        AddTextActivity activity = open();
        assertEquals(3, activity.fontGrid.getAdapter().getCount());
        // The view argument is null because only the position matters here. Position 1 of the
        // three fonts ends up in selectedIndex.
        activity.fontGrid.performItemClick(null, 1, 1);
        assertEquals(1, activity.selectedIndex);
        activity.textColorGrid.performItemClick(null, 3, 3);
        assertEquals(activity.paletteColors[3], activity.textInput.getCurrentTextColor());
        activity.opacitySeekBar.setProgress(51);
        // 51 / 255 = 0.2, so the bar's progress is an alpha on a 0 to 255 scale, and the view
        // alpha is that value divided by 255.
        assertEquals(0.2f, activity.textInput.getAlpha(), 0.01f);
    }

    @Test
    public void doneReturnsTheTextAsAPictureWithItsOpacity() {
        AddTextActivity activity = open();
        activity.textInput.setText("Hello");
        activity.opacitySeekBar.setProgress(128);
        // The idle lets the text view lay out again with the new text before its width is read.
        shadowOf(Looper.getMainLooper()).idle();
        int width = activity.textInput.getWidth();
        activity.findViewById(R.id.done_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(AppState.editBitmap);
        // The picture has the text view's laid-out width, so it is drawn from the view at its
        // on-screen size.
        assertEquals(width, AppState.editBitmap.getWidth());
        // The raw progress, 128 rather than 0.5, is what AppState keeps for the editor.
        assertEquals(128, AppState.alpha);
    }

    @Test
    public void doneWithAnEmptyFieldStaysAndBackCancels() {
        AddTextActivity activity = open();
        activity.findViewById(R.id.done_button).performClick();
        assertEquals("Please Enter Something !!", activity.textInput.getError().toString());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
        // Back closes the screen with RESULT_CANCELED and leaves no text result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
