/*
 * Merchant data access that returns RxJava Single results, plus one suspend-style batch fetch
 * taking a Continuation. DefaultImpls bridges getMerchant's default argument for Java callers.
 */
package app.merchant4;

import io.reactivex.Single;

import com.ixbevex.coreentity.entity.locale.Language;

import com.ixbevex.coreentity.entity.geo.Location;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MerchantRepository {

    abstract class DefaultImpls {
        /**
         * Only bit 4 of the mask is read: with mask 4 the location becomes null before delegating,
         * and with mask 0 it passes through unchanged. Any non-null handler is rejected.
         */
        public static Single getMerchant(MerchantRepository merchantRepository, String merchantId, Language languageCode, Location location, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMerchant");
            }
            // bit 4 marks the omitted location argument
            if ((mask & 4) != 0) {
                location = null;
            }
            return merchantRepository.getMerchant(merchantId, languageCode, location);
        }
    }

    Single loadMerchant(String merchantId, Language languageCode);

    Single getMerchant(String merchantId, Language languageCode, Location location);

    Object fetchMerchants(Iterable<String> merchantIds, Language languageCode, Continuation continuation);

    Single loadMerchantsBatch(List<String> merchantIds);
}
