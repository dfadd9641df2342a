/*
 * Builds the objects behind the promo clipboard screen: create returns a factory, the factory
 * wraps a non-null Dependencies in a component, and each createPresenter call assembles a new
 * PromoViewModel. The mappers are made anew on every call, while the other collaborators are read
 * from Dependencies at that moment.
 */
package clipboard;

import dagger.internal.Preconditions;

import app.promo2.PromoViewModel;
import app.promotion.PromoDeliveryMapper;
import app.promotion.PromoDiscountMapper;
import app.promotion.PromotionInfoMapper;

public abstract class ClipboardComponent {

  /**
   * Returns a factory that creates {@link ClipboardModule.SubComponent} instances from the given
   * dependencies.
   */
  public static ClipboardModule.SubComponent.SubComponentFactory create() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements ClipboardModule.SubComponent.SubComponentFactory {
    @Override
    public ClipboardModule.SubComponent create(ClipboardModule.Dependencies deps) {
      // A null Dependencies is rejected here, so ComponentImpl can read its field later without
      // checking it again.
      Preconditions.checkNotNull(deps);
      return new ComponentImpl(deps);
    }
  }

  private static final class ComponentImpl extends ClipboardModule.SubComponent {
    private final ComponentImpl self = this;

    private final ClipboardModule.Dependencies dependencies;

    private ComponentImpl(ClipboardModule.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * PromotionInfoMapper receives the PromoDeliveryMapper from createRepository plus a new
     * PromoDiscountMapper; nothing is cached, so every presenter gets its own mapper chain.
     */
    private PromotionInfoMapper createUseCase() {
      return new PromotionInfoMapper(createRepository(), new PromoDiscountMapper());
    }

    private PromoDeliveryMapper createRepository() {
      return new PromoDeliveryMapper(Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()));
    }

    @Override
    public PromoViewModel createPresenter() {
      // Each getter result is checked with checkNotNullFromComponent, so a Dependencies
      // implementation that returns null throws here instead of handing null to PromoViewModel.
      return new PromoViewModel(createUseCase(), Preconditions.checkNotNullFromComponent(dependencies.getConfig()), Preconditions.checkNotNullFromComponent(dependencies.getClipboardManager()), Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()), Preconditions.checkNotNullFromComponent(dependencies.getSettings2()));
    }
  }
}
