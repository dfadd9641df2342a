package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code Detail}
 */
public final  class Detail extends
        GeneratedMessageLite<
                Detail, Detail.Builder> implements
                MessageLiteOrBuilder {
    private Detail() {
        authToken_ = "";
        refreshToken_ = "";
    }
    /**
     * <code>string authToken = 1;</code>
     */
    public static final int AUTH_TOKEN_FIELD_NUMBER = 1;
    private String authToken_;
    /**
     * <code>string authToken = 1;</code>
     * @return The authToken.
     */
    public String getAuthToken() {
        return authToken_;
    }
    /**
     * <code>string authToken = 1;</code>
     * @param value The authToken to set.
     */
    private void setAuthToken(
            String value) {
        value.getClass();

        authToken_ = value;
    }

    /**
     * <code>string refreshToken = 2;</code>
     */
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private String refreshToken_;
    /**
     * <code>string refreshToken = 2;</code>
     * @return The refreshToken.
     */
    public String getRefreshToken() {
        return refreshToken_;
    }
    /**
     * <code>string refreshToken = 2;</code>
     * @param value The refreshToken to set.
     */
    private void setRefreshToken(
            String value) {
        value.getClass();

        refreshToken_ = value;
    }

    public static final int ROUTE_FIELD_NUMBER = 3;
    private com.google.protobuf.StringValue route_;
    /**
     * <code>.google.protobuf.StringValue route = 3;</code>
     */
    public boolean hasRoute() {
        return route_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue route = 3;</code>
     * @return The route.
     */
    public com.google.protobuf.StringValue getRoute() {
        return route_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : route_;
    }
    /**
     * <code>.google.protobuf.StringValue route = 3;</code>
     */
    private void setRoute(com.google.protobuf.StringValue value) {
        value.getClass();
        route_ = value;
    }

    public static final int AUTH_TOKEN_EXPIRATION_FIELD_NUMBER = 4;
    private long authTokenExpiration_;
    /**
     * <code>int64 authTokenExpiration = 4;</code>
     * @return The authTokenExpiration.
     */
    public long getAuthTokenExpiration() {
        return authTokenExpiration_;
    }

    private void setAuthTokenExpiration(long value) {

        authTokenExpiration_ = value;
    }

    /**
     * <code>int64 refreshTokenExpiration = 5;</code>
     */
    public static final int REFRESH_TOKEN_EXPIRATION_FIELD_NUMBER = 5;
    private long refreshTokenExpiration_;
    /**
     * <code>int64 refreshTokenExpiration = 5;</code>
     * @return The refreshTokenExpiration.
     */
    public long getRefreshTokenExpiration() {
        return refreshTokenExpiration_;
    }

    private void setRefreshTokenExpiration(long value) {

        refreshTokenExpiration_ = value;
    }

    public static Detail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Detail();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "authToken_",
                        "refreshToken_",
                        "route_",
                        "authTokenExpiration_",
                        "refreshTokenExpiration_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\t\u0004\u0002\u0005\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Detail> parser = PARSER;
                if (parser == null) {
                    synchronized (Detail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Detail>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Detail DEFAULT_INSTANCE;
    static {
        Detail defaultInstance = new Detail();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Detail.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<Detail> PARSER;

    /**
     * Protobuf type {@code Detail}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Detail, Builder> implements
                    MessageLiteOrBuilder {
        // Construct using app.banner.Detail.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string authToken = 1;</code>
         * @param value The authToken to set.
         * @return This builder for chaining.
         */
        public Builder setAuthToken(
                String value) {
            copyOnWrite();
            instance.setAuthToken(value);
            return this;
        }
        /**
         * <code>string refreshToken = 2;</code>
         * @param value The refreshToken to set.
         * @return This builder for chaining.
         */
        public Builder setRefreshToken(
                String value) {
            copyOnWrite();
            instance.setRefreshToken(value);
            return this;
        }

        /**
         * <code>.google.protobuf.StringValue route = 3;</code>
         */
        public Builder setRoute(
                com.google.protobuf.StringValue value) {
            copyOnWrite();
            instance.setRoute(value);
            return this;
        }


        /**
         * <code>int64 authTokenExpiration = 4;</code>
         * @param value The authTokenExpiration to set.
         * @return This builder for chaining.
         */
        public Builder setAuthTokenExpiration(long value) {
            copyOnWrite();
            instance.setAuthTokenExpiration(value);
            return this;
        }

        /**
         * <code>int64 refreshTokenExpiration = 5;</code>
         * @param value The refreshTokenExpiration to set.
         * @return This builder for chaining.
         */
        public Builder setRefreshTokenExpiration(long value) {
            copyOnWrite();
            instance.setRefreshTokenExpiration(value);
            return this;
        }
    }

}
