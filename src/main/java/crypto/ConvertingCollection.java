package crypto;

import java.util.Collection;
import java.util.Iterator;

public abstract class ConvertingCollection<OUT_T, IN_T>
		implements Collection<OUT_T> {

	public Collection backing;
	public boolean readOnly;

	public ConvertingCollection(Collection inner, boolean readOnly) {
		this.backing = inner;
		this.readOnly = readOnly;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean add(OUT_T o) {
		if (readOnly)
			throw new UnsupportedOperationException(StringTable.decodeSegment("",0,40,104));
		return backing.add(unwrapIfPresent(o));
	}

	@Override
	public boolean addAll(Collection<? extends OUT_T> c) {
		throw new RuntimeException(StringTable.decodeSegment("",40,30,28));
	}

	@Override
	public void clear() {
		if (readOnly)
			throw new UnsupportedOperationException(StringTable.decodeSegment("",70,40,32));
		backing.clear();
	}

	@Override
	public boolean contains(Object o) {
		return backing.contains(unwrapIfPresent((OUT_T) o));
	}

	@Override
	public boolean containsAll(Collection c) {
		for (final Object o : c) {
			if (!contains(o))
				return false;
		}

		return true;
	}

	@Override
	public boolean isEmpty() {
		return backing.isEmpty();
	}

	@Override
	public Iterator<OUT_T> iterator() {
		return new TransformingIterator<OUT_T, IN_T>(backing.iterator(),
				readOnly) {
			@Override
			public OUT_T transform(IN_T o) {
				return wrap(o);
			}
		};
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean remove(Object o) {
		if (readOnly)
			throw new UnsupportedOperationException(StringTable.decodeSegment("",110,40,29));
		return backing.remove(unwrapIfPresent((OUT_T) o));
	}

	@Override
	public boolean removeAll(Collection c) {
		if (readOnly)
			throw new UnsupportedOperationException(StringTable.decodeSegment("",150,40,115));
		boolean anythingWasRemoved = false;
		for (final Object o : c) {
			final boolean removedThis = remove(o);
			if (removedThis)
				anythingWasRemoved = true;
		}
		return anythingWasRemoved;
	}

	@Override
	public boolean retainAll(Collection c) {
		if (readOnly)
			throw new UnsupportedOperationException(StringTable.decodeSegment("",190,40,68));

		boolean anythingWasRemoved = false;
		for (final Object o : this) {
			if (!c.contains(o)) {
				final boolean removedThis = remove(o);
				if (removedThis)
					anythingWasRemoved = true;
			}
		}
		return anythingWasRemoved;
	}

	@Override
	public int size() {
		return backing.size();
	}

	public abstract OUT_T wrap(IN_T t);

	public abstract IN_T unwrap(OUT_T o);

	public final OUT_T wrapIfPresent(IN_T t) {
		return (t == null) ? null : wrap(t);
	}

	public final IN_T unwrapIfPresent(OUT_T o) {
		return (o == null) ? null : unwrap(o);
	}

	@Override
	public Object[] toArray() {
		return toArray(new Object[size()]);
	}

	@Override
	public <T> T[] toArray(T[] a) {
		if (a.length < size()) {
			@SuppressWarnings("unchecked")
			final T[] newArray = (T[]) new Object[size()];
			a = newArray;
		}
		int arrayIndex = 0;
		for (final OUT_T o : this) {
			a[arrayIndex] = (T) o;
			arrayIndex++;
		}
		if (a.length > size())
			a[size()] = null;
		return a;
	}

}
