package coroutinecore;

/**
 * The Main dispatcher, as a MainDispatcherFactory makes it.
 */
public abstract class MainDispatcher {
}
