/*
 * Selects sticker two on touch. It sets index 2, turns off the delete-buttons flag, clears any
 * text selection and marks a sticker rather than a photo as selected. It then hides the font-size
 * and opacity panels, reveals sticker two's delete button and hands the event to
 * EditorActivity.onEditorTouch.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class StickerTwoTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;

    public StickerTwoTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            activity.selectedStickerIndex = 2;
            activity.deleteButtonsEnabled = false;
            // Clearing selectedTextView after deselecting leaves the text listeners nothing to
            // deselect on their next touch.
            if (activity.selectedTextView != null) {
                activity.deselectText();
                activity.selectedTextView = null;
            }
            activity.stickerSelected = true;
            activity.photoSelected = false;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.GONE);
            activity.stickerTwoDeleteButton.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, view, event);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Consumes the touch so move and up events of the same gesture arrive here.
        return true;
    }
}
