/*
 * Keeps a list of CipherState values, stored wrapped in StateHolder objects, whose clone copies
 * every held state into a new Vector-backed list. ConvertingList uses wrap and unwrap to convert
 * between stored holders and the states callers see. The readOnly flag blocks bulk insertion.
 */
package crypto;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class CloneableVector extends ConvertingList implements Cloneable {

    public CloneableVector(List list, boolean immutable) {
        super(list, immutable);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy receives the clone of each element's state rather than the state itself, and it
        // keeps the same readOnly flag.
        Vector newVector = new Vector<>();
        for (int i = 0; i < backing.size(); i++) {
            newVector.add(((StateHolder) get(i)).state.clone());
        }
        return new CloneableVector(newVector, readOnly);
    }

    @Override
    public int size() {
        return backing.size();
    }

    @Override
    public Object wrap(Object object) {
        return new StateHolder((CipherState) object);
    }

    @Override
    public Object unwrap(Object object) {
        return ((StateHolder) object).state;
    }

    @Override
    public boolean addAll(Collection c) {
        return addAll(backing.size(), c);
    }

    @Override
    public boolean addAll(int index, Collection c) {
        if (readOnly) {
            throw new UnsupportedOperationException(StringTable.decode("", 0, 40, 119));
        }
        // Returns true whenever c has at least one element, which is checked before the loop
        // consumes the iterator.
        boolean addedSomething = false;
        Iterator i = c.iterator();
        if (i.hasNext()) {
            addedSomething = true;
        }
        while (i.hasNext()) {
            int nextPos = index + 1;
            try {
                add(index, (StateHolder) ((StateHolder) i.next()).clone());
                index = nextPos;
            } catch (CloneNotSupportedException e) {
                index += 2;
                add(nextPos, i.next());
            }
        }
        return addedSomething;
    }
}
