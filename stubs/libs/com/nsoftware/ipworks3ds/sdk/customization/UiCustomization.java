// Stand-in for the 3-D Secure SDK's com.nsoftware.ipworks3ds.sdk.customization.UiCustomization (not served by the
// registry). Written from the app's caller (ThreeDSWorkflowListenerImpl builds an empty one for the payment SDK).
package com.nsoftware.ipworks3ds.sdk.customization;

public class UiCustomization {
    public UiCustomization() {
    }
}
