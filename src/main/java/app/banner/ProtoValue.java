package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class ProtoValue extends GeneratedMessageLite<
    ProtoValue, ProtoValue.ConditionValueBuilder> implements MessageLiteOrBuilder {
  private ProtoValue() {
  }
  public enum ValueCase {
    NULL(1),
    RULES(2),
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
        case 2: return RULES;
        case 0: return VALUE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  }

  private int valueCase_ = 0;
  private Object value_;
  public ValueCase
  getValueCase() {
    return ValueCase.forNumber(
        valueCase_);
  }

  public static final int NULL_FIELD_NUMBER = 1;
  private void setNull(NullValue value) {
    value_ = value.getNumber();
    valueCase_ = 1;
  }

  public static final int RULES_FIELD_NUMBER = 2;
  public ProtoRuleSet getRules() {
    if (valueCase_ == 2) {
       return (ProtoRuleSet) value_;
    }
    return ProtoRuleSet.getDefaultInstance();
  }
  private void setRules(ProtoRuleSet value) {
    value.getClass();
  value_ = value;
    valueCase_ = 2;
  }

  public static ProtoValue fromStream(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ConditionValueBuilder newBuilder() {
    return (ConditionValueBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public  static final class ConditionValueBuilder extends
      GeneratedMessageLite.Builder<
        ProtoValue, ConditionValueBuilder> implements
      MessageLiteOrBuilder {
    private ConditionValueBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public ConditionValueBuilder setNull(NullValue value) {
      copyOnWrite();
      instance.setNull(value);
      return this;
    }

    public ConditionValueBuilder setRules(ProtoRuleSet value) {
      copyOnWrite();
      instance.setRules(value);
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
        return new ProtoValue();
      }
      case NEW_BUILDER: {
        return new ConditionValueBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "value_",
            "valueCase_",
            ProtoRuleSet.class,
          };
          // Field layout descriptor read by the protobuf runtime
          String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001?\u0000\u0002<" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ProtoValue> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoValue.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProtoValue>(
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


  private static final ProtoValue DEFAULT_INSTANCE;
  static {
    ProtoValue defaultInstance = new ProtoValue();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ProtoValue.class, defaultInstance);
  }

  private static volatile Parser<ProtoValue> PARSER;
}
