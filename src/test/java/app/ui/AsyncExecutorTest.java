/*
 * Tests that CallableRunnable runs the task's call on the spot but queues onPostExecute on the
 * main looper. When call throws, the exception does not escape run and no result is posted.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsyncExecutorTest {
    private final List<String> posted = new ArrayList<>();

    private TaskCallback<String> task(boolean fails) {
        return new TaskCallback<String>() {
            @Override
            public String call() {
                if (fails) {
                    throw new IllegalStateException("no result");
                }
                return "result";
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(String result) {
                posted.add(result);
            }
        };
    }

    @Test
    public void postsTheResultToTheMainLooperAndNothingWhenCallThrows() {
        AsyncExecutor executor = new AsyncExecutor();
        new AsyncExecutor.CallableRunnable<>(executor.handler, task(false)).run();
        // run has returned, but the result is still waiting in the main looper's queue.
        assertTrue(posted.isEmpty());
        // Robolectric's main looper holds posted work until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("result"), posted);

        // Had the exception escaped run, the test would stop here. The list still holding one
        // entry shows nothing was posted.
        new AsyncExecutor.CallableRunnable<>(executor.handler, task(true)).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("result"), posted);
    }
}
