package app.sched;

import java.util.List;

import coroutinecore.FragmentBase;

/**
 * Makes the Main dispatcher; MainDispatcherLoader takes the factory of highest load priority.
 */
public interface MainDispatcherFactory {
    int getLoadPriority();

    FragmentBase createDispatcher(List<? extends MainDispatcherFactory> allFactories);

    String hintOnError();
}
