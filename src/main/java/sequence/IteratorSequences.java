package sequence;

import java.util.Iterator;

public class IteratorSequences {
    /**
     * The iterator's elements as an Iterable, to be gone through once.
     */
    public static <T> Iterable<T> asSequence(Iterator<T> iterator) {
        return () -> iterator;
    }
}
