package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class ConfigBundle extends GeneratedMessageLite<
    ConfigBundle, ConfigBundle.Builder> implements
    MessageLiteOrBuilder {
  private ConfigBundle() {
    version_ = "";
    language_ = "";
    c3_ = "";
  }
  private int bitField0_;
  public static final int VERSION_FIELD_NUMBER = 1;
  private String version_;
  /**
   * <code>string version = 1;</code>
   */
  public String getVersion() {
    return version_;
  }
  /**
   * <code>string version = 1;</code>
   * @param value The version to set.
   */
  private void setVersion(
      String value) {
    value.getClass();

    version_ = value;
  }

  public static final int LANGUAGE_FIELD_NUMBER = 2;
  private String language_;
  /**
   * <code>string language = 2;</code>
   */
  public String getLanguage() {
    return language_;
  }
  /**
   * <code>string language = 2;</code>
   * @param value The language to set.
   */
  private void setLanguage(
      String value) {
    value.getClass();

    language_ = value;
  }

  public static final int C3_FIELD_NUMBER = 3;
  private String c3_;
  /**
   * <code>optional string c3 = 3;</code>
   * @return Whether the c3 field is set.
   */
  public boolean hasC3() {
    return (bitField0_ & 0x00000001) != 0;
  }
  /**
   * <code>optional string c3 = 3;</code>
   */
  public String getC3() {
    return c3_;
  }
  /**
   * <code>optional string c3 = 3;</code>
   * @param value The c3 to set.
   */
  private void setC3(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    c3_ = value;
  }

  public static final int BOTTOMSHEETS_FIELD_NUMBER = 4;
  private static final class BottomSheetsDefaultEntryHolder {
    static final MapEntryLite<
        String, Banner> defaultEntry =
            MapEntryLite
            .<String, Banner>newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.MESSAGE,
                Banner.getDefaultInstance());
  }
  private MapFieldLite<
      String, Banner> bottomSheets_ =
      MapFieldLite.emptyMapField();
  private MapFieldLite<String, Banner>
  internalGetBottomSheets() {
    return bottomSheets_;
  }
  private MapFieldLite<String, Banner>
  internalGetMutableBottomSheets() {
    if (!bottomSheets_.isMutable()) {
      bottomSheets_ = bottomSheets_.mutableCopy();
    }
    return bottomSheets_;
  }

  /**
   * <code>map&lt;string, Banner&gt; bottomSheets = 4;</code>
   */
  public Map<String, Banner> GetBottomSheetsMap() {
    return Collections.unmodifiableMap(
        internalGetBottomSheets());
  }
  private Map<java.lang.String, Banner> getMutableBottomSheets() {
    return internalGetMutableBottomSheets();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ConfigBundle();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "bitField0_",
          "version_",
          "language_",
          "c3_",
          "bottomSheets_",
          BottomSheetsDefaultEntryHolder.defaultEntry,
        };
        String info =
            "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0001\u0000\u0000\u0001\u0208\u0002"
            + "\u0208\u0003\u1208\u0000\u00042";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ConfigBundle> parser = PARSER;
        if (parser == null) {
          synchronized (ConfigBundle.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ConfigBundle>(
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


  private static final ConfigBundle DEFAULT_INSTANCE;
  static {
    ConfigBundle defaultInstance = new ConfigBundle();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ConfigBundle.class, defaultInstance);
  }

  public static ConfigBundle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ConfigBundle> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ConfigBundle, Builder> implements
      MessageLiteOrBuilder {
    // Construct using ConfigBundle.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <code>string version = 1;</code>
     * @param value The version to set.
     */
    public Builder setVersion(
        String value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }

    /**
     * <code>string language = 2;</code>
     * @param value The language to set.
     */
    public Builder setLanguage(
        String value) {
      copyOnWrite();
      instance.setLanguage(value);
      return this;
    }

    /**
     * <code>optional string c3 = 3;</code>
     * @param value The c3 to set.
     */
    public Builder setC3(
        String value) {
      copyOnWrite();
      instance.setC3(value);
      return this;
    }

    /**
     * <code>map&lt;string, Banner&gt; bottomSheets = 4;</code>
     */
    public Builder putAllBottomSheets(
        Map<String, Banner> values) {
      copyOnWrite();
      instance.getMutableBottomSheets().putAll(values);
      return this;
    }

  }
}
