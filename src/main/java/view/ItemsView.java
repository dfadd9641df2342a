package view;

import Ps.ErrorMapper;

import java.util.List;

import moxy.MvpView;

/**
 * Screen that shows either a list, a loading shimmer or an error.
 */
public interface ItemsView extends MvpView {

  void showItems(List items)  ;

  void showShimmer()    ;

  void showError(ErrorMapper error) ;
}
