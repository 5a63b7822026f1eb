package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class ItemSelectMode18Listener implements View.OnTouchListener {
    public final EditorActivity activity;
    public ItemSelectMode18Listener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            TextView eighteenText = (TextView) view;
            if (activity.selectedTextView != null) {
                activity.deselectText();
            }
            activity.selectedTextView = activity.eighteenText;
            activity.textIndex = 18;
            activity.showSelectedTextControls();
            activity.deleteButtonsEnabled = true;
            activity.photoSelected = false;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, eighteenText, motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
