/*
 * Selects sticker five on touch. It records index 5, marks a sticker rather than a photo as
 * selected, turns the delete-buttons flag off and drops any text selection. It then hides the
 * font-size and opacity panels, shows this sticker's delete button and hands the event to
 * EditorActivity.onEditorTouch.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class StickerFiveTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;

    public StickerFiveTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            activity.selectedStickerIndex = 5;
            activity.deleteButtonsEnabled = false;
            activity.stickerSelected = true;
            activity.photoSelected = false;
            // The reference is nulled after deselectText, so the next text touch listener finds
            // nothing to deselect.
            if (activity.selectedTextView != null) {
                activity.deselectText();
                activity.selectedTextView = null;
            }
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.GONE);
            activity.stickerFiveDeleteButton.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, view, event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns true even after a logged exception, keeping the rest of the gesture on this
        // view.
        return true;
    }
}
