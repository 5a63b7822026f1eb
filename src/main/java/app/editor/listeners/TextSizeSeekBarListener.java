/*
 * Resizes the selected text as the seek bar moves. The size is set to three times the progress and
 * also recorded in fontSizeMap under the current textIndex.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditorActivity activity;
    public TextSizeSeekBarListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Progress 10 gives size 30. With no selected text this line throws, so the map is not
            // updated either.
            activity.selectedTextView.setTextSize(progress * 3);
            activity.fontSizeMap.put(activity.textIndex, progress*3);
        } catch (Exception e) {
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
