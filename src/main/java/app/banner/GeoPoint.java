/*
 * Stores a latitude and a longitude as two doubles in a lite message. Instances are built through
 * GeoPointBuilder, which copies its instance on write before calling the private setters. getLat
 * and getLon read the values back, and each setter stores its value exactly as given.
 */
package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GeoPoint  extends GeneratedMessageLite < GeoPoint, GeoPoint.GeoPointBuilder> implements MessageLiteOrBuilder {
    private GeoPoint() {}

    public static final int LAT_FIELD_NUMBER = 1;

    /**
     * No presence bit exists, so an unset coordinate and an explicit 0.0 read the same, and a
     * point at 0, 0 equals getDefaultInstance in content.
     */
    private double lat_;

    public double getLat() {
        return this.lat_;
    }

    private void setLat(double value) {
        this.lat_ = value;
    }

    public static final int LON_FIELD_NUMBER = 2;

    private double lon_;

    private void setLon(double value) {
        this.lon_ = value;
    }

    public double getLon() {
        return this.lon_;
    }

    public static GeoPointBuilder newBuilder() {
        return (GeoPointBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static final class GeoPointBuilder extends GeneratedMessageLite.Builder <GeoPoint, GeoPointBuilder> implements MessageLiteOrBuilder {
        private GeoPointBuilder() {
            super(GeoPoint.DEFAULT_INSTANCE);
        }

        public GeoPointBuilder setLat(double value) {
            copyOnWrite();
            ((GeoPoint)this.instance).setLat(value);
            return this;
        }

        public GeoPointBuilder setLon(double value) {
            copyOnWrite();
            ((GeoPoint)this.instance).setLon(value);
            return this;
        }

    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {

        case NEW_MUTABLE_INSTANCE:
            return new GeoPoint();

        case NEW_BUILDER:
            return new GeoPointBuilder();

        case BUILD_MESSAGE_INFO:
            // The runtime locates lat_ and lon_ by these strings, so renaming a field without
            // updating this array breaks encoding and decoding.
            Object[] objects = {

                    "lat_",
                    "lon_"
            };
            return newMessageInfo(DEFAULT_INSTANCE,
                    "\000\002\000\000\001\002\002\000\000\000\001\000\002\000",
                    objects);

        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;

        case GET_PARSER:
            // Lazily creates one shared parser; the volatile read avoids locking after the first
            // call, and the recheck under the lock keeps a single instance.
            Parser parser = PARSER;
            if (parser == null)
                synchronized ( (GeoPoint.class)) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            return parser;

        case GET_MEMOIZED_IS_INITIALIZED:
            // Both fields are optional scalars, so the message always counts as initialized and
            // the store request does nothing.
            return Byte.valueOf((byte)1);

        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Assigned before the static block below registers it, because static initializers run in the
     * order written.
     */
    private static final GeoPoint DEFAULT_INSTANCE = new GeoPoint();

    public static GeoPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GeoPoint> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(GeoPoint.class, DEFAULT_INSTANCE);
    }

}
