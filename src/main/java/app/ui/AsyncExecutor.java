/*
 * Runs work off the UI thread and delivers the result on it: a CallableRunnable calls the task's
 * call method on whichever thread runs it, such as the one worker of executor, then posts a
 * PostResult to the main-looper handler, which passes the result to onPostExecute.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncExecutor {
    /**
     * There is one worker thread, so tasks submitted here run one at a time in the order they were
     * submitted.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface CallbackTask<R> extends Callable<R> {
        void onPostExecute(R r);

        void onPreExecute();
    }

    public interface ResultListener<R> {
        void onResult(R r);
    }

    public static class PostResult<R> implements Runnable {
        public final CallbackTask<R> callback;
        public final R result;

        public PostResult(CallbackTask<R> callbackTask, R r) {
            this.callback = callbackTask;
            this.result = r;
        }

        @Override
        public void run() {
            this.callback.onPostExecute(this.result);
        }
    }

    public static class CallableRunnable<R> implements Runnable {
        public final Handler handler;
        public final CallbackTask<R> task;

        public CallableRunnable(Handler handler, CallbackTask<R> callbackTask) {
            this.handler = handler;
            this.task = callbackTask;
        }

        @Override
        public void run() {
            try {
                R result = this.task.call();
                this.handler.post(new PostResult<>(this.task, result));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
