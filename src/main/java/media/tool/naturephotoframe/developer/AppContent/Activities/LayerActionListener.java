/*
 * Handles one sticker's delete, bring-to-front and edit callbacks. It keeps the editor's
 * stickerViews list and stickerLayer container in step and moves the static currentSticker between
 * stickers.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

import stickers.StickerView;

class LayerActionListener implements StickerView.OperationListener {
    final StickerClickListener outer;
    final StickerView item;

    LayerActionListener(StickerClickListener outer, StickerView stickerView) {
        this.outer = outer;
        this.item = stickerView;
    }

    @Override
    public void onDeleteClick() {
        // Removes the sticker from both the list and the container, so neither keeps a stale
        // entry.
        this.outer.editor.stickerViews.remove(this.item);
        this.outer.editor.stickerLayer.removeView(this.item);
    }

    @Override
    public void onBringToFront(StickerView stickerView) {
        // Moves the sticker to the end of the list unless it is already last. For example, [a, b,
        // c] with b becomes [a, c, b].
        int indexOf = this.outer.editor.stickerViews.indexOf(stickerView);
        if (indexOf != this.outer.editor.stickerViews.size() - 1) {
            StickerView removed = (StickerView) this.outer.editor.stickerViews.remove(indexOf);
            this.outer.editor.stickerViews.add(this.outer.editor.stickerViews.size(), removed);
        }
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // The old sticker leaves edit mode before the new one enters it, so one sticker is in edit
        // mode at a time; currentSticker must already be set.
        ImageEditingActivity.currentSticker.setInEdit(false);
        ImageEditingActivity.currentSticker = stickerView;
        ImageEditingActivity.currentSticker.setInEdit(true);
    }
}
