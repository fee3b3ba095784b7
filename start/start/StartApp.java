/*
 * The main method stores the folder in the start.folder property, which the test reads, then runs
 * the test through JUnitCore and exits with 0 on success or 1 on failure, printing each failure's
 * stack trace. Native graphics mode makes drawing the decor view produce real pixels for the
 * screenshot.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.TestSupport;
import app.chat.adapter.CategoryAdapter;
import ralnoria.chathorrorstories.chatromacestory.activities.MainActivity;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.RootResponseItem;
import app.ui.UnitUtils;

/**
 * Starts the app as Android would, under Robolectric: the story server stand-in on the folder
 * given (stubs/sample by default), then MainActivity until its first page shows its rows. Prints
 * the page titles and the rows' titles and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static void main(String[] args) {
        System.setProperty("start.folder", args.length > 0 ? args[0] : "stubs/sample");
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TestSupport.startServer(System.getProperty("start.folder"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The page may not exist yet, and its list needs at least one laid-out row, so the looper
        // is idled until both hold.
        TestSupport.idleUntil(() -> TestSupport.page(activity) != null && TestSupport.page(activity).binding.recyclerView.getChildCount() > 0);
        // Page titles are read from the static category list, not from the pager's views.
        for (RootResponseItem category : UnitUtils.categories) {
            System.out.println("Page: " + category.getTitle());
        }
        RecyclerView rows = TestSupport.page(activity).binding.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only attached children are listed, meaning the rows on screen rather than every item
            // in the adapter.
            CategoryAdapter.CategoryViewHolder row = (CategoryAdapter.CategoryViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            System.out.println("  Row: " + row.binding.titleText.getText());
        }
        // Row 0 exists because of the earlier wait. The screenshot waits until that row's progress
        // indicator is gone.
        TestSupport.idleUntil(() -> ((CategoryAdapter.CategoryViewHolder) rows.getChildViewHolder(rows.getChildAt(0)))
                .binding.loadingProgress.getVisibility() == View.GONE);
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size, using four bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
