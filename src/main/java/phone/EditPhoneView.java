/*
 * Moxy view contract for a phone entry screen: shows the entered and formatted number, the country
 * code and a loading state, and disables continuing.
 */
package phone;

import com.ixbevex.coreentity.entity.country.CountryCode;

import moxy.MvpView;

import app.phone.FormattedPhoneData;

public interface EditPhoneView extends MvpView {
    void disableContinueButton();
    void showFormattedPhoneNumber(FormattedPhoneData phoneNumber);
    void showLoading(boolean loading);
    void showEnteredPhoneNumber(String enteredPhoneNumber);
    void showCountryCode(CountryCode countryCode);
}
