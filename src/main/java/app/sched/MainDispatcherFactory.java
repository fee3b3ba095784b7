package app.sched;

import java.util.List;

import coroutinecore.MainDispatcher;

/**
 * Makes the Main dispatcher; MainDispatcherLoader takes the factory of highest load priority.
 */
public interface MainDispatcherFactory {
    int getLoadPriority();

    MainDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories);

    String hintOnError();
}
