package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class ItemSelectMode12Listener implements View.OnTouchListener {
    public final EditorActivity activity;
    public ItemSelectMode12Listener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            TextView twelveText = (TextView) view;
            if (activity.selectedTextView != null) {
                activity.deselectText();
            }
            activity.selectedTextView = activity.twelveText;
            activity.textIndex = 12;
            activity.showSelectedTextControls();
            activity.deleteButtonsEnabled = true;
            activity.photoSelected = false;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, twelveText, motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
