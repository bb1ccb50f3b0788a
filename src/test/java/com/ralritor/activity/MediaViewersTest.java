/*
 * Drives the video player and the hub photo viewer under Robolectric against TestBackend, which is
 * started once for the class. The play helper opens the player the way a caller would: it reads
 * back the intent that VideoPlayActivity.start produced, creates the activity, gives its VideoView
 * a 10000 ms duration and then runs the rest of the lifecycle. The video test plays one URL twice,
 * streaming and caching it the first time and reading the local file the second time. The photo
 * test opens a hub that has photos, then one that has none.
 */
package com.ralritor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralritor.R;
import com.ralritor.backend.StandInData;
import com.ralritor.backend.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** The video player with its cache, and the hub photo viewer, on the stand-in's files. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewersTest {

    /**
     * Runs once before any test here, so every test's requests have a server to answer them.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /** Opens the player as a report's screen does, on a 10 s video. */
    private static ActivityController<VideoPlayActivity> play(String url) {
        // A bare Activity acts as the launcher, so the intent that start builds can be taken from
        // its shadow instead of opening a real screen.
        Activity report = Robolectric.setupActivity(Activity.class);
        VideoPlayActivity.start(report, url, false);
        ActivityController<VideoPlayActivity> controller =
                Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(report).getNextStartedActivity()).create();
        // The duration is set between create and start, so it is already in place when the later
        // lifecycle steps run.
        shadowOf((VideoView) controller.get().findViewById(R.id.video_view)).setDuration(10000);
        return controller.start().postCreate(null).resume().visible();
    }

    @Test
    public void aVideoPlaysWhileItIsCachedThenFromTheCache() throws Exception {
        // 64 * 1024 = 65536 bytes are served under the returned URL; the test never checks their
        // content, only that caching finishes.
        String url = StandInData.fileUrl("report1601.mp4", new byte[64 * 1024]);
        ActivityController<VideoPlayActivity> controller = play(url);
        VideoPlayActivity screen = controller.get();
        VideoView video = screen.findViewById(R.id.video_view);
        // On the first play the view streams from the remote URL itself, not from a local copy.
        assertEquals(url, shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        SeekBar bar = screen.findViewById(R.id.progressBar);
        // A secondary progress of 100 marks the cached copy as complete; idleUntil waits until
        // this condition holds.
        TestBackend.idleUntil(() -> bar.getSecondaryProgress() == 100);

        // a wide video turns the screen
        MediaPlayer player = new MediaPlayer();
        // The shadow player's fields are set by reflection to report a 640 x 360 video; because it
        // is wider than it is tall, the prepared listener is expected to request landscape.
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 640);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 360);
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());

        // Each click is followed by an idle of the main looper, so any work the click posted runs
        // before isPlaying is checked; the first click pauses and the second resumes.
        screen.findViewById(R.id.video_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isPlaying());
        screen.findViewById(R.id.video_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        // The first player is destroyed before the second play, so the second play can only find
        // the file the first one cached.
        controller.pause().stop().destroy();

        // the second time it plays from the cached file
        controller = play(url);
        String path = shadowOf((VideoView) controller.get().findViewById(R.id.video_view)).getVideoPath();
        // A file: path ending in .mp4 shows the second play reads the local cached copy; the path
        // is also used as the failure message.
        assertTrue(path, path.startsWith("file:") && path.endsWith(".mp4"));
        // The bar is full straight after opening, with no wait, because the cached file is already
        // complete.
        assertEquals(100, ((SeekBar) controller.get().findViewById(R.id.progressBar)).getSecondaryProgress());
        controller.pause().stop().destroy();
    }

    @Test
    public void aHubsPhotosAreShownWithTheirDescriptions() throws Exception {
        Activity trip = Robolectric.setupActivity(Activity.class);
        PhotoViewActivity.start(trip, 1);
        Intent start = shadowOf(trip).getNextStartedActivity();
        ActivityController<PhotoViewActivity> controller = Robolectric.buildActivity(PhotoViewActivity.class, start).setup();
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        // Both conditions are needed because a ViewPager can hold an adapter before any page view
        // is attached.
        TestBackend.idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // Hub 1 is expected to have two photos, and the first page shows the expected title.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("北广场", ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());
        ImageView photo = pager.getChildAt(0).findViewById(R.id.imageView);
        // The image arrives after its page is built, so it needs a separate wait.
        TestBackend.idleUntil(() -> photo.getDrawable() != null);
        controller.pause().stop().destroy();

        // a hub without photos says so
        PhotoViewActivity.start(trip, 3);
        controller = Robolectric.buildActivity(PhotoViewActivity.class, shadowOf(trip).getNextStartedActivity()).setup();
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("没有查询到图片", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The screen still exists while it shows the no-photos dialog.
        assertNotNull(controller.get());
        controller.pause().stop().destroy();
    }
}
