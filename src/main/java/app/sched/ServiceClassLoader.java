package app.sched;

import java.util.Iterator;
import java.util.ServiceLoader;

public class ServiceClassLoader {
    /**
     * The MainDispatcherFactory implementations that META-INF/services names to this class's loader.
     */
    public static Iterator<MainDispatcherFactory> loadAll() {
        return ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
    }
}
