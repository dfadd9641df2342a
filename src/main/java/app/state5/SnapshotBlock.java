package app.state5;

public interface SnapshotBlock {
    /**
     * Single-method callback that takes a CopySource and returns any result.
     */
    Object invoke(CopySource value);
}
