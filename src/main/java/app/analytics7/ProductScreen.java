/*
 * Contract for a product screen that binds a merchant's product in a language and follows show,
 * hide, pause, resume and destroy calls.
 */
package app.analytics7;

import rx.Observable;

import com.ixbevex.coreentity.entity.locale.Language;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;

public interface ProductScreen {

	void show();

	void hide();

	void bindProduct(Merchant merchant, Product product, Language languageCode);

	Observable getToolbar();

	void destroy();

	void pause();

	void resume();
}
