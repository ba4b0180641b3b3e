/*
 * Handles one sticker's delete, bring-to-front and edit actions, keeping ImageEditingActivity's
 * stickerViews list, stickerLayer and static currentSticker consistent.
 */
package media.tool.naturephotoframe.developer.AppContent.Activities;

class StickerActionListener implements stickers.StickerView.OperationListener {
    final ImageEditingActivity activity;
    final stickers.StickerView sticker;

    StickerActionListener(final ImageEditingActivity activity, final stickers.StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;

    }

    @Override
    public void onDeleteClick() {
        // The sticker leaves both the list and the layer, so the two stay matched.
        activity.stickerViews.remove(sticker);
        activity.stickerLayer.removeView(sticker);
    }

    @Override
    public void onBringToFront(stickers.StickerView moved) {
        int current = activity.stickerViews.indexOf(moved);
        // moved must be in stickerViews; a sticker that is already last needs no move.
        if (current == activity.stickerViews.size() - 1) return;
        // move the sticker to the end of the list
        stickers.StickerView view = (stickers.StickerView) activity.stickerViews.remove(current);
        // Only the list order changes here. For example, with three stickers and current 0, the
        // sticker moves from index 0 to index 2.
        activity.stickerViews.add(activity.stickerViews.size(), view);
    }

    @Override
    public void onEdit(stickers.StickerView s) {
        // currentSticker must be non-null here; edit mode moves from the old sticker to s.
        ImageEditingActivity.currentSticker.setInEdit(false);
        ImageEditingActivity.currentSticker = s;
        ImageEditingActivity.currentSticker.setInEdit(true);
    }
}
