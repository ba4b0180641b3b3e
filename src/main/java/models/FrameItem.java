package models;

/**
 * One entry of a frame or effect list: the frame's drawable id and the image that the list shows
 * for it. Effect entries have only an image.
 */
public class FrameItem {
    private final int frameResId;
    private final int imageResource;

    public FrameItem(int imageResource) {
        this(0, imageResource);
    }

    public FrameItem(int frameResId, int imageResource) {
        this.frameResId = frameResId;
        this.imageResource = imageResource;
    }

    public int getFrameResId() {
        return frameResId;
    }

    public int getImageResource() {
        return imageResource;
    }
}
