/*
 * Extends MediaModel without adding any members. The component creates one of these for each
 * instance it builds.
 */
package belsaren;

import flow.MediaModel;

public final class OrdersListModule extends MediaModel {
}
