package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import category.CategoryFragment;
import ralnoria.chathorrorstories.chatromacestory.activities.MainActivity;
import storyserver.StoryServer;

/**
 * The story server stand-in on the sample folder, pointed at by the story.server setting, and a
 * main looper run until a condition holds, and MainActivity's first page.
 */
public class TestSupport {
    public static StoryServer server;

    public static void startServer(String folder) throws IOException {
        if (server == null) {
            server = new StoryServer(new File(folder), 0);
        }
        System.setProperty("story.server", "http://127.0.0.1:" + server.port() + "/");
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    public static CategoryFragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().isEmpty() ? null
                : (CategoryFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }
}
