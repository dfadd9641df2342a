package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UpdateWrapperProto extends GeneratedMessageLite
 implements MessageLiteOrBuilder
{
    public  enum PayloadCase {
        NULL(1),
        DATA(2),
        VALUE_NOT_SET(0);

         private final  int value;

        private PayloadCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static app.banner.UpdateWrapperProto.PayloadCase valueOf(int number) {
            return forNumber(number);
        }

        public static app.banner.UpdateWrapperProto.PayloadCase forNumber(int number) {
            app.banner.UpdateWrapperProto.PayloadCase result;
            switch(number) {
                case 0: {
                    result = app.banner.UpdateWrapperProto.PayloadCase.VALUE_NOT_SET;
                    break;
                }
                case 1: {
                    result = app.banner.UpdateWrapperProto.PayloadCase.NULL;
                    break;
                }
                case 2: {
                    result = app.banner.UpdateWrapperProto.PayloadCase.DATA;
                    break;
                }
                default: {
                    result = null;
                    break;
                }
            }

            return result;
        }

        public int getNumber() {
            return this.value;
        }
    }

    private static final app.banner.UpdateWrapperProto DEFAULT_INSTANCE = new app.banner.UpdateWrapperProto();
    public static final int DATA_FIELD_NUMBER = 2;
    public static final int NULL_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<app.banner.UpdateWrapperProto> PARSER;
    private  int valueCase_;
    private  Object value_;

    static  {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.banner.UpdateWrapperProto.class, app.banner.UpdateWrapperProto.DEFAULT_INSTANCE);
    }

    private UpdateWrapperProto()
    {
        this.valueCase_ = 0;
        return;
    }

    public static app.banner.UpdateWrapperProto.UpdateWrapperBuilder newBuilder()
    {
        return (app.banner.UpdateWrapperProto.UpdateWrapperBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static app.banner.UpdateWrapperProto parseFrom(java.io.InputStream stream)
     throws InvalidProtocolBufferException
    {
        return (app.banner.UpdateWrapperProto) com.google.protobuf.GeneratedMessageLite.parseFrom(app.banner.UpdateWrapperProto.DEFAULT_INSTANCE, stream);
    }

    private void setData(app.banner.UpdateDataProto data)
    {
        data.getClass();
        this.value_ = data;
        this.valueCase_ = 2;
        return;
    }

    private void setNull(com.google.protobuf.NullValue nullValue)
    {
        this.value_ = Integer.valueOf(nullValue.getNumber());
        this.valueCase_ = 1;
        return;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        Object result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                result = new app.banner.UpdateWrapperProto();
                break;
            }
            case NEW_BUILDER: {
                result = new app.banner.UpdateWrapperProto.UpdateWrapperBuilder();
                break;
            }
            case BUILD_MESSAGE_INFO: {
                // Field names below are resolved reflectively by the lite runtime
                result = com.google.protobuf.GeneratedMessageLite.newMessageInfo(app.banner.UpdateWrapperProto.DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001?\u0000\u0002<\u0000", new Object[] {"value_", "valueCase_", app.banner.UpdateDataProto.class});
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                result = app.banner.UpdateWrapperProto.DEFAULT_INSTANCE;
                break;
            }
            case GET_PARSER: {
                result = PARSER;
                if (result == null) {
                    synchronized (app.banner.UpdateWrapperProto.class) {
                        com.google.protobuf.Parser parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(app.banner.UpdateWrapperProto.DEFAULT_INSTANCE);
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

    public app.banner.UpdateDataProto getData()
    {
        Object data;
        if (this.valueCase_ != 2) {
            data = app.banner.UpdateDataProto.getDefaultInstance();
        } else {
            data = this.value_;
        }
        return ((app.banner.UpdateDataProto) data);
    }

    public app.banner.UpdateWrapperProto.PayloadCase getValueCase()
    {
        return app.banner.UpdateWrapperProto.PayloadCase.forNumber(this.valueCase_);
    }

    public static final class UpdateWrapperBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
     implements MessageLiteOrBuilder
    {
        private UpdateWrapperBuilder()
        {
            super(app.banner.UpdateWrapperProto.DEFAULT_INSTANCE);
            return;
        }

        public app.banner.UpdateWrapperProto.UpdateWrapperBuilder setData(app.banner.UpdateDataProto data)
        {
            this.copyOnWrite();
            ((app.banner.UpdateWrapperProto) this.instance).setData(data);
            return this;
        }

        public app.banner.UpdateWrapperProto.UpdateWrapperBuilder setNull(com.google.protobuf.NullValue nullValue)
        {
            this.copyOnWrite();
            ((app.banner.UpdateWrapperProto) this.instance).setNull(nullValue);
            return this;
        }
    }
}
