/*
 * Robolectric tests that the editor's texts, its stickers and the full-screen card image follow
 * touch: one finger moves them and two fingers scale them. Each test builds its screen through
 * Screens helpers after Screens.startHost, then runs the same dragAndPinch checks on the view.
 */
package com.pelratec.marathiinvitationcard;

import static com.pelratec.marathiinvitationcard.Screens.addText;
import static com.pelratec.marathiinvitationcard.Screens.context;
import static com.pelratec.marathiinvitationcard.Screens.pinch;
import static com.pelratec.marathiinvitationcard.Screens.start;
import static com.pelratec.marathiinvitationcard.Screens.startEditor;
import static com.pelratec.marathiinvitationcard.Screens.touch;
import static com.pelratec.marathiinvitationcard.Screens.writePng;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;
import com.pelratec.marathiinvitationcard.Activity.FullScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TouchTest {

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    private static void settle() {
        // Runs main-looper tasks that fall due in the next 100 ms, so any position update posted
        // from the touch handling is applied before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // One finger drags the view by (50, 70); then two fingers moving from 100 px apart to 200 px, then 300 px apart
    // scale it by two, then three: the scale follows the fingers' distance, it does not compound on each move.
    private static void dragAndPinch(View view) {
        float x = view.getX(), y = view.getY();
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 60, 80);
        settle();
        assertEquals(x + 50, view.getX(), 0.01f);
        assertEquals(y + 70, view.getY(), 0.01f);
        touch(view, MotionEvent.ACTION_UP, 60, 80);

        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // ACTION_POINTER_DOWN with pointer index 1 packed into the action's index bits, meaning
        // the second finger lands.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // Fingers at (10, 10) and (10, 110) are 100 px apart, which is the base distance; when the
        // second finger moves to 210 the gap is 200 px, giving a scale of 200 / 100 = 2.
        view.dispatchTouchEvent(pinch(secondDown, 10, 10, 10, 110));
        view.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 10, 10, 10, 210));
        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(2f, view.getScaleY(), 0.01f);
        view.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 10, 10, 10, 310));
        assertEquals(3f, view.getScaleX(), 0.01f);
    }

    @Test
    public void editorMovesAndScalesTextsStickersAndPhotos() {
        EditorActivity editor = startEditor(3);
        addText(editor, "Drag me", R.id.textone);
        dragAndPinch(editor.oneText);

        // The first sticker result goes into slot one, so stickerOneLayout is the view that gets
        // dragged.
        editor.onActivityResult(4, 104, new Intent().putExtra("id", R.drawable.nimatrak));
        dragAndPinch(editor.stickerOneLayout);
        assertEquals(1, editor.selectedStickerIndex);
    }

    @Test
    public void fullScreenCardMovesAndScales() throws Exception {
        // The card is a PNG written to the app's files directory and passed by path in the "path"
        // extra.
        String path = writePng(context().getFilesDir(), "card.png").getPath();
        FullScreenActivity screen = start(FullScreenActivity.class, new Intent().putExtra("path", path));
        dragAndPinch(screen.imageView);
    }
}
