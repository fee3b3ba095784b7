package coroutinecore;

import app.sched.HeapNode;
import app.sched.ThreadSafeHeap;

/**
 * An element of ThreadSafeHeap: the heap it is in and its slot there. Subclasses give the order
 * by implementing Comparable.
 */
public abstract class HeapEntry implements HeapNode {
    public ThreadSafeHeap<?> heap;
    public int index = -1;

    @Override
    public ThreadSafeHeap<?> getHeap() {
        return heap;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setHeap(ThreadSafeHeap<?> threadSafeHeap) {
        heap = threadSafeHeap;
    }

    @Override
    public void setIndex(int i) {
        index = i;
    }
}
