/*
 * Closes the dialog it was built with when the chosen button is pressed, and changes nothing else.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.pelratec.marathiinvitationcard.Activity.FullScreenActivity;

/**
 * The stored dialog, not the dialogInterface passed to onClick, is the one that gets dismissed.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {
        public final FullScreenActivity activity;
        public final AlertDialog dialog;

        public DialogDismissListener(FullScreenActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Dismiss the dialog
            dialog.dismiss();
        }
    }
