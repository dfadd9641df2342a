/*
 * Declares a contract to show details for a ProductListView using a coroutine scope and fragment
 * manager, and to check availability against a fragment manager, plus a nested four-callback
 * listener.
 */
package app.orders.listener;

import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.FragmentManager;

import app.autosave.SupportTopic;
import coordinator.ProductListView;
import app.order5.OrderKind3;

public interface SettingsDialogView {

    void showDetails(ProductListView fragment, CoroutineScope lifecycleOwner, FragmentManager fragmentManager);

    boolean isAvailable(FragmentManager fragmentManager);

    interface SettingsDialogListener {

        void onSelect(OrderKind3 orderKind);

        void onDone(SupportTopic supportTopic);

        void onNameChanged(String name);

        void onTextChanged(String text);
    }
}
