/*
 * Selects the second photo when it is touched. It records the photo's bitmap and index 2, clears
 * any text selection, swaps the font panel for the opacity panel, shows this photo's delete button
 * and passes the event to the shared editor touch handler.
 */
package app.editor.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class PhotoTwoTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;

    public PhotoTwoTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            // A drawable that is not a BitmapDrawable throws here, and the catch then skips every
            // step below.
            BitmapDrawable drawable = (BitmapDrawable) activity.photoTwoView.getDrawable();
            activity.selectedBitmap = drawable.getBitmap();
            activity.selectedPhotoIndex = 2;
            activity.deleteButtonsEnabled = false;
            if (activity.selectedTextView != null) {
                activity.deselectText();
                activity.selectedTextView = null;
            }
            activity.stickerSelected = false;
            activity.photoSelected = true;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.VISIBLE);
            // The bar shows the stored value for index 2 divided by 5, so 50 gives 10; a missing
            // entry throws on unboxing after the flags above are already set.
            activity.opacityBar.setProgress(activity.photoEdgeLengthMap.get(activity.selectedPhotoIndex) / 5);
            activity.photoTwoDeleteButton.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, view, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
