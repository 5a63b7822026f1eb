/*
 * Makes the ninth text the editor's selected element on touch. Any earlier text selection is
 * cleared, then the selected view, index 9, text controls, delete flag and font size panel are set
 * before the event goes to the shared editor touch handler.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class NinthTextTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;
    public NinthTextTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            if (activity.selectedTextView != null) {
                activity.deselectText();
            }
            activity.selectedTextView = activity.nineText;
            // This index is the key under which the size seek bar records this text's font size in
            // fontSizeMap.
            activity.textIndex = 9;
            activity.showSelectedTextControls();
            activity.deleteButtonsEnabled = true;
            activity.photoSelected = false;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, view, motionEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
