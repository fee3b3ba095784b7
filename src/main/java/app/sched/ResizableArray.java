/*
 * An index-addressed array of atomic references that grows on writes past its end, while reads
 * past the end return null instead of throwing.
 */
package app.sched;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public ResizableArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final T get(int i) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, T t) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, t);
            return;
        }
        // The new length is the larger of twice the old length and i + 1: length 4 with i = 5
        // gives 8, and with i = 20 gives 21.
        AtomicReferenceArray<T> atomicReferenceArray2 = new AtomicReferenceArray<>(i + 1 < length * 2 ? length * 2 : i + 1);
        for (int i2 = 0; i2 < length; i2++) {
            atomicReferenceArray2.set(i2, atomicReferenceArray.get(i2));
        }
        atomicReferenceArray2.set(i, t);
        // The volatile field is replaced only after copying and storing the new element, so a
        // reader that sees the new array also sees those elements.
        this.array = atomicReferenceArray2;
    }
}
