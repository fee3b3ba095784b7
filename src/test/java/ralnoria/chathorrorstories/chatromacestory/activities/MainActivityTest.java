/*
 * Robolectric tests of how MainActivity starts up. Before each test, the static database instance
 * is reset and a local story server is started on the sample folder. One test checks the pages and
 * rows built from the server's categories. Another points the app at a closed port and at a path
 * that returns 404, and expects one failure broadcast, a toast and no pages. The last test
 * advances the main looper to check when the app-open ad is shown.
 */
package ralnoria.chathorrorstories.chatromacestory.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.applovin.mediation.ads.MaxAppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.TestSupport;
import ralnoria.chathorrorstories.chatromacestory.Application.BaseApplication;
import ralnoria.chathorrorstories.chatromacestory.RoomDataBase.VisionBoardDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        // Resetting the static database instance keeps state from an earlier test out of this one.
        VisionBoardDatabase.instance = null;
        TestSupport.startServer("stubs/sample");
    }

    @Test
    public void startShowsAPagePerCategoryWithItsRows() throws Exception {
        MainActivity activity = TestSupport.startMain().get();
        // The sample folder has two categories, so the pager has two pages, and the first page is
        // titled Horror.
        assertEquals(2, activity.binding.viewPager.getAdapter().getItemCount());
        assertEquals("Horror", TestSupport.page(activity).title);
        // The ad frame on the page holds exactly one child, the native ad view.
        assertEquals(1, TestSupport.page(activity).binding.flAds.getChildCount());
        assertEquals("Dark_Room", TestSupport.row(activity, 0).titleText.getText().toString());
        assertEquals("Last_Call", TestSupport.row(activity, 1).titleText.getText().toString());
        assertEquals(Boolean.TRUE, activity.dataWorker.loadSucceeded);
    }

    @Test
    public void serverDownOrAnErrorStatusGivesToastKeyTwoAndNoPages() throws Exception {
        String down;
        // Binding to port 0 takes a free port, and closing the socket when the try block ends
        // leaves nothing listening there, so any connection to it is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            down = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // The server has no file "categories", so it answers 404.
        String notFound = "http://127.0.0.1:" + TestSupport.server.port() + "/files/";
        List<Integer> keys = new ArrayList<>();
        // A single receiver on the application's LocalBroadcastManager records the "key" extra of
        // each "filter_string" broadcast, or 0 when the extra is absent.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                keys.add(intent.getIntExtra("key", 0));
            }
        }, new IntentFilter("filter_string"));
        for (String server : List.of(down, notFound)) {
            // The list is cleared for each server, so each pass checks only its own broadcasts.
            keys.clear();
            System.setProperty("story.server", server);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The load fails asynchronously, so the main looper is idled until a broadcast
            // arrives.
            TestSupport.idleUntil(() -> !keys.isEmpty());
            // Both an unreachable server and a 404 must produce exactly one broadcast, with key 2.
            assertEquals(List.of(2), keys);
            assertEquals("something went to wrong", ShadowToast.getTextOfLatestToast());
            assertEquals(Boolean.FALSE, activity.dataWorker.loadSucceeded);
            assertNull(activity.binding.viewPager.getAdapter());
        }
    }

    @Test
    public void appOpenAdShowsTwoSecondsAfterStartThenLoadsAgain() {
        // Idling runs the posted SDK start-up and ad load, so the ad is ready but has not been
        // shown yet.
        shadowOf(Looper.getMainLooper()).idle();
        MaxAppOpenAd ad = ((BaseApplication) RuntimeEnvironment.getApplication()).appOpenAd.maxAppOpenAd;
        assertTrue(ad.isReady());
        assertEquals(0, ad.shown);
        // Advancing the clock two seconds runs the delayed show, which increments shown and clears
        // ready. Ready being true again afterwards means a new load was posted and ran within the
        // same idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, ad.shown);
        assertTrue(ad.isReady());
    }
}
