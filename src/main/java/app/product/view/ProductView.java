package app.product.view;

import java.util.Set;

import moxy.MvpView;

import app.format.LanguageCode;
import app.productoptions.ProductData;

/**
 * Each method here is routed through ProductViewState, which records the call for replay.
 */
public interface ProductView extends MvpView {
    void updateProductTranslation(ProductData product, LanguageCode languageCode);

    void showProductInfoDialog();

    void showProduct(ProductData product, int sourceMod, String productId, Set<String> selectedModifierIds, LanguageCode languageCode);

    void close();
}
