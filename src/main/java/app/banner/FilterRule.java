package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class FilterRule extends GeneratedMessageLite<
    FilterRule, FilterRule.Builder> implements
    MessageLiteOrBuilder {
  private FilterRule() {
    locations_ = emptyProtobufList();
  }
  public static final int LOCATIONS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<GeoPoint> locations_;
  /**
   * <code>repeated GeoPoint locations = 1;</code>
   */
  public List<GeoPoint> getLocationsList() {
    return locations_;
  }
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  private void addLocations(Iterable values) {
    ensureLocationsIsMutable();
    AbstractMessageLite.addAll(values, locations_);
  }
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FilterRule();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "locations_",
          GeoPoint.class,
        };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<FilterRule> parser = PARSER;
        if (parser == null) {
          synchronized (FilterRule.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<FilterRule>(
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


  private static final FilterRule DEFAULT_INSTANCE;
  static {
    FilterRule defaultInstance = new FilterRule();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      FilterRule.class, defaultInstance);
  }

  private static volatile Parser<FilterRule> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        FilterRule, Builder> implements
      MessageLiteOrBuilder {
    // Construct using FilterRule.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <code>repeated GeoPoint locations = 1;</code>
     */
    public Builder addAllLocations(
        Iterable values) {
      copyOnWrite();
      instance.addLocations(values);
      return this;
    }

  }

  private void ensureLocationsIsMutable() {
    Internal.ProtobufList<GeoPoint> tmp = locations_;
    if (!tmp.isModifiable()) {
      locations_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
}
