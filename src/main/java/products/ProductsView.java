/*
 * Declares a view that shows products with their selected ids and clears the selection.
 */
package products;

import java.util.List;

import moxy.MvpView;

public abstract interface ProductsView
  extends MvpView
{
  public abstract void clearSelection();
  
  public abstract void showProducts(List paramList, List paramList1);
}
