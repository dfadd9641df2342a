package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DataPayload extends GeneratedMessageLite<
    DataPayload, DataPayload.Builder> implements
    MessageLiteOrBuilder {
  private DataPayload() {
    id_ = "";
    name_ = "";
    timeZone_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <code>string id = 1;</code>
   */
  public String getId() {
    return id_;
  }
  /**
   * <code>string id = 1;</code>
   * @param value The id to set.
   */
  private void setId(
      String value) {
    value.getClass();

    id_ = value;
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private String name_;
  /**
   * <code>string name = 2;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 2;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();

    name_ = value;
  }

  public static final int TIME_ZONE_FIELD_NUMBER = 3;
  private String timeZone_;
  /**
   * <code>string time_zone = 3;</code>
   */
  public String getTimeZone() {
    return timeZone_;
  }
  /**
   * <code>string time_zone = 3;</code>
   * @param value The timeZone to set.
   */
  private void setTimeZone(
      String value) {
    value.getClass();

    timeZone_ = value;
  }

  public static final int CURRENCY_FIELD_NUMBER = 4;
  private int currency_;
  /**
   * <code>SarMode currency = 4;</code>
   * @param value The currency to set.
   */
  private void setCurrency(SarMode value) {
    currency_ = value.getNumber();

  }

  public static final int LANG_FIELD_NUMBER = 5;
  private int lang_;
  /**
   * <code>ProtoLanguage lang = 5;</code>
   */
  public ProtoLanguage getLang() {
    ProtoLanguage result = ProtoLanguage.forNumber(lang_);
    return result == null ? ProtoLanguage.UNRECOGNIZED : result;
  }
  /**
   * <code>ProtoLanguage lang = 5;</code>
   * @param value The lang to set.
   */
  private void setLang(ProtoLanguage value) {
    lang_ = value.getNumber();

  }

  public static final int BOUNDARIES_FIELD_NUMBER = 6;
  private FilterList boundaries_;
  /**
   * <code>FilterList boundaries = 6;</code>
   */
  public boolean hasBoundaries() {
    return boundaries_ != null;
  }
  /**
   * <code>FilterList boundaries = 6;</code>
   */
  public FilterList getBoundaries() {
    return boundaries_ == null ? FilterList.getDefaultInstance() : boundaries_;
  }
  /**
   * <code>FilterList boundaries = 6;</code>
   */
  private void setBoundaries(FilterList value) {
    value.getClass();
    boundaries_ = value;
  }

  public static final int CENTER_FIELD_NUMBER = 7;
  private GeoPoint center_;
  /**
   * <code>GeoPoint center = 7;</code>
   */
  public GeoPoint getCenter() {
    return center_ == null ? GeoPoint.getDefaultInstance() : center_;
  }
  /**
   * <code>GeoPoint center = 7;</code>
   */
  private void setCenter(GeoPoint value) {
    value.getClass();
    center_ = value;
  }

  public static DataPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DataPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "id_",
          "name_",
          "timeZone_",
          "currency_",
          "lang_",
          "boundaries_",
          "center_",
        };
        String info =
            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\f\u0005\f\u0006\t\u0007\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DataPayload> parser = PARSER;
        if (parser == null) {
          synchronized (DataPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DataPayload>(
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


  private static final DataPayload DEFAULT_INSTANCE;
  static {
    DataPayload defaultInstance = new DataPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DataPayload.class, defaultInstance);
  }

  private static volatile Parser<DataPayload> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DataPayload, Builder> implements
      MessageLiteOrBuilder {
    // Construct using DataPayload.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }

    /**
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    /**
     * <code>string time_zone = 3;</code>
     * @param value The timeZone to set.
     */
    public Builder setTimeZone(
        String value) {
      copyOnWrite();
      instance.setTimeZone(value);
      return this;
    }

    /**
     * <code>SarMode currency = 4;</code>
     * @param value The currency to set.
     */
    public Builder setCurrency(SarMode value) {
      copyOnWrite();
      instance.setCurrency(value);
      return this;
    }

    /**
     * <code>ProtoLanguage lang = 5;</code>
     */
    public Builder setLang(ProtoLanguage value) {
      copyOnWrite();
      instance.setLang(value);
      return this;
    }

    /**
     * <code>FilterList boundaries = 6;</code>
     */
    public Builder setBoundaries(FilterList value) {
      copyOnWrite();
      instance.setBoundaries(value);
      return this;
    }

    /**
     * <code>GeoPoint center = 7;</code>
     */
    public Builder setCenter(GeoPoint value) {
      copyOnWrite();
      instance.setCenter(value);
      return this;
    }

  }
}
