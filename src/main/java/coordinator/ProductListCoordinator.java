/*
 * Single-method contract that receives a ProductListView instance to inject.
 */
package coordinator;

public interface ProductListCoordinator {
    void inject(ProductListView instance);
}
