/*
 * Presents a List of IN_T values as a List of OUT_T by converting each element with wrap when it
 * is read and unwrap when it is written. Every change passes straight through to the backing list.
 * A readOnly flag, also passed to the superclass, makes add, set and remove by index throw
 * UnsupportedOperationException. Iterators and sublists are anonymous subclasses that call back
 * into this instance's wrap (and, for sublists, unwrap), so every view converts elements the same
 * way.
 */
package crypto;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public abstract class ConvertingList<OUT_T,IN_T> 
  extends ConvertingCollection<OUT_T,IN_T>
  implements List<OUT_T> 
{

  /**
   * Typed as a List so that index-based calls can reach the backing list; the same object is also
   * handed to the superclass constructor.
   */
  public List delegate;

  public ConvertingList(List delegate, boolean readOnly) {
    super(delegate, readOnly);
    this.delegate = delegate;
  }

  @Override
  public void add(int index, OUT_T element) {
    if (readOnly) {
      throw new UnsupportedOperationException(StringTable.decodeSegment("", 0, 40, 69));
    }
    delegate.add(index, unwrapIfPresent(element));
  }

  @Override
  public boolean addAll(int index, Collection<? extends OUT_T> c) {
    throw new RuntimeException(StringTable.decodeSegment("", 40, 30, 35));
    
  }

  @Override
  public OUT_T get(int index) {
    return wrapIfPresent(delegate.get(index));
  }

  @Override
  public int indexOf(Object o) {
    // The search compares the unwrapped form against the stored IN_T values, so o is cast to OUT_T
    // unchecked.
    return delegate.indexOf(unwrapIfPresent((OUT_T) o));
  }

  @Override
  public int lastIndexOf(Object o) {
    return delegate.lastIndexOf(unwrapIfPresent((OUT_T) o));
  }

  @Override
  public ListIterator<OUT_T> listIterator() {
    return listIterator(0);
  }

  @Override
  public ListIterator<OUT_T> listIterator(int index) {
    return new ConvertingListIterator<OUT_T,IN_T>(
        delegate.listIterator(index), readOnly) {

      @Override
      public OUT_T wrap(IN_T in) {
        return ConvertingList.this.wrap(in);
      }
    };
  }

  @Override
  public OUT_T remove(int index) {
    if (readOnly) {
      throw new UnsupportedOperationException(StringTable.decodeSegment("", 70, 40, 67));
    }

    return wrapIfPresent(delegate.remove(index));
  }

  @Override
  public OUT_T set(int index, OUT_T element) {
    if (readOnly) {
      throw new UnsupportedOperationException(StringTable.decodeSegment("", 110, 40, 99));
    }
    return wrapIfPresent(delegate.set(index, unwrapIfPresent(element)));
  }

  @Override
  public List<OUT_T> subList(int fromIndex, int toIndex) {
    // The sublist shares storage with the delegate, so writes through it land in this list too,
    // under the same readOnly flag.
    return new ConvertingList<OUT_T, IN_T>(
        delegate.subList(fromIndex, toIndex), readOnly) {

      @Override
      public OUT_T wrap(IN_T in) {
        return ConvertingList.this.wrap(in);
      }

      @Override
      public IN_T unwrap(OUT_T in) {
        return ConvertingList.this.unwrap(in);
      }
    };
  }
}
