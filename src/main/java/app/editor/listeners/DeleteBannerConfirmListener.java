/*
 * Handles the confirm button of a delete dialog: it closes the dialog, deletes the activity's
 * image file, and on success raises the shared BannerState.deleted flag and finishes the activity.
 * If the delete fails, it shows a short error toast instead.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.editor.common.BannerState;

import com.pelratec.marathiinvitationcard.Activity.FullScreenActivity;

public class DeleteBannerConfirmListener implements DialogInterface.OnClickListener {
    public final FullScreenActivity activity;
    public final AlertDialog dialog;

    public DeleteBannerConfirmListener(FullScreenActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
        try {
            // File.delete returns false without throwing when the file cannot be removed, which
            // gives the toast below; a null imageFile or a SecurityException lands in the catch
            // instead.
            if (activity.imageFile.delete()) {
                BannerState.deleted = true;
                activity.finish();
            } else {
                Toast.makeText(activity, "Error while deleting Banner!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Error while deleting Banner", Toast.LENGTH_SHORT).show();
        }
    }
}
