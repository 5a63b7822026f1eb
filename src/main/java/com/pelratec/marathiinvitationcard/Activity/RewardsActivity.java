/*
 * Shows the reward point total stored under the "rewards" key of the default shared preferences.
 * The value is read once in onCreate, so it reflects the stored preference at the time the screen
 * opens.
 */
package com.pelratec.marathiinvitationcard.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelratec.marathiinvitationcard.R;

public class RewardsActivity extends AppCompatActivity{

    public TextView pointsText;
    public Button earnButton;
    public int rewardPoints = 0;

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads 0 when the "rewards" key has never been written.
        this.rewardPoints = prefs.getInt("rewards", 0);
        prefs.edit();
        this.pointsText = findViewById(R.id.textinfo);
        // Builds the label by appending the integer point total to a fixed prefix, e.g. 25 gives
        // "Your rewards points : 25".
        this.pointsText.setText(new StringBuilder("Your rewards points : ").append(this.rewardPoints).toString());
        this.earnButton = findViewById(R.id.earnrewards);
        this.earnButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }
}
