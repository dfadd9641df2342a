/*
 * Builds the map-picker component from launch settings and a MapPickerDependencies object. create
 * checks the flags, the direction and the dependencies, then stores them in a Component that holds
 * no modules and no Cicerone of its own. getPresenter makes a new MapPickerPresenter on each call,
 * pulling each service from the dependencies and adding the stored settings. attachView sets five
 * services directly on a MapPickerFragment.
 */
package addresspicker;

import addresspicker.changelocation.MapPickerFragment;
import app.map.picker.MapPickerFieldInjector;
import app.availability.LocationSelection;
import dagger.internal.Preconditions;
import com.ixbevex.addresspicker.presentation.mappicker.MapPickerPresenter;
import com.ixbevex.coreentity.entity.geo.Location;

public abstract class MapPickerComponentFactory {
  public static MapPickerFragments.MapPickerBase.MapPickerBaseFactory factory() {
    return new Factory();
  }

  private static final class Factory implements MapPickerFragments.MapPickerBase.MapPickerBaseFactory {
    @Override
    public MapPickerFragments.MapPickerBase create(LocationSelection.SavedLocation location, boolean showNavigationIcon,
        boolean showConfirmLocation, boolean addressStorage, boolean animateTransition,
        Location launchLocation, DeliveryFragments.RouteDirection direction,
        MapPickerFragments.MapPickerDependencies mapPickerDependencies) {
      // The booleans are boxed to Boolean for these checks. location and launchLocation are not
      // checked, so either may be null and is passed through as is.
      Preconditions.checkNotNull(showNavigationIcon);
      Preconditions.checkNotNull(showConfirmLocation);
      Preconditions.checkNotNull(addressStorage);
      Preconditions.checkNotNull(animateTransition);
      Preconditions.checkNotNull(direction);
      Preconditions.checkNotNull(mapPickerDependencies);
      // The argument order here differs from create's parameter order: mapPickerDependencies moves
      // to the front and location follows it.
      return new Component(mapPickerDependencies, location, showNavigationIcon, showConfirmLocation, addressStorage, animateTransition, launchLocation, direction);
    }
  }

  private static final class Component extends MapPickerFragments.MapPickerBase {
    private final Component component = this;

    private final Boolean showConfirmLocation;

    private final Boolean addressStorage;

    private final MapPickerFragments.MapPickerDependencies mapPickerDependencies;

    private final Boolean showNavigationIcon;

    private final Boolean animateTransition;

    private final LocationSelection.SavedLocation location;

    private final Location launchLocation;

    private final DeliveryFragments.RouteDirection direction;

    private Component(MapPickerFragments.MapPickerDependencies mapPickerDependencies, LocationSelection.SavedLocation location,
        Boolean showNavigationIcon, Boolean showConfirmLocation, Boolean addressStorage,
        Boolean animateTransition, Location launchLocation, DeliveryFragments.RouteDirection direction) {
      this.mapPickerDependencies = mapPickerDependencies;
      this.location = location;
      this.showNavigationIcon = showNavigationIcon;
      this.showConfirmLocation = showConfirmLocation;
      this.animateTransition = animateTransition;
      this.addressStorage = addressStorage;
      this.launchLocation = launchLocation;
      this.direction = direction;
    }

    @Override
    public MapPickerPresenter getPresenter() {
      // Each dependency is read and null-checked at call time, left to right, so the first null
      // one stops construction with a NullPointerException. The flags reach the presenter in the
      // order showNavigationIcon, showConfirmLocation, animateTransition, addressStorage, which
      // swaps the last two compared with create's parameters.
      return new MapPickerPresenter(Preconditions.checkNotNullFromComponent(mapPickerDependencies.getPlacesRepository2()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getAreaService()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getLocationInteractor()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getTimeSlotProvider()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getStringResolver()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getOfflineSyncSession()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getFeatureCoordinator()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getFlagSource()), location, Preconditions.checkNotNullFromComponent(mapPickerDependencies.getResourceProvider()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getAreaValidator()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getLocationRepository()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getLocationProvider()), showNavigationIcon, showConfirmLocation, animateTransition, addressStorage, launchLocation, direction, Preconditions.checkNotNullFromComponent(mapPickerDependencies.getDataSource()), Preconditions.checkNotNullFromComponent(mapPickerDependencies.getProviderSet()));
    }

    private MapPickerFragment injectMapPicker(MapPickerFragment instance) {
      // Each injection reads its dependency afresh. A null from any getter throws at that step, so
      // the fields injected before it stay set and the later ones are left unset.
      MapPickerFieldInjector.injectOfflineStore(instance, Preconditions.checkNotNullFromComponent(mapPickerDependencies.getOfflineSyncSession()));
      MapPickerFieldInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mapPickerDependencies.getErrorHandler()));
      MapPickerFieldInjector.injectDateFormatter(instance, Preconditions.checkNotNullFromComponent(mapPickerDependencies.getDateFormatter()));
      MapPickerFieldInjector.injectFlagSource(instance, Preconditions.checkNotNullFromComponent(mapPickerDependencies.getFlagSource()));
      MapPickerFieldInjector.injectResultListener(instance, Preconditions.checkNotNullFromComponent(mapPickerDependencies.getResultListener()));
      return instance;
    }

    @Override
    public void attachView(MapPickerFragment content) {
      // Injection happens only when the view calls attachView; the presenter is built separately
      // through getPresenter.
      injectMapPicker(content);
    }
  }
}
