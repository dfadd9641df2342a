/*
 * Carries a display type and a version number as a lite message, with presence tracked only for
 * the version. Values are either set through DisplayConfigBuilder, which copies its instance on
 * first write and then calls the private setters, or parsed from a stream. The getters read the
 * stored fields directly. The runtime finds the fields by the three names listed in dynamicMethod
 * when it encodes and decodes.
 */
package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class DisplayConfig  extends GeneratedMessageLite < DisplayConfig, DisplayConfig.DisplayConfigBuilder> implements MessageLiteOrBuilder {
    private DisplayConfig() {}

    /**
     * Bit 0x1 records that setVersion was called; displayType has no presence bit.
     */
    private int bitField0_;

    public static final int DISPLAY_TYPE_FIELD_NUMBER = 1;

    private int displayType_;

    private void setDisplayType(DisplayType value) {
        // UNRECOGNIZED makes this throw IllegalArgumentException, because its getNumber refuses to
        // answer.
        this.displayType_ = value.getNumber();
    }

    public DisplayType getDisplayType() {
        // The field keeps the raw number so unknown values survive parsing; a stored 9, for
        // example, reads back as UNRECOGNIZED.
        DisplayType result = DisplayType.forNumber(this.displayType_);
        return (result == null) ? DisplayType.UNRECOGNIZED : result;
    }

    public static final int VERSION_FIELD_NUMBER = 2;

    private int version_;

    public int getVersion() {
        return this.version_;
    }

    private void setVersion(int value) {
        // The bit is set even for 0, so hasVersion reports true after setVersion(0), although
        // getVersion returns 0 either way.
        this.bitField0_ |= 0x1;
        this.version_ = value;
    }

    public boolean hasVersion() {
        return ((this.bitField0_ & 0x1) != 0);
    }

    public static final class DisplayConfigBuilder extends GeneratedMessageLite.Builder <DisplayConfig, DisplayConfigBuilder> implements MessageLiteOrBuilder {
        private DisplayConfigBuilder() {
            super(DisplayConfig.DEFAULT_INSTANCE);
        }

        public DisplayConfigBuilder setDisplayType(DisplayType value) {
            copyOnWrite();
            ((DisplayConfig)this.instance).setDisplayType(value);
            return this;
        }

        public DisplayConfigBuilder setVersion(int value) {
            copyOnWrite();
            ((DisplayConfig)this.instance).setVersion(value);
            return this;
        }

    }

    public static DisplayConfigBuilder newBuilder() {
        return (DisplayConfigBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static DisplayConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (DisplayConfig) parseFrom(DEFAULT_INSTANCE, input);
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {

        case NEW_MUTABLE_INSTANCE:
            return new DisplayConfig();

        case NEW_BUILDER:
            return new DisplayConfigBuilder();

        case BUILD_MESSAGE_INFO:
            Object[] objects = {

                    "bitField0_",
                    "displayType_",
                    "version_"
            };
            return newMessageInfo(DEFAULT_INSTANCE,
                    "\000\002\000\001\001\002\002\000\000\000\001\f\002\u1004\000",
                    objects);

        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;

        case GET_PARSER:
            // Lazily creates one shared parser; the volatile read skips the lock once it exists,
            // and the recheck under the lock stops a second parser from replacing the first.
            Parser parser = PARSER;
            if (parser == null)
                synchronized ( (DisplayConfig.class)) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            return parser;

        case GET_MEMOIZED_IS_INITIALIZED:
            // No required fields exist, so initialization always counts as complete and the store
            // request is a no-op.
            return Byte.valueOf((byte)1);

        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Declared ahead of the static block so the instance exists when it is registered, since
     * static initializers run top to bottom.
     */
    private static final DisplayConfig DEFAULT_INSTANCE = new DisplayConfig();

    private static volatile Parser<DisplayConfig> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(DisplayConfig.class, DEFAULT_INSTANCE);
    }
}
