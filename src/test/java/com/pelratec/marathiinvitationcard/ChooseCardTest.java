/*
 * Robolectric tests of the card-choosing path: the background grid or a gallery picture leads to
 * the language screen, which passes the choice and the background on to the editor. Each test
 * drives one screen built by Screens.start and reads the intent that screen launched through
 * nextStarted, which hands back each started intent once and yields null when none is queued. A
 * background travels either as a drawable id under "serverPath" or as a content URI string under
 * "bgpath".
 */
package com.pelratec.marathiinvitationcard;

import static com.pelratec.marathiinvitationcard.Screens.context;
import static com.pelratec.marathiinvitationcard.Screens.nextStarted;
import static com.pelratec.marathiinvitationcard.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioGroup;

import com.pelratec.marathiinvitationcard.Activity.BackgroundActivity;
import com.pelratec.marathiinvitationcard.Activity.EditorActivity;
import com.pelratec.marathiinvitationcard.Activity.SelectLanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseCardTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the Picasso provider exists, AsyncTasks run at once and
        // FileProvider's cached roots are emptied.
        Screens.startHost();
    }

    @Test
    public void pickedBackgroundGoesOnAsServerPath() {
        BackgroundActivity backgrounds = start(BackgroundActivity.class, new Intent());
        assertEquals(6, backgrounds.recyclerView.getAdapter().getItemCount());
        // A RecyclerView outside a window has no children until it is measured and laid out;
        // without this, findViewHolderForAdapterPosition returns null. The 4000-pixel height
        // leaves room for position 2 to be bound.
        backgrounds.recyclerView.measure(0, 0);
        backgrounds.recyclerView.layout(0, 0, 320, 4000);
        backgrounds.recyclerView.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.content_img).performClick();
        Intent language = nextStarted(backgrounds);
        assertEquals(SelectLanguageActivity.class.getName(), language.getComponent().getClassName());
        // Position 2 is the third item, so the expected extra is card_bg_3; the drawable id itself
        // is passed, not a file path.
        assertEquals(R.drawable.card_bg_3, language.getIntExtra("serverPath", 0));
    }

    @Test
    public void galleryPictureGoesOnAsBgpath() {
        BackgroundActivity backgrounds = start(BackgroundActivity.class, new Intent());
        backgrounds.findViewById(R.id.pick_gallery).performClick();
        Intent pick = nextStarted(backgrounds);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A cancelled pick carries no data and must start nothing.
        shadowOf(backgrounds).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted(backgrounds));
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The picked URI goes on as its string under "bgpath"; the class of the started screen is
        // not checked here.
        shadowOf(backgrounds).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture.toString(), nextStarted(backgrounds).getStringExtra("bgpath"));
    }

    @Test
    public void languageMustBeChosenBeforeTheEditorOpens() {
        SelectLanguageActivity select = start(SelectLanguageActivity.class,
                new Intent().putExtra("serverPath", R.drawable.card_bg_2));
        // Pressing OK with no radio button checked only toasts: the screen neither starts the
        // editor nor finishes.
        select.findViewById(R.id.lanok).performClick();
        assertEquals("Please select language", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(select));
        assertFalse(select.isFinishing());

        RadioGroup languages = select.findViewById(R.id.radiolayout);
        // Language numbers count from one, so the child at index 1 yields selectedLanguage 2.
        languages.check(languages.getChildAt(1).getId());
        select.findViewById(R.id.lanok).performClick();
        Intent editor = nextStarted(select);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getIntExtra("selectedLanguage", 0));
        assertEquals(R.drawable.card_bg_2, editor.getIntExtra("serverPath", 0));
        // The language screen finishes itself once the editor has been launched.
        assertTrue(select.isFinishing());
    }

    @Test
    public void galleryBackgroundReachesTheEditor() {
        SelectLanguageActivity select = start(SelectLanguageActivity.class,
                new Intent().putExtra("bgpath", "content://media/external/images/media/7"));
        RadioGroup languages = select.findViewById(R.id.radiolayout);
        languages.check(languages.getChildAt(2).getId());
        select.findViewById(R.id.lanok).performClick();
        Intent intent = nextStarted(select);
        assertEquals(3, intent.getIntExtra("selectedLanguage", 0));
        // The launched intent is fed to a real EditorActivity to check that the editor reads the
        // language number and keeps the gallery URI.
        EditorActivity editor = start(EditorActivity.class, intent);
        assertEquals(3, editor.selectedLanguage);
        assertEquals("content://media/external/images/media/7", editor.getIntent().getStringExtra("bgpath"));
    }
}
