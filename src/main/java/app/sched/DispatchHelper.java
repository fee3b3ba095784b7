package app.sched;

import java.util.function.Consumer;

public class DispatchHelper {
    /**
     * Resumes the continuation with the state. Only a Consumer can be resumed here; the handler and
     * the mode are not used.
     */
    @SuppressWarnings("unchecked")
    public static void resumeCancellable(Object continuation, Object state, Object onCancellation, int mode) {
        if (continuation instanceof Consumer) {
            ((Consumer<Object>) continuation).accept(state);
        }
    }

    /**
     * The continuation to resume: the one given.
     */
    public static Object intercepted(Object continuation) {
        return continuation;
    }

    /**
     * The state a result is resumed with: the result itself, when no cancellation handler is given.
     */
    public static Object toState(Object result, Object onCancellation) {
        return result;
    }
}
