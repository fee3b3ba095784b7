package coroutinecore;

/**
 * An element of an execution context, kept by app.sched.DispatchState.
 */
public interface ContextElement {
}
