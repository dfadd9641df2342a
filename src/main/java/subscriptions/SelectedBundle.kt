/*
 * Pairs a subscription id with a bundle id; equality compares both ids.
 */
package subscriptions

data class SelectedBundle(val subscriptionId: String, val bundleId: String)
