package app.merchant4;

import aB.u_2;

import app.format.LanguageCode;

import com.ixbevex.coreentity.entity.geo.Location;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MerchantRepository {

    abstract class DefaultImpls {
        public static u_2 getMerchant(MerchantRepository merchantRepository, String merchantId, LanguageCode languageCode, Location location, int mask, Object handler) {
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

    u_2 loadMerchant(String merchantId, LanguageCode languageCode);

    u_2 getMerchant(String merchantId, LanguageCode languageCode, Location location);

    Object fetchMerchants(Iterable<String> merchantIds, LanguageCode languageCode, Continuation continuation);

    u_2 loadMerchantsBatch(List<String> merchantIds);
}
