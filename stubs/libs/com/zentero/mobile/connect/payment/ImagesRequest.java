// Stand-in for the payment SDK com.zentero.mobile.connect (not served by the registry; the tree holds only a few
// of its classes). Written from the app's callers (LormeRixService, ThreeDSWorkflowListenerImpl, CoreModule).
// No payment service is reached: every transaction and request fails; nothing is ever reported paid.
package com.zentero.mobile.connect.payment;

public class ImagesRequest {
}
