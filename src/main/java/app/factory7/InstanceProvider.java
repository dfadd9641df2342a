/*
 * Stateless provider that returns a new FeatureTogglesProtoMapper on each get. Its own single
 * instance is created lazily by the holder class on the first getInstance call.
 */
package app.factory7;

public final class InstanceProvider
implements javax.inject.Provider {
   public static InstanceProvider getInstance() {
      return InstanceHolder.instance;
   }

   public static FeatureTogglesProtoMapper newHolder() {
      return new FeatureTogglesProtoMapper();
   }

   @Override
   public FeatureTogglesProtoMapper get() {
      return InstanceProvider.newHolder();
   }

   private abstract static class InstanceHolder {
      static final InstanceProvider instance = new InstanceProvider();
   }

}
