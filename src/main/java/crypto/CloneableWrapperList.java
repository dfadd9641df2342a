/*
 * List view over a delegate list that stores each CertificateBlob inside a ValueHolder, converting
 * through wrap and unwrap. It copies elements when they are bulk-added or when the list is cloned.
 * A readOnly flag set at construction makes bulk insertion throw.
 */
package crypto;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public final class CloneableWrapperList extends ConvertingList implements Cloneable {
  @Override
  public boolean addAll(int index, Collection collection) {
    if (this.readOnly) {
      throw new UnsupportedOperationException(StringTable.decodeSegment("", 0, 40, 31));
    }
    Iterator iterator = collection.iterator();
    // The result is true exactly when the collection is non-empty.
    boolean changed = iterator.hasNext();
    while (iterator.hasNext()) {
      int next = index + 1;
      try {
        // Each item is inserted as a clone at consecutive positions starting at index, keeping the
        // collection's order.
        this.add(index, (ValueHolder)((ValueHolder)iterator.next()).clone());
        index = next;
      } catch (CloneNotSupportedException ignoredException) {
        this.add(next, iterator.next());
        index = next + 1;
      }
    }
    return changed;
  }

  @Override
  public boolean addAll(Collection collection) {
    // Appends at the end by inserting at the delegate's current size.
    return this.addAll(this.delegate.size(), collection);
  }

  public CloneableWrapperList(List list, boolean readOnly) {
    super(list, readOnly);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    Vector v = new Vector();
    // The new list is built from clones of each held value and keeps the same readOnly flag.
    for (int index = 0; index < this.delegate.size(); index = index + 1) v.add(((ValueHolder)this.get(index)).value.clone());
    return new CloneableWrapperList(v, this.readOnly);
  }

  @Override
  public int size() {
    return this.delegate.size();
  }

  @Override
  public Object unwrap(Object item) {
    return ((ValueHolder)item).value;
  }

  @Override
  public Object wrap(Object item) {
    return new ValueHolder((CertificateBlob)item);
  }
}
