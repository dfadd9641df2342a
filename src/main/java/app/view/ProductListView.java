/*
 * Declares a Moxy view contract with one call that renders a custom product list state.
 */
package app.view;

import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListState;

import moxy.MvpView;

public interface ProductListView extends MvpView {
    void showCustomProductList(CustomProductListState customProduct);
}
