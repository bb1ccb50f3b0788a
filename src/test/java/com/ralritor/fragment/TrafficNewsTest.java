/*
 * Drives the home screen's traffic news list and its article page under Robolectric, using a
 * TestBackend that is started once for the whole class. The first test walks one long flow. It
 * checks the first page of five rows and the row images, scrolls to the bottom to load a sixth
 * row, checks the end-of-list message, refreshes from the menu and re-enters from another menu
 * page. It then taps a row and checks the article activity it starts. The second test builds the
 * article activity directly, calls its "android" JavaScript bridge and checks the enlarged-image
 * dialog, the saved file and the media-scan broadcast. Loads finish asynchronously, so checks wait
 * through TestBackend.idleUntil or by idling the main looper.
 */
package com.ralritor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralritor.R;
import com.ralritor.activity.HomeScreen;
import com.ralritor.activity.TrafficNewsWebViewActivity;
import com.ralritor.backend.StandInData;
import com.ralritor.backend.TestBackend;
import com.ralritor.util.LoadingDialog;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** J36: the traffic news, the home screen's first page, against the stand-in's six news items. */
@RunWith(RobolectricTestRunner.class)
public class TrafficNewsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before either test, so the backend is up before HomeScreen.launch or the
        // article activity sends its first request.
        TestBackend.start();
    }

    private static String title(RecyclerView list, int row) {
        // Uses getChildAt, so row is an index among the laid-out child views rather than an
        // adapter position; an index past the last child gives null and the cast call fails.
        return ((TextView) list.getChildAt(row).findViewById(R.id.title_view)).getText().toString();
    }

    @Test
    public void theHomeScreenListsTheNewsPageByPageAndOpensAnArticle() throws Exception {
        HomeScreen home = HomeScreen.launch();
        // the first fix and the menu's reply both opened the news: one page, its 加载中… closed
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Only a LoadingDialog that is still showing fails the check; other dialog types pass,
            // and so do loading dialogs that were already dismissed.
            assertFalse("加载中… left open", shown instanceof LoadingDialog && shown.isShowing());
        }
        RecyclerView list = home.main.findViewById(R.id.traffic_news_list_view);
        // Page one fills five rows; the sixth news item arrives only with the page loaded further
        // down.
        assertEquals(5, list.getChildCount());
        assertEquals("主城区部分路段今晚起分时段交通管制", title(list, 0));
        assertEquals("2024-05-06", ((TextView) list.getChildAt(0).findViewById(R.id.date_news_view)).getText().toString());
        // the first shows the stand-in's 96×72 picture, the third has none
        ImageView picture = list.getChildAt(0).findViewById(R.id.image_view);
        // The picture loads asynchronously, so the wait keeps polling until the drawable's
        // intrinsic height reaches 72.
        TestBackend.idleUntil(() -> picture.getDrawable().getIntrinsicHeight() == 72);
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.image_view).getVisibility());

        // scrolled to the bottom, the screen asks for the next page
        NestedScrollView scroll = home.main.findViewById(R.id.my_scrollView);
        // A full scroll to the bottom of the NestedScrollView is what requests the next page,
        // growing the list from 5 to 6 rows.
        scroll.fullScroll(View.FOCUS_DOWN);
        TestBackend.idleUntil(() -> list.getChildCount() == 6);
        assertEquals("应急车道不是超车道", title(list, 5));
        // at the end it says so; up at the menu, its item refreshes the list to the first page
        scroll.scrollTo(0, 0);
        // Scrolling back to the top first makes this a fresh move to the bottom, which with no
        // further page produces the snackbar instead of a request.
        scroll.fullScroll(View.FOCUS_DOWN);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有更多了", ((TextView) home.main.findViewById(R.id.snackbar_text)).getText().toString());
        scroll.scrollTo(0, 0);
        // Tapping the news item while already on the news reloads page one, so the count drops
        // back from 6 to 5.
        HomeScreen.tap(home.main, "交通新闻");
        TestBackend.idleUntil(() -> list.getChildCount() == 5);
        // back from another page, the news start again at page 1
        HomeScreen.tap(home.main, "高速路费");
        HomeScreen.tap(home.main, "交通新闻");
        RecyclerView again = home.main.findViewById(R.id.traffic_news_list_view);
        // Returning from 高速路费 builds a new RecyclerView; requiring again != list keeps the old
        // list's rows from satisfying the wait.
        TestBackend.idleUntil(() -> again != list && again.getChildCount() > 0);
        assertEquals("主城区部分路段今晚起分时段交通管制", title(again, 0));

        // Child 1 is the second row, and the intent it starts carries that item's id "2".
        again.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent article = HomeScreen.started(home.main, TrafficNewsWebViewActivity.class);
        assertEquals("2", article.getStringExtra("key_news_id"));
        home.close();

        // The article activity is built from the captured intent, so it receives the same
        // key_news_id extra the row click put there.
        ActivityController<TrafficNewsWebViewActivity> page = Robolectric.buildActivity(TrafficNewsWebViewActivity.class, article).setup();
        ShadowWebView web = shadowOf((WebView) page.get().findViewById(R.id.web_view));
        // The body arrives asynchronously; the WebView's loadDataWithBaseURL call is recorded by
        // its shadow, and its data is the article HTML checked next.
        TestBackend.idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>五一假期期间，七座及以下小型客车通行收费公路免收车辆通行费。</p>", web.getLastLoadDataWithBaseURL().data);
        assertEquals("交通新闻", ((TextView) page.get().findViewById(R.id.app_bar_title)).getText().toString());
        page.pause().stop().destroy();
    }

    @Test
    public void anImageTappedInAnArticleOpensLargeAndDownloads() throws Exception {
        // The intent is built by hand with key_news_id "1" and type "2", and a plain Activity
        // serves as its context.
        Intent article = new Intent(Robolectric.setupActivity(android.app.Activity.class), TrafficNewsWebViewActivity.class)
                .putExtra("key_news_id", "1").putExtra("type", "2");
        ActivityController<TrafficNewsWebViewActivity> page = Robolectric.buildActivity(TrafficNewsWebViewActivity.class, article).setup();
        String image = StandInData.imageUrl("#B4D2E6");
        // the page's script hands the tapped image to the "android" bridge, on the WebView's own thread
        Object bridge = shadowOf((WebView) page.get().findViewById(R.id.web_view)).getJavascriptInterface("android");
        // Joining the thread before idling guarantees showImage has returned, so whatever it
        // posted to the main looper runs during the idle that follows.
        Thread script = new Thread(() -> ((TrafficNewsWebViewActivity) bridge).showImage(image));
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();

        ShowImageDialogFragment dialog = null;
        // The loop keeps the last ShowImageDialogFragment it meets; with none, dialog stays null
        // and the next line throws.
        for (android.support.v4.app.Fragment shown : page.get().getSupportFragmentManager().getFragments()) {
            dialog = shown instanceof ShowImageDialogFragment ? (ShowImageDialogFragment) shown : dialog;
        }
        View download = dialog.getView().findViewById(R.id.download_view);
        // The download button only turns visible once the image has loaded, hence the wait before
        // clicking it.
        TestBackend.idleUntil(() -> download.getVisibility() == View.VISIBLE);
        // "1/1" is the pager counter for a single image.
        assertEquals("1/1", ((TextView) dialog.getView().findViewById(R.id.curr_page)).getText().toString());
        download.performClick();
        // The expected file is Downloads/cqjt/ plus the last path segment of the image URL, which
        // File.getName returns.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "cqjt/" + new File(image).getName());
        // File.length is 0 for a missing file, so this checks both that the file exists and that
        // it is not empty.
        assertTrue(saved.length() > 0);
        // The last broadcast the application sent must be the media-scan request carrying the
        // saved file's URI.
        Intent scan = shadowOf(page.get().getApplication()).getBroadcastIntents().get(
                shadowOf(page.get().getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertNotNull(scan.getData());
        page.pause().stop().destroy();
    }
}
