/*
 * Selects sticker one on touch. It turns the delete-buttons flag off, drops any text selection,
 * marks a sticker as selected with index 1 and brings the view to the top of its siblings. It then
 * hides the font-size and opacity panels, shows sticker one's delete button and passes the event
 * to EditorActivity.onEditorTouch.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class StickerOneTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;
    public StickerOneTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            activity.deleteButtonsEnabled = false;
            // Text is deselected before the sticker flags change, and the reference is cleared so
            // text listeners later see no previous selection.
            if (activity.selectedTextView != null) {
                activity.deselectText();
                activity.selectedTextView = null;
            }
            activity.stickerSelected = true;
            activity.photoSelected = false;
            activity.selectedStickerIndex = 1;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.GONE);
            activity.stickerOneDeleteButton.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, view, motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True keeps the gesture on this view, whether or not a step above threw.
        return true;
    }
}
