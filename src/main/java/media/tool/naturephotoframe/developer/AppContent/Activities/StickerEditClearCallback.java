/*
 * Edit listener that takes the current sticker out of edit mode; selecting a tool does the same,
 * and a null currentSticker is skipped.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import stickers.EditActionListener;

final class StickerEditClearCallback implements EditActionListener {
    @Override
    public void onEditCleared() { if (ImageEditingActivity.currentSticker != null) ImageEditingActivity.currentSticker.setInEdit(false); }

    @Override
    public void onToolSelected() { onEditCleared(); }
}
