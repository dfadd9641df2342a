/*
 * Wraps another LineSink and adds a fixed offset to the index arguments of insert, remove and move
 * while at the root level. down and up keep a depth count, so indexes below the root pass through
 * unchanged. current is forwarded as is, and clear is refused with a runtime error.
 */
package app.state5;

public final class OffsetApplier implements LineSink {

    private final LineSink delegate;
    private final int offset;

    // The offset only applies while no node has been entered via down().
    private int downCount;

    public OffsetApplier(LineSink delegate, int offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public void remove(int index, int count) {
        // Example: with offset 3 at the root, remove(2, 1) becomes remove(5, 1); after one down()
        // call, it stays remove(2, 1). count is never shifted.
        delegate.remove(index + (downCount == 0 ? offset : 0), count);
    }

    @Override
    public Object current() {
        return delegate.current();
    }

    @Override
    public void move(int from, int to, int count) {
        // Both ends shift by the same amount, so with offset 3 at the root, move(0, 4, 1) becomes
        // move(3, 7, 1).
        int offset = (downCount == 0) ? this.offset : 0;
        delegate.move(from + offset, to + offset, count);
    }

    @Override
    public void clear() {
        ComposerKt.throwRuntimeError("Clear is not valid on OffsetApplier");
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        delegate.insertBottomUp(index + (downCount == 0 ? offset : 0), instance);
    }

    @Override
    public void insertTopDown(int index, Object instance) {
        delegate.insertTopDown(index + (downCount == 0 ? offset : 0), instance);
    }

    @Override
    public void down(Object node) {
        // The depth is raised before forwarding, so the delegate and later calls already see the
        // child level.
        downCount++;
        delegate.down(node);
    }

    @Override
    public void up() {
        // Catches unbalanced calls: each up needs an earlier down, otherwise the root offset could
        // be lost or misapplied.
        if (downCount <= 0) {
            ComposerKt.throwRuntimeError("OffsetApplier up called with no corresponding down");
        }
        downCount--;
        delegate.up();
    }
}
