// Stand-in for the payment SDK com.zentero.mobile.connect (not served by the registry; the tree holds only a few
// of its classes). Written from the app's callers (LormeRixService, ThreeDSWorkflowListenerImpl, CoreModule).
// No payment service is reached: every transaction and request fails; nothing is ever reported paid.
package com.zentero.mobile.connect.threeds;

import com.nsoftware.ipworks3ds.sdk.customization.UiCustomization;
import com.zentero.mobile.connect.threeds.constant.ChallengeUiType;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

/** The 3-D Secure settings the app hands over; nothing runs a challenge with them here. */
public final class OppThreeDSConfig {
    private final Builder builder;

    private OppThreeDSConfig(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        private EnumSet<ChallengeUiType> challengeUiTypes;
        private int sdkMaxTimeout;
        private final Map<String, String> clientConfigParams = new LinkedHashMap<>();
        private String appSignature;
        private String locale;
        private String[] deviceParameterBlacklist = new String[0];
        private UiCustomization uiCustomization;

        public Builder() {
        }

        public Builder setChallengeUiTypes(EnumSet<ChallengeUiType> challengeUiTypes) {
            this.challengeUiTypes = challengeUiTypes;
            return this;
        }

        public Builder setSdkMaxTimeout(int minutes) {
            this.sdkMaxTimeout = minutes;
            return this;
        }

        public Builder addClientConfigParam(String key, String value) {
            clientConfigParams.put(key, value);
            return this;
        }

        public Builder setAppSignature(String appSignature) {
            this.appSignature = appSignature;
            return this;
        }

        public Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder setDeviceParameterBlacklist(String[] parameters) {
            this.deviceParameterBlacklist = parameters;
            return this;
        }

        public Builder setUiCustomization(UiCustomization uiCustomization) {
            this.uiCustomization = uiCustomization;
            return this;
        }

        public OppThreeDSConfig build() {
            return new OppThreeDSConfig(this);
        }
    }
}
