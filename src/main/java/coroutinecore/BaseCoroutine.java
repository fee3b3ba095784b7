package coroutinecore;

/**
 * A continuation that can be dispatched with a result.
 */
public abstract class BaseCoroutine<T> {
    public abstract void onCancellation(Object cause);

    public abstract boolean isDispatchNeeded();

    public abstract void dispatch(Object result);
}
