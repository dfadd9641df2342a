package app.profile.provider;

import aB.b_2;
import aB.o_2;
import aB.u_2;

import android.net.Uri;

import com.ixbevex.coreentity.entity.user.UserProfile;

import app.format.LanguageCode;
import app.user.Gender;

/**
 * Only getUserProfile returns a plain value; every other member returns an aB type.
 */
public interface UserInteractor {
    UserProfile getUserProfile();

    b_2 getProfileLoader();

    o_2 getOrderHistory();

    b_2 getFallbackLoader();

    u_2 createOrderRequest(String first, String second, Gender gender, LanguageCode languageCode);

    b_2 loadImage(Uri uri);

    u_2 getPaymentSession();

    b_2 getMerchantLoader();
}
