package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;

public final class WelleLorProto extends GeneratedMessageLite<
    WelleLorProto, WelleLorProto.Builder> implements
    MessageLiteOrBuilder {
  private WelleLorProto() {
    welleLorIds_ = emptyProtobufList();
  }
  public static final int OPERATION_AREA_IDS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<String> welleLorIds_;
  /**
   * <code>repeated string operation_area_ids = 1;</code>
   */
  public List<String>
      getWelleLorIdsList() {
    return welleLorIds_;
  }
  public static WelleLorProto parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  private void addWelleLorIds(Iterable values) {
    ensureWelleLorIdsIsMutable();
    AbstractMessageLite.addAll(values, welleLorIds_);
  }
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new WelleLorProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "welleLorIds_",
        };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<WelleLorProto> parser = PARSER;
        if (parser == null) {
          synchronized (WelleLorProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<WelleLorProto>(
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


  private static final WelleLorProto DEFAULT_INSTANCE;
  static {
    WelleLorProto defaultInstance = new WelleLorProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      WelleLorProto.class, defaultInstance);
  }

  private static volatile Parser<WelleLorProto> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        WelleLorProto, Builder> implements
      MessageLiteOrBuilder {
    // Construct using WelleLorProto.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <code>repeated string operation_area_ids = 1;</code>
     */
    public Builder addAllWelleLorIds(
        Iterable values) {
      copyOnWrite();
      instance.addWelleLorIds(values);
      return this;
    }

  }

  private void ensureWelleLorIdsIsMutable() {
    Internal.ProtobufList<String> tmp = welleLorIds_;
    if (!tmp.isModifiable()) {
      welleLorIds_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
}
