/*
 * Robolectric tests of the home screen and two small screens it reaches: the title is checked, the
 * three entry views and the Rewards menu item each launch their screen, the demo screen plays the
 * bundled clip, and the rewards screen shows the points stored in default shared preferences.
 */
package com.pelratec.marathiinvitationcard;

import static com.pelratec.marathiinvitationcard.Screens.context;
import static com.pelratec.marathiinvitationcard.Screens.nextStarted;
import static com.pelratec.marathiinvitationcard.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.BackgroundActivity;
import com.pelratec.marathiinvitationcard.Activity.MainActivity;
import com.pelratec.marathiinvitationcard.Activity.MyfilesActivity;
import com.pelratec.marathiinvitationcard.Activity.RewardsActivity;
import com.pelratec.marathiinvitationcard.Activity.VideoDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clicks the entry and checks the class of the next started intent; nextStarted removes it
     * from the queue, so the next call sees only the next launch.
     */
    private static void assertOpens(MainActivity activity, View entry, Class<?> screen) {
        entry.performClick();
        assertEquals(screen.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void startsWithTitleAndOpensEachEntry() {
        MainActivity activity = start(MainActivity.class, new Intent());
        assertEquals("Marathi Invitation Card", activity.getSupportActionBar().getTitle());

        assertOpens(activity, activity.findViewById(R.id.wedding_card), BackgroundActivity.class);
        assertOpens(activity, activity.findViewById(R.id.my_gallery), MyfilesActivity.class);
        assertOpens(activity, activity.findViewById(R.id.demo), VideoDemoActivity.class);

        assertEquals("Rewards", activity.toolbar.getMenu().findItem(R.id.rewards).getTitle().toString());
        // performIdentifierAction returns true only when the item was handled, here by launching
        // RewardsActivity.
        assertTrue(activity.toolbar.getMenu().performIdentifierAction(R.id.rewards, 0));
        assertEquals(RewardsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void demoPlaysTheClip() {
        VideoDemoActivity demo = start(VideoDemoActivity.class, new Intent());
        // The clip URI is built from android.resource, the package name and the raw resource id.
        assertEquals("android.resource://" + context().getPackageName() + "/" + R.raw.demo,
                shadowOf(demo.videoView).getVideoURIString());
    }

    @Test
    public void rewardsShowsThePointsSaved() {
        // commit writes synchronously, so the value is in place before the screen is started and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putInt("rewards", 42).commit();
        RewardsActivity rewards = start(RewardsActivity.class, new Intent());
        assertEquals("Your rewards points : 42", rewards.pointsText.getText().toString());
    }
}
