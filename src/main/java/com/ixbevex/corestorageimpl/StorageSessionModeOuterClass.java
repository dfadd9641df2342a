package com.ixbevex.corestorageimpl;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StorageSessionModeOuterClass {
    private StorageSessionModeOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static final class StorageAppSessionMode extends GeneratedMessageLite<StorageAppSessionMode, StorageAppSessionMode.Builder> implements StorageAppSessionModeOrBuilder {
        public static final int SESSION_MODE_FIELD_NUMBER = 1;
        private static final StorageAppSessionMode DEFAULT_INSTANCE = new StorageAppSessionMode();
        private static volatile Parser<StorageAppSessionMode> PARSER;
        private int sessionMode_;

        static {
            GeneratedMessageLite.registerDefaultInstance(StorageAppSessionMode.class, DEFAULT_INSTANCE);
        }

        private StorageAppSessionMode() {
        }

        public int getSessionModeValue() {
            return this.sessionMode_;
        }

        public StorageSessionMode getSessionMode() {
            StorageSessionMode storageSessionMode = StorageSessionMode.forNumber(this.sessionMode_);
            if (storageSessionMode == null) {
                return StorageSessionMode.UNRECOGNIZED;
            }
            return storageSessionMode;
        }

        private void setSessionModeValue(int i) {
            this.sessionMode_ = i;
        }

        private void setSessionMode(StorageSessionMode storageSessionMode) {
            this.sessionMode_ = storageSessionMode.getNumber();
        }

        private void clearSessionMode() {
            this.sessionMode_ = 0;
        }

        public static StorageAppSessionMode parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static StorageAppSessionMode parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static StorageAppSessionMode parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static StorageAppSessionMode parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static StorageAppSessionMode parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static StorageAppSessionMode parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static StorageAppSessionMode parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StorageAppSessionMode parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static StorageAppSessionMode parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StorageAppSessionMode parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static StorageAppSessionMode parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static StorageAppSessionMode parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StorageAppSessionMode storageAppSessionMode) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(storageAppSessionMode);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new StorageAppSessionMode();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"sessionMode_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<StorageAppSessionMode> parser = PARSER;
                    if (parser == null) {
                        synchronized (StorageAppSessionMode.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static StorageAppSessionMode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StorageAppSessionMode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StorageAppSessionMode, Builder> implements StorageAppSessionModeOrBuilder {
            private Builder() {
                super(StorageAppSessionMode.DEFAULT_INSTANCE);
            }

            @Override // com.ixbevex.corestorageimpl.StorageSessionModeOuterClass.StorageAppSessionModeOrBuilder
            public int getSessionModeValue() {
                return this.instance.getSessionModeValue();
            }

            public Builder setSessionModeValue(int i) {
                copyOnWrite();
                ((StorageAppSessionMode) this.instance).setSessionModeValue(i);
                return this;
            }

            @Override // com.ixbevex.corestorageimpl.StorageSessionModeOuterClass.StorageAppSessionModeOrBuilder
            public StorageSessionMode getSessionMode() {
                return this.instance.getSessionMode();
            }

            public Builder setSessionMode(StorageSessionMode storageSessionMode) {
                copyOnWrite();
                ((StorageAppSessionMode) this.instance).setSessionMode(storageSessionMode);
                return this;
            }

            public Builder clearSessionMode() {
                copyOnWrite();
                ((StorageAppSessionMode) this.instance).clearSessionMode();
                return this;
            }
        }
    }

    public enum StorageSessionMode implements Internal.EnumLite {
        UNAUTHORIZED(0),
        AUTHORIZED(1),
        GUEST(2),
        UNRECOGNIZED(-1);
        
        public static final int AUTHORIZED_VALUE = 1;
        public static final int GUEST_VALUE = 2;
        public static final int UNAUTHORIZED_VALUE = 0;
        private static final Internal.EnumLiteMap<StorageSessionMode> internalValueMap = new Internal.EnumLiteMap<StorageSessionMode>() {
            public StorageSessionMode findValueByNumber(int i) {
                return StorageSessionMode.forNumber(i);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static StorageSessionMode valueOf(int i) {
            return forNumber(i);
        }

        public static StorageSessionMode forNumber(int i) {
            if (i == 0) {
                return UNAUTHORIZED;
            }
            if (i == 1) {
                return AUTHORIZED;
            }
            if (i != 2) {
                return null;
            }
            return GUEST;
        }

        public static Internal.EnumLiteMap<StorageSessionMode> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return StorageSessionModeVerifier.INSTANCE;
        }

        private static final class StorageSessionModeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new StorageSessionModeVerifier();

            private StorageSessionModeVerifier() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return StorageSessionMode.forNumber(i) != null;
            }
        }

        private StorageSessionMode(int i) {
            this.value = i;
        }
    }

    public interface StorageAppSessionModeOrBuilder extends MessageLiteOrBuilder {
        StorageSessionMode getSessionMode();

        int getSessionModeValue();
    }
}
