package app.editor.common;

/**
 * Static, so the flag is shared by every activity for the life of the process.
 */
public class BannerState {
    // Set when a card is deleted in full screen; My Gallery then toasts and reloads.
    public static Boolean deleted = Boolean.FALSE;
}
