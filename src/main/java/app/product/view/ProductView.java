/*
 * Moxy view contract for a product screen: show a product with its modifier selection and
 * language, refresh its translation, open an info dialog, and close.
 */
package app.product.view;

import java.util.Set;

import moxy.MvpView;

import com.ixbevex.coreentity.entity.locale.Language;
import app.productoptions.ProductData;

public interface ProductView extends MvpView {
    void updateProductTranslation(ProductData product, Language languageCode);

    void showProductInfoDialog();

    void showProduct(ProductData product, int sourceMod, String productId, Set<String> selectedModifierIds, Language languageCode);

    void close();
}
