/*
 * Copies an Iterable's elements in iteration order into a new ArrayList; empty input gives an
 * empty list.
 */
package sequence;

import java.util.ArrayList;
import java.util.List;

public class SequenceCollectors {
    public static <T> List<T> toList(Iterable<T> sequence) {
        List<T> list = new ArrayList<>();
        for (T element : sequence) {
            list.add(element);
        }
        return list;
    }
}
