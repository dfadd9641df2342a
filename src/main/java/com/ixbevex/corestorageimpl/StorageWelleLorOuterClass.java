package com.ixbevex.corestorageimpl;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class StorageWelleLorOuterClass {
  private StorageWelleLorOuterClass() {
  }

  static public void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  static public enum StorageCurrency
      implements Internal.EnumLite {
    SAR(0),
    UNRECOGNIZED(-1),
    ;

    public static final int SAR_VALUE = 0;

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @java.lang.Deprecated
    static public StorageCurrency valueOf(int value) {
      return forNumber(value);
    }

    static public StorageCurrency forNumber(int value) {
      switch (value) {
        case 0: return SAR;
        default: return null;
      }
    }

    static public Internal.EnumLiteMap<StorageCurrency>
        internalGetValueMap() {
      return internalValueMap;
    }
    static private final Internal.EnumLiteMap<
        StorageCurrency> internalValueMap =
          new Internal.EnumLiteMap<StorageCurrency>() {
            public StorageCurrency findValueByNumber(int number) {
              return StorageCurrency.forNumber(number);
            }
          };

    static public Internal.EnumVerifier 
        internalGetVerifier() {
      return StorageCurrencyVerifier.INSTANCE;
    }

    static private final class StorageCurrencyVerifier implements 
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier           INSTANCE = new StorageCurrencyVerifier();
      
          public boolean isInRange(int number) {
              return StorageCurrency.forNumber(number) != null;
          }
    };

    private final int value;

    private StorageCurrency(int value) {
      this.value = value;
    }
  }

  static public interface StorageLocationListOrBuilder extends
      MessageLiteOrBuilder {

    java.util.List<StorageLocationOuterClass.StorageLocation> 
        getLocationsList();
    StorageLocationOuterClass.StorageLocation getLocations(int index);
    int getLocationsCount();
  }
  static public final class StorageLocationList extends
      GeneratedMessageLite<
          StorageLocationList, StorageLocationList.Builder> implements
      StorageLocationListOrBuilder {
    private StorageLocationList() {
      locations_ = emptyProtobufList();
    }
    public static final int LOCATIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<StorageLocationOuterClass.StorageLocation> locations_;
    @Override
    public java.util.List<StorageLocationOuterClass.StorageLocation> getLocationsList() {
      return locations_;
    }
    public java.util.List<? extends StorageLocationOuterClass.StorageLocationOrBuilder> 
        getLocationsOrBuilderList() {
      return locations_;
    }
    @Override
    public int getLocationsCount() {
      return locations_.size();
    }
    @Override
    public StorageLocationOuterClass.StorageLocation getLocations(int index) {
      return locations_.get(index);
    }
    public StorageLocationOuterClass.StorageLocationOrBuilder getLocationsOrBuilder(
        int index) {
      return locations_.get(index);
    }
    private void ensureLocationsIsMutable() {
      Internal.ProtobufList<StorageLocationOuterClass.StorageLocation> tmp = locations_;
      if (!tmp.isModifiable()) {
        locations_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setLocations(
        int index, StorageLocationOuterClass.StorageLocation value) {
      value.getClass();
  ensureLocationsIsMutable();
      locations_.set(index, value);
    }
    private void addLocations(StorageLocationOuterClass.StorageLocation value) {
      value.getClass();
  ensureLocationsIsMutable();
      locations_.add(value);
    }
    private void addLocations(
        int index, StorageLocationOuterClass.StorageLocation value) {
      value.getClass();
  ensureLocationsIsMutable();
      locations_.add(index, value);
    }
    private void addAllLocations(
        Iterable<? extends StorageLocationOuterClass.StorageLocation> values) {
      ensureLocationsIsMutable();
      AbstractMessageLite.addAll(
          values, locations_);
    }
    private void clearLocations() {
      locations_ = emptyProtobufList();
    }
    private void removeLocations(int index) {
      ensureLocationsIsMutable();
      locations_.remove(index);
    }

    static public StorageLocationList parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public StorageLocationList parseFrom(
            java.nio.ByteBuffer data, 
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public StorageLocationList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public StorageLocationList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public StorageLocationList parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public StorageLocationList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public StorageLocationList parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    static public StorageLocationList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    static public StorageLocationList parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    static public StorageLocationList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    static public StorageLocationList parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    static public StorageLocationList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static public Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    static public Builder newBuilder(StorageLocationList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static public final class Builder extends
        GeneratedMessageLite.Builder<
          StorageLocationList, Builder> implements
        StorageLocationListOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<StorageLocationOuterClass.StorageLocation> getLocationsList() {
        return java.util.Collections.unmodifiableList(
            instance.getLocationsList());
      }
      @Override
      public int getLocationsCount() {
        return instance.getLocationsCount();
      }
      @Override
      public StorageLocationOuterClass.StorageLocation getLocations(int index) {
        return instance.getLocations(index);
      }
      public Builder setLocations(
          int index, StorageLocationOuterClass.StorageLocation value) {
        copyOnWrite();
        instance.setLocations(index, value);
        return this;
      }
      public Builder setLocations(
          int index, StorageLocationOuterClass.StorageLocation.Builder builderForValue) {
        copyOnWrite();
        instance.setLocations(index, builderForValue.build());
        return this;
      }
      public Builder addLocations(StorageLocationOuterClass.StorageLocation value) {
        copyOnWrite();
        instance.addLocations(value);
        return this;
      }
      public Builder addLocations(
          int index, StorageLocationOuterClass.StorageLocation value) {
        copyOnWrite();
        instance.addLocations(index, value);
        return this;
      }
      public Builder addLocations(
          StorageLocationOuterClass.StorageLocation.Builder builderForValue) {
        copyOnWrite();
        instance.addLocations(builderForValue.build());
        return this;
      }
      public Builder addLocations(
          int index, StorageLocationOuterClass.StorageLocation.Builder builderForValue) {
        copyOnWrite();
        instance.addLocations(index, builderForValue.build());
        return this;
      }
      public Builder addAllLocations(
          Iterable<? extends StorageLocationOuterClass.StorageLocation> values) {
        copyOnWrite();
        instance.addAllLocations(values);
        return this;
      }
      public Builder clearLocations() {
        copyOnWrite();
        instance.clearLocations();
        return this;
      }
      public Builder removeLocations(int index) {
        copyOnWrite();
        instance.removeLocations(index);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StorageLocationList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "locations_",
              StorageLocationOuterClass.StorageLocation.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<StorageLocationList> parser = PARSER;
          if (parser == null) {
            synchronized (StorageLocationList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<StorageLocationList>(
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


    static private final StorageLocationList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new StorageLocationList();
      GeneratedMessageLite.registerDefaultInstance(
        StorageLocationList.class, DEFAULT_INSTANCE);
    }

    static public StorageLocationList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    static private volatile Parser<StorageLocationList> PARSER;

    static public Parser<StorageLocationList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static public interface StorageBoundariesOrBuilder extends
      MessageLiteOrBuilder {

    java.util.List<StorageLocationList> 
        getIncludedList();
    StorageLocationList getIncluded(int index);
    int getIncludedCount();

    java.util.List<StorageLocationList> 
        getExcludedList();
    StorageLocationList getExcluded(int index);
    int getExcludedCount();
  }
  static public final class StorageBoundaries extends
      GeneratedMessageLite<
          StorageBoundaries, StorageBoundaries.Builder> implements
      StorageBoundariesOrBuilder {
    private StorageBoundaries() {
      included_ = emptyProtobufList();
      excluded_ = emptyProtobufList();
    }
    public static final int INCLUDED_FIELD_NUMBER = 1;
    private Internal.ProtobufList<StorageLocationList> included_;
    @Override
    public java.util.List<StorageLocationList> getIncludedList() {
      return included_;
    }
    public java.util.List<? extends StorageLocationListOrBuilder>
        getIncludedOrBuilderList() {
      return included_;
    }
    @Override
    public int getIncludedCount() {
      return included_.size();
    }
    @Override
    public StorageLocationList getIncluded(int index) {
      return included_.get(index);
    }
    public StorageLocationListOrBuilder getIncludedOrBuilder(
        int index) {
      return included_.get(index);
    }
    private void ensureIncludedIsMutable() {
      Internal.ProtobufList<StorageLocationList> tmp = included_;
      if (!tmp.isModifiable()) {
        included_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setIncluded(
        int index, StorageLocationList value) {
      value.getClass();
  ensureIncludedIsMutable();
      included_.set(index, value);
    }
    private void addIncluded(StorageLocationList value) {
      value.getClass();
  ensureIncludedIsMutable();
      included_.add(value);
    }
    private void addIncluded(
        int index, StorageLocationList value) {
      value.getClass();
  ensureIncludedIsMutable();
      included_.add(index, value);
    }
    private void addAllIncluded(
        Iterable<? extends StorageLocationList> values) {
      ensureIncludedIsMutable();
      AbstractMessageLite.addAll(
          values, included_);
    }
    private void clearIncluded() {
      included_ = emptyProtobufList();
    }
    private void removeIncluded(int index) {
      ensureIncludedIsMutable();
      included_.remove(index);
    }

    public static final int EXCLUDED_FIELD_NUMBER = 2;
    private Internal.ProtobufList<StorageLocationList> excluded_;
    @Override
    public java.util.List<StorageLocationList> getExcludedList() {
      return excluded_;
    }
    public java.util.List<? extends StorageLocationListOrBuilder>
        getExcludedOrBuilderList() {
      return excluded_;
    }
    @Override
    public int getExcludedCount() {
      return excluded_.size();
    }
    @Override
    public StorageLocationList getExcluded(int index) {
      return excluded_.get(index);
    }
    public StorageLocationListOrBuilder getExcludedOrBuilder(
        int index) {
      return excluded_.get(index);
    }
    private void ensureExcludedIsMutable() {
      Internal.ProtobufList<StorageLocationList> tmp = excluded_;
      if (!tmp.isModifiable()) {
        excluded_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setExcluded(
        int index, StorageLocationList value) {
      value.getClass();
  ensureExcludedIsMutable();
      excluded_.set(index, value);
    }
    private void addExcluded(StorageLocationList value) {
      value.getClass();
  ensureExcludedIsMutable();
      excluded_.add(value);
    }
    private void addExcluded(
        int index, StorageLocationList value) {
      value.getClass();
  ensureExcludedIsMutable();
      excluded_.add(index, value);
    }
    private void addAllExcluded(
        Iterable<? extends StorageLocationList> values) {
      ensureExcludedIsMutable();
      AbstractMessageLite.addAll(
          values, excluded_);
    }
    private void clearExcluded() {
      excluded_ = emptyProtobufList();
    }
    private void removeExcluded(int index) {
      ensureExcludedIsMutable();
      excluded_.remove(index);
    }

    static public StorageBoundaries parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public StorageBoundaries parseFrom(
            java.nio.ByteBuffer data, 
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public StorageBoundaries parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public StorageBoundaries parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public StorageBoundaries parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public StorageBoundaries parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public StorageBoundaries parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    static public StorageBoundaries parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    static public StorageBoundaries parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    static public StorageBoundaries parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    static public StorageBoundaries parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    static public StorageBoundaries parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static public Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    static public Builder newBuilder(StorageBoundaries prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static public final class Builder extends
        GeneratedMessageLite.Builder<
          StorageBoundaries, Builder> implements
        StorageBoundariesOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<StorageLocationList> getIncludedList() {
        return java.util.Collections.unmodifiableList(
            instance.getIncludedList());
      }
      @Override
      public int getIncludedCount() {
        return instance.getIncludedCount();
      }
      @Override
      public StorageLocationList getIncluded(int index) {
        return instance.getIncluded(index);
      }
      public Builder setIncluded(
          int index, StorageLocationList value) {
        copyOnWrite();
        instance.setIncluded(index, value);
        return this;
      }
      public Builder setIncluded(
          int index, StorageLocationList.Builder builderForValue) {
        copyOnWrite();
        instance.setIncluded(index, builderForValue.build());
        return this;
      }
      public Builder addIncluded(StorageLocationList value) {
        copyOnWrite();
        instance.addIncluded(value);
        return this;
      }
      public Builder addIncluded(
          int index, StorageLocationList value) {
        copyOnWrite();
        instance.addIncluded(index, value);
        return this;
      }
      public Builder addIncluded(
          StorageLocationList.Builder builderForValue) {
        copyOnWrite();
        instance.addIncluded(builderForValue.build());
        return this;
      }
      public Builder addIncluded(
          int index, StorageLocationList.Builder builderForValue) {
        copyOnWrite();
        instance.addIncluded(index, builderForValue.build());
        return this;
      }
      public Builder addAllIncluded(
          Iterable<? extends StorageLocationList> values) {
        copyOnWrite();
        instance.addAllIncluded(values);
        return this;
      }
      public Builder clearIncluded() {
        copyOnWrite();
        instance.clearIncluded();
        return this;
      }
      public Builder removeIncluded(int index) {
        copyOnWrite();
        instance.removeIncluded(index);
        return this;
      }


      @Override
      public java.util.List<StorageLocationList> getExcludedList() {
        return java.util.Collections.unmodifiableList(
            instance.getExcludedList());
      }
      @Override
      public int getExcludedCount() {
        return instance.getExcludedCount();
      }
      @Override
      public StorageLocationList getExcluded(int index) {
        return instance.getExcluded(index);
      }
      public Builder setExcluded(
          int index, StorageLocationList value) {
        copyOnWrite();
        instance.setExcluded(index, value);
        return this;
      }
      public Builder setExcluded(
          int index, StorageLocationList.Builder builderForValue) {
        copyOnWrite();
        instance.setExcluded(index, builderForValue.build());
        return this;
      }
      public Builder addExcluded(StorageLocationList value) {
        copyOnWrite();
        instance.addExcluded(value);
        return this;
      }
      public Builder addExcluded(
          int index, StorageLocationList value) {
        copyOnWrite();
        instance.addExcluded(index, value);
        return this;
      }
      public Builder addExcluded(
          StorageLocationList.Builder builderForValue) {
        copyOnWrite();
        instance.addExcluded(builderForValue.build());
        return this;
      }
      public Builder addExcluded(
          int index, StorageLocationList.Builder builderForValue) {
        copyOnWrite();
        instance.addExcluded(index, builderForValue.build());
        return this;
      }
      public Builder addAllExcluded(
          Iterable<? extends StorageLocationList> values) {
        copyOnWrite();
        instance.addAllExcluded(values);
        return this;
      }
      public Builder clearExcluded() {
        copyOnWrite();
        instance.clearExcluded();
        return this;
      }
      public Builder removeExcluded(int index) {
        copyOnWrite();
        instance.removeExcluded(index);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StorageBoundaries();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "included_",
              StorageLocationList.class,
              "excluded_",
              StorageLocationList.class,
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002" +
                "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<StorageBoundaries> parser = PARSER;
          if (parser == null) {
            synchronized (StorageBoundaries.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<StorageBoundaries>(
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


    static private final StorageBoundaries DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new StorageBoundaries();
      GeneratedMessageLite.registerDefaultInstance(
        StorageBoundaries.class, DEFAULT_INSTANCE);
    }

    static public StorageBoundaries getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    static private volatile Parser<StorageBoundaries> PARSER;

    static public Parser<StorageBoundaries> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static public interface StorageWelleLorOrBuilder extends
      MessageLiteOrBuilder {

    String getId();
    ByteString
        getIdBytes();

    String getName();
    ByteString
        getNameBytes();

    String getTimeZone();
    ByteString
        getTimeZoneBytes();

    int getCurrencyValue();
    StorageCurrency getCurrency();

    int getLangValue();
    StorageLanguageOuterClass.StorageLanguage getLang();

    boolean hasBoundaries();
    StorageBoundaries getBoundaries();

    boolean hasCenter();
    StorageLocationOuterClass.StorageLocation getCenter();
  }
  static public final class StorageWelleLor extends
      GeneratedMessageLite<
          StorageWelleLor, StorageWelleLor.Builder> implements
      StorageWelleLorOrBuilder {
    private StorageWelleLor() {
      id_ = "";
      name_ = "";
      timeZone_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    @Override
    public String getId() {
      return id_;
    }
    @Override
    public ByteString
        getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }
    private void setId(
        String value) {
      value.getClass();
  
      id_ = value;
    }
    private void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    @Override
    public String getName() {
      return name_;
    }
    @Override
    public ByteString
        getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      value.getClass();
  
      name_ = value;
    }
    private void clearName() {
      
      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
      
    }

    public static final int TIME_ZONE_FIELD_NUMBER = 3;
    private String timeZone_;
    @Override
    public String getTimeZone() {
      return timeZone_;
    }
    @Override
    public ByteString
        getTimeZoneBytes() {
      return ByteString.copyFromUtf8(timeZone_);
    }
    private void setTimeZone(
        String value) {
      value.getClass();
  
      timeZone_ = value;
    }
    private void clearTimeZone() {
      
      timeZone_ = getDefaultInstance().getTimeZone();
    }
    private void setTimeZoneBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      timeZone_ = value.toStringUtf8();
      
    }

    public static final int CURRENCY_FIELD_NUMBER = 4;
    private int currency_;
    @Override
    public int getCurrencyValue() {
      return currency_;
    }
    @Override
    public StorageCurrency getCurrency() {
      StorageCurrency result = StorageCurrency.forNumber(currency_);
      return result == null ? StorageCurrency.UNRECOGNIZED : result;
    }
    private void setCurrencyValue(int value) {
        currency_ = value;
    }
    private void setCurrency(StorageCurrency value) {
      currency_ = value.getNumber();
      
    }
    private void clearCurrency() {
      
      currency_ = 0;
    }

    public static final int LANG_FIELD_NUMBER = 5;
    private int lang_;
    @Override
    public int getLangValue() {
      return lang_;
    }
    @Override
    public StorageLanguageOuterClass.StorageLanguage getLang() {
      StorageLanguageOuterClass.StorageLanguage result = StorageLanguageOuterClass.StorageLanguage.forNumber(lang_);
      return result == null ? StorageLanguageOuterClass.StorageLanguage.UNRECOGNIZED : result;
    }
    private void setLangValue(int value) {
        lang_ = value;
    }
    private void setLang(StorageLanguageOuterClass.StorageLanguage value) {
      lang_ = value.getNumber();
      
    }
    private void clearLang() {
      
      lang_ = 0;
    }

    public static final int BOUNDARIES_FIELD_NUMBER = 6;
    private StorageBoundaries boundaries_;
    @Override
    public boolean hasBoundaries() {
      return boundaries_ != null;
    }
    @Override
    public StorageBoundaries getBoundaries() {
      return boundaries_ == null ? StorageBoundaries.getDefaultInstance() : boundaries_;
    }
    private void setBoundaries(StorageBoundaries value) {
      value.getClass();
  boundaries_ = value;
      
    }
    private void mergeBoundaries(StorageBoundaries value) {
      value.getClass();
  if (boundaries_ != null &&
        boundaries_ != StorageBoundaries.getDefaultInstance()) {
      boundaries_ =
        StorageBoundaries.newBuilder(boundaries_).mergeFrom(value).buildPartial();
    } else {
      boundaries_ = value;
    }
    }
    private void clearBoundaries() {
      boundaries_ = null;
    }

    public static final int CENTER_FIELD_NUMBER = 7;
    private StorageLocationOuterClass.StorageLocation center_;
    @Override
    public boolean hasCenter() {
      return center_ != null;
    }
    @Override
    public StorageLocationOuterClass.StorageLocation getCenter() {
      return center_ == null ? StorageLocationOuterClass.StorageLocation.getDefaultInstance() : center_;
    }
    private void setCenter(StorageLocationOuterClass.StorageLocation value) {
      value.getClass();
  center_ = value;
      
    }
    private void mergeCenter(StorageLocationOuterClass.StorageLocation value) {
      value.getClass();
  if (center_ != null &&
        center_ != StorageLocationOuterClass.StorageLocation.getDefaultInstance()) {
      center_ =
        StorageLocationOuterClass.StorageLocation.newBuilder(center_).mergeFrom(value).buildPartial();
    } else {
      center_ = value;
    }
    }
    private void clearCenter() {
      center_ = null;
    }

    static public StorageWelleLor parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public StorageWelleLor parseFrom(
            java.nio.ByteBuffer data, 
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public StorageWelleLor parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public StorageWelleLor parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public StorageWelleLor parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public StorageWelleLor parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public StorageWelleLor parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    static public StorageWelleLor parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    static public StorageWelleLor parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    static public StorageWelleLor parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    static public StorageWelleLor parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    static public StorageWelleLor parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static public Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    static public Builder newBuilder(StorageWelleLor prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static public final class Builder extends
        GeneratedMessageLite.Builder<
          StorageWelleLor, Builder> implements
        StorageWelleLorOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getId() {
        return instance.getId();
      }
      @Override
      public ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }


      @Override
      public String getName() {
        return instance.getName();
      }
      @Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }


      @Override
      public String getTimeZone() {
        return instance.getTimeZone();
      }
      @Override
      public ByteString
          getTimeZoneBytes() {
        return instance.getTimeZoneBytes();
      }
      public Builder setTimeZone(
          String value) {
        copyOnWrite();
        instance.setTimeZone(value);
        return this;
      }
      public Builder clearTimeZone() {
        copyOnWrite();
        instance.clearTimeZone();
        return this;
      }
      public Builder setTimeZoneBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTimeZoneBytes(value);
        return this;
      }


      @Override
      public int getCurrencyValue() {
        return instance.getCurrencyValue();
      }
      public Builder setCurrencyValue(int value) {
        copyOnWrite();
        instance.setCurrencyValue(value);
        return this;
      }
      @Override
      public StorageCurrency getCurrency() {
        return instance.getCurrency();
      }
      public Builder setCurrency(StorageCurrency value) {
        copyOnWrite();
        instance.setCurrency(value);
        return this;
      }
      public Builder clearCurrency() {
        copyOnWrite();
        instance.clearCurrency();
        return this;
      }


      @Override
      public int getLangValue() {
        return instance.getLangValue();
      }
      public Builder setLangValue(int value) {
        copyOnWrite();
        instance.setLangValue(value);
        return this;
      }
      @Override
      public StorageLanguageOuterClass.StorageLanguage getLang() {
        return instance.getLang();
      }
      public Builder setLang(StorageLanguageOuterClass.StorageLanguage value) {
        copyOnWrite();
        instance.setLang(value);
        return this;
      }
      public Builder clearLang() {
        copyOnWrite();
        instance.clearLang();
        return this;
      }


      @Override
      public boolean hasBoundaries() {
        return instance.hasBoundaries();
      }
      @Override
      public StorageBoundaries getBoundaries() {
        return instance.getBoundaries();
      }
      public Builder setBoundaries(StorageBoundaries value) {
        copyOnWrite();
        instance.setBoundaries(value);
        return this;
        }
      public Builder setBoundaries(
          StorageBoundaries.Builder builderForValue) {
        copyOnWrite();
        instance.setBoundaries(builderForValue.build());
        return this;
      }
      public Builder mergeBoundaries(StorageBoundaries value) {
        copyOnWrite();
        instance.mergeBoundaries(value);
        return this;
      }
      public Builder clearBoundaries() {  copyOnWrite();
        instance.clearBoundaries();
        return this;
      }


      @Override
      public boolean hasCenter() {
        return instance.hasCenter();
      }
      @Override
      public StorageLocationOuterClass.StorageLocation getCenter() {
        return instance.getCenter();
      }
      public Builder setCenter(StorageLocationOuterClass.StorageLocation value) {
        copyOnWrite();
        instance.setCenter(value);
        return this;
        }
      public Builder setCenter(
          StorageLocationOuterClass.StorageLocation.Builder builderForValue) {
        copyOnWrite();
        instance.setCenter(builderForValue.build());
        return this;
      }
      public Builder mergeCenter(StorageLocationOuterClass.StorageLocation value) {
        copyOnWrite();
        instance.mergeCenter(value);
        return this;
      }
      public Builder clearCenter() {  copyOnWrite();
        instance.clearCenter();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StorageWelleLor();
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
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\f\u0005\f\u0006\t\u0007\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<StorageWelleLor> parser = PARSER;
          if (parser == null) {
            synchronized (StorageWelleLor.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<StorageWelleLor>(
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


    static private final StorageWelleLor DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new StorageWelleLor();
      GeneratedMessageLite.registerDefaultInstance(
        StorageWelleLor.class, DEFAULT_INSTANCE);
    }

    static public StorageWelleLor getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    static private volatile Parser<StorageWelleLor> PARSER;

    static public Parser<StorageWelleLor> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  static public interface OptionalStorageWelleLorOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasNull();
    int getNullValue();
    NullValue getNull();

    boolean hasData();
    StorageWelleLor getData();

    public OptionalStorageWelleLor.ValueCase getValueCase();
  }
  static public final class OptionalStorageWelleLor extends
      GeneratedMessageLite<
          OptionalStorageWelleLor, OptionalStorageWelleLor.Builder> implements
      OptionalStorageWelleLorOrBuilder {
    private OptionalStorageWelleLor() {
    }
    private int valueCase_ = 0;
    private Object value_;
    public enum ValueCase {
      NULL(1),
      DATA(2),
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
      static public ValueCase valueOf(int value) {
        return forNumber(value);
      }

      static public ValueCase forNumber(int value) {
        switch (value) {
          case 1: return NULL;
          case 2: return DATA;
          case 0: return VALUE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    @Override
    public ValueCase
    getValueCase() {
      return ValueCase.forNumber(
          valueCase_);
    }

    private void clearValue() {
      valueCase_ = 0;
      value_ = null;
    }

    public static final int NULL_FIELD_NUMBER = 1;
    @Override
    public boolean hasNull() {
      return valueCase_ == 1;
    }
    @Override
    public int getNullValue() {
      if (valueCase_ == 1) {
        return (Integer) value_;
      }
      return 0;
    }
    @Override
    public NullValue getNull() {
      if (valueCase_ == 1) {
        NullValue result = NullValue.forNumber(
            (Integer) value_);
        return result == null ? NullValue.UNRECOGNIZED : result;
      }
      return NullValue.NULL_VALUE;
    }
    private void setNullValue(int value) {
      valueCase_ = 1;
      value_ = value;
    }
    private void setNull(NullValue value) {
      value_ = value.getNumber();
      valueCase_ = 1;
    }
    private void clearNull() {
      if (valueCase_ == 1) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    public static final int DATA_FIELD_NUMBER = 2;
    @Override
    public boolean hasData() {
      return valueCase_ == 2;
    }
    @Override
    public StorageWelleLor getData() {
      if (valueCase_ == 2) {
         return (StorageWelleLor) value_;
      }
      return StorageWelleLor.getDefaultInstance();
    }
    private void setData(StorageWelleLor value) {
      value.getClass();
  value_ = value;
      valueCase_ = 2;
    }
    private void mergeData(StorageWelleLor value) {
      value.getClass();
  if (valueCase_ == 2 &&
          value_ != StorageWelleLor.getDefaultInstance()) {
        value_ = StorageWelleLor.newBuilder((StorageWelleLor) value_)
            .mergeFrom(value).buildPartial();
      } else {
        value_ = value;
      }
      valueCase_ = 2;
    }
    private void clearData() {
      if (valueCase_ == 2) {
        valueCase_ = 0;
        value_ = null;
      }
    }

    static public OptionalStorageWelleLor parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public OptionalStorageWelleLor parseFrom(
            java.nio.ByteBuffer data, 
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public OptionalStorageWelleLor parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public OptionalStorageWelleLor parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public OptionalStorageWelleLor parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    static public OptionalStorageWelleLor parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    static public OptionalStorageWelleLor parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    static public OptionalStorageWelleLor parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    static public OptionalStorageWelleLor parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    static public OptionalStorageWelleLor parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    static public OptionalStorageWelleLor parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    static public OptionalStorageWelleLor parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static public Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    static public Builder newBuilder(OptionalStorageWelleLor prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static public final class Builder extends
        GeneratedMessageLite.Builder<
          OptionalStorageWelleLor, Builder> implements
        OptionalStorageWelleLorOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public OptionalStorageWelleLor.ValueCase
          getValueCase() {
        return instance.getValueCase();
      }

      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }


      @Override
      public boolean hasNull() {
        return instance.hasNull();
      }
      @Override
      public int getNullValue() {
        return instance.getNullValue();
      }
      public Builder setNullValue(int value) {
        copyOnWrite();
        instance.setNullValue(value);
        return this;
      }
      @Override
      public NullValue getNull() {
        return instance.getNull();
      }
      public Builder setNull(NullValue value) {
        copyOnWrite();
        instance.setNull(value);
        return this;
      }
      public Builder clearNull() {
        copyOnWrite();
        instance.clearNull();
        return this;
      }


      @Override
      public boolean hasData() {
        return instance.hasData();
      }
      @Override
      public StorageWelleLor getData() {
        return instance.getData();
      }
      public Builder setData(StorageWelleLor value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      public Builder setData(
          StorageWelleLor.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }
      public Builder mergeData(StorageWelleLor value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() {  copyOnWrite();
        instance.clearData();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OptionalStorageWelleLor();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "value_",
              "valueCase_",
              StorageWelleLor.class,
            };
            String info =
                "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001?\u0000\u0002" +
                "<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<OptionalStorageWelleLor> parser = PARSER;
          if (parser == null) {
            synchronized (OptionalStorageWelleLor.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<OptionalStorageWelleLor>(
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


    static private final OptionalStorageWelleLor DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OptionalStorageWelleLor();
      GeneratedMessageLite.registerDefaultInstance(
        OptionalStorageWelleLor.class, DEFAULT_INSTANCE);
    }

    static public OptionalStorageWelleLor getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    static private volatile Parser<OptionalStorageWelleLor> PARSER;

    static public Parser<OptionalStorageWelleLor> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
