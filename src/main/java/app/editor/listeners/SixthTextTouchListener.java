/*
 * Makes the sixth text the editor's selected element on touch. Any earlier text selection is
 * cleared, then the selected view, index 6, text controls, delete flag and font size panel are set
 * before the event goes to the shared editor touch handler.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class SixthTextTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;
    public SixthTextTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            if (activity.selectedTextView != null) {
                activity.deselectText();
            }
            activity.selectedTextView = activity.sixText;
            activity.textIndex = 6;
            activity.showSelectedTextControls();
            activity.deleteButtonsEnabled = true;
            activity.photoSelected = false;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, view, motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true, even after a caught exception, consumes the event so later events of the
        // gesture keep coming here.
        return true;
    }
}
