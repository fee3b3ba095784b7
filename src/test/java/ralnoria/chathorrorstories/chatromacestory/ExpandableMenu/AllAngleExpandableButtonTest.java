/*
 * Tests a floating button that, when clicked, adds a full-screen menu layer to the root view with
 * its items placed around it. Choosing an item reports the item's index to a listener, and
 * collapsing removes the layer. The button sits in the bottom-end corner of a FrameLayout. Each
 * action is followed by 500 ms of main-looper time so animations and posted steps finish. With
 * blur on, a blurred snapshot goes under the layer while the button hides.
 */
package ralnoria.chathorrorstories.chatromacestory.ExpandableMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ralnoria.chathorrorstories.chatromacestory.R;

@RunWith(RobolectricTestRunner.class)
public class AllAngleExpandableButtonTest {
    private AllAngleExpandableButton button;
    private final List<Integer> chosen = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        button = new AllAngleExpandableButton(activity);
        // A 56 by 56 button in the bottom-end corner.
        screen.addView(button, new FrameLayout.LayoutParams(56, 56, Gravity.BOTTOM | Gravity.END));
        activity.setContentView(screen);
        button.setMenuItems(Arrays.asList(MenuItem.fromResource(activity, R.drawable.ic_rate_us, 40),
                MenuItem.fromResource(activity, R.drawable.ic_favorite_star, 40),
                MenuItem.fromResource(activity, R.drawable.ic_unfavorite, 40)));
        // Records every index the button reports.
        button.listener = chosen::add;
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void tapLayer(float x, float y) {
        // Down and up at one point make a tap. They go to menuLayout directly, because it hangs
        // off the root view and not the FrameLayout.
        button.menuLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        button.menuLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void tapExpandsOverTheRootChoosingAnItemTellsItsIndexAndCollapses() {
        button.performClick();
        idle();
        assertTrue(button.isOpen);
        // The layer is attached to the root view, above the whole screen.
        assertSame(button.getRootView(), button.menuLayout.getParent());
        float[] middle = button.menuLayout.itemCentre(1);
        float[] last = button.menuLayout.itemCentre(2);
        // Item 0 lies one radius to the right of item 2 and one radius above it, within 1 px: for
        // item 2 at (x, y), item 0 is at (x + radius, y - radius).
        assertEquals(last[0] + button.radius, button.menuLayout.itemCentre(0)[0], 1);
        assertEquals(last[1] - button.radius, button.menuLayout.itemCentre(0)[1], 1);

        // A tap on item 1's centre reports index 1 and collapses the menu.
        tapLayer(middle[0], middle[1]);
        assertEquals(Arrays.asList(1), chosen);
        assertFalse(button.isOpen);
        assertFalse(button.menuAdded);
        assertNull(button.menuLayout.getParent());

        // Reopening shows the detached layer can be attached again.
        button.performClick();
        idle();
        assertSame(button.getRootView(), button.menuLayout.getParent());
    }

    @Test
    public void tapOutsideTheItemsCollapsesWithoutAChoice() {
        // With no listener, a tap that picks no item must still collapse the menu without failing.
        button.listener = null;
        button.performClick();
        idle();
        // (1, 1) is the layer's top-left corner, away from the items near the bottom-end corner.
        tapLayer(1, 1);
        assertTrue(chosen.isEmpty());
        assertFalse(button.isOpen);
        assertNull(button.menuLayout.getParent());
    }

    @Test
    public void blurLaysTheMenuOverABlurredSnapshotAndCollapseRemovesBoth() {
        button.blurEnabled = true;
        button.blurRadius = 40;
        button.performClick();
        // The button hides at once on click, before any looper time passes.
        assertEquals(View.INVISIBLE, button.getVisibility());
        // blurRadius 40 shows up in the helper as 10, a quarter of it.
        assertEquals(10, button.blurHelper.radius, 0);
        idle();
        assertSame(button.getRootView(), button.blurImage.getParent());
        assertSame(button.getRootView(), button.menuLayout.getParent());
        // After the animation the snapshot is fully opaque.
        assertEquals(1, button.blurImage.getAlpha(), 0);

        tapLayer(1, 1);
        // Collapsing removes both the snapshot and the layer and shows the button again.
        assertNull(button.blurImage.getParent());
        assertNull(button.menuLayout.getParent());
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
