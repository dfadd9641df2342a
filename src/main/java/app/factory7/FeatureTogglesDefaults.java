/*
 * Builds one FeatureToggles at class load, with four flags true then three false, and returns that
 * same object on every call.
 */
package app.factory7;

import com.ixbevex.coreentity.entity.settings.FeatureToggles;

public abstract class FeatureTogglesDefaults {
   private static final FeatureToggles toggles = new FeatureToggles(true, true, true, true, false, false, false);

   public static final FeatureToggles getToggles() {
      return toggles;
   }
}
