/*
 * In-memory MerchantCache keeping merchant entries in an insertion-ordered map keyed by merchant
 * id. Both methods take a Continuation yet finish at once, returning Unit.INSTANCE without
 * suspending.
 */
package app.data.loyalty;

import app.merchantcache.MerchantCache;

import com.ixbevex.stompclient.utils.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LoyaltyCache implements MerchantCache {
  private final Map merchants = new LinkedHashMap();

  @Override
  public Object removeMerchant(String id, Continuation c) {
    Logger.Companion.log("Remove cache loyalty merchantId: " + id);
    // Removing an id that is not present leaves the map unchanged.
    merchants.remove(id);
    return Unit.INSTANCE;
  }

  @Override
  public Object clearMerchants(Continuation c) {
    merchants.clear();
    return Unit.INSTANCE;
  }
}
