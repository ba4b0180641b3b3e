/*
 * Adds a sticker when an item in the editor's sticker strip is tapped. It decodes the drawable at
 * the tapped position of editor.stickerResIds and wraps it in a StickerView. It then adds the view
 * to both stickerLayer and stickerViews and makes it the current sticker, which turns edit mode
 * off on the previous one.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import stickers.StickerView;

class StickerClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity editor;

    StickerClickListener(ImageEditingActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        StickerView sticker = new StickerView(editor);

        sticker.setBitmap(BitmapFactory.decodeResource(editor.getResources(), (Integer) editor.stickerResIds.get(pos)));
        sticker.setOperationListener(new LayerActionListener(this, sticker));

        FrameLayout.LayoutParams p1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));

        // As in onActivityResult, addView with p1 replaces the 200x200 parameters, so the sticker
        // view fills the layer.
        editor.stickerLayer.addView(sticker, p1);
        editor.stickerViews.add(sticker);
        editor.setCurrentSticker(sticker);
    }
}
