package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class ImageTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;

    public ImageTouchListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            LinearLayout ll = (LinearLayout) view;
            BitmapDrawable drawable = (BitmapDrawable) activity.photoTwoView.getDrawable();

            Bitmap originalDrawable = drawable.getBitmap();
            activity.selectedBitmap = originalDrawable;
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
            activity.opacityBar.setProgress(activity.photoOpacityMap.get(activity.selectedPhotoIndex) / 5);
            activity.photoTwoDeleteButton.setVisibility(View.VISIBLE);
            EditorActivity.onEditorTouch(activity, ll, event);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return true;
    }
}
