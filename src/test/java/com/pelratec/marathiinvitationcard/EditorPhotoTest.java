/*
 * Robolectric tests of photos in the editor. pickPhoto runs the gallery pick and then the real
 * crop screen, and each cropped result fills photo slot one, then slot two; a third pick is
 * refused with a toast, and a deleted slot is refilled first. Each slot keeps its own fading-edge
 * setting, although both are driven by one shared opacity bar. Every test starts the editor with
 * language 1.
 */
package com.pelratec.marathiinvitationcard;

import static com.pelratec.marathiinvitationcard.Screens.context;
import static com.pelratec.marathiinvitationcard.Screens.pickPhoto;
import static com.pelratec.marathiinvitationcard.Screens.startEditor;
import static com.pelratec.marathiinvitationcard.Screens.touch;
import static com.pelratec.marathiinvitationcard.Screens.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorPhotoTest {
    private Uri picture;

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
        // A real 40 by 30 PNG in the files dir, so the cropper has an image it can decode.
        picture = Uri.fromFile(writePng(context().getFilesDir(), "picked.png"));
    }

    @Test
    public void galleryPicturesGoThroughTheCropperAsPhotoOneThenTwo() {
        EditorActivity editor = startEditor(1);
        pickPhoto(editor, picture);
        assertNotNull(editor.photoOneView.getDrawable());
        assertNull(editor.photoTwoView.getDrawable());
        // The cropped file lives in the cache dir: its path equals the cache dir joined with the
        // URI's last segment.
        assertEquals(new File(editor.getCacheDir(), editor.photoOneUri.getLastPathSegment()).getPath(),
                editor.photoOneUri.getPath());

        pickPhoto(editor, picture);
        assertNotNull(editor.photoTwoView.getDrawable());
        // selectedPhotoIndex follows the slot most recently filled.
        assertEquals(2, editor.selectedPhotoIndex);

        pickPhoto(editor, picture);
        assertEquals("Maximum Two images allowed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadablePictureAddsNoPhoto() {
        EditorActivity editor = startEditor(1);
        // The file does not exist; the pick leaves slot one empty and photoCount at its starting
        // value of 1.
        pickPhoto(editor, Uri.fromFile(new File(context().getFilesDir(), "missing.png")));
        assertNull(editor.photoOneView.getDrawable());
        assertEquals(1, editor.photoCount);
    }

    @Test
    public void eachPhotoKeepsItsFadingEdge() {
        EditorActivity editor = startEditor(1);
        pickPhoto(editor, picture);
        pickPhoto(editor, picture);

        // Touching a photo's layout selects that photo and shows the opacity panel, whose bar sets
        // the fading-edge length.
        touch(editor.photoOneLayout, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.VISIBLE, editor.opacityPanel.getVisibility());
        editor.opacityBar.setProgress(8);
        // The length is five per step of the bar: progress 8 gives 40, and progress 2 later gives
        // 10.
        assertEquals(40, editor.photoOneView.getVerticalFadingEdgeLength());
        assertTrue(editor.photoOneView.fadeLeft && editor.photoOneView.fadeBottom);

        touch(editor.photoTwoLayout, MotionEvent.ACTION_DOWN, 1, 1);
        // The bar jumps to photo two's own value, 3 (a 15-long edge by the same rule), instead of
        // keeping photo one's 8.
        assertEquals(3, editor.opacityBar.getProgress());
        editor.opacityBar.setProgress(2);
        assertEquals(10, editor.photoTwoView.getHorizontalFadingEdgeLength());

        touch(editor.photoOneLayout, MotionEvent.ACTION_DOWN, 1, 1);
        // Reselecting photo one restores 8 and its edge is still 40, so the change made on photo
        // two did not leak.
        assertEquals(8, editor.opacityBar.getProgress());
        assertEquals(40, editor.photoOneView.getVerticalFadingEdgeLength());
    }

    @Test
    public void circularCropTogglesAndPhotosCanBeDeletedAndAddedAgain() {
        EditorActivity editor = startEditor(1);
        pickPhoto(editor, picture);
        touch(editor.photoOneLayout, MotionEvent.ACTION_DOWN, 1, 1);
        // The circularcrop button acts on the selected photo and flips photoOneCircular on each
        // press.
        editor.findViewById(R.id.circularcrop).performClick();
        assertTrue(editor.photoOneCircular);
        editor.findViewById(R.id.circularcrop).performClick();
        assertFalse(editor.photoOneCircular);

        editor.findViewById(R.id.actualimageOneDelete).performClick();
        assertEquals(View.GONE, editor.photoOneLayout.getVisibility());

        // After slot one is deleted, the next pick refills it before slot two.
        pickPhoto(editor, picture);
        assertEquals(View.VISIBLE, editor.photoOneLayout.getVisibility());
        assertEquals(1, editor.selectedPhotoIndex);
        pickPhoto(editor, picture);
        assertEquals(2, editor.selectedPhotoIndex);
    }

    @Test
    public void imagePopupSlidesUpAndDown() {
        EditorActivity editor = startEditor(1);
        editor.findViewById(R.id.addimage).performClick();
        assertEquals(View.VISIBLE, editor.popupLayout.getVisibility());
        editor.findViewById(R.id.cancel).performClick();
        assertEquals(View.GONE, editor.popupLayout.getVisibility());
    }
}
