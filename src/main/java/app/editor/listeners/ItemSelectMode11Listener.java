package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class ItemSelectMode11Listener implements View.OnTouchListener {
    public final EditorActivity activity;
    public ItemSelectMode11Listener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            TextView elevenText = (TextView) view;
            if (activity.selectedTextView != null) {
                activity.deselectText();
            }
            activity.selectedTextView = activity.elevenText;
            activity.textIndex = 11;
            activity.showSelectedTextControls();
            activity.deleteButtonsEnabled = true;
            activity.photoSelected = false;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, elevenText, motionEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
