/*
 * Lets the user pick the card language from a radio group and forwards it to EditorActivity,
 * together with the background passed in. The incoming intent carries either a String "bgpath" or
 * a nonzero int "serverPath". onCreate stores whichever it finds in extraKey plus extraValue or
 * extraIntValue, and the OK button copies it back out under the same key. The radio listener maps
 * the checked child's position to selectedLanguage 1, 2 or 3, and OK refuses to continue while it
 * is still 0. This screen finishes after starting the editor, so pressing back in the editor does
 * not return here.
 */
package com.pelratec.marathiinvitationcard.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelratec.marathiinvitationcard.R;

public class SelectLanguageActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public String extraKey,extraValue;
    /**
     * selectedLanguage 0 means nothing is chosen yet; the radio listener sets 1 for Marathi, 2 for
     * Hindi and 3 for English. extraIntValue holds the serverPath extra only when that extra is
     * nonzero.
     */
    public int selectedLanguage=0,extraIntValue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        getSupportActionBar().setTitle("Select Language");
        try {
            Button ok = findViewById(R.id.lanok);
            final RadioGroup lanlayout = findViewById(R.id.radiolayout);
            // bgpath takes priority, and serverPath is checked only when no non-null bgpath is
            // present. A serverPath of 0 counts as absent.
            if (getIntent().hasExtra("bgpath") && getIntent().getStringExtra("bgpath") != null) {
                extraKey="bgpath";
                extraValue = getIntent().getStringExtra("bgpath");
            } else if (getIntent().hasExtra("serverPath") && getIntent().getIntExtra("serverPath", 0) != 0) {
                extraKey="serverPath";
                extraIntValue = getIntent().getIntExtra("serverPath", 0);
            }
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedLanguage != 0) {
                        Intent intent = new Intent(SelectLanguageActivity.this, EditorActivity.class);
                        // Any extraKey other than "bgpath" is sent as the int extra, which is the
                        // serverPath case.
                        if (extraKey.equals("bgpath")) {
                            intent.putExtra(extraKey, extraValue);
                        } else {
                            intent.putExtra(extraKey, extraIntValue);
                        }
                        intent.putExtra("selectedLanguage", selectedLanguage);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(SelectLanguageActivity.this, "Please select language", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            lanlayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The child's position in the group, not its view id, picks the language, so
                    // the result follows the order of the buttons in the layout; e.g. the second
                    // child sets 2. A position outside 0–2 leaves selectedLanguage unchanged.
                    View radioButton = lanlayout.findViewById(checkedId);
                    int index = lanlayout.indexOfChild(radioButton);
                    switch (index) {
                        case 0:
                            Toast.makeText(SelectLanguageActivity.this, "Marathi Language Selected", Toast.LENGTH_SHORT).show();
                            selectedLanguage = 1;
                            break;
                        case 1:
                            Toast.makeText(SelectLanguageActivity.this, "Hindi Language Selected", Toast.LENGTH_SHORT).show();
                            selectedLanguage = 2;
                            break;
                        case 2:
                            Toast.makeText(SelectLanguageActivity.this, "English Language Selected", Toast.LENGTH_SHORT).show();
                            selectedLanguage = 3;
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
