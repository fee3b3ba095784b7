/*
 * Robolectric tests of the path from the story list into the chat screen. They run against the
 * sample served through TestSupport, with a new database and no interstitial left from another
 * test. They check the extras a row click gives ChatActivity, and that an interstitial loaded
 * after one click is shown on the next. They check that each tap in the chat adds one message in a
 * holder of that message's type. They also check that reading progress made in the chat shows on
 * the list row after a resume, and that the favourite flag survives it.
 */
package ralnoria.chathorrorstories.chatromacestory.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.TestSupport;
import app.chat.adapter.ChatAdapter;
import databinding.RowCategoryBinding;
import handler.ItemClickHandler;
import ralnoria.chathorrorstories.chatromacestory.RoomDataBase.VisionBoardDatabase;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.DirItem;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Before
    public void setUp() throws Exception {
        VisionBoardDatabase.instance = null;
        // Cleared so the interstitial read below is the one the first row click creates.
        ItemClickHandler.interstitialAd = null;
        TestSupport.startServer("stubs/sample");
    }

    private static ChatActivity open(Intent intent) throws InterruptedException {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The chat is open once its first message is laid out.
        TestSupport.idleUntil(() -> chat.chatList.getChildCount() == 1);
        return chat;
    }

    private static void tap(ChatActivity chat, int times) throws InterruptedException {
        // The count is taken before tapping, so the last new message sits at shown + times - 1.
        // For example, 1 shown and 3 taps means waiting for position 3.
        int shown = chat.adapter.getItemCount();
        for (int i = 0; i < times; i++) {
            // Down and up share one timestamp, so each pair reads as a quick tap. They are sent
            // through the activity's dispatchTouchEvent.
            long now = SystemClock.uptimeMillis();
            chat.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            chat.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        TestSupport.idleUntil(() -> chat.chatList.findViewHolderForAdapterPosition(shown + times - 1) != null);
    }

    @Test
    public void rowClickOpensTheStoryWithItsExtrasAndShowsAnInterstitialOnceLoaded() throws Exception {
        MainActivity activity = TestSupport.startMain().get();
        TestSupport.row(activity, 1).rowLayout.performClick();
        // Robolectric records the started intent without launching the activity, so its extras can
        // be read.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2_Last_Call", ((DirItem) intent.getSerializableExtra("GETSTORYMODEL")).getName());
        // The file names are built from the story name: 2_Last_Call gives 2_Last_Call.json and
        // 2_Last_Call.png.
        assertEquals("2_Last_Call.json", intent.getStringExtra("GETStoryJSONName"));
        assertEquals("2_Last_Call.png", intent.getStringExtra("FINISHEDSTORYBOOKNAME"));
        assertTrue(intent.getStringExtra("FINISHEDSTORYBOOKIMG").endsWith("/files/2_Last_Call.png"));
        assertEquals("2_Last_Call", intent.getStringExtra("GETBOOKPOSITION"));
        // A default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, intent.getIntExtra("FINISHEDSTORYFRAGPOS", -1));

        MaxInterstitialAd ad = ItemClickHandler.interstitialAd;
        // The first click only starts loading, so nothing has been shown yet.
        TestSupport.idleUntil(ad::isReady);
        assertEquals(0, ad.shown);
        TestSupport.row(activity, 0).rowLayout.performClick();
        // The next click, with the ad ready, shows it before returning.
        assertEquals(1, ad.shown);
        // Another load follows the show.
        TestSupport.idleUntil(ad::isReady);
    }

    @Test
    public void storyShowsAMessagePerTapEachTypeInItsRow() throws Exception {
        MainActivity activity = TestSupport.startMain().get();
        TestSupport.row(activity, 0).rowLayout.performClick();
        ChatActivity chat = open(shadowOf(activity).getNextStartedActivity());
        RecyclerView list = chat.chatList;
        ChatAdapter.MidHolder mid = (ChatAdapter.MidHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Midnight. The power has been out for an hour.", mid.binding.nameChat.getText().toString());
        tap(chat, 1);
        ChatAdapter.SendHolder sent = (ChatAdapter.SendHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Are you still up? I keep hearing knocks in the hall.", sent.binding.bubbleChat.getText().toString());
        assertEquals("Mia", sent.binding.nameChat.getText().toString());
        // 16 sp converted to pixels with the display metrics, allowing half a pixel of difference.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, chat.getResources().getDisplayMetrics()),
                sent.binding.bubbleChat.getTextSize(), 0.5f);
        // Three more taps fill positions 2 to 4.
        tap(chat, 3);
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof ChatAdapter.RecvHolder);
        ChatAdapter.Other3Holder other = (ChatAdapter.Other3Holder) list.findViewHolderForAdapterPosition(4);
        assertEquals("Open the door, Mia.", other.binding.bubbleChat.getText().toString());
    }

    @Test
    public void readingPartThenAllShowsProgressThenReadAgainOnTheRow() throws Exception {
        // Stored as a favourite first, so the test can check that saving read progress does not
        // clear the flag.
        DirItem favourite = new DirItem();
        favourite.name = "1_Dark_Room";
        favourite.favourite = true;
        VisionBoardDatabase.getInstance(RuntimeEnvironment.getApplication()).dirItemDao().insert(favourite);
        ActivityController<MainActivity> controller = TestSupport.startMain();
        MainActivity activity = controller.get();
        TestSupport.row(activity, 0).rowLayout.performClick();
        ChatActivity chat = open(shadowOf(activity).getNextStartedActivity());
        // Opening shows one message, and two taps add two more. After a resume, the row's progress
        // reads 50.
        tap(chat, 2);
        // The chat stays open while MainActivity pauses and resumes, and the resume reloads the
        // rows from the database.
        controller.pause().resume();
        TestSupport.idleUntil(() -> TestSupport.row(activity, 0).progressLayout.getVisibility() == View.VISIBLE);
        RowCategoryBinding row = TestSupport.row(activity, 0);
        assertEquals(50, row.readProgress.getProgress());
        assertEquals(View.GONE, row.readAgainView.getVisibility());
        assertEquals(View.GONE, row.readNowText.getVisibility());

        // Three more taps reach the end of the story, so the row switches to read-again at 100.
        tap(chat, 3);
        controller.pause().resume();
        TestSupport.idleUntil(() -> TestSupport.row(activity, 0).readAgainView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, TestSupport.row(activity, 0).readDoneIcon.getVisibility());
        assertEquals(100, TestSupport.row(activity, 0).readProgress.getProgress());
        assertTrue(VisionBoardDatabase.instance.dirItemDao().isFavourite("1_Dark_Room"));
    }
}
