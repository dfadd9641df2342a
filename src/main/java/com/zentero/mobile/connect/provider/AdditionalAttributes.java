/*
 * Mutable holder for extra attributes of a provider response, nested as attributes, a ThreeDS
 * block, and that block's Config of three strings. Every setter stores its argument and returns
 * the same instance, so values can be filled in one chained expression, and each field stays null
 * until set. Package-private constructors keep creation inside this package.
 */
package com.zentero.mobile.connect.provider;

import androidx.annotation.Keep;

@Keep
class AdditionalAttributes {
    private String cardholderInfo;
    private String clientAuthResponse;
    private ThreeDS threeDS;
    private String threeDSProtocolVersion;
    private String transactionStatus;

    /**
     * Leaves every field null; callers fill only the attributes they have.
     */
    AdditionalAttributes() {
    }

    public String getCardholderInfo() {
        return cardholderInfo;
    }

    public String getClientAuthResponse() {
        return clientAuthResponse;
    }

    public ThreeDS getThreeDS() {
        return threeDS;
    }

    public String getThreeDSProtocolVersion() {
        return threeDSProtocolVersion;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    /**
     * Returns this rather than void so calls chain, for example new
     * AdditionalAttributes().setTransactionStatus(s).setThreeDS(t).
     */
    public AdditionalAttributes setCardholderInfo(String cardholderInfo) {
        this.cardholderInfo = cardholderInfo;
        return this;
    }

    public AdditionalAttributes setClientAuthResponse(String clientAuthResponse) {
        this.clientAuthResponse = clientAuthResponse;
        return this;
    }

    public AdditionalAttributes setThreeDS(ThreeDS threeDS) {
        this.threeDS = threeDS;
        return this;
    }

    public AdditionalAttributes setThreeDSProtocolVersion(String threeDSProtocolVersion) {
        this.threeDSProtocolVersion = threeDSProtocolVersion;
        return this;
    }

    public AdditionalAttributes setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
        return this;
    }

    /**
     * Static nested class, so instances need no enclosing AdditionalAttributes and can be built on
     * their own, then attached through setThreeDS.
     */
    @Keep
    static class ThreeDS {
        private String brand;
        private String callbackUrl;
        private Config config;
        private String msdkFlow;
        private String protocolVersion;

        ThreeDS() {
        }

        public String getBrand() {
            return brand;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public Config getConfig() {
            return config;
        }

        public String getMsdkFlow() {
            return msdkFlow;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }

        public ThreeDS setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public ThreeDS setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
            return this;
        }

        /**
         * Stores the reference as given, so later changes made through that Config object are seen
         * through getConfig.
         */
        public ThreeDS setConfig(Config config) {
            this.config = config;
            return this;
        }

        public ThreeDS setMsdkFlow(String msdkFlow) {
            this.msdkFlow = msdkFlow;
            return this;
        }

        public ThreeDS setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        @Keep
        static class Config {
            private String dsCert;
            private String dsRefId;
            private String dsRootCa;

            Config() {
            }

            public String getDsCert() {
                return dsCert;
            }

            public String getDsRefId() {
                return dsRefId;
            }

            public String getDsRootCa() {
                return dsRootCa;
            }

            /**
             * Like the outer setters, accepts null and returns this for chaining.
             */
            public Config setDsCert(String dsCert) {
                this.dsCert = dsCert;
                return this;
            }

            public Config setDsRefId(String dsRefId) {
                this.dsRefId = dsRefId;
                return this;
            }

            public Config setDsRootCa(String dsRootCa) {
                this.dsRootCa = dsRootCa;
                return this;
            }
        }
    }
}
