package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class LayerPanelTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;
    public LayerPanelTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            LinearLayout empty = (LinearLayout) view;
            activity.deleteButtonsEnabled = false;
            if (activity.selectedTextView != null) {
                activity.deselectText();
                activity.selectedTextView = null;
            }
            activity.stickerSelected = true;
            activity.photoSelected = false;
            activity.selectedStickerIndex = 1;
            view.bringToFront();
            activity.fontSizePanel.setVisibility(View.GONE);
            activity.opacityPanel.setVisibility(View.GONE);
            activity.stickerOneDeleteButton.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, empty,motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
