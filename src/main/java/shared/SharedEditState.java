package shared;

/**
 * State shared with the screens that follow the editor.
 */
public class SharedEditState {
    public static String savedImagePath;
}
