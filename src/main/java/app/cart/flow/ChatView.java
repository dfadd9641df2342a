/*
 * Declares the callbacks a presenter uses to drive the chat screen, from progress and error
 * display to pickers, dialogs and location details. An implementation must also satisfy
 * RateOrderView, CardChatMessage and LifecycleCallbacks, which this interface extends.
 */
package app.cart.flow;

import app.di.modules.RateOrderView;
import app.di.modules.CardChatMessage;
import app.di.modules.LifecycleCallbacks;

import com.ixbevex.coreentity.entity.catalog.action.AddToCartData;
import app.action3.BlockData;
import app.charts.model.AddToCartAnimationData;
import app.charts.model.ClickEvent;
import app.charts.model.ProductDetailsAnalytics;
import app.customizable.NavigationAction;
import app.decoder.AnalyticsData2;
import app.decoder.DecoderHolder;
import suggestions.SuggestionType;
import ui.error.ErrorAction;
import notifications.NotificationViewState;

import android.graphics.PointF;

public interface ChatView extends RateOrderView, CardChatMessage, LifecycleCallbacks {

    void showChatMessage(String str,boolean b,ProductDetailsAnalytics path);
    void showContactDetails(String str1,String str2,boolean b);
    /**
     * showProgress and hideProgress are separate calls; nothing here ties them together, so a
     * caller must pair them itself.
     */
    void showProgress();
    void showError(NotificationViewState notificationViewState);
    void showWarning(NotificationViewState notificationViewState);
    void showTitle(String str);
    void hideProgress();
    void showStatus(ClickEvent li);
    void showAttachment(DecoderHolder decoderHolder);
    void showAvatar(String str1, SuggestionType suggestionType,int i);
    void showHint(String str);
    void showPair(String str1,String str2);
    void showMenu(NavigationAction.Action action);
    /**
     * Arguments are positional and the first two are both String, so swapping them still compiles.
     */
    void showLocation(String str1,String str2,AddToCartData location,AnalyticsData2 analyticsData,AddToCartAnimationData a,PointF point,ProductDetailsAnalytics path,boolean b);
    void showEmpty();
    void showPicker(BlockData picker);
    void showRetry();
    void showDone();
    /**
     * The action parameter is the nested ShowBlock type, narrower than the NavigationAction.Action
     * taken by showMenu.
     */
    void showDialog(String str2,NavigationAction.Action.ShowBlock action);
    void showResult(ErrorAction type,Object str2);
    void showLabel(String str2);
    void showFlag(boolean i);
}
