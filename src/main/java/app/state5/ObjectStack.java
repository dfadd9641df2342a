/*
 * Last-in, first-out stack backed by an ArrayList whose last element is the top. Besides push, pop
 * and peek, it allows indexed reads from the bottom and a snapshot copy into an array.
 */
package app.state5;

import java.util.ArrayList;

public final class ObjectStack {
    private final ArrayList items = new ArrayList();

    public final void clear() {
        items.clear();
    }

    public final int size() {
        return items.size();
    }

    public final boolean isEmpty() {
        return items.isEmpty();
    }

    public final boolean isNotEmpty() {
        return !isEmpty();
    }

    /**
     * On an empty stack, size() - 1 is -1, so ArrayList throws IndexOutOfBoundsException; pop
     * below fails the same way.
     */
    public final Object peek() {
        return items.get(size() - 1);
    }

    /**
     * Indexes count from the bottom: after pushing a and then b, get(0) is a and get(1) is b.
     */
    public final Object get(int index) {
        return items.get(index);
    }

    public final Object pop() {
        return items.remove(size() - 1);
    }

    public final boolean push(Object value) {
        return items.add(value);
    }

    /**
     * Copies in push order with the bottom at index 0, so pushing a and then b gives [a, b]. Later
     * pushes do not change the returned array.
     */
    public final Object[] toArray() {
        int size = items.size();
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = items.get(i);
        }
        return array;
    }
}
