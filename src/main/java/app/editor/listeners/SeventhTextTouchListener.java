/*
 * Makes the seventh text the editor's selected element on touch. Any earlier text selection is
 * cleared, then the selected view, index 7, text controls and delete flag are set, and the event
 * goes to the shared editor touch handler.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class SeventhTextTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;
    public SeventhTextTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            if (activity.selectedTextView != null) {
                activity.deselectText();
            }
            activity.selectedTextView = activity.sevenText;
            activity.textIndex = 7;
            activity.showSelectedTextControls();
            activity.deleteButtonsEnabled = true;
            activity.photoSelected = false;
            view.bringToFront();
            // Here the shared handler runs before the font panel is shown, so if it throws, the
            // panel keeps its current visibility.
            EditorActivity.onEditorTouch(activity, view, motionEvent);
            activity.fontSizePanel.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
