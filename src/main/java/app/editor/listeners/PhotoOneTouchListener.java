/*
 * Selects photo one when it is touched. It captures the photo's current bitmap for the edge-length
 * slider, clears any text or sticker selection and swaps the font-size panel for the opacity
 * panel. It then restores the bar from the stored edge length, shows the photo's delete button and
 * passes the event to EditorActivity.onEditorTouch.
 */
package app.editor.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class PhotoOneTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;
    public PhotoOneTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            // Assumes the view holds a BitmapDrawable; any other drawable throws
            // ClassCastException, which the catch logs, skipping every later step.
            BitmapDrawable drawable = (BitmapDrawable) activity.photoOneView.getDrawable();
            activity.selectedBitmap = drawable.getBitmap();
            activity.deleteButtonsEnabled = false;
            if (activity.selectedTextView != null) {
                activity.deselectText();
                activity.selectedTextView = null;
            }
            activity.stickerSelected = false;
            activity.photoSelected = true;
            activity.selectedPhotoIndex = 1;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.VISIBLE);
            // The map holds the edge length, five times the progress, so a stored 40 puts the bar
            // at 8; a missing entry fails on unboxing and lands in the catch.
            activity.opacityBar.setProgress(activity.photoEdgeLengthMap.get(activity.selectedPhotoIndex) / 5);
            activity.photoOneDeleteButton.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, view, motionEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always consumes the touch so the later events of the gesture reach this listener.
        return true;
    }
}
