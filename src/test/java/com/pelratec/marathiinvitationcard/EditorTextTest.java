/*
 * Robolectric tests of texts on the card. Texts go through the dialog that addtext or
 * universaledit opens; typeText fills its field, presses a font key and then OK, and the editor
 * shows the text in the next free one of twenty TextViews, in that key's typeface. Touching a text
 * selects it, gives it a background and shows the size panel; the universal buttons edit, deselect
 * or remove the selected text, and the colour panel recolours every text or only the selected one.
 * Language 3 yields the English typefaces, language 1 the Marathi ones.
 */
package com.pelratec.marathiinvitationcard;

import static com.pelratec.marathiinvitationcard.Screens.addText;
import static com.pelratec.marathiinvitationcard.Screens.answer;
import static com.pelratec.marathiinvitationcard.Screens.startEditor;
import static com.pelratec.marathiinvitationcard.Screens.touch;
import static com.pelratec.marathiinvitationcard.Screens.typeText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTextTest {

    @Before
    public void setUp() throws Exception {
        Screens.startHost();
    }

    /**
     * Two texts added with the textone key fill oneText and twoText and leave textCount at 3.
     */
    private static EditorActivity editorWithTwoTexts() {
        EditorActivity editor = startEditor(3);
        addText(editor, "First", R.id.textone);
        addText(editor, "Second", R.id.textone);
        return editor;
    }

    @Test
    public void addsTextsInTheChosenFont() {
        EditorActivity editor = startEditor(3);
        addText(editor, "Wedding", R.id.texttwo);
        // Surrounding spaces are trimmed before the text is shown, as the "Invitation" assert
        // expects.
        addText(editor, "  Invitation ", R.id.textnine);

        assertEquals(View.VISIBLE, editor.oneText.getVisibility());
        assertEquals("Wedding", editor.oneText.getText().toString());
        // Each font key picks a shared static Typeface, so identity is compared with assertSame.
        assertSame(EditorActivity.englishBlendaFont, editor.oneText.getTypeface());
        assertEquals("Invitation", editor.twoText.getText().toString());
        assertSame(EditorActivity.englishShadeserFont, editor.twoText.getTypeface());
        // Only as many slots are shown as texts were added.
        assertEquals(View.GONE, editor.threeText.getVisibility());
    }

    @Test
    public void marathiDialogOffersDevanagariKeysAndHelp() {
        EditorActivity editor = startEditor(1);
        editor.findViewById(R.id.addtext).performClick();
        TextView help = editor.alertDialog.findViewById(R.id.helptextmrathi);
        assertEquals(View.VISIBLE, help.getVisibility());
        assertEquals("Please Use Marathi Keyboard.", help.getText().toString());
        // In Marathi mode the font keys carry a Devanagari sample and the help line asks for a
        // Marathi keyboard.
        assertEquals("अबक", ((TextView) editor.alertDialog.findViewById(R.id.textfour)).getText().toString());
        typeText(editor, "विवाह", R.id.textfour);
        assertSame(EditorActivity.marathiPoppinsFont, editor.oneText.getTypeface());
    }

    @Test
    public void emptyTextIsNotAddedAndTheLimitIsTwenty() {
        EditorActivity editor = startEditor(3);
        // A text of only spaces is dropped: no slot is shown and textCount keeps its starting
        // value of 1.
        addText(editor, "   ", R.id.textone);
        assertEquals(View.GONE, editor.oneText.getVisibility());
        assertEquals(1, editor.textCount);

        for (int i = 1; i <= 20; i++) {
            addText(editor, "Text " + i, R.id.textone);
        }
        assertEquals(View.VISIBLE, editor.twentyText.getVisibility());
        // With all twenty slots used, addtext only toasts.
        editor.findViewById(R.id.addtext).performClick();
        assertEquals("Maximum Text Limit Reached!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsRemovesAndClearsFocusOfTheChosenText() {
        EditorActivity editor = editorWithTwoTexts();

        touch(editor.oneText, MotionEvent.ACTION_DOWN, 1, 1);
        assertSame(editor.oneText, editor.selectedTextView);
        // The selected text gets a background, which is removed again when another text is picked
        // or focus is cleared.
        assertNotNull(editor.oneText.getBackground());
        assertEquals(View.VISIBLE, editor.fontSizePanel.getVisibility());

        editor.findViewById(R.id.universaledit).performClick();
        typeText(editor, "Changed", R.id.textthree);
        assertEquals("Changed", editor.oneText.getText().toString());
        assertSame(EditorActivity.englishEurocapsFont, editor.oneText.getTypeface());
        // Editing rewrites the selected slot in place, so textCount is not advanced.
        assertEquals(3, editor.textCount);

        touch(editor.twoText, MotionEvent.ACTION_DOWN, 1, 1);
        assertNull(editor.oneText.getBackground());
        editor.findViewById(R.id.universalclearfocus).performClick();
        assertNull(editor.twoText.getBackground());
        assertEquals(View.GONE, editor.fontSizePanel.getVisibility());

        touch(editor.twoText, MotionEvent.ACTION_DOWN, 1, 1);
        editor.findViewById(R.id.universalclose).performClick();
        assertEquals(View.GONE, editor.twoText.getVisibility());
        assertEquals("", editor.twoText.getText().toString());
    }

    @Test
    public void editDialogTakesTypedKeysAndBackCancelsTheEdit() {
        EditorActivity editor = editorWithTwoTexts();
        touch(editor.oneText, MotionEvent.ACTION_DOWN, 1, 1);
        editor.findViewById(R.id.universaledit).performClick();
        AlertDialog dialog = editor.alertDialog;
        EditText field = dialog.findViewById(R.id.editortext);
        // Idling lets the dialog finish showing before keys are sent to it.
        Screens.idle();
        // The edit dialog opens holding the current text, so the caret is moved to the end and X
        // appends: "First" becomes "Firstx".
        field.setSelection(field.length());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
        assertEquals("Firstx", field.getText().toString());

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back needs both down and up to dismiss the dialog; the typed change is dropped, so the
        // slot keeps "First".
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertEquals("First", editor.oneText.getText().toString());
    }

    @Test
    public void presetColourAppliesToAllTextsAndSingleColourOnlyToTheChosen() {
        EditorActivity editor = editorWithTwoTexts();
        // New texts start white.
        assertEquals(Color.WHITE, editor.twoText.getCurrentTextColor());

        editor.findViewById(R.id.colorbtn).performClick();
        assertEquals(View.VISIBLE, editor.colorPanel.getVisibility());
        editor.findViewById(R.id.imageButton2).performClick();
        // The preset button recolours every slot, even the hidden twentyText.
        assertEquals(Color.parseColor("#a70008"), editor.oneText.getCurrentTextColor());
        assertEquals(Color.parseColor("#a70008"), editor.twentyText.getCurrentTextColor());

        touch(editor.twoText, MotionEvent.ACTION_DOWN, 1, 1);
        editor.findViewById(R.id.singlecolor).performClick();
        // singlecolor opens a colour dialog; idling lets it show before its positive button is
        // pressed, which here sets black on the selected text only.
        Screens.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLACK, editor.twoText.getCurrentTextColor());
        assertEquals(Color.parseColor("#a70008"), editor.oneText.getCurrentTextColor());
    }

    @Test
    public void eachTextKeepsItsOwnSize() {
        EditorActivity editor = editorWithTwoTexts();

        touch(editor.oneText, MotionEvent.ACTION_DOWN, 1, 1);
        // The size is three per step of the bar: progress 10 gives 30, and the default progress 5
        // gives 15.
        editor.fontSizeBar.setProgress(10);
        assertEquals(30f, editor.oneText.getTextSize(), 0.01f);

        touch(editor.twoText, MotionEvent.ACTION_DOWN, 1, 1);
        // Selecting another text moves the bar to that text's own size instead of carrying over
        // 10.
        assertEquals(5, editor.fontSizeBar.getProgress());
        assertEquals(15f, editor.twoText.getTextSize(), 0.01f);

        touch(editor.oneText, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(10, editor.fontSizeBar.getProgress());
        assertEquals(30f, editor.oneText.getTextSize(), 0.01f);
    }
}
