/*
 * Turns seek bar moves into a faded-edge length for whichever photo the editor has selected, and
 * records that length per photo in the activity's map so it can be restored later. Each change
 * turns fading back on for all four sides and re-applies the selected bitmap.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;
import com.pelratec.marathiinvitationcard.FadingImageView;

public class EdgeLengthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditorActivity activity;

    public EdgeLengthSeekListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // The edge length is five times the seek bar progress
            if (activity.selectedPhotoIndex == 1) {
                activity.photoOneView.setEdgeLength(progress * 5);
                FadingImageView view = activity.photoOneView;
                view.fadeLeft = true;
                view.fadeTop = true;
                view.fadeRight = true;
                view.fadeBottom = true;
                // Re-applies activity.selectedBitmap, which PhotoOneTouchListener fills from this
                // view's own drawable when photo one is touched.
                activity.photoOneView.setImageBitmap(activity.selectedBitmap);
            } else if (activity.selectedPhotoIndex == 2) {
                activity.photoTwoView.setEdgeLength(progress * 5);
                FadingImageView view = activity.photoTwoView;
                view.fadeLeft = true;
                view.fadeTop = true;
                view.fadeRight = true;
                view.fadeBottom = true;
                activity.photoTwoView.setImageBitmap(activity.selectedBitmap);
            }

            // Stored as the scaled value: progress 8 saves 40, and PhotoOneTouchListener divides
            // by 5 to put the bar back at 8.
            activity.photoEdgeLengthMap.put(activity.selectedPhotoIndex, progress * 5);

        } catch (Exception e) {
            // Failures are only logged; if a view step throws first, the map update above is
            // skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
