/*
 * Assigns the coordinator and session interactor directly to SellaLiaFragment's fields, which must
 * be reachable from this package.
 */
package sellalia;

import interactor.SessionRevampInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class FieldInjectors {
   public static void injectCoordinator(SellaLiaFragment fragment, FeatureCoordinator coordinator) {
      fragment.coordinator = coordinator;
   }

   public static void injectUserRepo(SellaLiaFragment fragment, SessionRevampInteractor sessionRevampInteractor) {
      fragment.sessionRevampInteractor = sessionRevampInteractor;
   }
}
