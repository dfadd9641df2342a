package crypto;

import java.util.ListIterator;

public abstract class ConvertingListIterator<OUT_T, IN_T> extends TransformingIterator<OUT_T, IN_T> implements ListIterator<OUT_T> {
    public ListIterator delegate;

    public ConvertingListIterator(ListIterator iter, boolean readOnly) {
        super(iter, readOnly);
        this.delegate = iter;
    }

    // Values are converted by the codec that encloses the concrete subclass.
    @Override
    public void add(OUT_T obj) {
        Object source = obj == null ? null : ((AbstractTransformCodec$2) this).this$0.transform(obj);
        this.delegate.add(source);
    }

    @Override
    public boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public OUT_T previous() {
        Object source = this.delegate.previous();
        return source == null ? null : ((AbstractTransformCodec$2) this).this$0.reverse(source);
    }

    @Override
    public int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public void set(OUT_T obj) {
        if(this.readOnly) {
            throw new UnsupportedOperationException(StringTable.decodeSegment("", 150, 46, 41));
        } else {
            Object source = obj == null ? null : ((AbstractTransformCodec$2) this).this$0.transform(obj);
            this.delegate.set(source);
        }
    }
}
