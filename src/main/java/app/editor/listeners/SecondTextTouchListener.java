/*
 * Makes the second text view the editor's current selection on touch (textIndex 2), first
 * deselecting any previously selected text. It then shows the text controls and font-size panel
 * and forwards the event to EditorActivity.onEditorTouch.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class SecondTextTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;

    public SecondTextTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            // The old text is deselected while selectedTextView still refers to it, before it is
            // overwritten.
            if (activity.selectedTextView != null) {
                activity.deselectText();
            }
            activity.selectedTextView = activity.twoText;
            activity.textIndex = 2;
            activity.showSelectedTextControls();
            activity.deleteButtonsEnabled = true;
            activity.photoSelected = false;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, view, event);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true so the rest of the gesture keeps coming to this view.
        return true;
    }
}
