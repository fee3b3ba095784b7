/*
 * Tests how MainDispatcherLoader picks among MainDispatcherFactory service entries. Each case
 * writes a services file listing chosen factory classes into a temp folder. It then loads a fresh
 * copy of every app.sched class through a child-first class loader, so the loader's static
 * initializer runs again and reads that list. Each factory reports a fixed priority and builds a
 * dispatcher whose name records the factory and the number of factories it was handed. One factory
 * throws instead, and hintOnError leaves a system property behind, so the test can see the hint
 * was asked for before the failure surfaced.
 */
package app.sched;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import coroutinecore.MainDispatcher;

/**
 * MainDispatcherLoader decides once, when its class initializes, so each case loads app.sched
 * anew in its own class loader, with its own META-INF/services list.
 */
public class MainDispatcherLoaderTest {
    /**
     * toString gives the assertions the recorded name.
     */
    public static class Named extends MainDispatcher {
        final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class Factory implements MainDispatcherFactory {
        final int priority;
        final String name;

        Factory(int priority, String name) {
            this.priority = priority;
            this.name = name;
        }

        @Override
        public int getLoadPriority() {
            return priority;
        }

        @Override
        public MainDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
            // With three factories listed, High gives "high of 3", showing that the whole list is
            // passed in.
            return new Named(name + " of " + allFactories.size());
        }

        @Override
        public String hintOnError() {
            // Leaves a trace of which factory was asked for a hint.
            System.setProperty("hinted", name);
            return null;
        }
    }

    /**
     * ServiceLoader needs public classes with public no-argument constructors, so each priority
     * gets its own subclass.
     */
    public static class Low extends Factory {
        public Low() {
            super(1, "low");
        }
    }

    public static class High extends Factory {
        public High() {
            super(5, "high");
        }
    }

    /**
     * Same priority as High under another name, so a tie shows which one won.
     */
    public static class HighToo extends Factory {
        public HighToo() {
            super(5, "high too");
        }
    }

    public static class Failing extends Factory {
        public Failing() {
            // The highest priority here, so it is the one chosen and then fails in
            // createDispatcher.
            super(9, "failing");
        }

        @Override
        public MainDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
            throw new IllegalStateException("no main thread");
        }
    }

    private static Object mainDispatcher(Class<?>... factories) throws Exception {
        Path folder = Files.createTempDirectory("services");
        // ServiceLoader reads provider class names, one per line, from META-INF/services/ followed
        // by the interface's binary name.
        Path services = folder.resolve("META-INF/services/" + MainDispatcherFactory.class.getName());
        Files.createDirectories(services.getParent());
        StringBuilder names = new StringBuilder();
        for (Class<?> factory : factories) {
            names.append(factory.getName()).append('\n');
        }
        Files.write(services, names.toString().getBytes());
        // The temp folder comes first, then the code locations of the main and test classes, so
        // the new loader can define the app.sched classes itself.
        URL[] urls = {folder.toUri().toURL(),
                MainDispatcherLoader.class.getProtectionDomain().getCodeSource().getLocation(),
                MainDispatcherLoaderTest.class.getProtectionDomain().getCodeSource().getLocation()};
        ClassLoader loader = new URLClassLoader(urls, MainDispatcherLoaderTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Classes outside app.sched come from the parent as usual. app.sched classes are
                // defined again by this loader, including the factory interface and these test
                // factories, so the listed classes implement the reloaded interface and no static
                // state from an earlier case is shared.
                if (!name.startsWith("app.sched.")) {
                    return super.loadClass(name, resolve);
                }
                // Takes the same per-name lock ClassLoader uses, and findLoadedClass returns a
                // class this loader already defined, so no class is defined twice.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : findClass(name);
                }
            }
        };
        // With initialize true, forName runs the static initializer. The field is read
        // reflectively because its class belongs to the other loader. A failing initializer
        // arrives here as ExceptionInInitializerError.
        return Class.forName(MainDispatcherLoader.class.getName(), true, loader).getField("mainDispatcher").get(null);
    }

    @Test
    public void takesTheHighestPriorityAndTheFirstOnATie() throws Exception {
        // At equal priority 5 the factory listed first wins: High in the first call, HighToo in
        // the second.
        assertEquals("high of 3", mainDispatcher(Low.class, High.class, HighToo.class).toString());
        assertEquals("high too of 3", mainDispatcher(HighToo.class, Low.class, High.class).toString());
    }

    @Test
    public void hintsOnErrorBeforeRethrowing() throws Exception {
        // Cleared so a value left by an earlier run cannot make the hint assertion pass.
        System.clearProperty("hinted");
        try {
            mainDispatcher(Low.class, Failing.class);
            fail();
        } catch (ExceptionInInitializerError error) {
            // The cause is the factory's own exception, passed through unchanged.
            assertEquals("no main thread", error.getCause().getMessage());
            assertEquals("failing", System.getProperty("hinted"));
        }
    }

    @Test
    public void failsWithItsMessageWhenNoFactoryIsFound() throws Exception {
        try {
            mainDispatcher();
            fail();
        } catch (ExceptionInInitializerError error) {
            // With an empty services file no factory is found, and the initializer fails with this
            // message.
            assertTrue(error.getCause().getMessage().startsWith("Module with the Main dispatcher is missing."));
        }
    }
}
