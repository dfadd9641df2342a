package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class QueryMap extends GeneratedMessageLite
 implements MessageLiteOrBuilder
{
    private static final app.banner.QueryMap DEFAULT_INSTANCE = new app.banner.QueryMap();
    private static volatile com.google.protobuf.Parser<app.banner.QueryMap> PARSER = null;
    public static final int QUERY_MAP_FIELD_NUMBER = 1;
    private com.google.protobuf.MapFieldLite<String, app.banner.QueryList> queryMap_;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.banner.QueryMap.class, app.banner.QueryMap.DEFAULT_INSTANCE);
    }

    private QueryMap()
    {
        this.queryMap_ = com.google.protobuf.MapFieldLite.emptyMapField();
        return;
    }

    private java.util.Map getMutableQueryMapView()
    {
        return this.mutableQueryMap();
    }

    private com.google.protobuf.MapFieldLite internalQueryMap()
    {
        return this.queryMap_;
    }

    private com.google.protobuf.MapFieldLite mutableQueryMap()
    {
        if (!this.queryMap_.isMutable()) {
            this.queryMap_ = this.queryMap_.mutableCopy();
        }
        return this.queryMap_;
    }

    public static app.banner.QueryMap.QueryMapBuilder newBuilder()
    {
        return (app.banner.QueryMap.QueryMapBuilder) app.banner.QueryMap.DEFAULT_INSTANCE.createBuilder();
    }

    public static app.banner.QueryMap parseFrom(java.io.InputStream stream)
     throws InvalidProtocolBufferException
    {
        return (app.banner.QueryMap) com.google.protobuf.GeneratedMessageLite.parseFrom(app.banner.QueryMap.DEFAULT_INSTANCE, stream);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        Object result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                result = new app.banner.QueryMap();
                break;
            }
            case NEW_BUILDER: {
                result = new app.banner.QueryMap.QueryMapBuilder();
                break;
            }
            case BUILD_MESSAGE_INFO: {
                result = com.google.protobuf.GeneratedMessageLite.newMessageInfo(app.banner.QueryMap.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[] {"queryMap_", app.banner.QueryMap.DefaultEntryHolder.defaultEntry});
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                result = app.banner.QueryMap.DEFAULT_INSTANCE;
                break;
            }
            case GET_PARSER: {
                result = app.banner.QueryMap.PARSER;
                if (result == null) {
                    synchronized (app.banner.QueryMap.class) {
                        com.google.protobuf.Parser parser = app.banner.QueryMap.PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(app.banner.QueryMap.DEFAULT_INSTANCE);
                            app.banner.QueryMap.PARSER = parser;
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

    public java.util.Map getQueryMap()
    {
        return java.util.Collections.unmodifiableMap(this.internalQueryMap());
    }

    public static final class QueryMapBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
     implements MessageLiteOrBuilder
    {
        private QueryMapBuilder()
        {
            super(app.banner.QueryMap.DEFAULT_INSTANCE);
            return;
        }

        public app.banner.QueryMap.QueryMapBuilder putAllQueryMap(java.util.Map values)
        {
            this.copyOnWrite();
            ((app.banner.QueryMap) this.instance).getMutableQueryMapView().putAll(values);
            return this;
        }

        public app.banner.QueryMap.QueryMapBuilder putQueryMap(String key, app.banner.QueryList value)
        {
            key.getClass();
            value.getClass();
            this.copyOnWrite();
            ((app.banner.QueryMap) this.instance).getMutableQueryMapView().put(key, value);
            return this;
        }
    }

    // Default entry describing the key and value types of queryMap_
    private abstract static class DefaultEntryHolder
    {
        static final com.google.protobuf.MapEntryLite defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(com.google.protobuf.WireFormat.FieldType.STRING, "",
                com.google.protobuf.WireFormat.FieldType.MESSAGE, app.banner.QueryList.getDefaultInstance());
    }
}
