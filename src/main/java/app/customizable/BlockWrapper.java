package app.customizable;

import app.merchant2.MerchantModel;

/**
 * A selectable block that exposes its id, delivery action and provider model.
 */
public interface BlockWrapper {
  NavigationAction getDelivery();

  String getId();

  boolean isSelected();

  MerchantModel getProvider();

  abstract class StateItemHelper {
    public static MerchantModel getProvider(BlockWrapper wrapper) {
      return null;
    }
  }
}
