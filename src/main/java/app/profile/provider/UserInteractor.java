/*
 * Contract for user profile access: a synchronous getter for UserProfile, plus RxJava Completable,
 * Single and Observable results for loading, order requests built from two strings, a Gender and a
 * Language, and an image from a Uri.
 */
package app.profile.provider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import android.net.Uri;

import com.ixbevex.coreentity.entity.user.UserProfile;

import com.ixbevex.coreentity.entity.locale.Language;
import com.ixbevex.coreentity.entity.user.Gender;

public interface UserInteractor {
    UserProfile getUserProfile();

    Completable getProfileLoader();

    Observable getOrderHistory();

    Completable getFallbackLoader();

    Single createOrderRequest(String first, String second, Gender gender, Language languageCode);

    Completable loadImage(Uri uri);

    Single getPaymentSession();

    Completable getMerchantLoader();
}
