/*
 * Entry point for the checkout feature. The single INSTANCE hands out the bottom sheet fragment,
 * ComponentDependencies lists the four services a host must supply, and CheckoutComponent with its
 * Factory turns those services into an AlsalorViewModel.
 */
package app.checkout.di;

import app.callbacks4.ServiceProvider;
import app.ui.DateFormatter;
import app.di8.ResourceProvider;
import app.alsalor.AlsalorBottomSheet;
import app.alsalor.AlsalorViewModel;
import app.alsalor.data.AlsalorStore;

import androidx.fragment.app.Fragment;
public final class CheckoutFeature {

  /**
   * The private constructor leaves this as the only instance.
   */
  public static final CheckoutFeature INSTANCE = new CheckoutFeature();

  private CheckoutFeature() {
  }

  /**
   * Returns a new alsalor bottom sheet on each call.
   */
  public final Fragment createFragment() {
    return AlsalorBottomSheet.Companion.newInstance();
  }

  public interface ComponentDependencies {

    ResourceProvider resourceProvider();

    DateFormatter dateFormatter();

    ServiceProvider serviceProvider();

    AlsalorStore alsalorStore();

  }

  public abstract static class CheckoutComponent {

    public interface Factory {

      CheckoutComponent create(ComponentDependencies componentDependencies);

    }

    public abstract AlsalorViewModel createView();

  }
}
