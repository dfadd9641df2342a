package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConditionsProto extends GeneratedMessageLite
 implements MessageLiteOrBuilder
{
    public static final int FALLBACK_APP_VERSION_FIELD_NUMBER = 2;
    public static final int FROM_OS_VERSION_FIELD_NUMBER = 1;
    private static final app.banner.ConditionsProto DEFAULT_INSTANCE = new app.banner.ConditionsProto();
    private static volatile com.google.protobuf.Parser<app.banner.ConditionsProto> PARSER;
    private String fallbackAppVersion_;
    private int fromOsVersion_;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.banner.ConditionsProto.class, app.banner.ConditionsProto.DEFAULT_INSTANCE);
    }

    private ConditionsProto()
    {
        this.fallbackAppVersion_ = "";
        return;
    }

    public static app.banner.ConditionsProto getDefaultInstance()
    {
        return app.banner.ConditionsProto.DEFAULT_INSTANCE;
    }

    private void setFallbackAppVersion(String fallbackAppVersion)
    {
        fallbackAppVersion.getClass();
        this.fallbackAppVersion_ = fallbackAppVersion;
        return;
    }

    private void setFromOsVersion(int fromOsVersion)
    {
        this.fromOsVersion_ = fromOsVersion;
        return;
    }

    public static app.banner.ConditionsProto.VersionInfoBuilder newBuilder()
    {
        return (app.banner.ConditionsProto.VersionInfoBuilder) app.banner.ConditionsProto.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        Object result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                result = new app.banner.ConditionsProto();
                break;
            }
            case NEW_BUILDER: {
                result = new app.banner.ConditionsProto.VersionInfoBuilder();
                break;
            }
            case BUILD_MESSAGE_INFO: {
                result = com.google.protobuf.GeneratedMessageLite.newMessageInfo(app.banner.ConditionsProto.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208", new Object[] {"fromOsVersion_", "fallbackAppVersion_"});
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                result = app.banner.ConditionsProto.DEFAULT_INSTANCE;
                break;
            }
            case GET_PARSER: {
                result = PARSER;
                if (result == null) {
                    synchronized (app.banner.ConditionsProto.class) {
                        com.google.protobuf.Parser parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(app.banner.ConditionsProto.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                        result = parser;
                    }
                }
                break;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                result = Byte.valueOf((byte) 1);
                break;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                result = null;
                break;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return result;
    }

    public String getFallbackAppVersion()
    {
        return this.fallbackAppVersion_;
    }

    public int getFromOsVersion()
    {
        return this.fromOsVersion_;
    }

    public static final class VersionInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
     implements MessageLiteOrBuilder
    {
        private VersionInfoBuilder()
        {
            super(app.banner.ConditionsProto.DEFAULT_INSTANCE);
            return;
        }

        public app.banner.ConditionsProto.VersionInfoBuilder setFallbackAppVersion(String fallbackAppVersion)
        {
            this.copyOnWrite();
            ((app.banner.ConditionsProto) this.instance).setFallbackAppVersion(fallbackAppVersion);
            return this;
        }

        public app.banner.ConditionsProto.VersionInfoBuilder setFromOsVersion(int fromOsVersion)
        {
            this.copyOnWrite();
            ((app.banner.ConditionsProto) this.instance).setFromOsVersion(fromOsVersion);
            return this;
        }
    }
}
