package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class ItemSelectMode20Listener implements View.OnTouchListener {
    public final EditorActivity activity;
    public ItemSelectMode20Listener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            TextView twentyText = (TextView) view;
            if (activity.selectedTextView != null) {
                activity.deselectText();
            }
            activity.selectedTextView = activity.twentyText;
            activity.textIndex = 20;
            activity.showSelectedTextControls();
            activity.deleteButtonsEnabled = true;
            activity.photoSelected = false;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, twentyText, motionEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
