package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LocalizedTextProto extends GeneratedMessageLite
 implements MessageLiteOrBuilder
{
    public static final int AR_FIELD_NUMBER = 2;
    public static final int EN_FIELD_NUMBER = 1;
    private static final app.banner.LocalizedTextProto DEFAULT_INSTANCE = new app.banner.LocalizedTextProto();
    private static volatile com.google.protobuf.Parser<app.banner.LocalizedTextProto> PARSER;
    private String ar_;
    private String en_;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.banner.LocalizedTextProto.class, app.banner.LocalizedTextProto.DEFAULT_INSTANCE);
    }

    private LocalizedTextProto()
    {
        this.en_ = "";
        this.ar_ = "";
        return;
    }

    private void setAr(String ar)
    {
        ar.getClass();
        this.ar_ = ar;
        return;
    }

    private void setEn(String en)
    {
        en.getClass();
        this.en_ = en;
        return;
    }

    public static app.banner.LocalizedTextProto.LocalizedTextBuilder newBuilder()
    {
        return (app.banner.LocalizedTextProto.LocalizedTextBuilder) app.banner.LocalizedTextProto.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        Object result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                result = new app.banner.LocalizedTextProto();
                break;
            }
            case NEW_BUILDER: {
                result = new app.banner.LocalizedTextProto.LocalizedTextBuilder();
                break;
            }
            case BUILD_MESSAGE_INFO: {
                result = com.google.protobuf.GeneratedMessageLite.newMessageInfo(app.banner.LocalizedTextProto.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[] {"en_", "ar_"});
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                result = app.banner.LocalizedTextProto.DEFAULT_INSTANCE;
                break;
            }
            case GET_PARSER: {
                result = app.banner.LocalizedTextProto.PARSER;
                if (result == null) {
                    synchronized (app.banner.LocalizedTextProto.class) {
                        com.google.protobuf.Parser parser = app.banner.LocalizedTextProto.PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(app.banner.LocalizedTextProto.DEFAULT_INSTANCE);
                            app.banner.LocalizedTextProto.PARSER = parser;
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

    public static app.banner.LocalizedTextProto getDefaultInstance()
    {
        return app.banner.LocalizedTextProto.DEFAULT_INSTANCE;
    }

    public String getAr()
    {
        return this.ar_;
    }

    public String getEn()
    {
        return this.en_;
    }

    public static final class LocalizedTextBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
     implements MessageLiteOrBuilder
    {
        private LocalizedTextBuilder()
        {
            super(app.banner.LocalizedTextProto.DEFAULT_INSTANCE);
            return;
        }

        public app.banner.LocalizedTextProto.LocalizedTextBuilder setAr(String ar)
        {
            this.copyOnWrite();
            ((app.banner.LocalizedTextProto) this.instance).setAr(ar);
            return this;
        }

        public app.banner.LocalizedTextProto.LocalizedTextBuilder setEn(String en)
        {
            this.copyOnWrite();
            ((app.banner.LocalizedTextProto) this.instance).setEn(en);
            return this;
        }
    }
}
