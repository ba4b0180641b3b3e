/*
 * Lets the user crop the shared AppState.bitmap and hands the result to the editor. onCreate goes
 * fullscreen, shows a progress dialog while a Facebook interstitial loads, then initViews puts the
 * bitmap into a CropImageView in FREE mode and routes every tab and button to this activity's
 * onClick. Each ratio tab clears all nine highlights, tints its own icon and label with the accent
 * colour, then sets the crop mode. Next writes the cropped bitmap back into AppState.bitmap and
 * opens ImageEditingActivity. The interstitial is destroyed in onDestroy.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.isseiaoki.simplecropview.CropImageView;

import media.tool.naturephotoframe.developer.R;
import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;

public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in loadInterstitialAd, which onCreate calls, so onDestroy can rely on it being set.
     */
    InterstitialAd interstitialAd;
    /**
     * Shown as soon as the ad starts loading; DismissProgressRunnable is scheduled to run 5
     * seconds later.
     */
    ProgressDialog progressDialog;
    private CropImageView cropView;
    private ImageView ratio46Icon;
    private ImageView ratio64Icon;
    private ImageView ratio169Icon;
    private ImageView ratio34Icon;
    private ImageView ratio916Icon;
    private ImageView freeRatioIcon;
    private TextView freeLabel;
    private ImageView fitIcon;
    private TextView fitLabel;
    private ImageView squareIcon;
    private TextView squareLabel;
    private ImageView ratio43Icon;
    private TextView ratio34Label;
    private TextView ratio43Label;
    private TextView ratio46Label;
    private TextView ratio64Label;
    private TextView ratio916Label;
    private TextView ratio169Label;
    private LinearLayout freeTab;
    private LinearLayout fitTab;
    private LinearLayout squareTab;
    private LinearLayout ratio34Tab;
    private LinearLayout ratio43Tab;
    private LinearLayout ratio46Tab;
    private LinearLayout ratio64Tab;
    private LinearLayout ratio169Tab;
    private LinearLayout ratio916Tab;

    /**
     * AppState.bitmap must already hold the image before this runs, because it is handed straight
     * to the crop view.
     */
    private void initViews() {
        this.cropView = findViewById(R.id.SaveView);
        this.cropView.setImageBitmap(AppState.bitmap);
        this.cropView.setCropMode(CropImageView.CropMode.FREE);
        this.freeTab = findViewById(R.id.Tab1);
        this.freeTab.setOnClickListener(this);
        this.fitTab = findViewById(R.id.tab2);
        this.fitTab.setOnClickListener(this);
        this.squareTab = findViewById(R.id.tabRatio1);
        this.squareTab.setOnClickListener(this);
        this.ratio34Tab = findViewById(R.id.tabRatio2);
        this.ratio34Tab.setOnClickListener(this);
        this.ratio43Tab = findViewById(R.id.tabRatio3);
        this.ratio43Tab.setOnClickListener(this);
        this.ratio46Tab = findViewById(R.id.tabRatio4);
        this.ratio46Tab.setOnClickListener(this);
        this.ratio64Tab = findViewById(R.id.tabRatio5);
        this.ratio64Tab.setOnClickListener(this);
        // The view IDs run out of order: the 16:9 tab is tabRatio7 and the 9:16 tab is tabRatio6.
        this.ratio169Tab = findViewById(R.id.tabRatio7);
        this.ratio169Tab.setOnClickListener(this);
        this.ratio916Tab = findViewById(R.id.tabRatio6);
        this.ratio916Tab.setOnClickListener(this);
        this.freeRatioIcon = findViewById(R.id.ratioFree);
        this.fitIcon = findViewById(R.id.rotateTab8);
        this.squareIcon = findViewById(R.id.ratioSquare);
        this.ratio34Icon = findViewById(R.id.ratio3_4);
        this.ratio43Icon = findViewById(R.id.ratio4_3);
        this.ratio46Icon = findViewById(R.id.ratio4_6);
        this.ratio64Icon = findViewById(R.id.ratio6_4);
        this.ratio916Icon = findViewById(R.id.ratio9_16);
        this.ratio169Icon = findViewById(R.id.ratio16_9);
        this.freeLabel = findViewById(R.id.textFree);
        this.fitLabel = findViewById(R.id.txtFit);
        this.squareLabel = findViewById(R.id.txtSquare);
        this.ratio34Label = findViewById(R.id.txtRatio3_4);
        this.ratio43Label = findViewById(R.id.txtRatio4_3);
        this.ratio46Label = findViewById(R.id.txtRatio4_6);
        this.ratio64Label = findViewById(R.id.txtRatio6_4);
        this.ratio916Label = findViewById(R.id.txtRatio9_16);
        this.ratio169Label = findViewById(R.id.txtRatio16_9);
        // Clears every highlight and then tints Free, so the starting highlight matches the FREE
        // mode set above.
        resetRatioHighlights();
        this.freeRatioIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
        this.freeLabel.setTextColor(getResources().getColor(R.color.colorAccent));
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnRotateLeft).setOnClickListener(this);
        findViewById(R.id.btnRotateRight).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);
    }

    /**
     * Removes the tint from all nine icons and turns all nine labels white. Each ratio case calls
     * this before tinting its own pair, so only one option looks selected at a time.
     */
    private void resetRatioHighlights() {
        this.freeRatioIcon.setColorFilter(null);
        this.fitIcon.setColorFilter(null);
        this.squareIcon.setColorFilter(null);
        this.ratio34Icon.setColorFilter(null);
        this.ratio43Icon.setColorFilter(null);
        this.ratio46Icon.setColorFilter(null);
        this.ratio64Icon.setColorFilter(null);
        this.ratio916Icon.setColorFilter(null);
        this.ratio169Icon.setColorFilter(null);
        this.freeLabel.setTextColor(getResources().getColor(R.color.white));
        this.fitLabel.setTextColor(getResources().getColor(R.color.white));
        this.squareLabel.setTextColor(getResources().getColor(R.color.white));
        this.ratio34Label.setTextColor(getResources().getColor(R.color.white));
        this.ratio43Label.setTextColor(getResources().getColor(R.color.white));
        this.ratio46Label.setTextColor(getResources().getColor(R.color.white));
        this.ratio64Label.setTextColor(getResources().getColor(R.color.white));
        this.ratio916Label.setTextColor(getResources().getColor(R.color.white));
        this.ratio169Label.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Shows the dialog first, then starts the ad load, so the user sees progress while the request
     * runs.
     */
    private void loadInterstitialAd() {
        this.progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        this.progressDialog.setMessage("Loading Ads..");
        this.progressDialog.show();
        // The Handler is created on the calling thread, the UI thread during onCreate, so the
        // dismiss runnable also runs there.
        new Handler().postDelayed(new DismissProgressRunnable(this), 5000);
        // The placement ID comes from the banner_home_footer string resource.
        this.interstitialAd = new InterstitialAd(this, getString(R.string.banner_home_footer));
        this.interstitialAd.setAdListener(new InterstitialAdCallback(this));
        this.interstitialAd.loadAd();
    }

    /**
     * One handler for every control, chosen by view ID. Each ratio case resets the highlights,
     * tints one icon and label, then changes the crop frame. IDs that match no case do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Tab1:
                resetRatioHighlights();
                this.freeRatioIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                this.freeLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                this.cropView.setCropMode(CropImageView.CropMode.FREE);
                return;
            case R.id.btnBack:
                onBackPressed();
                return;
            case R.id.btnNext:
                try {
                    // The assignment happens only if getCroppedBitmap returns normally. The editor
                    // then reads the cropped image from AppState.bitmap.
                    AppState.bitmap = this.cropView.getCroppedBitmap();
                    startActivity(new Intent(this, ImageEditingActivity.class));
                    return;
                } catch (Exception ex) {
                    return;
                }
            case R.id.btnRotateLeft:
                // ROTATE_M90D turns the image 90 degrees the other way from the right-rotate
                // button.
                this.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                return;
            case R.id.btnRotateRight:
                this.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                return;
            case R.id.tab2:
                resetRatioHighlights();
                this.fitIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                this.fitLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                this.cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                return;
            case R.id.tabRatio1:
                resetRatioHighlights();
                this.squareIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                this.squareLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                this.cropView.setCropMode(CropImageView.CropMode.SQUARE);
                return;
            case R.id.tabRatio2:
                resetRatioHighlights();
                this.ratio34Icon.setColorFilter(getResources().getColor(R.color.colorAccent));
                this.ratio34Label.setTextColor(getResources().getColor(R.color.colorAccent));
                this.cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                return;
            case R.id.tabRatio3:
                resetRatioHighlights();
                this.ratio43Icon.setColorFilter(getResources().getColor(R.color.colorAccent));
                this.ratio43Label.setTextColor(getResources().getColor(R.color.colorAccent));
                this.cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                return;
            case R.id.tabRatio4:
                resetRatioHighlights();
                this.ratio46Icon.setColorFilter(getResources().getColor(R.color.colorAccent));
                this.ratio46Label.setTextColor(getResources().getColor(R.color.colorAccent));
                // A custom 4:6 frame is taller than it is wide, for example 400 by 600.
                this.cropView.setCustomRatio(4, 6);
                return;
            case R.id.tabRatio5:
                resetRatioHighlights();
                this.ratio64Icon.setColorFilter(getResources().getColor(R.color.colorAccent));
                this.ratio64Label.setTextColor(getResources().getColor(R.color.colorAccent));
                // The reverse, 6:4, is wider than it is tall.
                this.cropView.setCustomRatio(6, 4);
                return;
            case R.id.tabRatio6:
                resetRatioHighlights();
                this.ratio916Icon.setColorFilter(getResources().getColor(R.color.colorAccent));
                this.ratio916Label.setTextColor(getResources().getColor(R.color.colorAccent));
                this.cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                return;
            case R.id.tabRatio7:
                resetRatioHighlights();
                this.ratio169Icon.setColorFilter(getResources().getColor(R.color.colorAccent));
                this.ratio169Label.setTextColor(getResources().getColor(R.color.colorAccent));
                this.cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_image);
        // Starts the ad load and its dialog before the views are wired.
        loadInterstitialAd();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad before the activity finishes tearing down.
        this.interstitialAd.destroy();
        super.onDestroy();
    }
}
