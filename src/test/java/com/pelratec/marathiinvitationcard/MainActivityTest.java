package com.pelratec.marathiinvitationcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.BackgroundActivity;
import com.pelratec.marathiinvitationcard.Activity.MainActivity;
import com.pelratec.marathiinvitationcard.Activity.MyfilesActivity;
import com.pelratec.marathiinvitationcard.Activity.RewardsActivity;
import com.pelratec.marathiinvitationcard.Activity.VideoDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTitleAndOpensEachEntry() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Marathi Invitation Card", activity.getSupportActionBar().getTitle());

        assertOpens(activity, activity.findViewById(R.id.wedding_card), BackgroundActivity.class);
        assertOpens(activity, activity.findViewById(R.id.my_gallery), MyfilesActivity.class);
        assertOpens(activity, activity.findViewById(R.id.demo), VideoDemoActivity.class);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rewards));
        assertEquals(RewardsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertOpens(MainActivity activity, View entry, Class<?> screen) {
        entry.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
