/*
 * Callbacks a detail screen implements to show details, items, error messages and info messages.
 */
package app.detail;

public interface DetailView {

    void showDetails(PayNowContext details);

    void showItems(PayNowAction items);

    void showError(String message);

    void showInfo(String message);
}
