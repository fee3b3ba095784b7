/*
 * Robolectric tests of the RatingDialog that MainActivity opens on back press. Before each test,
 * the database instance is reset, the story server is started and the activity is built. The back
 * helper presses back and returns the latest dialog. The tests cover the dialog's texts and rating
 * by touch, the later, rate-now and close buttons, and that "never" lets the next back press
 * finish the activity.
 */
package ratingdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.TestSupport;
import ralnoria.chathorrorstories.chatromacestory.RoomDataBase.VisionBoardDatabase;
import ralnoria.chathorrorstories.chatromacestory.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        VisionBoardDatabase.instance = null;
        TestSupport.startServer("stubs/sample");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RatingDialog back() {
        activity.onBackPressed();
        // getLatestDialog returns the most recently created dialog. The cast fails if that dialog
        // is not a RatingDialog.
        return (RatingDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backShowsTheFactorysDialogAndLaterClosesIt() {
        RatingDialog dialog = back();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("Enjoying our Application!", dialog.titleText.getText().toString());
        assertEquals("Please Give a Review.", dialog.messageText.getText().toString());
        assertEquals(View.VISIBLE, dialog.neverButton.getVisibility());
        assertNotNull(dialog.rateButton.getTypeface());
        // The touch lands at x = 70 × 2.5 = 175, y = 10, and the next line expects the bar to
        // report a rating of 3.
        dialog.ratingBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 70 * 2.5f, 10, 0));
        assertEquals(3, dialog.ratingBar.rating);
        dialog.laterButton.performClick();
        assertFalse(dialog.isShowing());
        // After "later", the dialog opens again on the next back press.
        assertTrue(back().isShowing());
    }

    @Test
    public void rateNowOpensTheStorePageAndThanks() {
        RatingDialog dialog = back();
        dialog.rateButton.performClick();
        // getNextStartedActivity takes the first intent the activity started, here the one fired
        // by the rate button.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ralnoria.chathorrorstories.chatromacestory",
                intent.getDataString());
        assertEquals(View.VISIBLE, dialog.thanksText.getVisibility());
        // isShown is false once the rate button or any of its parents is hidden.
        assertFalse(dialog.rateButton.isShown());
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void neverStopsTheDialogAndBackThenLeaves() {
        RatingDialog dialog = back();
        dialog.neverButton.performClick();
        assertFalse(dialog.isShowing());
        activity.onBackPressed();
        // No new dialog is created after "never", and this back press finishes the activity
        // instead.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
