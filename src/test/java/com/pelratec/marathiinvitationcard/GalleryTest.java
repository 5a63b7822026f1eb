/*
 * Robolectric tests of My Gallery and the full-screen card view. MyfilesActivity lists the PNG
 * cards in the app's files dir and opens one in FullScreenActivity with its path; the full screen
 * shows the card, shares it through the app's FileProvider and, when opened from the gallery,
 * deletes it after a confirming dialog. After a delete the gallery, on resume, toasts and shows
 * its empty-state text. Every test starts with one 40 by 30 card.png saved.
 */
package com.pelratec.marathiinvitationcard;

import static com.pelratec.marathiinvitationcard.Screens.answer;
import static com.pelratec.marathiinvitationcard.Screens.context;
import static com.pelratec.marathiinvitationcard.Screens.loadedBitmap;
import static com.pelratec.marathiinvitationcard.Screens.nextStarted;
import static com.pelratec.marathiinvitationcard.Screens.start;
import static com.pelratec.marathiinvitationcard.Screens.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.FullScreenActivity;
import com.pelratec.marathiinvitationcard.Activity.MyfilesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private File card;

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
        // The single saved card each test begins with; tests that need no cards delete it.
        card = writePng(context().getFilesDir(), "card.png");
    }

    // Opens the card at the position of My Gallery's grid.
    private static Intent openCard(MyfilesActivity gallery, int position) {
        // Laying out the grid by hand binds its view holders so a position can be looked up and
        // clicked.
        gallery.recyclerView.measure(0, 0);
        gallery.recyclerView.layout(0, 0, 320, 2000);
        gallery.recyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.content_img).performClick();
        return nextStarted(gallery);
    }

    @Test
    public void listsSavedPngsAndOpensOneFullScreen() throws Exception {
        // PNG bytes under a .txt name; the count of 1 shows that files are picked by their name,
        // not their contents.
        writePng(context().getFilesDir(), "notes.txt");
        MyfilesActivity gallery = start(MyfilesActivity.class, new Intent());
        assertEquals(1, gallery.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, gallery.errorText.getVisibility());

        Intent full = openCard(gallery, 0);
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(card.getPath(), full.getStringExtra("path"));
        FullScreenActivity screen = start(FullScreenActivity.class, full);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.delete).getVisibility());
        // The image arrives asynchronously, so loadedBitmap polls for it; its size matches the 40
        // by 30 that was written.
        Bitmap shown = loadedBitmap(screen.imageView);
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void noCardsShowsTheErrorText() {
        assertTrue(card.delete());
        MyfilesActivity gallery = start(MyfilesActivity.class, new Intent());
        assertEquals(View.VISIBLE, gallery.errorText.getVisibility());
        assertEquals(View.GONE, gallery.recyclerView.getVisibility());
    }

    @Test
    public void sharesTheCardsContentUri() {
        FullScreenActivity screen = start(FullScreenActivity.class,
                new Intent().putExtra("path", card.getPath()));
        // Started with a path alone, the delete button stays hidden, while the gallery's intent
        // made it visible, so the path is not what decides it.
        assertEquals(View.GONE, screen.findViewById(R.id.delete).getVisibility());
        screen.shareButton.performClick();
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream is a content URI under the package's ".fileprovider" authority, not a file
        // path.
        assertEquals(context().getPackageName() + ".fileprovider", stream.getAuthority());
    }

    @Test
    public void deletingACardToastsAndReloadsTheGallery() {
        // The gallery is kept as a controller so it can be paused while the full screen is in
        // front and resumed afterwards.
        ActivityController<MyfilesActivity> controller = Robolectric.buildActivity(MyfilesActivity.class).setup();
        Screens.idle();
        FullScreenActivity screen = start(FullScreenActivity.class, openCard(controller.get(), 0));
        controller.pause();

        screen.findViewById(R.id.delete).performClick();
        // Declining leaves both the file and the screen in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(card.exists());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(card.exists());
        assertTrue(screen.isFinishing());

        // Resuming the gallery is what shows the delete toast and reloads the now-empty list.
        controller.resume();
        Screens.idle();
        assertEquals("Invitation Card Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, controller.get().errorText.getVisibility());
        assertEquals(View.GONE, controller.get().recyclerView.getVisibility());
    }
}
