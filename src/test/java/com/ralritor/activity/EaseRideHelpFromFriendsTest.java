/*
 * Checks the chat box of the friends screen. The screen is reached the way a user reaches it, by
 * building it from the intent that the ride-help screen's friends button starts. Its extras panel
 * opens with three items, and the back key first hides that panel and only then finishes the
 * screen. Typing any text swaps the extras button for the send button. Both screens are destroyed
 * at the end, the friends screen first.
 */
package com.ralritor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ralritor.R;
import com.ralritor.backend.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J28: asking friends for help, from the ride-help screen: the map with its chat box. */
@RunWith(RobolectricTestRunner.class)
public class EaseRideHelpFromFriendsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void theChatBoxOpensItsExtrasAndOffersSendOnceSomethingIsTyped() {
        ActivityController<EaseRideHelpActivity> help = Robolectric.buildActivity(EaseRideHelpActivity.class).setup();
        help.get().findViewById(R.id.help_friends).performClick();
        // Runs queued main-thread work before reading which screen the click started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(help.get()).getNextStartedActivity();
        ActivityController<EaseRideHelpFromFriendsActivity> friends =
                Robolectric.buildActivity(EaseRideHelpFromFriendsActivity.class, intent).setup();
        EaseRideHelpFromFriendsActivity screen = friends.get();

        // The add button opens the extras list; three items are expected in its adapter.
        screen.findViewById(R.id.add_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView extras = screen.findViewById(R.id.data_view);
        assertEquals(View.VISIBLE, extras.getVisibility());
        assertEquals(3, extras.getAdapter().getItemCount());
        // back closes the extras first, then the screen
        screen.onBackPressed();
        assertEquals(View.GONE, extras.getVisibility());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.editText3)).setText("我在车上");
        // With text present the send button shows, while the extras button becomes INVISIBLE
        // rather than GONE.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.send_view).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.add_view).getVisibility());
        // With the extras already hidden, this back press finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        friends.pause().stop().destroy();
        help.pause().stop().destroy();
    }
}
