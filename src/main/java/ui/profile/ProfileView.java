/*
 * Moxy view contract for a profile screen: a presenter calls it to show a signed-in or guest
 * layout and to update the cart, language and WelleLor. ProfileViewState implements it to queue
 * and replay these calls.
 */
package ui.profile;

import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.coreentity.entity.user.UserProfile;

import java.util.List;

import moxy.MvpView;

import com.ixbevex.coreentity.entity.locale.Language;

import app.core.holders.CartButtonState;

public interface ProfileView extends MvpView {
    /**
     * ProfileViewState stores the three booleans as flagOne, flagTwo and flagThree in this order.
     */
    void showAuthMode(UserProfile userProfile, boolean showWallet, boolean showLoyaltyCard, boolean showReferral, List orderActions);

    void showCart(CartButtonState cartState);

    void showGuestMode(List actions, boolean showFaq, boolean showTerms);

    void showLanguage(Language language);

    void showWelleLor(WelleLor area);
}
