/*
 * Builds the screen for entering and styling text. onCreate hides the title bar, goes fullscreen
 * and inflates the layout, then initViews looks up every control and attaches listener objects
 * that each receive this activity. It then loads the colour resources and fills three grids: text
 * colours, fonts listed from the "font" asset folder, and background colours. The text colour,
 * background and opacity panels start hidden, and the tab listeners show them. Two static helpers
 * hide the soft keyboard and render any view into a bitmap, and the static fields are shared by
 * every instance and any class that reads them.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

import adapters.BackgroundColorAdapter;
import adapters.FontAdapter;
import adapters.TextColorAdapter;
import media.tool.naturephotoframe.developer.R;
import media.tool.naturephotoframe.developer.AppContent.Utilities.AppState;

@SuppressLint({"Range"})
public class AddTextActivity extends AppCompatActivity {
    // After setupFontGrid runs, each entry is an asset path with a "font/" prefix, ready for
    // FontAdapter; it is static, so it keeps the last screen's list.
    public static String[] fontNames;
    public static boolean fontsLoaded;
    public static boolean textAdded;
    LinearLayout textColorTab;
    LinearLayout shadowTab;
    LinearLayout backgroundTab;
    LinearLayout opacityTab;
    EditText textInput;
    GridView fontGrid;
    GridView textColorGrid;
    GridView backgroundGrid;
    SeekBar opacitySeekBar;
    public int[] textColors;
    public int[] paletteColors;
    ImageView shadowIcon;
    // Starts true, so the shadow begins off.
    boolean noShadow = true;
    int loadingFlag;
    int selectedIndex;
    boolean textMode2 = true;
    float scale = 1.0f;
    private ImageView backButton;
    private ImageView doneButton;
    private TextView titleText;
    LinearLayout keyboardTab;
    LinearLayout fontPanel;
    LinearLayout textColorPanel;
    LinearLayout backgroundPanel;
    LinearLayout opacityPanel;
    LinearLayout fontTab;

    // Closes the soft keyboard for whatever window the activity is showing.
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused, a fresh View stands in so getWindowToken always has an object to
        // call on.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    // Copies the view's current look into a new ARGB_8888 bitmap of the same size; for example, a
    // 200x100 view needs 200*100*4 = 80,000 bytes. The view must already be laid out, because
    // Bitmap.createBitmap throws IllegalArgumentException on a zero width or height.
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            // A view with no background keeps see-through pixels.
            canvas.drawColor(Color.TRANSPARENT);
        }
        // Draws the view's own content over the background painted above.
        view.draw(canvas);
        return bitmap;
    }

    // Runs only after setContentView, since every findViewById here depends on the inflated
    // layout.
    private void initViews() {
        this.backButton = findViewById(R.id.back_button);
        this.backButton.setOnClickListener(new ResetTextClickListener(this));
        this.titleText = findViewById(R.id.title_text);
        this.titleText.setTypeface(AppState.getTypeface(this));
        this.doneButton = findViewById(R.id.done_button);
        this.doneButton.setOnClickListener(new ConfirmTextClickListener(this));
        this.keyboardTab = findViewById(R.id.plus);
        this.keyboardTab.setOnClickListener(new KeyboardToggleClickListener(this));
        this.textInput = findViewById(R.id.textInput);
        this.fontTab = findViewById(R.id.pngTab4);
        this.textColorTab = findViewById(R.id.pngTab3);
        this.shadowTab = findViewById(R.id.pngTab5);
        this.shadowIcon = findViewById(R.id.OSBImagePreview);
        this.backgroundTab = findViewById(R.id.pngTab2);
        this.opacityTab = findViewById(R.id.pngTab6);
        this.fontPanel = findViewById(R.id.pngTab7);
        this.textColorPanel = findViewById(R.id.pngTab8);
        this.backgroundPanel = findViewById(R.id.pngTab9);
        this.opacityPanel = findViewById(R.id.pngTab13);
        this.fontGrid = findViewById(R.id.Pngs);
        this.textColorGrid = findViewById(R.id.OSBPngs);
        this.backgroundGrid = findViewById(R.id.imgList);
        this.opacitySeekBar = findViewById(R.id.opciaty);
        this.opacitySeekBar.setOnSeekBarChangeListener(new TextAlphaSeekBarListener(this));
        // Must come before the three grid setups, because their adapters receive paletteColors,
        // which is null until loadColors fills it.
        loadColors();
        setupTextColorGrid();
        setupFontGrid();
        setupBackgroundGrid();
        // Text colour, background and opacity panels start hidden.
        this.textColorPanel.setVisibility(View.GONE);
        this.backgroundPanel.setVisibility(View.GONE);
        this.opacityPanel.setVisibility(View.GONE);
        this.fontTab.setOnClickListener(new FirstPanelClickListener(this));
        this.textColorTab.setOnClickListener(new SecondPanelClickListener(this));
        this.backgroundTab.setOnClickListener(new ThirdPanelClickListener(this));
        this.shadowTab.setOnClickListener(new ShadowToggleClickListener(this));
        this.opacityTab.setOnClickListener(new FourthPanelClickListener(this));
    }

    private void setupBackgroundGrid() {
        BackgroundColorAdapter backgroundAdapter = new BackgroundColorAdapter(this, this.paletteColors);
        this.backgroundGrid.setAdapter(backgroundAdapter);
        this.backgroundGrid.setOnItemClickListener(new BackgroundColorItemClickListener(this));
    }

    // Lists the asset "font" folder and rewrites each name in place as a path, for example "a.ttf"
    // becomes "font/a.ttf". If the listing leaves fontNames null, the grid gets no adapter and no
    // click listener.
    private void setupFontGrid() {
        try {
            fontNames = getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fontNames != null) {
            int i = 0;
            while (true) {
                // names refers to the same array as fontNames, so the write below changes
                // fontNames itself.
                String[] names = fontNames;
                if (i >= names.length) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("font/");
                sb.append(fontNames[i]);
                names[i] = sb.toString();
                i++;
            }
            FontAdapter fontAdapter = new FontAdapter(this, fontNames);
            this.fontGrid.setAdapter(fontAdapter);
            this.fontGrid.setOnItemClickListener(new TypefaceItemClickListener(this));
        }
    }

    private void setupTextColorGrid() {
        // The grid is built from paletteColors, the same array the background grid uses.
        TextColorAdapter textColorAdapter = new TextColorAdapter(this, this.paletteColors);
        this.textColorGrid.setAdapter(textColorAdapter);
        this.textColorGrid.setOnItemClickListener(new TextColorItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_text);
        initViews();
    }

    // Reads the txtList and imgList resource arrays into int colour arrays. getColor falls back to
    // 0, which is fully transparent, for any entry that is not a colour, and each TypedArray is
    // recycled once it has been read.
    public void loadColors() {
        TypedArray textColorArray = getApplication().getResources().obtainTypedArray(R.array.txtList);
        this.textColors = new int[textColorArray.length()];
        for (int i = 0; i < textColorArray.length(); i++) {
            this.textColors[i] = textColorArray.getColor(i, 0);
        }
        textColorArray.recycle();
        TypedArray paletteArray = getApplication().getResources().obtainTypedArray(R.array.imgList);
        this.paletteColors = new int[paletteArray.length()];
        for (int i2 = 0; i2 < paletteArray.length(); i2++) {
            this.paletteColors[i2] = paletteArray.getColor(i2, 0);
        }
        paletteArray.recycle();
    }
}
