/*
 * Moxy view contract with a single command that shows a saved location.
 */
package app.deliveryaddress.view;

import app.availability.LocationSelection;

import moxy.MvpView;

public interface DeliverToAddressView extends MvpView {
    void showDeliverToAddress(LocationSelection.SavedLocation savedLocation);
}
