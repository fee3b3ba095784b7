/*
 * Lets ThreadSafeHeap record which heap holds a node and at which slot.
 */
package app.sched;

public interface HeapNode {
    ThreadSafeHeap<?> getHeap();

    int getIndex();

    void setHeap(ThreadSafeHeap<?> threadSafeHeap);

    void setIndex(int i);
}
