/*
 * Declares start, stop and destroy callbacks plus binding and unbinding of an
 * EnterPhoneNumberState view.
 */
package payment.confirmation;

import app.auth.phone.EnterPhoneNumberState;

public interface Lifecycle {
    void onStart();

    void bindView(EnterPhoneNumberState view);

    void unbindView(EnterPhoneNumberState view);

    void onStop();

    void onDestroy();
}
