package com.ixbevex.corestorageimpl;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;
import com.google.protobuf.StringValue;

public final class StorageAuthTokensOuterClass {
    private StorageAuthTokensOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class StorageAuthTokens extends
            GeneratedMessageLite<StorageAuthTokens, StorageAuthTokens.Builder> implements
            StorageAuthTokensOrBuilder {
        private StorageAuthTokens() {
            authToken_ = "";
            refreshToken_ = "";
        }

        public static final int AUTH_TOKEN_FIELD_NUMBER = 1;
        private String authToken_;

        @Override
        public String getAuthToken() {
            return authToken_;
        }

        @Override
        public ByteString getAuthTokenBytes() {
            return ByteString.copyFromUtf8(authToken_);
        }

        private void setAuthToken(String value) {
            value.getClass();

            this.authToken_ = value;
        }

        private void clearAuthToken() {
            this.authToken_ = getDefaultInstance().getAuthToken();
        }

        private void setAuthTokenBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.authToken_ = value.toStringUtf8();
        }

        public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
        private String refreshToken_;

        @Override
        public String getRefreshToken() {
            return refreshToken_;
        }

        @Override
        public ByteString getRefreshTokenBytes() {
            return ByteString.copyFromUtf8(refreshToken_);
        }

        private void setRefreshToken(String value) {
            value.getClass();

            this.refreshToken_ = value;
        }

        private void clearRefreshToken() {
            this.refreshToken_ = getDefaultInstance().getRefreshToken();
        }

