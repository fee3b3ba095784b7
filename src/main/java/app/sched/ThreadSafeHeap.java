/*
 * Binary min-heap in an array: the smallest element by compareTo sits at index 0, and the children
 * of slot k are 2k+1 and 2k+2. Each element carries its own heap reference and slot index, which
 * are updated on every add, swap and removal, so removeAt can be handed a position directly. take
 * removes the root under this object's monitor, while peek reads slot 0 without locking.
 */
package app.sched;

import java.util.Arrays;

import coroutinecore.HeapEntry;
import runtime.NullChecks;

public class ThreadSafeHeap<T extends HeapNode & Comparable<? super T>> {
    /**
     * Null until the first add; only slots below _size hold elements, and the rest are null.
     */
    public T[] items;
    private volatile int _size = 0;

    public final void add(T t) {
        // Every added element must be a HeapEntry, or this cast throws ClassCastException.
        HeapEntry heapEntry = (HeapEntry) t;
        heapEntry.setHeap(this);
        T[] tArr = this.items;
        if (tArr == null) {
            tArr = (T[]) new HeapNode[4];
            this.items = tArr;
        } else if (this._size >= tArr.length) {
            Object objCopyOf = Arrays.copyOf(tArr, this._size * 2);
            NullChecks.checkNotNullValue(objCopyOf, "copyOf(this, newSize)");
            T[] tArr2 = (T[]) ((HeapNode[]) objCopyOf);
            this.items = tArr2;
            tArr = tArr2;
        }
        int i = this._size;
        this._size = i + 1;
        tArr[i] = t;
        heapEntry.index = i;
        siftUp(i);
    }

    public final boolean isEmpty() {
        return this._size == 0;
    }

    public final T removeAt(int i) {
        T[] tArr = this.items;
        NullChecks.checkNotNull(tArr);
        // _size is decremented first, so it now names the last occupied slot, where the removed
        // element ends up after the swap.
        this._size--;
        reorder:
        if (i < this._size) {
            swap(i, this._size);
            // The parent of slot i is (i - 1) / 2, so the parent of slot 5 is slot 2.
            int i2 = (i - 1) / 2;
            if (i > 0) {
                T t = tArr[i];
                NullChecks.checkNotNull(t);
                Comparable comparable = (Comparable) t;
                T t2 = tArr[i2];
                NullChecks.checkNotNull(t2);
                if (comparable.compareTo(t2) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                    // An element that moved up does not need to sift down.
                    break reorder;
                }
            }
            // Sift down: pick the smaller child and swap while the element is larger than it; with
            // size 4, slot 1 has only child 3.
            while (true) {
                int i3 = (i * 2) + 1;
                if (i3 >= this._size) {
                    break;
                }
                T[] tArr2 = this.items;
                NullChecks.checkNotNull(tArr2);
                int i4 = i3 + 1;
                if (i4 < this._size) {
                    T t3 = tArr2[i4];
                    NullChecks.checkNotNull(t3);
                    Comparable comparable2 = (Comparable) t3;
                    T t4 = tArr2[i3];
                    NullChecks.checkNotNull(t4);
                    if (comparable2.compareTo(t4) < 0) {
                        i3 = i4;
                    }
                }
                T t5 = tArr2[i];
                NullChecks.checkNotNull(t5);
                Comparable comparable3 = (Comparable) t5;
                T t6 = tArr2[i3];
                NullChecks.checkNotNull(t6);
                if (comparable3.compareTo(t6) <= 0) {
                    break;
                }
                swap(i, i3);
                i = i3;
            }
        }
        // Whether or not a swap happened, the removed element now sits at index _size; it is
        // detached with no heap and index -1, and its slot is cleared so peek sees null once the
        // heap is empty.
        T t7 = tArr[this._size];
        NullChecks.checkNotNull(t7);
        HeapNode heapNode = (HeapNode) t7;
        heapNode.setHeap(null);
        heapNode.setIndex(-1);
        tArr[this._size] = null;
        return (T) heapNode;
    }

    public final T take() {
        T tRemoveAt;
        synchronized (this) {
            // The size check and the removal happen under one lock, so two take calls never remove
            // the same root.
            tRemoveAt = this._size > 0 ? removeAt(0) : null;
        }
        return tRemoveAt;
    }

    public final T peek() {
        // Returns null before the first add or after the heap empties, since removal clears the
        // freed slot.
        T[] tArr = this.items;
        if (tArr == null) {
            return null;
        }
        return tArr[0];
    }

    public final void siftUp(int i) {
        int i2;
        while (i > 0) {
            T[] tArr = this.items;
            NullChecks.checkNotNull(tArr);
            i2 = (i - 1) / 2;
            T t = tArr[i2];
            NullChecks.checkNotNull(t);
            Comparable comparable = (Comparable) t;
            T t2 = tArr[i];
            NullChecks.checkNotNull(t2);
            // Stops as soon as the parent is not larger, so equal keys do not move.
            if (comparable.compareTo(t2) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    /**
     * Swaps two slots and rewrites the stored index of both elements so that each matches its new
     * slot.
     */
    public final void swap(int i, int i2) {
        T[] tArr = this.items;
        NullChecks.checkNotNull(tArr);
        T t = tArr[i2];
        NullChecks.checkNotNull(t);
        HeapNode heapNode = (HeapNode) t;
        T t2 = tArr[i];
        NullChecks.checkNotNull(t2);
        HeapNode heapNode2 = (HeapNode) t2;
        tArr[i] = (T) heapNode;
        tArr[i2] = (T) heapNode2;
        heapNode.setIndex(i);
        heapNode2.setIndex(i2);
    }
}
