package stickers;

/**
 * Told when the sticker in edit leaves edit mode: a tap on the canvas or a tool button.
 */
public interface EditActionListener {
    void onEditCleared();

    void onToolSelected();
}
