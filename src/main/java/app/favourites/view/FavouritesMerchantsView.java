/*
 * Screen contract for favourite merchants: content, an empty state, a loading toggle, and separate
 * network and server error displays.
 */
package app.favourites.view;

import java.util.List;

import moxy.MvpView;

public interface FavouritesMerchantsView extends MvpView {
  void showContent(String title, List items, boolean animate);

  void showEmptyFavouritesMerchants();

  void showLoading(boolean show);

  void showNetworkError();

  void showServerError();
}
