package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class FeatureFlags extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    public static final int ISBEDRIVENCARTENABLED_FIELD_NUMBER = 14;
    public static final int ISLOYALTYENABLED_FIELD_NUMBER = 10;
    public static final int ISREFERRALENABLED_FIELD_NUMBER = 13;
    public static final int ISSUBSCRIPTIONSACTIVE_FIELD_NUMBER = 4;
    public static final int ISWALLETACTIVE_FIELD_NUMBER = 3;
    private static final FeatureFlags DEFAULT_INSTANCE;
    private static volatile Parser<FeatureFlags> PARSER;
    public static final int SHOW3DSASINAPPSCREEN_FIELD_NUMBER = 1;
    public static final int SHOWEXPECTEDCUSTOMITEMSPRICE_FIELD_NUMBER = 2;
    private boolean isBeDrivenCartEnabled_;
    private boolean isLoyaltyEnabled_;
    private boolean isReferralEnabled_;
    private boolean isSubscriptionsActive_;
    private boolean isWalletActive_;
    private boolean show3DsAsInAppScreen_;
    private boolean showExpectedCustomItemsPrice_;

    static {
        GeneratedMessageLite.registerDefaultInstance(FeatureFlags.class, DEFAULT_INSTANCE = new FeatureFlags());
    }

    private FeatureFlags() {
    }

    private void setIsBeDrivenCartEnabled(final boolean isBeDrivenCartEnabled_) {
        this.isBeDrivenCartEnabled_ = isBeDrivenCartEnabled_;
    }

    private void setIsLoyaltyEnabled(final boolean isLoyaltyEnabled_) {
        this.isLoyaltyEnabled_ = isLoyaltyEnabled_;
    }

    private void setIsReferralEnabled(final boolean isReferralEnabled_) {
        this.isReferralEnabled_ = isReferralEnabled_;
    }

    private void setIsSubscriptionsActive(final boolean isSubscriptionsActive_) {
        this.isSubscriptionsActive_ = isSubscriptionsActive_;
    }

    private void setIsWalletActive(final boolean isWalletActive_) {
        this.isWalletActive_ = isWalletActive_;
    }

    private void setShow3DsAsInAppScreen(final boolean show3DsAsInAppScreen_) {
        this.show3DsAsInAppScreen_ = show3DsAsInAppScreen_;
    }

    private void setShowExpectedCustomItemsPrice(final boolean showExpectedCustomItemsPrice_) {
        this.showExpectedCustomItemsPrice_ = showExpectedCustomItemsPrice_;
    }

    public static FeatureFlagsBuilder newBuilder() {
        return (FeatureFlagsBuilder)FeatureFlags.DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureFlags parseFromStream(final InputStream inputStream) throws InvalidProtocolBufferException {
        return (FeatureFlags)GeneratedMessageLite.parseFrom(FeatureFlags.DEFAULT_INSTANCE, inputStream);
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new FeatureFlags();
            }
            case NEW_BUILDER: {
                return new FeatureFlagsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field layout descriptor read by the protobuf-lite runtime
                final Object[] array = { "show3DsAsInAppScreen_", "showExpectedCustomItemsPrice_", "isWalletActive_", "isSubscriptionsActive_", "isLoyaltyEnabled_", "isReferralEnabled_", "isBeDrivenCartEnabled_" };
                return GeneratedMessageLite.newMessageInfo(FeatureFlags.DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u000e\u0007\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\n\u0007\r\u0007\u000e\u0007", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return FeatureFlags.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                final Parser<FeatureFlags> parser = FeatureFlags.PARSER;
                if (parser == null) {
                    synchronized (FeatureFlags.class) {
                        final Parser<FeatureFlags> parser2 = FeatureFlags.PARSER;
                        if (parser2 == null) {
                            final DefaultInstanceBasedParser parser3 = new DefaultInstanceBasedParser(FeatureFlags.DEFAULT_INSTANCE);
                            FeatureFlags.PARSER = (Parser<FeatureFlags>)parser3;
                            return parser3;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public boolean getIsBeDrivenCartEnabled() {
        return this.isBeDrivenCartEnabled_;
    }

    public boolean getIsLoyaltyEnabled() {
        return this.isLoyaltyEnabled_;
    }

    public boolean getIsReferralEnabled() {
        return this.isReferralEnabled_;
    }

    public boolean getIsSubscriptionsActive() {
        return this.isSubscriptionsActive_;
    }

    public boolean getIsWalletActive() {
        return this.isWalletActive_;
    }

    public boolean getShow3DsAsInAppScreen() {
        return this.show3DsAsInAppScreen_;
    }

    public boolean getShowExpectedCustomItemsPrice() {
        return this.showExpectedCustomItemsPrice_;
    }

    public static final class FeatureFlagsBuilder extends Builder implements MessageLiteOrBuilder
    {
        private FeatureFlagsBuilder() {
            super(FeatureFlags.DEFAULT_INSTANCE);
        }

        public FeatureFlagsBuilder setIsBeDrivenCartEnabled(final boolean isBeDrivenCartEnabled) {
            this.copyOnWrite();
            ((FeatureFlags)this.instance).setIsBeDrivenCartEnabled(isBeDrivenCartEnabled);
            return this;
        }

        public FeatureFlagsBuilder setIsLoyaltyEnabled(final boolean isLoyaltyEnabled) {
            this.copyOnWrite();
            ((FeatureFlags)this.instance).setIsLoyaltyEnabled(isLoyaltyEnabled);
            return this;
        }

        public FeatureFlagsBuilder setIsReferralEnabled(final boolean isReferralEnabled) {
            this.copyOnWrite();
            ((FeatureFlags)this.instance).setIsReferralEnabled(isReferralEnabled);
            return this;
        }

        public FeatureFlagsBuilder setIsSubscriptionsActive(final boolean isSubscriptionsActive) {
            this.copyOnWrite();
            ((FeatureFlags)this.instance).setIsSubscriptionsActive(isSubscriptionsActive);
            return this;
        }

        public FeatureFlagsBuilder setIsWalletActive(final boolean isWalletActive) {
            this.copyOnWrite();
            ((FeatureFlags)this.instance).setIsWalletActive(isWalletActive);
            return this;
        }

        public FeatureFlagsBuilder setShow3DsAsInAppScreen(final boolean show3DsAsInAppScreen) {
            this.copyOnWrite();
            ((FeatureFlags)this.instance).setShow3DsAsInAppScreen(show3DsAsInAppScreen);
            return this;
        }

        public FeatureFlagsBuilder setShowExpectedCustomItemsPrice(final boolean showExpectedCustomItemsPrice) {
            this.copyOnWrite();
            ((FeatureFlags)this.instance).setShowExpectedCustomItemsPrice(showExpectedCustomItemsPrice);
            return this;
        }
    }
}
