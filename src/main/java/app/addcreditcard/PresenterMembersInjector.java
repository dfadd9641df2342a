/*
 * Writes the given UiLocalizator straight into the view's uiLocalizator field, the one member
 * AddCreditCardComponent injects into the add-card view.
 */
package app.addcreditcard;

import com.ixbevex.coreui.ui.UiLocalizator;

public abstract class PresenterMembersInjector {
    public static void injectPresenter(MessageDisplayPlugin addCardView, UiLocalizator presenter) {
        addCardView.uiLocalizator = presenter;
    }
}
