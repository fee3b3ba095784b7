package coroutinecontext;

/**
 * The context that app.sched.DispatchState keeps values for.
 */
public interface ExecutionContext {
}
