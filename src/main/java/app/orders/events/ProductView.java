/*
 * View contract for a product details screen: showing or re-translating product content with its
 * merchant and language, reporting server or network errors, and opening a share dialog.
 */
package app.orders.events;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;

import com.ixbevex.coreentity.entity.locale.Language;

import moxy.MvpView;

public interface ProductView extends MvpView {

    void updateContentTranslation(Product product, Merchant merchant, Language languageCode);

    void showServerError();

    void showContent(Product product, Merchant merchant, Language languageCode);

    void showNetworkError();

    void showShareDialog();
}
