/*
 * Declares the screen operations a Moxy presenter drives. As an MvpView it is implemented both by
 * the screen and by CartViewState, which records each call and replays it to attached views.
 */
package app.cart.view;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;

import java.util.Set;

import moxy.MvpView;

import app.core.holders.CartButtonState;
import com.ixbevex.coreentity.entity.locale.Language;
import app.productoptions2.ProductOptionsData;
import app.state4.RecommendationList;

public interface CartView2 extends MvpView {
    void showCart(CartButtonState cartButtonState);

    void setProductIsFavorite(boolean favorite);

    void showRecommendations(RecommendationList recommendationList);

    void updateContentTranslation(Product product, Merchant merchant, Language languageCode);

    void showSelectProductOptionsDialog(ProductOptionsData productOptionsData);

    void showShareDialog();

    /**
     * tags is a raw Set, so its element type is not checked here.
     */
    void showContent(Product product, Set tags, int position, String query, Merchant merchant, Language languageCode);
}
