package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageList extends GeneratedMessageLite
 implements MessageLiteOrBuilder
{
    private static final app.banner.ProtoMessageList DEFAULT_INSTANCE = new app.banner.ProtoMessageList();
    public static final int ITEMS_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<app.banner.ProtoMessageList> PARSER;
    private com.google.protobuf.Internal.ProtobufList<app.banner.ProtoMessage> items_;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.banner.ProtoMessageList.class, app.banner.ProtoMessageList.DEFAULT_INSTANCE);
    }

    private ProtoMessageList()
    {
        this.items_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        return;
    }

    private void addAllItems(Iterable values)
    {
        this.ensureItemsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.items_);
        return;
    }

    private void ensureItemsIsMutable()
    {
        com.google.protobuf.Internal.ProtobufList<app.banner.ProtoMessage> items = this.items_;
        if (!items.isModifiable()) {
            this.items_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(items);
        }
        return;
    }

    public static app.banner.ProtoMessageList.ProtoMessageListBuilder newBuilder()
    {
        return (app.banner.ProtoMessageList.ProtoMessageListBuilder) app.banner.ProtoMessageList.DEFAULT_INSTANCE.createBuilder();
    }

    public static app.banner.ProtoMessageList parseFrom(java.io.InputStream stream)
     throws InvalidProtocolBufferException
    {
        return (app.banner.ProtoMessageList) com.google.protobuf.GeneratedMessageLite.parseFrom(app.banner.ProtoMessageList.DEFAULT_INSTANCE, stream);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        Object result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                result = new app.banner.ProtoMessageList();
                break;
            }
            case NEW_BUILDER: {
                result = new app.banner.ProtoMessageList.ProtoMessageListBuilder();
                break;
            }
            case BUILD_MESSAGE_INFO: {
                result = com.google.protobuf.GeneratedMessageLite.newMessageInfo(app.banner.ProtoMessageList.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[] {"items_", app.banner.ProtoMessage.class});
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                result = app.banner.ProtoMessageList.DEFAULT_INSTANCE;
                break;
            }
            case GET_PARSER: {
                result = PARSER;
                if (result == null) {
                    synchronized (app.banner.ProtoMessageList.class) {
                        com.google.protobuf.Parser parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(app.banner.ProtoMessageList.DEFAULT_INSTANCE);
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

    public java.util.List getItemsList()
    {
        return this.items_;
    }

    public static final class ProtoMessageListBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
     implements MessageLiteOrBuilder
    {
        private ProtoMessageListBuilder()
        {
            super(app.banner.ProtoMessageList.DEFAULT_INSTANCE);
            return;
        }

        public app.banner.ProtoMessageList.ProtoMessageListBuilder addAllItems(Iterable values)
        {
            this.copyOnWrite();
            ((app.banner.ProtoMessageList) this.instance).addAllItems(values);
            return this;
        }
    }
}
