/*
 * Robolectric tests of the story list's rows against the sample folder served through TestSupport,
 * with a new database for each test. Read counts and favourite flags are seeded through the DAO
 * before MainActivity starts, or between a pause and a resume. The tests check what a row shows
 * for unread, part-read and finished stories. They also check that a resume reloads the rows, and
 * that the star inserts a story, updates one, or clears its flag after a confirm dialog, without
 * changing stored read counts.
 */
package category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.TestSupport;
import databinding.RowCategoryBinding;
import ralnoria.chathorrorstories.chatromacestory.R;
import ralnoria.chathorrorstories.chatromacestory.RoomDataBase.DirItemDao;
import ralnoria.chathorrorstories.chatromacestory.RoomDataBase.VisionBoardDatabase;
import ralnoria.chathorrorstories.chatromacestory.activities.MainActivity;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.DirItem;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    private DirItemDao dao;

    @Before
    public void setUp() throws Exception {
        // Drops the database kept in the static field by an earlier test, so rows stored there do
        // not show up here.
        VisionBoardDatabase.instance = null;
        TestSupport.startServer("stubs/sample");
        dao = VisionBoardDatabase.getInstance(RuntimeEnvironment.getApplication()).dirItemDao();
    }

    /**
     * The favourite flag goes in with the insert, and the two counts follow through setReadCount
     * under the same name.
     */
    private void store(String name, boolean favourite, int size, int read) {
        DirItem item = new DirItem();
        item.name = name;
        item.favourite = favourite;
        dao.insert(item);
        dao.setReadCount(name, size, read);
    }

    private static boolean shows(ImageView view, int drawable) {
        // The view's drawable and a freshly loaded one are different objects, so the test compares
        // their constant states instead.
        return view.getDrawable().getConstantState()
                .equals(ContextCompat.getDrawable(view.getContext(), drawable).getConstantState());
    }

    @Test
    public void rowsShowUnreadPartReadAndFinishedStoriesAndRefreshOnResume() throws Exception {
        // 45 of 95 read gives 45 * 100 / 95 = 47.36, which the progress bar shows as 47.
        store("1_Dark_Room", false, 95, 45);
        ActivityController<MainActivity> controller = TestSupport.startMain();
        MainActivity activity = controller.get();
        RowCategoryBinding partRead = TestSupport.row(activity, 0);
        assertEquals("3 min", partRead.durationText.getText().toString());
        assertEquals(47, partRead.readProgress.getProgress());
        assertEquals(View.VISIBLE, partRead.progressLayout.getVisibility());
        assertEquals(View.GONE, partRead.readAgainView.getVisibility());
        assertEquals(View.GONE, partRead.readNowText.getVisibility());
        RowCategoryBinding unread = TestSupport.row(activity, 1);
        assertEquals(View.VISIBLE, unread.readNowText.getVisibility());
        assertEquals(View.GONE, unread.durationLayout.getVisibility());
        assertEquals(View.GONE, unread.progressLayout.getVisibility());
        assertTrue(shows(unread.favoriteIcon, R.drawable.ic_unfavorite));
        // The cover loads asynchronously; the spinner hides when loading ends.
        TestSupport.idleUntil(() -> partRead.loadingProgress.getVisibility() == View.GONE);
        assertNotNull(partRead.coverImage.getDrawable());

        // Stored after the list was drawn, so only a reload on resume can show it.
        store("2_Last_Call", false, 4, 4);
        controller.pause().resume();
        TestSupport.idleUntil(() -> TestSupport.row(activity, 1).readAgainView.getVisibility() == View.VISIBLE);
        RowCategoryBinding finished = TestSupport.row(activity, 1);
        assertEquals(View.VISIBLE, finished.readDoneIcon.getVisibility());
        // 4 of 4 read is 100, and the row switches to its read-again and done views.
        assertEquals(100, finished.readProgress.getProgress());
        assertEquals(View.GONE, finished.readNowText.getVisibility());
    }

    @Test
    public void starInsertsAnUnstoredStoryAndUpdatesAStoredOneKeepingItsProgress() throws Exception {
        // Only the second story is stored, so tapping the first star takes the insert path and the
        // second takes the update path.
        store("2_Last_Call", false, 4, 2);
        MainActivity activity = TestSupport.startMain().get();
        RowCategoryBinding second = TestSupport.row(activity, 1);
        TestSupport.row(activity, 0).favoriteIcon.performClick();
        second.favoriteIcon.performClick();
        TestSupport.idleUntil(() -> shows(TestSupport.row(activity, 1).favoriteIcon, R.drawable.ic_favorite_star));
        assertTrue(dao.isFavourite("1_Dark_Room"));
        assertTrue(dao.isFavourite("2_Last_Call"));
        // The value stored earlier through setReadCount is unchanged after the flag update.
        assertEquals(2, dao.getReadItem("2_Last_Call").getReadCountremainingSize());
        assertTrue(shows(TestSupport.row(activity, 0).favoriteIcon, R.drawable.ic_favorite_star));

        // A new activity reads the same database, so both stars stay filled.
        MainActivity again = TestSupport.startMain().get();
        assertTrue(shows(TestSupport.row(again, 0).favoriteIcon, R.drawable.ic_favorite_star));
        assertTrue(shows(TestSupport.row(again, 1).favoriteIcon, R.drawable.ic_favorite_star));
    }

    @Test
    public void starOnAFavouriteAsksFirstOkClearsItCancelKeepsIt() throws Exception {
        store("1_Dark_Room", true, 0, 0);
        store("2_Last_Call", true, 4, 3);
        MainActivity activity = TestSupport.startMain().get();
        RowCategoryBinding second = TestSupport.row(activity, 1);

        TestSupport.row(activity, 0).favoriteIcon.performClick();
        // A star tap on a favourite only opens a confirm dialog; the flag stays set until it is
        // answered.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.removefromlist), ((TextView) dialog.findViewById(R.id.header)).getText().toString());
        assertTrue(dao.isFavourite("1_Dark_Room"));
        // Cancel closes the dialog and keeps the flag.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(dao.isFavourite("1_Dark_Room"));

        second.favoriteIcon.performClick();
        Dialog remove = ShadowDialog.getLatestDialog();
        // OK clears the flag and closes the dialog, while the stored read value stays at 3.
        remove.findViewById(R.id.dialog_ok).performClick();
        assertFalse(remove.isShowing());
        assertFalse(dao.isFavourite("2_Last_Call"));
        assertEquals(3, dao.getReadItem("2_Last_Call").getReadCountremainingSize());
        TestSupport.idleUntil(() -> shows(TestSupport.row(activity, 1).favoriteIcon, R.drawable.ic_unfavorite));
        // Only the tapped row's star changes.
        assertTrue(shows(TestSupport.row(activity, 0).favoriteIcon, R.drawable.ic_favorite_star));
    }
}
