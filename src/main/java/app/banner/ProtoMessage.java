package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessage extends GeneratedMessageLite<
    ProtoMessage, ProtoMessage.Builder> implements
    MessageLiteOrBuilder {
  private ProtoMessage() {
  }
  public static final int MESSAGEID_FIELD_NUMBER = 1;
  private long messageId_;
  /**
   * <code>int64 messageId = 1;</code>
   */
  public long getMessageId() {
    return messageId_;
  }
  /**
   * <code>int64 messageId = 1;</code>
   * @param value The messageId to set.
   */
  private void setMessageId(long value) {
    
    messageId_ = value;
  }

  public static final int MESSAGEMEDIATYPE_FIELD_NUMBER = 2;
  private int messageMediaType_;
  /**
   * <code>ProtoMediaType messageMediaType = 2;</code>
   */
  public ProtoMediaType getMessageMediaType() {
    ProtoMediaType result = ProtoMediaType.forNumber(messageMediaType_);
    return result == null ? ProtoMediaType.UNRECOGNIZED : result;
  }
  /**
   * <code>ProtoMediaType messageMediaType = 2;</code>
   * @param value The messageMediaType to set.
   */
  private void setMessageMediaType(ProtoMediaType value) {
    messageMediaType_ = value.getNumber();
    
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "messageId_",
          "messageMediaType_",
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\f";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ProtoMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProtoMessage>(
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


  private static final ProtoMessage DEFAULT_INSTANCE;
  static {
    ProtoMessage defaultInstance = new ProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ProtoMessage.class, defaultInstance);
  }

  private static volatile Parser<ProtoMessage> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProtoMessage, Builder> implements
      MessageLiteOrBuilder {
    // Construct using ProtoMessage.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <code>int64 messageId = 1;</code>
     * @param value The messageId to set.
     */
    public Builder setMessageId(long value) {
      copyOnWrite();
      instance.setMessageId(value);
      return this;
    }

    /**
     * <code>ProtoMediaType messageMediaType = 2;</code>
     */
    public Builder setMessageMediaType(ProtoMediaType value) {
      copyOnWrite();
      instance.setMessageMediaType(value);
      return this;
    }

  }
}
