/*
 * Robolectric helpers. One starts a local story server over a folder and publishes its address in
 * the story.server system property. One pumps the main looper until a condition holds. The rest
 * reach MainActivity's first fragment and its rows. The server is a static field, so it outlives a
 * single test.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.chat.adapter.CategoryAdapter;
import category.CategoryFragment;
import databinding.RowCategoryBinding;
import ralnoria.chathorrorstories.chatromacestory.activities.MainActivity;
import storyserver.StoryServer;

/**
 * The story server stand-in on the sample folder, pointed at by the story.server setting, and a
 * main looper run until a condition holds, and MainActivity's first page and its rows.
 */
public class TestSupport {
    public static StoryServer server;

    public static void startServer(String folder) throws IOException {
        if (server == null) {
            // Built only on the first call, so a later call with another folder keeps serving the
            // first one and just republishes its port.
            server = new StoryServer(new File(folder), 0);
        }
        System.setProperty("story.server", "http://127.0.0.1:" + server.port() + "/");
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each giving 10 ms of looper time and then a real 10 ms sleep. The
        // sleep lets background threads make progress before the AssertionError ends the wait.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }

    /**
     * MainActivity, started and run until its first page shows both its rows.
     */
    public static ActivityController<MainActivity> startMain() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Needs a CategoryFragment and exactly two laid-out rows, the two stories these tests
        // expect.
        idleUntil(() -> page(activity) != null && page(activity).binding.recyclerView.getChildCount() == 2);
        return controller;
    }

    public static RowCategoryBinding row(MainActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws instead of returning null.
        return ((CategoryAdapter.CategoryViewHolder) page(activity).binding.recyclerView
                .findViewHolderForAdapterPosition(position)).binding;
    }

    public static CategoryFragment page(MainActivity activity) {
        // Null until a fragment is attached, which is why startMain's condition checks page()
        // before reading its binding.
        return activity.getSupportFragmentManager().getFragments().isEmpty() ? null
                : (CategoryFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }
}
