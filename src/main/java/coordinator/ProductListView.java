package coordinator;

import com.ixbevex.coreui.presentation.FeatureAction;

/**
 * Marker type with no members of its own; everything comes from FeatureAction (a Cicerone command).
 */
public interface ProductListView extends FeatureAction {}
