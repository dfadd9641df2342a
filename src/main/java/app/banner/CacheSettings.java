package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;

/**
 * Protobuf type {@code CacheSettings}
 */
public final  class CacheSettings extends
        GeneratedMessageLite<
                CacheSettings, CacheSettings.Builder> implements
                MessageLiteOrBuilder {
    private CacheSettings() {
    }
    public static final int IMAGESETTING_FIELD_NUMBER = 1;
    private int imageSetting_;
    /**
     * <code>.CacheSetting imageSetting = 1;</code>
     * @return The imageSetting.
     */
    public CacheSetting getImageSetting() {
        CacheSetting result = CacheSetting.forNumber(imageSetting_);
        return result == null ? CacheSetting.UNRECOGNIZED : result;
    }
    /**
     * <code>.CacheSetting imageSetting = 1;</code>
     * @param value The imageSetting to set.
     */
    private void setImageSetting(CacheSetting value) {
        imageSetting_ = value.getNumber();
    }

    public static final int VIDEOSETTING_FIELD_NUMBER = 2;
    private int videoSetting_;
    /**
     * <code>.CacheSetting videoSetting = 2;</code>
     * @return The videoSetting.
     */
    public CacheSetting getVideoSetting() {
        CacheSetting result = CacheSetting.forNumber(videoSetting_);
        return result == null ? CacheSetting.UNRECOGNIZED : result;
    }
    /**
     * <code>.CacheSetting videoSetting = 2;</code>
     * @param value The videoSetting to set.
     */
    private void setVideoSetting(CacheSetting value) {
        videoSetting_ = value.getNumber();
    }

    public static CacheSettings parseFrom(
            InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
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
                return new CacheSettings();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "imageSetting_",
                        "videoSetting_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CacheSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (CacheSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CacheSettings>(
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


    private static final CacheSettings DEFAULT_INSTANCE;
    static {
        CacheSettings defaultInstance = new CacheSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CacheSettings.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<CacheSettings> PARSER;

    /**
     * Protobuf type {@code CacheSettings}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CacheSettings, Builder> implements
                    MessageLiteOrBuilder {
        // Construct using app.banner.CacheSettings.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.CacheSetting imageSetting = 1;</code>
         * @param value The imageSetting to set.
         * @return This builder for chaining.
         */
        public Builder setImageSetting(CacheSetting value) {
            copyOnWrite();
            instance.setImageSetting(value);
            return this;
        }

        /**
         * <code>.CacheSetting videoSetting = 2;</code>
         * @param value The videoSetting to set.
         * @return This builder for chaining.
         */
        public Builder setVideoSetting(CacheSetting value) {
            copyOnWrite();
            instance.setVideoSetting(value);
            return this;
        }
    }

}
