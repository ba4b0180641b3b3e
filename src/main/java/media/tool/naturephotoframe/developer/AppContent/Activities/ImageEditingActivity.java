/*
 * Runs the photo editor: the photo from AppState.bitmap lies under the chosen frame overlay, with
 * a sticker layer on top, and tool buttons switch between a frame strip, adjustment sliders, an
 * effect strip and a sticker strip. initViews reads AppState.frameResId and AppState.bitmap, so
 * both must be set before this screen starts. Stickers come from the sticker strip or from
 * AddTextActivity under request code 111, and each one becomes a StickerView that
 * setCurrentSticker puts into edit mode. Sharing draws canvasLayout into one bitmap, writes it as
 * a JPEG and then opens ShareActivity.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import adapters.EffectAdapter;
import adapters.FilterAdapter;
import adapters.StickerAdapter;
import gestures.ImageTouchListener;
import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;
import media.tool.naturephotoframe.developer.AppContent.Utilities.HorizontalListView;
import media.tool.naturephotoframe.developer.SplashExit.activities.ShareActivity;
import models.FrameItem;
import shared.SharedEditState;
import stickers.EditActionListener;
import stickers.StickerView;

public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener {
    static {
        // The library is loaded when the class is first initialised, before any instance runs
        // onCreate. If it cannot be loaded, class initialisation fails and the screen cannot open.
        System.loadLibrary("NativeImageProcessor");
        // editListener is static and shared by all instances. onClick calls its onToolSelected
        // before every tool action except back.
        editListener = new StickerEditClearCallback();
    }

    /**
     * These static fields outlive the activity. onDestroy drops currentSticker when it belongs to
     * the closing editor.
     */
    public static StickerView currentSticker;
    /**
     * Set by shareEdited to the captured canvas. Because it is static, the bitmap stays reachable
     * after this screen closes.
     */
    public static Bitmap finalBitmap;
    public static EditActionListener editListener;
    public static String savedImagePath;
    ArrayList<FrameItem> filterItems;
    FilterAdapter filterAdapter;
    SeekBar brightnessSeekBar;
    SeekBar saturationSeekBar;
    SeekBar warmthSeekBar;
    SeekBar contrastSeekBar;

    ArrayList<FrameItem> effectItems;
    EffectAdapter effectAdapter;
    com.zomato.photofilters.imageprocessors.Filter imageProcessor;
    int selectedFilterIndex;
    CardView effectCard;
    Bitmap previewBitmap;
    boolean showOriginal = false;

    ArrayList<Integer> stickerResIds;
    /**
     * Each sticker is appended here in the same step that adds it to stickerLayer, whether it came
     * from the strip or from AddTextActivity.
     */
    ArrayList<View> stickerViews = new ArrayList<>();
    FrameLayout photoLayout;
    ImageView photoView;
    ImageView frameOverlay;
    FrameLayout stickerLayer;
    private StickerAdapter stickerAdapter;
    private LinearLayout adjustPanel;
    private HorizontalListView filterListView;
    private HorizontalListView effectListView;
    private HorizontalListView stickerListView;
    private ImageView filterButton;
    private ImageView adjustButton;
    private ImageView stickerButton;
    private ImageView effectButton;
    private ImageView textButton;
    private ImageView backButton;
    private ImageView revertButton;
    private ImageView shareButton;
    private TextView titleView;

    private FrameLayout canvasLayout;
    private FrameLayout animatedLayer;
    private int screenWidth;
    private int screenHeight;
    /**
     * Copied from AppState.frameResId in initViews. It is used for the overlay image and to find
     * the highlighted entry in the frame strip.
     */
    int selectedFrameRes;

    private Bitmap captureLayout(FrameLayout target) {
        // The bitmap takes the layout's current size, so this must run after layout. On a view
        // that has not been measured, width or height is 0 and createBitmap throws.
        Bitmap frameBitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);

        // draw renders the layout together with all its children, so the photo, the frame and the
        // stickers end up in one flat image.
        target.draw(new Canvas(frameBitmap));
        return frameBitmap;
    }

    /**
     * Writes to a folder under external storage, named by a string resource, using a file name
     * built from the pattern yyyyMMdd_HHmmss. Two saves within the same second get the same name,
     * and the second overwrites the first. Returns whether the JPEG was written.
     */
    private boolean saveBitmap(Bitmap image) {
        // mkdirs creates any missing parent folders. If the folder still cannot be created, the
        // FileOutputStream below throws and the method returns false.
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(2131755052));

        path.mkdirs();

        // The timestamp uses the device's default locale and time zone.
        String nameFile = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";

        File file = new File(path, nameFile);

        file.renameTo(file);
        String mediaPath = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(2131755052) + "/" + nameFile;
        // Both static paths are set before the write; a failed write returns false, and no share
        // screen reads them.
        SharedEditState.savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(2131755052) + "/" + nameFile;
        savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(2131755052) + "/" + nameFile;

        try {
            FileOutputStream out = new FileOutputStream(file);

            // JPEG at quality 100. The media-scan broadcast is sent only after the stream is
            // closed, so the scanner sees the complete file. A failed write or any exception
            // skips the broadcast and returns false.
            boolean written = image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            if (written) {
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(mediaPath)));
            }
            return written;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    private void highlightButton(ImageView button) {
        // All seven tool buttons are set to the normal tint, and then the given button gets the
        // highlight tint. As a result, exactly one of them is highlighted after each call.
        filterButton.setColorFilter(getResources().getColor(2131099816));
        adjustButton.setColorFilter(getResources().getColor(2131099816));
        effectButton.setColorFilter(getResources().getColor(2131099816));
        stickerButton.setColorFilter(getResources().getColor(2131099816));
        textButton.setColorFilter(getResources().getColor(2131099816));

        revertButton.setColorFilter(getResources().getColor(2131099816));
        shareButton.setColorFilter(getResources().getColor(2131099816));
        button.setColorFilter(getResources().getColor(2131099697));
        // Each call attaches a freshly loaded animation to animatedLayer.
        animatedLayer.setAnimation(AnimationUtils.loadAnimation(this, 2130771984));
    }

    void setCurrentSticker(StickerView stickerView) {
        // currentSticker is static, so the previous sticker can belong to an earlier editor
        // instance. Edit mode is turned off there before it is turned on for the new sticker.
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = stickerView;
        currentSticker.setInEdit(true);
    }

    /**
     * The order matters. The capture comes first, and ShareActivity starts only after saveBitmap
     * has written the file that savedImagePath names. Capture and save both run on the main thread.
     */
    private void shareEdited() {
        finalBitmap = captureLayout(canvasLayout);
        if (saveBitmap(finalBitmap)) {
            startActivity(new Intent(this, ShareActivity.class));
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void initViews() {
        // This must be read before initFilterList runs, because that method uses selectedFrameRes
        // to choose the highlighted entry.
        selectedFrameRes = AppState.frameResId;

        filterButton = findViewById(2131361951);
        filterButton.setOnClickListener(this);

        adjustButton = findViewById(2131361847);
        adjustButton.setOnClickListener(this);

        effectButton = findViewById(2131361928);
        effectButton.setOnClickListener(this);

        stickerButton = findViewById(2131362148);
        stickerButton.setOnClickListener(this);

        textButton = findViewById(2131362156);
        textButton.setOnClickListener(this);

        backButton = findViewById(2131361986);
        titleView = findViewById(2131362179);

        backButton.setOnClickListener(this);

        revertButton = findViewById(2131362080);
        revertButton.setOnClickListener(this);

        shareButton = findViewById(2131362090);
        shareButton.setOnClickListener(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        screenHeight = getResources().getDisplayMetrics().heightPixels;

        canvasLayout = findViewById(2131361946);
        canvasLayout.setOnTouchListener(new CanvasTouchListener(this));
        photoLayout = findViewById(2131361944);
        // The photo view is created in code and added to photoLayout. ImageTouchListener handles
        // touch gestures on the photo.
        photoView = new ImageView(this);
        photoView.setImageBitmap(AppState.bitmap);
        photoView.setOnTouchListener(new ImageTouchListener());

        photoLayout.addView(photoView);

        frameOverlay = findViewById(2131361953);
        frameOverlay.setImageResource(selectedFrameRes);

        stickerLayer = findViewById(2131361947);

        // These three seek bars are looked up here because initAdjustControls uses them directly.
        // contrastSeekBar is looked up inside that method instead.
        warmthSeekBar = findViewById(2131362114);
        brightnessSeekBar = findViewById(2131362110);
        saturationSeekBar = findViewById(2131362111);
        animatedLayer = findViewById(2131361945);
        initFilterList();
        initAdjustControls();
        initEffectList();
        initStickerList();
        // initFilterList leaves the frame strip visible, so it is the panel that is open on entry,
        // and this call highlights its button to match.
        highlightButton(filterButton);
    }

    private void confirmRevert() {
        // The YES and NO listeners each receive the activity. The dialog itself only shows the
        // question.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to revert all changes?");

        builder.setPositiveButton("YES", new RevertConfirmListener(this));
        builder.setNegativeButton("NO", new RevertCancelListener(this));
        builder.show();
    }

    private void initAdjustControls() {
         adjustPanel = findViewById(2131362015);

        // A SeekBar's default maximum is already 100, so the progress of 10 set first still holds
        // after setMax(100). Each slider gets its own listener.
        brightnessSeekBar.setProgress(10);
        brightnessSeekBar.setMax(100);
        brightnessSeekBar.setOnSeekBarChangeListener(new ColorFilterSeekBarListener(this));

         contrastSeekBar = findViewById(2131362112);
        this.contrastSeekBar.setProgress(10);
        this.contrastSeekBar.setMax(100);

        saturationSeekBar.setProgress(10);
        saturationSeekBar.setMax(100);

        contrastSeekBar.setOnSeekBarChangeListener(new ImageFilterSeekListener(this));

        saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekBarListener(this));

        warmthSeekBar.setProgress(10);
        warmthSeekBar.setMax(100);
        warmthSeekBar.setOnSeekBarChangeListener(new WarmthSeekBarListener(this));
    }


    private void initEffectList() {
        effectListView = findViewById(2131361961);

        effectItems = new ArrayList<>();

        // All seventeen entries carry the same id, so only their position tells them apart. Taps
        // in this strip go to FilterItemClickListener.
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));
        effectItems.add(new FrameItem(2131689511));

        effectAdapter = new EffectAdapter(this, effectItems);
        effectCard = findViewById(2131362006);

        effectListView.setAdapter(this.effectAdapter);
        effectListView.setOnItemClickListener(new FilterItemClickListener(this));
    }

    private void initFilterList() {
        filterListView = findViewById(2131361962);

        filterItems = new ArrayList<>();

        // The strip holds 18 frames: the grid's 16 plus two more placed among them. Because of
        // that, grid positions do not match strip positions; for example, grid index 2 is strip
        // index 3.
        filterItems.add(new FrameItem(2131230861, 2131230861));
        filterItems.add(new FrameItem(2131230871, 2131230871));
        filterItems.add(new FrameItem(2131230872, 2131230872));
        filterItems.add(new FrameItem(2131230873, 2131230873));
        filterItems.add(new FrameItem(2131230874, 2131230874));
        filterItems.add(new FrameItem(2131230875, 2131230875));
        filterItems.add(new FrameItem(2131230876, 2131230876));
        filterItems.add(new FrameItem(2131230877, 2131230877));

        filterItems.add(new FrameItem(2131230878, 2131230878));

        filterItems.add(new FrameItem(2131230862, 2131230862));
        filterItems.add(new FrameItem(2131230863, 2131230863));
        filterItems.add(new FrameItem(2131230864, 2131230864));
        filterItems.add(new FrameItem(2131230865, 2131230865));
        filterItems.add(new FrameItem(2131230866, 2131230866));
        filterItems.add(new FrameItem(2131230867, 2131230867));
        filterItems.add(new FrameItem(2131230868, 2131230868));
        filterItems.add(new FrameItem(2131230869, 2131230869));
        filterItems.add(new FrameItem(2131230870, 2131230870));


        filterAdapter = new FilterAdapter(this, filterItems);

        filterListView.setAdapter(this.filterAdapter);
        // Highlights the entry of the frame in use.
        filterAdapter.setSelectedPosition(selectedFramePosition());

        filterAdapter.notifyDataSetChanged();
        // Taps in the filter list go to FrameItemClickListener.
        filterListView.setOnItemClickListener(new FrameItemClickListener(this));
        filterListView.setVisibility(View.VISIBLE);
    }

    /**
     * The strip lists more frames than the grid, so the chosen frame's entry is found by its id.
     */
    int selectedFramePosition() {
        for (int i = 0; i < filterItems.size(); i++) {
            if (filterItems.get(i).getFrameResId() == selectedFrameRes) {
                return i;
            }
        }
        // Returns -1 when the frame is not in the strip, and the caller passes that straight to
        // setSelectedPosition. Example: if selectedFrameRes is 2131230873, the loop returns 3.
        return -1;
    }

    private void initStickerList() {
        stickerListView = findViewById(2131361963);

        stickerResIds = new ArrayList<>();

        // The sticker strip reports positions in this list's order, and StickerClickListener
        // decodes stickerResIds.get(pos). There are 29 entries.
        stickerResIds.add(Integer.valueOf(2131230947));
        stickerResIds.add(Integer.valueOf(2131230958));
        stickerResIds.add(Integer.valueOf(2131230969));
        stickerResIds.add(Integer.valueOf(2131230970));
        stickerResIds.add(Integer.valueOf(2131230971));
        stickerResIds.add(Integer.valueOf(2131230972));
        stickerResIds.add(Integer.valueOf(2131230973));
        stickerResIds.add(Integer.valueOf(2131230974));
        stickerResIds.add(Integer.valueOf(2131230975));
        stickerResIds.add(Integer.valueOf(2131230948));
        stickerResIds.add(Integer.valueOf(2131230949));
        stickerResIds.add(Integer.valueOf(2131230950));
        stickerResIds.add(Integer.valueOf(2131230951));
        stickerResIds.add(Integer.valueOf(2131230952));
        stickerResIds.add(Integer.valueOf(2131230953));
        stickerResIds.add(Integer.valueOf(2131230954));
        stickerResIds.add(Integer.valueOf(2131230955));
        stickerResIds.add(Integer.valueOf(2131230956));
        stickerResIds.add(Integer.valueOf(2131230957));
        stickerResIds.add(Integer.valueOf(2131230959));
        stickerResIds.add(Integer.valueOf(2131230960));
        stickerResIds.add(Integer.valueOf(2131230961));
        stickerResIds.add(Integer.valueOf(2131230962));
        stickerResIds.add(Integer.valueOf(2131230963));
        stickerResIds.add(Integer.valueOf(2131230964));
        stickerResIds.add(Integer.valueOf(2131230965));
        stickerResIds.add(Integer.valueOf(2131230966));
        stickerResIds.add(Integer.valueOf(2131230967));
        stickerResIds.add(Integer.valueOf(2131230968));


        stickerAdapter = new StickerAdapter(this, stickerResIds);
        stickerListView.setAdapter(this.stickerAdapter);
        stickerListView.setOnItemClickListener(new StickerClickListener(this));

    }

    // Applies the given alpha (0-255) to the bitmap, copying it first if it is immutable.
    public Bitmap withAlpha(Bitmap originalImage, int alpha) {

        Bitmap transparentBitmap;

        if (!originalImage.isMutable()) {
            transparentBitmap = originalImage.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            // A mutable input is changed in place and returned, so the caller's own bitmap is
            // altered as well.
            transparentBitmap = originalImage;
        }

        Canvas canvas = new Canvas(transparentBitmap);

        // DST_IN keeps each pixel's colour and multiplies its alpha by the alpha of the drawn
        // colour. Only the top byte is set, so the drawn colour is black with the given alpha.
        // Example: alpha 128 roughly halves every pixel's opacity, and 255 leaves it unchanged.
        // The & 0xff reduces values outside 0-255 to their low byte, so 256 becomes 0.
        canvas.drawColor((alpha & 0xff) << 24, PorterDuff.Mode.DST_IN);

        return transparentBitmap;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // 111 is the request code that onClick uses to start AddTextActivity. AppState.editBitmap
        // and AppState.alpha must already be set when this result arrives.
        if (resultCode == RESULT_OK && requestCode == 111) {

            StickerView stickerView = new StickerView(this);

            AppState.editBitmap = withAlpha(AppState.editBitmap, AppState.alpha);
            // Both sides are doubled without filtering; for example, a 300x80 text bitmap becomes
            // 600x160.
            AppState.editBitmap = Bitmap.createScaledBitmap(AppState.editBitmap, AppState.editBitmap.getWidth() * 2, AppState.editBitmap.getHeight() * 2, false);
            stickerView.setBitmap(AppState.editBitmap);
            stickerView.setOperationListener(new StickerActionListener(this, stickerView));
            FrameLayout.LayoutParams p1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));

            // addView with p1 replaces the 200x200 parameters set just above, so the sticker view
            // fills stickerLayer.
            stickerLayer.addView(stickerView, p1);
            stickerViews.add(stickerView);

            setCurrentSticker(stickerView);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onClick(View v) {
        // Each panel button toggles its own panel and hides the other three, so at most one panel
        // is open after any click.
        switch (v.getId()) {
            case 2131361847:
                editListener.onToolSelected();
                if (this.adjustPanel.getVisibility() == View.VISIBLE) {
                    this.adjustPanel.setVisibility(View.GONE);
                } else {
                    this.adjustPanel.setVisibility(View.VISIBLE);
                }
                this.filterListView.setVisibility(View.GONE);
                this.effectListView.setVisibility(View.GONE);
                this.stickerListView.setVisibility(View.GONE);
                highlightButton(this.adjustButton);
                return;
            case 2131361928:
                editListener.onToolSelected();
                if (this.effectListView.getVisibility() == View.VISIBLE) {
                    this.effectListView.setVisibility(View.GONE);
                } else {
                    this.effectListView.setVisibility(View.VISIBLE);
                }
                this.filterListView.setVisibility(View.GONE);
                this.adjustPanel.setVisibility(View.GONE);
                this.stickerListView.setVisibility(View.GONE);
                highlightButton(this.effectButton);
                return;
            case 2131361951:
                editListener.onToolSelected();
                if (this.filterListView.getVisibility() == View.VISIBLE) {
                    this.filterListView.setVisibility(View.GONE);
                } else {
                    this.filterListView.setVisibility(View.VISIBLE);
                }
                this.adjustPanel.setVisibility(View.GONE);
                this.effectListView.setVisibility(View.GONE);
                this.stickerListView.setVisibility(View.GONE);
                highlightButton(this.filterButton);
                return;
            case 2131361986:
                onBackPressed();
                return;
            // Closes all panels before asking whether to revert.
            case 2131362080:
                editListener.onToolSelected();
                this.filterListView.setVisibility(View.GONE);
                this.adjustPanel.setVisibility(View.GONE);
                this.effectListView.setVisibility(View.GONE);
                this.stickerListView.setVisibility(View.GONE);
                highlightButton(this.revertButton);
                confirmRevert();
                return;
            case 2131362090:
                editListener.onToolSelected();
                this.filterListView.setVisibility(View.GONE);
                this.adjustPanel.setVisibility(View.GONE);
                this.effectListView.setVisibility(View.GONE);
                this.stickerListView.setVisibility(View.GONE);
                // The save runs before the highlight. If the save fails, no share screen opens,
                // but the share button is still highlighted.
                shareEdited();
                highlightButton(this.shareButton);
                return;
            case 2131362148:
                editListener.onToolSelected();
                if (this.stickerListView.getVisibility() == View.VISIBLE) {
                    this.stickerListView.setVisibility(View.GONE);
                } else {
                    this.stickerListView.setVisibility(View.VISIBLE);
                }
                this.filterListView.setVisibility(View.GONE);
                this.adjustPanel.setVisibility(View.GONE);
                this.effectListView.setVisibility(View.GONE);
                highlightButton(this.stickerButton);
                return;
            case 2131362156:
                editListener.onToolSelected();
                this.filterListView.setVisibility(View.GONE);
                this.adjustPanel.setVisibility(View.GONE);
                this.effectListView.setVisibility(View.GONE);
                this.stickerListView.setVisibility(View.GONE);
                // Request code 111 must match the check in onActivityResult, otherwise the text
                // sticker is never added.
                startActivityForResult(new Intent(this, AddTextActivity.class), 111);
                highlightButton(this.textButton);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is requested before setContentView, because the framework rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131558431);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The static reference would otherwise keep this screen and its bitmaps in memory.
        if (currentSticker != null && currentSticker.getContext() == this) {
            currentSticker = null;
        }
        super.onDestroy();
    }
}
