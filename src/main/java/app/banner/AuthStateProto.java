package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class AuthStateProto extends GeneratedMessageLite<
    AuthStateProto, AuthStateProto.AuthStateProtoBuilder> implements MessageLiteOrBuilder {
  private AuthStateProto() {
  }
  public static final int SESSION_MODE_FIELD_NUMBER = 1;
  private int sessionMode_;
  public AuthStateProtoEnum getSessionMode() {
    AuthStateProtoEnum result = AuthStateProtoEnum.forNumber(sessionMode_);
    return result == null ? AuthStateProtoEnum.UNRECOGNIZED : result;
  }
  private void setSessionMode(AuthStateProtoEnum value) {
    sessionMode_ = value.getNumber();
    
  }

  public static AuthStateProto fromStream(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AuthStateProtoBuilder newBuilder() {
    return (AuthStateProtoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public  static final class AuthStateProtoBuilder extends
      GeneratedMessageLite.Builder<
        AuthStateProto, AuthStateProtoBuilder> implements
      MessageLiteOrBuilder {
    private AuthStateProtoBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public AuthStateProtoBuilder setSessionMode(AuthStateProtoEnum value) {
      copyOnWrite();
      instance.setSessionMode(value);
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AuthStateProto();
      }
      case NEW_BUILDER: {
        return new AuthStateProtoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "sessionMode_",
          };
          // Field layout descriptor read by the protobuf runtime
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AuthStateProto> parser = PARSER;
        if (parser == null) {
          synchronized (AuthStateProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AuthStateProto>(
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


  private static final AuthStateProto DEFAULT_INSTANCE;
  static {
    AuthStateProto defaultInstance = new AuthStateProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AuthStateProto.class, defaultInstance);
  }

  private static volatile Parser<AuthStateProto> PARSER;
}
