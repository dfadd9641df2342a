package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class QueryList extends GeneratedMessageLite
 implements MessageLiteOrBuilder
{
    private static final app.banner.QueryList DEFAULT_INSTANCE = new app.banner.QueryList();
    private static volatile com.google.protobuf.Parser<app.banner.QueryList> PARSER = null;
    public static final int QUERIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<String> queries_;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.banner.QueryList.class, app.banner.QueryList.DEFAULT_INSTANCE);
    }

    private QueryList()
    {
        this.queries_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        return;
    }

    private void addAllQueries(Iterable values)
    {
        this.ensureQueriesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.queries_);
        return;
    }

    private void ensureQueriesIsMutable()
    {
        com.google.protobuf.Internal.ProtobufList<String> queries = this.queries_;
        if (!queries.isModifiable()) {
            this.queries_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(queries);
        }
        return;
    }

    public static app.banner.QueryList getDefaultInstance()
    {
        return app.banner.QueryList.DEFAULT_INSTANCE;
    }

    public static app.banner.QueryList.QueryListBuilder newBuilder()
    {
        return (app.banner.QueryList.QueryListBuilder) app.banner.QueryList.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        Object result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                result = new app.banner.QueryList();
                break;
            }
            case NEW_BUILDER: {
                result = new app.banner.QueryList.QueryListBuilder();
                break;
            }
            case BUILD_MESSAGE_INFO: {
                result = com.google.protobuf.GeneratedMessageLite.newMessageInfo(app.banner.QueryList.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[] {"queries_"});
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                result = app.banner.QueryList.DEFAULT_INSTANCE;
                break;
            }
            case GET_PARSER: {
                result = app.banner.QueryList.PARSER;
                if (result == null) {
                    synchronized (app.banner.QueryList.class) {
                        com.google.protobuf.Parser parser = app.banner.QueryList.PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(app.banner.QueryList.DEFAULT_INSTANCE);
                            app.banner.QueryList.PARSER = parser;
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

    public java.util.List getQueriesList()
    {
        return this.queries_;
    }

    public static final class QueryListBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
     implements MessageLiteOrBuilder
    {
        private QueryListBuilder()
        {
            super(app.banner.QueryList.DEFAULT_INSTANCE);
            return;
        }

        public app.banner.QueryList.QueryListBuilder addAllQueries(Iterable values)
        {
            this.copyOnWrite();
            ((app.banner.QueryList) this.instance).addAllQueries(values);
            return this;
        }
    }
}
