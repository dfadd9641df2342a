/*
 * View contract driven by a presenter to render cart items with their products, switch the content
 * and loading indicator, and open the remove-all confirmation and product option dialogs.
 */
package app.cart.model;

import androidx.annotation.NonNull;

import com.ixbevex.coreentity.entity.Product;

import app.productoptions2.ProductOptionsData;

import java.util.List;

import moxy.MvpView;

public interface ProductView extends MvpView {
    void showProducts(@NonNull ShoppingCartItems state, @NonNull List<Product> products);

    void showRemoveAllConfirmationDialog();

    void showSelectProductOptionsDialog(@NonNull Product product);

    void showContent();

    void hideContent();

    void showLoading(boolean isVisible);

    void showOptions(@NonNull ProductOptionsData data);
}
