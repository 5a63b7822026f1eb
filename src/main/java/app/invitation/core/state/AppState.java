package app.invitation.core.state;

public class AppState {
    // Set when a card is deleted in full screen; My Gallery then toasts and reloads.
    public static Boolean cardDeleted = Boolean.FALSE;
}
