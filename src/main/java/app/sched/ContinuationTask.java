/*
 * A coroutine that also acts as a call stack frame: it reports no caller frame, always asks to be
 * dispatched, and resumes by converting its argument with DispatchHelper.toState before passing it
 * to DispatchHelper.resumeCancellable.
 */
package app.sched;

import coroutinecore.BaseCoroutine;
import stackframe.CallStackFrame;

public class ContinuationTask<T> extends BaseCoroutine<T> implements CallStackFrame {
    @Override
    public void onCancellation(Object obj) {
        DispatchHelper.toState(obj, null);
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
        DispatchHelper.resumeCancellable(DispatchHelper.intercepted(null), DispatchHelper.toState(obj, null), null, 2);
    }
}
