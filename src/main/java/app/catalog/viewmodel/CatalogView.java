/*
 * Declares the calls a catalog screen must accept: showing dialogs, alerts, notices, headers,
 * summaries, details, menus and prompts, opening chat, and navigating to a component. Because it
 * extends CartActionCallback, every implementer must also take the cart-button callbacks along
 * with these display and navigation calls.
 */
package app.catalog.viewmodel;

import com.ixbevex.coreentity.entity.catalog.action.AddToCartData;
import app.action3.BlockData;
import app.charts.model.ClickEvent;
import app.charts.model.ProductDetailsAnalytics;
import app.customizable.NavigationAction;
import app.decoder.AnalyticsData2;
import app.decoder.DecoderHolder;
import cartbutton.CartActionCallback;

public interface CatalogView extends CartActionCallback {
    void showDialog(String text, boolean flag, ProductDetailsAnalytics reviewName);

    void showAlert(String deeplinkFallbackUrl, String text, boolean flag);

    void openChat(String actionText, String originalIntent, AddToCartData addToCartData, AnalyticsData2 from, ProductDetailsAnalytics sourceFaq);

    void showHeader(ClickEvent destination);

    void showSummary(DecoderHolder decoderHolder);

    void showDetails(BlockData blockData);

    void showNotice(String message, String mode);

    void showMenu(NavigationAction.Action action);

    void navigateTo(String component);

    void showPrompt(String title, final NavigationAction.Action.ShowBlock showBlock);
}
