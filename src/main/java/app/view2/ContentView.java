/*
 * Declares the screen operations a Moxy presenter can drive: six ways to show order content with a
 * saved location and a tag, map positioning, loading and progress flags, the accept control, a
 * time picker and two error screens. ContentViewState implements every method, so it can both
 * forward calls and replay them.
 */
package app.view2;

import com.ixbevex.coreentity.entity.geo.Location;

import app.errors.OrderSummaries;
import app.availability.LocationSelection;
import app.availability.SlotSelection;

import java.time.LocalDateTime;

import moxy.MvpView;

public interface ContentView extends MvpView {
    /**
     * All show...Content methods take the same item, options and tag, except showDetailedContent,
     * which also takes a SlotSelection.
     */
    void showExtraContent(
    OrderSummaries item,
    LocationSelection.SavedLocation options,
    String tag
    );

    void showNetworkError();

    void showFooterContent(
    OrderSummaries item,
    LocationSelection.SavedLocation options,
    String tag
    );

    void showHeaderContent(
    OrderSummaries item,
    LocationSelection.SavedLocation options,
    String tag
    );

    void setupMapPosition(
    boolean animate,
    Location location
    );

    void showAcceptEnabled(
    boolean acceptEnabled
    );

    void showDetailedContent(
    OrderSummaries item,
    SlotSelection details,
    LocationSelection.SavedLocation options,
    String tag
    );

    void showSideContent(
    OrderSummaries item,
    LocationSelection.SavedLocation options,
    String tag
    );

    /**
     * minTime and maxTime are primitives, while selectedTime is a boxed Long and so may be null.
     */
    void showTimePicker(
    long minTime,
    long maxTime,
    Long selectedTime,
    LocalDateTime initialDate
    );

    void showLoading(
    boolean loading
    );

    void showMainContent(
    OrderSummaries item,
    LocationSelection.SavedLocation options,
    String tag
    );

    void showServerError();

    void showProgress(
    boolean inProgress
    );
}
