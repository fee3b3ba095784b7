package ralnoria.chathorrorstories.chatromacestory.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import category.CategoryFragment;
import databinding.RowCategoryBinding;
import ralnoria.chathorrorstories.chatromacestory.RoomDataBase.VisionBoardDatabase;
import app.chat.adapter.CategoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        VisionBoardDatabase.instance = null;
        TestSupport.startServer("stubs/sample");
    }

    @Test
    public void startShowsAPagePerCategoryWithItsRows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> activity.binding.viewPager.getAdapter() != null);
        assertEquals(2, activity.binding.viewPager.getAdapter().getItemCount());
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().getFragments().size() > 0
                && ((CategoryFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding != null
                && ((CategoryFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding.recyclerView.getChildCount() == 2);
        CategoryFragment page = (CategoryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Horror", page.title);
        RecyclerView list = page.binding.recyclerView;
        RowCategoryBinding first = ((CategoryAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("Dark_Room", first.titleText.getText().toString());
    }
}
