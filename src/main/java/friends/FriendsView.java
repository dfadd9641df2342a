/*
 * Declares the friend-sharing screen's calls: show loading, show or hide the friend list with its
 * selection, prepare the UI, and close.
 */
package friends;

import java.util.List;

import sharing.UseCase;
import moxy.MvpView;

public abstract interface FriendsView
  extends MvpView
{
  public abstract void close();
  
  public abstract void hideShareWithFriends();
  
  public abstract void prepareUi(UseCase.Source paramSource, String paramString);
  
  public abstract void showLoadingFriends();
  
  public abstract void showShareWithFriends(List paramList, boolean paramBoolean, List paramList1);
}
