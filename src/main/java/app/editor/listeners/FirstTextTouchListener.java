/*
 * Makes the first text view the editor's current selection when it is touched, clearing any
 * earlier text selection, showing the text controls and font-size panel, and then passing the
 * event on to EditorActivity.onEditorTouch.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class FirstTextTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;

    public FirstTextTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            // The previous text is deselected while selectedTextView still points at it, before it
            // is replaced below.
            if (activity.selectedTextView != null) {
                activity.deselectText();
            }
            activity.selectedTextView = activity.oneText;
            activity.textIndex = 1;
            activity.showSelectedTextControls();
            activity.deleteButtonsEnabled = true;
            activity.photoSelected = false;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, view, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true consumes the event, so Android keeps sending the rest of the gesture
        // here, even after a logged exception.
        return true;
    }
}
