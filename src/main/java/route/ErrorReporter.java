/*
 * Declares asynchronous operations that create a route between two places, with payment options
 * and a payment detail id. One variant also takes a name, and another creates an empty result.
 * Each returns an untyped RxJava Single.
 */
package route;

import io.reactivex.Single;

import app.checkout.model2.PaymentOptions;
import com.ixbevex.coreentity.entity.geo.AddressPlace;

public interface ErrorReporter {

     Single createRoute(AddressPlace startPoint, AddressPlace endPoint, long routeId, String routeType,
             PaymentOptions paymentOptions, String paymentDetailId);

     Single createRouteVia(AddressPlace startPoint, AddressPlace endPoint, long routeId, String routeType,
             PaymentOptions paymentOptions, String paymentDetailId, String name);
     Single createEmpty();
}
