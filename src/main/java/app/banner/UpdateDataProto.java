package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UpdateDataProto extends GeneratedMessageLite
 implements MessageLiteOrBuilder
{
    public static final int FORCE_FIELD_NUMBER = 1;
    public static final int CHAT_FIELD_NUMBER = 2;
    private static final app.banner.UpdateDataProto DEFAULT_INSTANCE = new app.banner.UpdateDataProto();
    private static volatile com.google.protobuf.Parser<app.banner.UpdateDataProto> PARSER;
    private app.banner.VersionProto force_;
    private app.banner.VersionProto chat_;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.banner.UpdateDataProto.class, app.banner.UpdateDataProto.DEFAULT_INSTANCE);
    }

    private UpdateDataProto()
    {
        return;
    }

    public static app.banner.UpdateDataProto getDefaultInstance()
    {
        return app.banner.UpdateDataProto.DEFAULT_INSTANCE;
    }

    private void setChat(app.banner.VersionProto chat)
    {
        chat.getClass();
        this.chat_ = chat;
        return;
    }

    private void setForce(app.banner.VersionProto force)
    {
        force.getClass();
        this.force_ = force;
        return;
    }

    public static app.banner.UpdateDataProto.ChatForceConfigBuilder newBuilder()
    {
        return (app.banner.UpdateDataProto.ChatForceConfigBuilder) app.banner.UpdateDataProto.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        Object result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                result = new app.banner.UpdateDataProto();
                break;
            }
            case NEW_BUILDER: {
                result = new app.banner.UpdateDataProto.ChatForceConfigBuilder();
                break;
            }
            case BUILD_MESSAGE_INFO: {
                result = com.google.protobuf.GeneratedMessageLite.newMessageInfo(app.banner.UpdateDataProto.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[] {"force_", "chat_"});
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                result = app.banner.UpdateDataProto.DEFAULT_INSTANCE;
                break;
            }
            case GET_PARSER: {
                result = PARSER;
                if (result == null) {
                    synchronized (app.banner.UpdateDataProto.class) {
                        com.google.protobuf.Parser parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(app.banner.UpdateDataProto.DEFAULT_INSTANCE);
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

    public app.banner.VersionProto getChat()
    {
        app.banner.VersionProto chat;
        if (this.chat_ != null) {
            chat = this.chat_;
        } else {
            chat = app.banner.VersionProto.getDefaultInstance();
        }
        return chat;
    }

    public app.banner.VersionProto getForce()
    {
        app.banner.VersionProto force;
        if (this.force_ != null) {
            force = this.force_;
        } else {
            force = app.banner.VersionProto.getDefaultInstance();
        }
        return force;
    }

    public static final class ChatForceConfigBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
     implements MessageLiteOrBuilder
    {
        private ChatForceConfigBuilder()
        {
            super(app.banner.UpdateDataProto.DEFAULT_INSTANCE);
            return;
        }

        public app.banner.UpdateDataProto.ChatForceConfigBuilder setChat(app.banner.VersionProto chat)
        {
            this.copyOnWrite();
            ((app.banner.UpdateDataProto) this.instance).setChat(chat);
            return this;
        }

        public app.banner.UpdateDataProto.ChatForceConfigBuilder setForce(app.banner.VersionProto force)
        {
            this.copyOnWrite();
            ((app.banner.UpdateDataProto) this.instance).setForce(force);
            return this;
        }
    }
}
