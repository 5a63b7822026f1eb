package app.editor.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class LayerPanelBitmapTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;
    public LayerPanelBitmapTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            LinearLayout empty = (LinearLayout) view;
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
            activity.opacityBar.setProgress(activity.photoOpacityMap.get(activity.selectedPhotoIndex) / 5);
            activity.photoOneDeleteButton.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity,empty, motionEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
