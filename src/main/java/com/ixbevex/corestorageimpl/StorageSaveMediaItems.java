package com.ixbevex.corestorageimpl;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

public final class StorageSaveMediaItems {
    private StorageSaveMediaItems() {
    }

    public interface StorageSaveMediaItemOrBuilder extends
            // @@protoc_insertion_point(interface_extends:StorageSaveMediaItem)
            MessageLiteOrBuilder {

        /**
         *
         *
         * <pre>
         * Message ID.
         * </pre>
         *
         * <code>int64 messageId = 1;</code>
         *
         * @return The messageId.
         */
        long getMessageId();

        /**
         *
         *
         * <pre>
         * Media kind of message (image/video).
         * </pre>
         *
         * <code>.StorageMessageMediaType messageMediaType = 2;</code>
         *
         * @return The enum numeric value on the wire for messageMediaType.
         */
        int getMessageMediaTypeValue();

        /**
         *
         *
         * <pre>
         * Media kind of message (image/video).
         * </pre>
         *
         * <code>.StorageMessageMediaType messageMediaType = 2;</code>
         *
         * @return The messageMediaType.
         */
        StorageMessageMediaType getMessageMediaType();
    }

    /**
     *
     *
     * <pre>
     * One media item to save.
     * </pre>
     * <p>
     * Protobuf type {@code StorageSaveMediaItem}
     */
    public static final class StorageSaveMediaItem
            extends GeneratedMessageLite<
            StorageSaveMediaItem, StorageSaveMediaItem.Builder>
            implements
            // @@protoc_insertion_point(message_implements:StorageSaveMediaItem)
            StorageSaveMediaItemOrBuilder {
        /**
         *
         *
         * <pre>
         * Message ID.
         * </pre>
         *
         * <code>int64 messageId = 1;</code>
         */
        public static final int MESSAGEID_FIELD_NUMBER = 1;
        /**
         *
         *
         * <pre>
         * Media kind of message (image/video).
         * </pre>
         *
         * <code>.StorageMessageMediaType messageMediaType = 2;</code>
         */
        public static final int MESSAGEMEDIATYPE_FIELD_NUMBER = 2;
        private static final StorageSaveMediaItem DEFAULT_INSTANCE;
        private static volatile Parser<StorageSaveMediaItem> PARSER;

        static {
            StorageSaveMediaItem defaultInstance = new StorageSaveMediaItem();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(StorageSaveMediaItem.class, defaultInstance);
        }

        private long messageId_;
        private int messageMediaType_;

        private StorageSaveMediaItem() {
        }

        /**
         * Create a new StorageSaveMediaItem builder.
         */
        public static StorageSaveMediaItem.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Create a new StorageSaveMediaItem builder from an existing item.
         */
        public static StorageSaveMediaItem.Builder newBuilder(StorageSaveMediaItem prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Parse a StorageSaveMediaItem from a {@link java.nio.ByteBuffer}.
         *
         * @throws InvalidProtocolBufferException Thrown when the buffer cannot be parsed.
         */
        public static StorageSaveMediaItem parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Parse a StorageSaveMediaItem from a {@link java.nio.ByteBuffer} with extensions.
         *
         * @throws InvalidProtocolBufferException Thrown when the buffer cannot be parsed.
         */
        public static StorageSaveMediaItem parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parse a StorageSaveMediaItem from a {@link com.google.protobuf.ByteString}.
         *
         * @throws InvalidProtocolBufferException Thrown when the payload cannot be parsed.
         */
        public static StorageSaveMediaItem parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Parse a StorageSaveMediaItem from a {@link com.google.protobuf.ByteString} with extensions.
         *
         * @throws InvalidProtocolBufferException Thrown when the payload cannot be parsed.
         */
        public static StorageSaveMediaItem parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parse a StorageSaveMediaItem from a byte array.
         *
         * @throws InvalidProtocolBufferException Thrown when the payload cannot be parsed.
         */
        public static StorageSaveMediaItem parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Parse a StorageSaveMediaItem from a byte array with extensions.
         *
         * @throws InvalidProtocolBufferException Thrown when the payload cannot be parsed.
         */
        public static StorageSaveMediaItem parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parse a StorageSaveMediaItem from an input stream.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItem parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Parse a StorageSaveMediaItem from an input stream with extensions.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItem parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parse one StorageSaveMediaItem from a delimited input stream.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItem parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Parse one StorageSaveMediaItem from a delimited input stream with extensions.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItem parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parse a StorageSaveMediaItem from a {@link CodedInputStream}.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItem parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Parse a StorageSaveMediaItem from a {@link CodedInputStream} with extensions.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItem parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageSaveMediaItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<StorageSaveMediaItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         *
         *
         * <pre>
         * Message ID.
         * </pre>
         *
         * <code>int64 messageId = 1;</code>
         *
         * @return The messageId.
         */
        @Override
        public long getMessageId() {
            return messageId_;
        }

        /**
         *
         *
         * <pre>
         * Message ID.
         * </pre>
         *
         * <code>int64 messageId = 1;</code>
         *
         * @param value The messageId to set.
         */
        private void setMessageId(long value) {
            messageId_ = value;
        }

        /**
         *
         *
         * <pre>
         * Message ID.
         * </pre>
         *
         * <code>int64 messageId = 1;</code>
         */
        private void clearMessageId() {
            messageId_ = 0L;
        }

        /**
         *
         *
         * <pre>
         * Media kind of message (image/video).
         * </pre>
         *
         * <code>.StorageMessageMediaType messageMediaType = 2;</code>
         *
         * @return The enum numeric value on the wire for messageMediaType.
         */
        @Override
        public int getMessageMediaTypeValue() {
            return messageMediaType_;
        }

        /**
         *
         *
         * <pre>
         * Media kind of message (image/video).
         * </pre>
         *
         * <code>.StorageMessageMediaType messageMediaType = 2;</code>
         *
         * @return The messageMediaType.
         */
        @Override
        public StorageMessageMediaType getMessageMediaType() {
            StorageMessageMediaType value = StorageMessageMediaType.forNumber(messageMediaType_);
            return value == null ? StorageMessageMediaType.UNRECOGNIZED : value;
        }

        /**
         *
         *
         * <pre>
         * Media kind of message (image/video).
         * </pre>
         *
         * <code>.StorageMessageMediaType messageMediaType = 2;</code>
         *
         * @param value The enum numeric value on the wire for messageMediaType to set.
         */
        private void setMessageMediaTypeValue(int value) {
            messageMediaType_ = value;
        }

        /**
         *
         *
         * <pre>
         * Media kind of message (image/video).
         * </pre>
         *
         * <code>.StorageMessageMediaType messageMediaType = 2;</code>
         *
         * @param value The messageMediaType to set.
         */
        private void setMessageMediaType(StorageMessageMediaType value) {
            messageMediaType_ = value.getNumber();
        }

        /**
         *
         *
         * <pre>
         * Media kind of message (image/video).
         * </pre>
         *
         * <code>.StorageMessageMediaType messageMediaType = 2;</code>
         */
        private void clearMessageMediaType() {
            messageMediaType_ = 0;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StorageSaveMediaItem();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "messageId_",
                            "messageMediaType_",
                    };
                    String info =
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0002\u0002\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<StorageSaveMediaItem> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (StorageSaveMediaItem.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         *
         *
         * <pre>
         * One media item to save.
         * </pre>
         * <p>
         * Protobuf type {@code StorageSaveMediaItem}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<StorageSaveMediaItem, Builder> implements
                // @@protoc_insertion_point(builder_implements:StorageSaveMediaItem)
                StorageSaveMediaItemOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             *
             *
             * <pre>
             * Message ID.
             * </pre>
             *
             * <code>int64 messageId = 1;</code>
             *
             * @return The messageId.
             */
            @Override
            public long getMessageId() {
                return instance.getMessageId();
            }

            /**
             *
             *
             * <pre>
             * Message ID.
             * </pre>
             *
             * <code>int64 messageId = 1;</code>
             *
             * @param value The messageId to set.
             * @return This builder for chaining.
             */
            public Builder setMessageId(long value) {
                copyOnWrite();
                instance.setMessageId(value);
                return this;
            }

            /**
             *
             *
             * <pre>
             * Message ID.
             * </pre>
             *
             * <code>int64 messageId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }

            /**
             *
             *
             * <pre>
             * Media kind of message (image/video).
             * </pre>
             *
             * <code>.StorageMessageMediaType messageMediaType = 2;</code>
             *
             * @return The enum numeric value on the wire for messageMediaType.
             */
            @Override
            public int getMessageMediaTypeValue() {
                return instance.getMessageMediaTypeValue();
            }

            /**
             *
             *
             * <pre>
             * Media kind of message (image/video).
             * </pre>
             *
             * <code>.StorageMessageMediaType messageMediaType = 2;</code>
             *
             * @param value The enum numeric value on the wire for messageMediaType to set.
             * @return This builder for chaining.
             */
            public Builder setMessageMediaTypeValue(int value) {
                copyOnWrite();
                instance.setMessageMediaTypeValue(value);
                return this;
            }

            /**
             *
             *
             * <pre>
             * Media kind of message (image/video).
             * </pre>
             *
             * <code>.StorageMessageMediaType messageMediaType = 2;</code>
             *
             * @return The messageMediaType.
             */
            @Override
            public StorageMessageMediaType getMessageMediaType() {
                return instance.getMessageMediaType();
            }

            /**
             *
             *
             * <pre>
             * Media kind of message (image/video).
             * </pre>
             *
             * <code>.StorageMessageMediaType messageMediaType = 2;</code>
             *
             * @param value The messageMediaType to set.
             * @return This builder for chaining.
             */
            public Builder setMessageMediaType(StorageMessageMediaType value) {
                copyOnWrite();
                instance.setMessageMediaType(value);
                return this;
            }

            /**
             *
             *
             * <pre>
             * Media kind of message (image/video).
             * </pre>
             *
             * <code>.StorageMessageMediaType messageMediaType = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMessageMediaType() {
                copyOnWrite();
                instance.clearMessageMediaType();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:StorageSaveMediaItem)
        }

        // @@protoc_insertion_point(class_scope:StorageSaveMediaItem)
    }

    public interface StorageSaveMediaItemListOrBuilder extends
            // @@protoc_insertion_point(interface_extends:StorageSaveMediaItemList)
            MessageLiteOrBuilder {

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        List<StorageSaveMediaItem> getItemsList();

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        StorageSaveMediaItem getItems(int index);

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        int getItemsCount();
    }

    /**
     *
     *
     * <pre>
     * List of media items to save.
     * </pre>
     * <p>
     * Protobuf type {@code StorageSaveMediaItemList}
     */
    public static final class StorageSaveMediaItemList
            extends GeneratedMessageLite<
            StorageSaveMediaItemList, StorageSaveMediaItemList.Builder>
            implements
            // @@protoc_insertion_point(message_implements:StorageSaveMediaItemList)
            StorageSaveMediaItemListOrBuilder {
        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        public static final int ITEMS_FIELD_NUMBER = 1;
        private static final StorageSaveMediaItemList DEFAULT_INSTANCE;
        private static volatile Parser<StorageSaveMediaItemList> PARSER;

        static {
            StorageSaveMediaItemList defaultInstance = new StorageSaveMediaItemList();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(StorageSaveMediaItemList.class, defaultInstance);
        }

        private Internal.ProtobufList<StorageSaveMediaItem> items_ = emptyProtobufList();

        private StorageSaveMediaItemList() {
        }

        /**
         * Create a new StorageSaveMediaItemList builder.
         */
        public static StorageSaveMediaItemList.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Create a new StorageSaveMediaItemList builder from an existing item.
         */
        public static StorageSaveMediaItemList.Builder newBuilder(StorageSaveMediaItemList prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Parse a StorageSaveMediaItemList from a {@link java.nio.ByteBuffer}.
         *
         * @throws InvalidProtocolBufferException Thrown when the buffer cannot be parsed.
         */
        public static StorageSaveMediaItemList parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Parse a StorageSaveMediaItemList from a {@link java.nio.ByteBuffer} with extensions.
         *
         * @throws InvalidProtocolBufferException Thrown when the buffer cannot be parsed.
         */
        public static StorageSaveMediaItemList parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parse a StorageSaveMediaItemList from a {@link com.google.protobuf.ByteString}.
         *
         * @throws InvalidProtocolBufferException Thrown when the payload cannot be parsed.
         */
        public static StorageSaveMediaItemList parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Parse a StorageSaveMediaItemList from a {@link com.google.protobuf.ByteString} with extensions.
         *
         * @throws InvalidProtocolBufferException Thrown when the payload cannot be parsed.
         */
        public static StorageSaveMediaItemList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parse a StorageSaveMediaItemList from a byte array.
         *
         * @throws InvalidProtocolBufferException Thrown when the payload cannot be parsed.
         */
        public static StorageSaveMediaItemList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Parse a StorageSaveMediaItemList from a byte array with extensions.
         *
         * @throws InvalidProtocolBufferException Thrown when the payload cannot be parsed.
         */
        public static StorageSaveMediaItemList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parse a StorageSaveMediaItemList from an input stream.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItemList parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Parse a StorageSaveMediaItemList from an input stream with extensions.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItemList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parse one StorageSaveMediaItemList from a delimited input stream.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItemList parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Parse one StorageSaveMediaItemList from a delimited input stream with extensions.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItemList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parse a StorageSaveMediaItemList from a {@link CodedInputStream}.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItemList parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Parse a StorageSaveMediaItemList from a {@link CodedInputStream} with extensions.
         *
         * @throws IOException Thrown when the stream cannot be read.
         */
        public static StorageSaveMediaItemList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageSaveMediaItemList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<StorageSaveMediaItemList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        @Override
        public List<StorageSaveMediaItem> getItemsList() {
            return items_;
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        public List<? extends StorageSaveMediaItemOrBuilder>
        getItemsOrBuilderList() {
            return items_;
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        @Override
        public int getItemsCount() {
            return items_.size();
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        @Override
        public StorageSaveMediaItem getItems(int index) {
            return items_.get(index);
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        public StorageSaveMediaItemOrBuilder getItemsOrBuilder(
                int index) {
            return items_.get(index);
        }

        private void ensureItemsIsMutable() {
            Internal.ProtobufList<StorageSaveMediaItem> tmp = items_;
            if (!tmp.isModifiable()) {
                items_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        private void setItems(
                int index, StorageSaveMediaItem value) {
            value.getClass();
            ensureItemsIsMutable();
            items_.set(index, value);
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        private void addItems(StorageSaveMediaItem value) {
            value.getClass();
            ensureItemsIsMutable();
            items_.add(value);
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        private void addItems(
                int index, StorageSaveMediaItem value) {
            value.getClass();
            ensureItemsIsMutable();
            items_.add(index, value);
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        private void addAllItems(
                Iterable<? extends StorageSaveMediaItem> values) {
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(
                    values, items_);
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        private void clearItems() {
            items_ = emptyProtobufList();
        }

        /**
         *
         *
         * <pre>
         * Ordered media items to save.
         * </pre>
         *
         * <code>repeated .StorageSaveMediaItem items = 1;</code>
         */
        private void removeItems(int index) {
            ensureItemsIsMutable();
            items_.remove(index);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StorageSaveMediaItemList();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "items_",
                            StorageSaveMediaItem.class,
                    };
                    String info =
                            "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<StorageSaveMediaItemList> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (StorageSaveMediaItemList.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         *
         *
         * <pre>
         * List of media items to save.
         * </pre>
         * <p>
         * Protobuf type {@code StorageSaveMediaItemList}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<StorageSaveMediaItemList, Builder> implements
                // @@protoc_insertion_point(builder_implements:StorageSaveMediaItemList)
                StorageSaveMediaItemListOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            @Override
            public List<StorageSaveMediaItem> getItemsList() {
                return Collections.unmodifiableList(
                        instance.getItemsList());
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            @Override
            public int getItemsCount() {
                return instance.getItemsCount();
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            @Override
            public StorageSaveMediaItem getItems(int index) {
                return instance.getItems(index);
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            public Builder setItems(
                    int index, StorageSaveMediaItem value) {
                copyOnWrite();
                instance.setItems(index, value);
                return this;
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            public Builder setItems(
                    int index, StorageSaveMediaItem.Builder builderForValue) {
                copyOnWrite();
                instance.setItems(index, builderForValue.build());
                return this;
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            public Builder addItems(StorageSaveMediaItem value) {
                copyOnWrite();
                instance.addItems(value);
                return this;
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            public Builder addItems(
                    int index, StorageSaveMediaItem value) {
                copyOnWrite();
                instance.addItems(index, value);
                return this;
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            public Builder addItems(
                    StorageSaveMediaItem.Builder builderForValue) {
                copyOnWrite();
                instance.addItems(builderForValue.build());
                return this;
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            public Builder addItems(
                    int index, StorageSaveMediaItem.Builder builderForValue) {
                copyOnWrite();
                instance.addItems(index, builderForValue.build());
                return this;
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            public Builder addAllItems(
                    Iterable<? extends StorageSaveMediaItem> values) {
                copyOnWrite();
                instance.addAllItems(values);
                return this;
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            public Builder clearItems() {
                copyOnWrite();
                instance.clearItems();
                return this;
            }

            /**
             *
             *
             * <pre>
             * Ordered media items to save.
             * </pre>
             *
             * <code>repeated .StorageSaveMediaItem items = 1;</code>
             */
            public Builder removeItems(int index) {
                copyOnWrite();
                instance.removeItems(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:StorageSaveMediaItemList)
        }

        // @@protoc_insertion_point(class_scope:StorageSaveMediaItemList)
    }

    public enum StorageMessageMediaType implements Internal.EnumLite {
        /**
         *
         *
         * <pre>
         * Image message type.
         * </pre>
         *
         * <code>IMAGE = 0;</code>
         */
        IMAGE(0),
        /**
         *
         *
         * <pre>
         * Video message type.
         * </pre>
         *
         * <code>VIDEO = 1;</code>
         */
        VIDEO(1),
        UNRECOGNIZED(-1),
        ;

        /**
         *
         *
         * <pre>
         * Image message type.
         * </pre>
         *
         * <code>IMAGE = 0;</code>
         */
        public static final int IMAGE_VALUE = 0;
        /**
         *
         *
         * <pre>
         * Video message type.
         * </pre>
         *
         * <code>VIDEO = 1;</code>
         */
        public static final int VIDEO_VALUE = 1;
        private static final Internal.EnumLiteMap<
                StorageMessageMediaType> internalValueMap =
                new Internal.EnumLiteMap<StorageMessageMediaType>() {
                    @Override
                    public StorageMessageMediaType findValueByNumber(int number) {
                        return StorageMessageMediaType.forNumber(number);
                    }
                };

        private final int value;

        StorageMessageMediaType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static StorageMessageMediaType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static StorageMessageMediaType forNumber(int value) {
            return switch (value) {
                case 0 -> IMAGE;
                case 1 -> VIDEO;
                default -> null;
            };
        }

        public static Internal.EnumLiteMap<StorageMessageMediaType>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return StorageMessageMediaTypeVerifier.INSTANCE;
        }

        private static final class StorageMessageMediaTypeVerifier
                implements Internal.EnumVerifier {
            static final Internal.EnumVerifier
                    INSTANCE = new StorageMessageMediaTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return StorageMessageMediaType.forNumber(number) != null;
            }
        }

        /**
         * @return The numeric wire value of this enum entry.
         */
        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
