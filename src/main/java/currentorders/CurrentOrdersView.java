/*
 * Contract that the current-orders logic calls to show or hide the widget and to update its badge,
 * items, message, state and subtitle.
 */
package currentorders;

import app.detail.PayNowAction;
import app.detail.PayNowContext;

import app.daltetia.theme.OrderType;

public interface CurrentOrdersView {
    void hide();

    void show();

    void showBadge(PayNowAction payNowAction);

    void showItems(PayNowContext payNowContext);

    void showMessage(String message);

    void showState(OrderType orderType);

    void showSubtitle(String subtitle);
}
