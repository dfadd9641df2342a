/*
 * Holds the promo clipboard screen's entry points: a shared singleton whose getFragment makes the
 * bottom sheet, the abstract SubComponent that yields its PromoViewModel, and the Dependencies
 * contract that ClipboardComponent reads.
 */
package clipboard;

import androidx.fragment.app.Fragment;
import app.core.args.ToastPresenter;
import app.data.holder.DataProvider;
import app.offline.OfflineSyncSession;
import app.promo2.PromoBottomSheetFragment;
import app.promo2.PromoViewModel;
import app.ui.DateFormatter;
import app.ui.StringResolver;

public final class ClipboardModule {

  /**
   * The constructor is private, so this field is the only instance.
   */
  public static final ClipboardModule instance = new ClipboardModule();

  private ClipboardModule() {
  }

  public final Fragment getFragment() {
    // Creates a new fragment on each call.
    return PromoBottomSheetFragment.Companion.newInstance();
  }

  public abstract static class SubComponent {

    public abstract PromoViewModel createPresenter();

    public interface SubComponentFactory {

      SubComponent create(Dependencies dependencies);
    }
  }

  /**
   * ClipboardComponent null-checks each of these getters when building a presenter, so
   * implementations must return non-null values.
   */
  public interface Dependencies {

    DateFormatter getDateFormatter();

    StringResolver getSettings2();

    OfflineSyncSession getAnalytics();

    DataProvider getConfig();

    ToastPresenter getClipboardManager();
  }
}
