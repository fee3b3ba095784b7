/*
 * Holds an execution context together with two parallel arrays, values and handles, both sized by
 * the constructor argument; count starts at zero.
 */
package app.sched;

import coroutinecontext.ExecutionContext;
import coroutinecore.ContextElement;

public final class DispatchState {
    public final ContextElement[] handles;
    public int count = 0;
    public final ExecutionContext context;
    public final Object[] values;

    public DispatchState(ExecutionContext context, int i) {
        this.context = context;
        this.values = new Object[i];
        this.handles = new ContextElement[i];
    }
}
