package app.sched;

import coroutinecore.BaseCoroutine;
import stackframe.CallStackFrame;

/**
 * getCallerFrame is always null and isDispatchNeeded is always true.
 */
public class ContinuationTask<T> extends BaseCoroutine<T> implements CallStackFrame {
    @Override
    public void onCancellation(Object obj) {
        androidx.activity.j_2.f(obj, null);
        throw null;
    }

    @Override
    public final CallStackFrame getCallerFrame() {
        return null;
    }

    @Override
    public final boolean isDispatchNeeded() {
        return true;
    }

    @Override
    public void dispatch(Object obj) {
        // dispatch passes the wrapped result to DispatchHelper.resumeCancellable.
        DispatchHelper.resumeCancellable(androidx.activity.k_2.k(null), androidx.activity.j_2.f(obj, null), null, 2);
    }
}