        private void setRefreshTokenBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.refreshToken_ = value.toStringUtf8();
        }

        public static final int ROUTE_FIELD_NUMBER = 3;
        private StringValue route_;

        @Override
        public boolean hasRoute() {
            return route_ != null;
        }

        @Override
        public StringValue getRoute() {
            return route_ == null ? StringValue.getDefaultInstance() : route_;
        }

        private void setRoute(StringValue value) {
            value.getClass();
            route_ = value;
        }

        private void mergeRoute(StringValue value) {
            value.getClass();
            if (route_ != null &&
                    route_ != StringValue.getDefaultInstance()) {
                route_ =
                        StringValue.newBuilder(route_).mergeFrom(value).buildPartial();
            } else {
                route_ = value;
            }
        }

        private void clearRoute() {
            route_ = null;
        }

        public static final int AUTH_TOKEN_EXPIRATION_FIELD_NUMBER = 4;
        private long authTokenExpiration_;

        @Override
        public long getAuthTokenExpiration() {
            return authTokenExpiration_;
        }

        private void setAuthTokenExpiration(long value) {

            authTokenExpiration_ = value;
        }

        private void clearAuthTokenExpiration() {

            authTokenExpiration_ = 0L;
        }

        public static final int REFRESH_TOKEN_EXPIRATION_FIELD_NUMBER = 5;
        private long refreshTokenExpiration_;

        @Override
        public long getRefreshTokenExpiration() {
            return refreshTokenExpiration_;
        }

        private void setRefreshTokenExpiration(long value) {

            refreshTokenExpiration_ = value;
        }

        private void clearRefreshTokenExpiration() {

            refreshTokenExpiration_ = 0L;
        }

        public static StorageAuthTokens parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageAuthTokens parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                    extensionRegistry);
        }

        public static StorageAuthTokens parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageAuthTokens parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageAuthTokens parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageAuthTokens parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageAuthTokens parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageAuthTokens parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                    extensionRegistry);
        }

        public static StorageAuthTokens parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageAuthTokens parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageAuthTokens parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageAuthTokens parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                    extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StorageAuthTokens prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StorageAuthTokens();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "authToken_",
                            "refreshToken_",
                            "route_",
                            "authTokenExpiration_",
                            "refreshTokenExpiration_",};
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000" +
                                    "\u0001\u0208\u0002\u0208\u0003\t\u0004\u0002\u0005\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }

                case GET_PARSER: {
                    com.google.protobuf.Parser<StorageAuthTokens> parser = PARSER;
                    if (parser == null) {
                        synchronized (StorageAuthTokens.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<StorageAuthTokens>(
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        StorageAuthTokens, Builder>
                implements
                StorageAuthTokensOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getAuthToken() {
                return instance.getAuthToken();
            }

            @Override
            public ByteString getAuthTokenBytes() {
                return instance.getAuthTokenBytes();
            }

            public Builder setAuthToken(
                    String value) {
                copyOnWrite();
                instance.setAuthToken(value);
                return this;
            }

            public Builder clearAuthToken() {
                copyOnWrite();
                instance.clearAuthToken();
                return this;
            }

            public Builder setAuthTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAuthTokenBytes(value);
                return this;
            }

            @Override
            public String getRefreshToken() {
                return instance.getRefreshToken();
            }

            @Override
            public ByteString getRefreshTokenBytes() {
                return instance.getRefreshTokenBytes();
            }

            public Builder setRefreshToken(
                    String value) {
                copyOnWrite();
                instance.setRefreshToken(value);
                return this;
            }

            public Builder clearRefreshToken() {
                copyOnWrite();
                instance.clearRefreshToken();
                return this;
            }

            public Builder setRefreshTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRefreshTokenBytes(value);
                return this;
            }


            @Override
            public boolean hasRoute() {
                return instance.hasRoute();
            }

            @Override
            public StringValue getRoute() {
                return instance.getRoute();
            }

            public Builder setRoute(StringValue value) {
                copyOnWrite();
                instance.setRoute(value);
                return this;
            }

            public Builder setRoute(StringValue.Builder builderForValue) {
                copyOnWrite();
                instance.setRoute(builderForValue.build());
                return this;
            }

            public Builder mergeRoute(StringValue value) {
                copyOnWrite();
                instance.mergeRoute(value);
                return this;
            }

            public Builder clearRoute() {
                copyOnWrite();
                instance.clearRoute();
                return this;
            }


            @Override
            public long getAuthTokenExpiration() {
                return instance.getAuthTokenExpiration();
            }

            public Builder setAuthTokenExpiration(long value) {
                copyOnWrite();
                instance.setAuthTokenExpiration(value);
                return this;
            }

            public Builder clearAuthTokenExpiration() {
                copyOnWrite();
                instance.clearAuthTokenExpiration();
                return this;
            }

            @Override
            public long getRefreshTokenExpiration() {
                return instance.getRefreshTokenExpiration();
            }

            public Builder setRefreshTokenExpiration(long value) {
                copyOnWrite();
                instance.setRefreshTokenExpiration(value);
                return this;
            }

            public Builder clearRefreshTokenExpiration() {
                copyOnWrite();
                instance.clearRefreshTokenExpiration();
                return this;
            }


        }

        private static final StorageAuthTokens DEFAULT_INSTANCE;

        static {
            StorageAuthTokens defaultInstance = new StorageAuthTokens();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    StorageAuthTokens.class, defaultInstance);
        }

        public static StorageAuthTokens getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<StorageAuthTokens> PARSER;

        public static com.google.protobuf.Parser<StorageAuthTokens> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface StorageAuthTokensOrBuilder extends
            MessageLiteOrBuilder {

        String getAuthToken();

        ByteString
        getAuthTokenBytes();

        String getRefreshToken();

        ByteString
        getRefreshTokenBytes();

        boolean hasRoute();

        StringValue getRoute();

        long getAuthTokenExpiration();

        long getRefreshTokenExpiration();
    }

    public static final class OptionalStorageAuthTokens extends
            GeneratedMessageLite<OptionalStorageAuthTokens, OptionalStorageAuthTokens.Builder> implements
            OptionalStorageAuthTokensOrBuilder {
        private OptionalStorageAuthTokens() {
        }

        private int valueCase_ = 0;
        private Object value_;

        public enum ValueCase {
            NULL(1),
            DATA(2),
            VALUE_NOT_SET(0);
            private final int value;

            private ValueCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ValueCase valueOf(int value) {
                return forNumber(value);
            }

            public static ValueCase forNumber(int value) {
                switch (value) {
                    case 1:
                        return NULL;
                    case 2:
                        return DATA;
                    case 0:
                        return VALUE_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return value;
            }
        }

        @Override
        public ValueCase getValueCase() {
            return ValueCase.forNumber(valueCase_);
        }

        private void clearValue() {
            valueCase_ = 0;
            value_ = null;
        }

        public static final int NULL_FIELD_NUMBER = 1;

        @Override
        public boolean hasNull() {
            return valueCase_ == 1;
        }

        @Override
        public int getNullValue() {
            if (valueCase_ == 1) {
                return (int) value_;
            }
            return 0;
        }

        @Override
        public NullValue getNull() {
            if (valueCase_ == 1) {
                NullValue result = NullValue.forNumber((int) value_);
                return result == null ? NullValue.UNRECOGNIZED : result;
            }
            return NullValue.NULL_VALUE;
        }

        private void setNullValue(int value) {
            valueCase_ = 1;
            value_ = value;
        }


        private void setNull(NullValue value) {
            value_ = value.getNumber();
            valueCase_ = 1;
        }

        private void clearNull() {
            if (valueCase_ == 1) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        public static final int DATA_FIELD_NUMBER = 2;

        @Override
        public boolean hasData() {
            return valueCase_ == 2;
        }

        @Override
        public StorageAuthTokens getData() {
            if (valueCase_ == 2) {
                return (StorageAuthTokens) value_;
            }
            return StorageAuthTokens.getDefaultInstance();
        }

        private void setData(StorageAuthTokens value) {
            value.getClass();
            value_ = value;
            valueCase_ = 2;
        }

        private void mergeData(StorageAuthTokens value) {
            value.getClass();
            if (valueCase_ == 2 &&
                    value_ != StorageAuthTokens.getDefaultInstance()) {
                value_ = StorageAuthTokens.newBuilder((StorageAuthTokens) value_)
                        .mergeFrom(value).buildPartial();
            } else {
                value_ = value;
            }
            valueCase_ = 2;
        }

        private void clearData() {
            if (valueCase_ == 2) {
                valueCase_ = 0;
                value_ = null;
            }
        }

        public static OptionalStorageAuthTokens parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OptionalStorageAuthTokens parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                    extensionRegistry);
        }

        public static OptionalStorageAuthTokens parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OptionalStorageAuthTokens parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OptionalStorageAuthTokens parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OptionalStorageAuthTokens parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OptionalStorageAuthTokens parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OptionalStorageAuthTokens parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                    extensionRegistry);
        }

        public static OptionalStorageAuthTokens parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OptionalStorageAuthTokens parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OptionalStorageAuthTokens parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OptionalStorageAuthTokens parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                    extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(OptionalStorageAuthTokens prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new OptionalStorageAuthTokens();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "value_",
                            "valueCase_",
                            StorageAuthTokens.class,};
                    String info =
                            "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                                    "\u0001?\u0000\u0002<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }

                case GET_PARSER: {
                    com.google.protobuf.Parser<OptionalStorageAuthTokens> parser = PARSER;
                    if (parser == null) {
                        synchronized (OptionalStorageAuthTokens.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<OptionalStorageAuthTokens>(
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        OptionalStorageAuthTokens, Builder>
                implements
                OptionalStorageAuthTokensOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public ValueCase getValueCase() {
                return instance.getValueCase();
            }

            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }


            @Override
            public boolean hasNull() {
                return instance.hasNull();
            }

            @Override
            public int getNullValue() {
                return instance.getNullValue();
            }

            public Builder setNullValue(int value) {
                copyOnWrite();
                instance.setNullValue(value);
                return this;
            }

            @Override
            public NullValue getNull() {
                return instance.getNull();
            }

            public Builder setNull(NullValue value) {
                copyOnWrite();
                instance.setNull(value);
                return this;
            }

            public Builder clearNull() {
                copyOnWrite();
                instance.clearNull();
                return this;
            }


            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            @Override
            public StorageAuthTokens getData() {
                return instance.getData();
            }

            public Builder setData(StorageAuthTokens value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public Builder setData(
                    StorageAuthTokens.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue.build());
                return this;
            }

            public Builder mergeData(StorageAuthTokens value) {
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

        }

        private static final OptionalStorageAuthTokens DEFAULT_INSTANCE;

        static {
            OptionalStorageAuthTokens defaultInstance = new OptionalStorageAuthTokens();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    OptionalStorageAuthTokens.class, defaultInstance);
        }

        public static OptionalStorageAuthTokens getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<OptionalStorageAuthTokens> PARSER;

        public static com.google.protobuf.Parser<OptionalStorageAuthTokens> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface OptionalStorageAuthTokensOrBuilder extends
            MessageLiteOrBuilder {

        OptionalStorageAuthTokens.ValueCase getValueCase();

        boolean hasNull();

        int getNullValue();

        NullValue getNull();

        boolean hasData();

        StorageAuthTokens getData();
    }

}
