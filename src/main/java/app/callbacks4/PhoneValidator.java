/*
 * Phone-number contract: pull a country prefix out of a number, validate it against an optional
 * CountryCode, normalize it and format it. The nested helper emulates a default argument for
 * validation. It forwards to the two-argument method and swaps the country code for null when the
 * mask asks for that.
 */
package app.callbacks4;

import com.ixbevex.coreentity.entity.country.CountryCode;

public interface PhoneValidator {

    abstract class PhoneValidatorDefaults {
        // Bit 2 of the mask marks the country code as left out by the caller
        public static boolean isValidPhoneNumber(PhoneValidator phoneValidator, String phoneNumber, CountryCode countryCode, int mask, Object handler) {
            // A non-null handler is rejected before any validation runs, so callers must always
            // pass null here.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isValidPhoneNumber");
            }

            // For example, mask 2 or 3 validates with a null country code, while mask 0 or 1
            // passes countryCode through unchanged.
            return phoneValidator.isValidPhoneNumber(phoneNumber, (mask & 2) != 0 ? null : countryCode);
        }
    }

    String extractCountryPrefix(String phoneNumber);

    boolean isValidPhoneNumber(String phoneNumber, CountryCode countryCode);

    String normalizePhoneNumber(String phoneNumber);

    String formatPhoneNumber(String phoneNumber);
}
