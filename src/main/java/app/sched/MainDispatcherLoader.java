/*
 * Chooses the main dispatcher once, when the class is first initialized. Every
 * MainDispatcherFactory returned by ServiceClassLoader.loadAll goes into a list, the one with the
 * highest load priority is picked, and it builds the dispatcher from that full list. Any failure,
 * or finding no dispatcher, propagates out of the static initializer, so the class fails to
 * initialize and later reads of mainDispatcher fail with initialization errors.
 */
package app.sched;

import java.util.Iterator;
import java.util.List;

import coroutinecore.MainDispatcher;
import coroutinecore.SystemProps;
import sequence.IteratorSequences;
import sequence.SequenceCollectors;

public final class MainDispatcherLoader {
    public static final MainDispatcher mainDispatcher;

    static {
        SystemProps.getBoolean("kotlinx.coroutines.fast.service.loader", true);
        MainDispatcher dispatcher;
        try {
            List<MainDispatcherFactory> list = SequenceCollectors.toList(IteratorSequences.asSequence(ServiceClassLoader.loadAll()));
            Iterator<MainDispatcherFactory> it = list.iterator();
            boolean hasNext = it.hasNext();
            dispatcher = null;
            Object obj = null;
            // Picks the factory with the highest load priority.
            if (hasNext) {
                obj = it.next();
                if (it.hasNext()) {
                    int loadPriority = ((MainDispatcherFactory) obj).getLoadPriority();
                    do {
                        Object obj2 = it.next();
                        int loadPriority2 = ((MainDispatcherFactory) obj2).getLoadPriority();
                        // The strict comparison keeps the earliest factory on ties: priorities 1,
                        // 3, 3 select the second entry.
                        if (loadPriority < loadPriority2) {
                            obj = obj2;
                            loadPriority = loadPriority2;
                        }
                    } while (it.hasNext());
                }
            }
            MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) obj;
            if (mainDispatcherFactory != null) {
                try {
                    // The chosen factory receives the whole list, not just itself; if creation
                    // throws, hintOnError runs before the exception is rethrown.
                    dispatcher = mainDispatcherFactory.createDispatcher(list);
                } catch (Throwable th) {
                    mainDispatcherFactory.hintOnError();
                    throw th;
                }
            }
            // Reached with null when no factory was found or when createDispatcher returned null.
            if (dispatcher == null) {
                throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'".toString());
            }
        } catch (Throwable th) {
            throw th;
        }
        mainDispatcher = dispatcher;
    }
}
