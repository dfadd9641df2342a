package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class BannerContent extends GeneratedMessageLite<
    BannerContent, BannerContent.Builder> implements
    MessageLiteOrBuilder {
  private BannerContent() {
  }
  private int valueCase_ = 0;
  private Object value_;
  public enum ValueCase {
    NULL(1),
    PROMOBANNER(2),
    VALUE_NOT_SET(0);
    private final int value;
    private ValueCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ValueCase valueOf(int value) {
      return forNumber(value);
    }

    public static ValueCase forNumber(int value) {
      switch (value) {
        case 1: return NULL;
        case 2: return PROMOBANNER;
        case 0: return VALUE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ValueCase
      getValueCase() {
    return ValueCase.forNumber(
        valueCase_);
  }

  public static final int NULL_FIELD_NUMBER = 1;
  /**
   * <code>google.protobuf.NullValue null = 1;</code>
   * @param value The value to set.
   */
  private void setWrapper(NullValue value) {
    value_ = value.getNumber();
    valueCase_ = 1;
  }

  public static final int PROMOBANNER_FIELD_NUMBER = 2;
  /**
   * <code>ConfigBundle promoBanner = 2;</code>
   * @return The promoBanner.
   */
  public ConfigBundle getPromoBanner() {
    if (valueCase_ == 2) {
       return (ConfigBundle) value_;
    }
    return ConfigBundle.getDefaultInstance();
  }
  /**
   * <code>ConfigBundle promoBanner = 2;</code>
   */
  private void setPromoBanner(ConfigBundle value) {
    value.getClass();
  value_ = value;
    valueCase_ = 2;
  }

  public static BannerContent parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BannerContent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "value_",
            "valueCase_",
            ConfigBundle.class,
          };
          String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001?\u0000\u0002<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BannerContent> parser = PARSER;
        if (parser == null) {
          synchronized (BannerContent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<BannerContent>(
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

  private static final BannerContent DEFAULT_INSTANCE;
  static {
    BannerContent defaultInstance = new BannerContent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      BannerContent.class, defaultInstance);
  }

  private static volatile Parser<BannerContent> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BannerContent, Builder> implements
      MessageLiteOrBuilder {
    // Construct using BannerContent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>google.protobuf.NullValue null = 1;</code>
     * @param value The value to set.
     */
    public Builder setWrapper(NullValue value) {
      copyOnWrite();
      instance.setWrapper(value);
      return this;
    }

    /**
     * <code>ConfigBundle promoBanner = 2;</code>
     */
    public Builder setPromoBanner(ConfigBundle value) {
      copyOnWrite();
      instance.setPromoBanner(value);
      return this;
    }

  }
}
