/*
 * Robolectric tests of saving and leaving the editor. Save asks for confirmation, writes the card
 * as a PNG in the files dir, finishes the editor and starts SuccessActivity with the file's path;
 * that screen shows the saved card and opens it full screen on a tap. Back, by button or by system
 * key, asks before closing.
 */
package com.pelratec.marathiinvitationcard;

import static com.pelratec.marathiinvitationcard.Screens.addText;
import static com.pelratec.marathiinvitationcard.Screens.answer;
import static com.pelratec.marathiinvitationcard.Screens.latestDialog;
import static com.pelratec.marathiinvitationcard.Screens.loadedBitmap;
import static com.pelratec.marathiinvitationcard.Screens.nextStarted;
import static com.pelratec.marathiinvitationcard.Screens.start;
import static com.pelratec.marathiinvitationcard.Screens.startEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;
import com.pelratec.marathiinvitationcard.Activity.FullScreenActivity;
import com.pelratec.marathiinvitationcard.Activity.SuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveCardTest {

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    /**
     * Reads a view's text from the most recent dialog, such as the AppCompat title or the platform
     * message view.
     */
    private static String dialogText(int id) {
        return ((TextView) latestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void savingWritesAPngAndShowsItAsSaved() throws InterruptedException {
        EditorActivity editor = startEditor(3);
        addText(editor, "Wedding", R.id.textone);
        // No photos are added, so neither photo delete button is visible when the card is saved.
        assertNotEquals(View.VISIBLE, editor.photoOneDeleteButton.getVisibility());
        assertNotEquals(View.VISIBLE, editor.photoTwoDeleteButton.getVisibility());
        editor.findViewById(R.id.save).performClick();
        assertEquals("Save Invitation Card?", dialogText(androidx.appcompat.R.id.alertTitle));
        answer(DialogInterface.BUTTON_POSITIVE);

        Intent success = nextStarted(editor);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        File card = new File(success.getStringExtra("path"));
        // The card is saved straight into the files dir, the folder My Gallery lists.
        assertEquals(editor.getFilesDir(), card.getParentFile());
        assertTrue(card.getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(card.getPath());
        // A positive width shows that the file decodes as a real image.
        assertTrue(png.getWidth() > 0);
        assertTrue(editor.isFinishing());

        SuccessActivity saved = start(SuccessActivity.class, success);
        assertEquals("Invitation Card Saved", saved.statusText.getText().toString());
        assertEquals(View.VISIBLE, saved.previewImage.getVisibility());
        assertEquals(View.VISIBLE, saved.tickIcon.getVisibility());
        // Once saving is done, the progress bar is gone and the tick and the preview show.
        assertEquals(View.GONE, saved.progressBar.getVisibility());
        Bitmap preview = loadedBitmap(saved.previewImage);
        // The preview has the saved PNG's size.
        assertEquals(png.getWidth(), preview.getWidth());
        assertEquals(png.getHeight(), preview.getHeight());

        saved.previewImage.performClick();
        Intent full = nextStarted(saved);
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(card.getPath(), full.getStringExtra("path"));
    }

    @Test
    public void backAsksBeforeClosingTheEditor() {
        EditorActivity editor = startEditor(3);
        editor.findViewById(R.id.backbtn).performClick();
        assertEquals("Cancel Editing?", dialogText(androidx.appcompat.R.id.alertTitle));
        assertEquals("Card details will not be Saved. Continue?", dialogText(android.R.id.message));
        // Declining keeps the editor open.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());

        // The system back key also asks; answering yes finishes the editor.
        editor.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }
}
