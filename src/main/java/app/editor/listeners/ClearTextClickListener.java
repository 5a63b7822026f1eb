/*
 * Empties the given EditText when the attached view is clicked; the editor activity is kept as a
 * field, but onClick reads only the text field.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.EditText;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;

public class ClearTextClickListener implements View.OnClickListener {
    public final EditorActivity activity;
    public final EditText editText;

    public ClearTextClickListener(EditorActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }
}
