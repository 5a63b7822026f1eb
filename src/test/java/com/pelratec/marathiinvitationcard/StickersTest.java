/*
 * Robolectric tests for the editor's sticker slots. A sticker comes back to EditorActivity as a
 * result with code 104, carrying an "id" extra that holds a drawable resource, and it lands in the
 * first free slot of six. pickSticker drives the full round trip through StickersActivity, while
 * the second test calls onActivityResult directly. Screens.startHost runs before each test, and
 * Screens.startEditor(3) opens the editor for both.
 */
package com.pelratec.marathiinvitationcard;

import static com.pelratec.marathiinvitationcard.Screens.idle;
import static com.pelratec.marathiinvitationcard.Screens.startEditor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;
import com.pelratec.marathiinvitationcard.Activity.StickersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    // Opens the sticker screen from the editor, picks the sticker at the position and hands the result back.
    private static int pickSticker(EditorActivity editor, int position) {
        editor.findViewById(R.id.stickers).performClick();
        // Robolectric records the started activity instead of launching it, so the test takes that
        // intent and builds StickersActivity from it.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        StickersActivity stickers = Robolectric.buildActivity(StickersActivity.class, request).setup().get();
        idle();
        assertEquals(37, stickers.stickerList.getAdapter().getItemCount());
        stickers.stickerList.scrollToPosition(position);
        // Without a measure and layout pass the RecyclerView binds no children, and
        // findViewHolderForAdapterPosition gives null; the 4000 px height leaves room to bind the
        // scrolled-to row.
        stickers.stickerList.measure(0, 0);
        stickers.stickerList.layout(0, 0, 320, 4000);
        stickers.stickerList.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.content_img).performClick();
        assertEquals(104, shadowOf(stickers).getResultCode());
        // Hands the recorded result to the editor's onActivityResult, as the framework would when
        // the sticker screen finishes.
        shadowOf(editor).receiveResult(request, 104, shadowOf(stickers).getResultIntent());
        return shadowOf(stickers).getResultIntent().getIntExtra("id", 0);
    }

    @Test
    public void pickedStickerFillsTheNextFreeSlot() {
        EditorActivity editor = startEditor(3);
        assertEquals(R.drawable.onessfifteen, pickSticker(editor, 1));
        assertEquals(View.VISIBLE, editor.stickerOneLayout.getVisibility());
        assertEquals(R.drawable.onessfifteen, shadowOf(editor.stickerImageOne.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sixSlotsAtMostAndADeletedSlotIsFreed() {
        EditorActivity editor = startEditor(3);
        Intent sticker = new Intent().putExtra("id", R.drawable.nimatrak);
        for (int i = 0; i < 6; i++) {
            // Each result takes the next free slot, so six calls fill slots one to six.
            editor.onActivityResult(4, 104, sticker);
        }
        assertEquals(View.VISIBLE, editor.stickerSixLayout.getVisibility());
        // A seventh is refused with a toast.
        editor.onActivityResult(4, 104, sticker);
        assertEquals("Only 6 Stickers are allowed!", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.imageThreedelete).performClick();
        assertEquals(View.GONE, editor.stickerThreeLayout.getVisibility());
        // The freed slot three is filled again, so free slots are looked up rather than counted
        // onward.
        editor.onActivityResult(4, 104, new Intent().putExtra("id", R.drawable.vivahsthal));
        assertEquals(View.VISIBLE, editor.stickerThreeLayout.getVisibility());
        assertEquals(R.drawable.vivahsthal, shadowOf(editor.stickerImageThree.getDrawable()).getCreatedFromResId());

        // A cancelled result with no intent leaves the slots as they are, so stickerOneAdded stays
        // 1.
        editor.onActivityResult(4, Activity.RESULT_CANCELED, null);
        assertEquals(1, editor.stickerOneAdded);
    }
}
