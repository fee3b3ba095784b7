/*
 * Tests a min-heap of HeapEntry items and a growable array. While an entry is in the heap, it must
 * know the heap and its own slot. The smallest key must come first. Removal by slot or by take
 * must detach the entry, leaving index -1 and no heap.
 */
package app.sched;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import coroutinecore.HeapEntry;

public class ThreadSafeHeapTest {
    static class Entry extends HeapEntry implements Comparable<Entry> {
        final int key;

        Entry(int key) {
            this.key = key;
        }

        @Override
        public int compareTo(Entry other) {
            return Integer.compare(key, other.key);
        }
    }

    @Test
    public void keepsTheSmallestFirstAndDetachesWhatItRemoves() {
        ThreadSafeHeap<Entry> heap = new ThreadSafeHeap<>();
        Entry three = new Entry(3);
        // Sift-up trace: 5 → [5]; 3 → [3,5]; 8 → [3,5,8]; 1 rises two levels → [1,3,8,5]; 9 stays
        // → [1,3,8,5,9]; 2 swaps with 8 → [1,3,2,5,9,8]. That leaves key 3 at slot 1.
        for (Entry entry : new Entry[]{new Entry(5), three, new Entry(8), new Entry(1), new Entry(9), new Entry(2)}) {
            heap.add(entry);
            assertSame(heap, entry.getHeap());
        }
        assertEquals(1, heap.peek().key);
        HeapNode[] slots = heap.items;
        for (int i = 0; i < 6; i++) {
            // Each stored index must equal the entry's position in items.
            assertEquals(i, slots[i].getIndex());
        }
        assertEquals(1, three.index);
        assertSame(three, heap.removeAt(three.index));
        assertNull(three.getHeap());
        assertEquals(-1, three.index);
        // With 3 removed, take must return the remaining keys in ascending order and detach each
        // one.
        int[] order = {1, 2, 5, 8, 9};
        for (int key : order) {
            Entry taken = heap.take();
            assertEquals(key, taken.key);
            assertEquals(-1, taken.index);
        }
        // An empty heap answers null instead of throwing.
        assertNull(heap.take());
        assertNull(heap.peek());
    }

    @Test
    public void resizableArrayGrowsToDoubleOrToTheIndexAndReadsPastTheEndAsNull() {
        // Capacity 4. set(5) grows to double, 8, since 5 fits there. set(20) lies beyond double,
        // 16, so the array grows to index + 1, 21.
        ResizableArray<String> array = new ResizableArray<>(4);
        array.set(1, "one");
        array.set(5, "five");
        assertEquals(8, array.size());
        array.set(20, "twenty");
        assertEquals(21, array.size());
        assertEquals("one", array.get(1));
        assertEquals("five", array.get(5));
        // Reading past the end gives null rather than an exception.
        assertNull(array.get(21));
    }
}
