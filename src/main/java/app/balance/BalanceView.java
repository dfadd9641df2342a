/*
 * Screen contract for showing a balance with its item list, the content state, a refresh indicator
 * or an error page.
 */
package app.balance;

import com.ixbevex.wallet.utils.ErrorViewBinder;

import com.ixbevex.coreentity.entity.wallet.Balance;

import java.util.List;

import moxy.MvpView;

public interface BalanceView extends MvpView {
	void showBalance(Balance balance, boolean refreshing, List items);

	void showContent();

	void showRefreshing(boolean refreshing);

	void showPage(ErrorViewBinder errorMap);
}
