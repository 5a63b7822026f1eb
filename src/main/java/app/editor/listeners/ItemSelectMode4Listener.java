package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class ItemSelectMode4Listener implements View.OnTouchListener {
    public final EditorActivity activity;
    public ItemSelectMode4Listener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            TextView fourthText = (TextView) view;
            if (activity.selectedTextView != null) {
                activity.deselectText();
            }
            activity.selectedTextView = activity.fourText;
            activity.textIndex = 4;
            activity.showSelectedTextControls();
            activity.deleteButtonsEnabled = true;
            activity.photoSelected = false;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, fourthText, motionEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
