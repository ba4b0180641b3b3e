/*
 * Shows the JPEG whose path the editor left in the static ImageEditingActivity.savedImagePath, and
 * sends a file URI of it to a chooser of sharing apps. onCreate decodes that path once for the
 * preview. shareImage reads the same static field again on each click, so the field must still
 * hold the path when the share button is pressed.
 */
package media.tool.naturephotoframe.developer.SplashExit.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;

import media.tool.naturephotoframe.developer.AppContent.Activities.ImageEditingActivity;
import media.tool.naturephotoframe.developer.R;

/**
 * Shows the picture ImageEditingActivity just saved and offers it to other apps.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full screen also hides the status bar, so the preview gets the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);

        // decodeFile gives null if the save failed; the view then stays empty.
        ImageView image = findViewById(R.id.share_image);
        image.setImageBitmap(BitmapFactory.decodeFile(ImageEditingActivity.savedImagePath));

        findViewById(R.id.share_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }

    private void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The type matches the .jpg file the editor writes; receiving apps use it to decide
        // whether they accept the stream.
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEditingActivity.savedImagePath)));
        // The chooser wraps the send intent under Intent.EXTRA_INTENT, so the user picks a target
        // each time instead of a remembered default.
        startActivity(Intent.createChooser(share, "Share image"));
    }
}
