// Stand-in for the Google Maps renderer on the host (Robolectric), which has no Play services, so that
// MapView.getMapAsync never answers: a Robolectric shadow of com.google.android.gms.maps.MapView, registered for every
// run in src/test/resources/robolectric.properties. No map is drawn and no renderer rebuilt: getMapAsync hands the
// app's code a GoogleMap over a plain map state, its camera, which CameraUpdateFactory's updates move (each move told
// to the camera-move and camera-idle listeners and to the animation's onFinish); the map-loaded callback is answered;
// the projection is a flat (Web Mercator) one around the camera; markers keep the position, rotation and visibility
// that addMarker's options and their setters give them, as the camera keeps its position; shapes and UI settings are
// objects that take their calls and keep nothing.
package devicestub;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzd;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.internal.zzt;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.UnaryOperator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(value = MapView.class, isInAndroidSdk = false)
public class MapStandIn extends ShadowViewGroup {

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, MapStandIn::cameraUpdate));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi.class, (m, a) -> ObjectWrapper.wrap(m.getName())));
        GoogleMap map = new GoogleMap(proxy(IGoogleMapDelegate.class, new MapState(realView)::call));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    private interface Answer { Object call(Method m, Object[] a) throws Exception; }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getName().equals("asBinder")) return null;
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getName();
            Object r = answer.call(m, a == null ? new Object[0] : a);
            return r != null ? r : empty(m.getReturnType());
        });
    }

    /** What a member returns that the stand-in keeps nothing for: zero, false, an object taking its calls. */
    private static Object empty(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t.isInterface()) return proxy(t, (m, a) -> null);
        return null;
    }

    /** CameraUpdateFactory's updates: each a change of the camera position. */
    private static Object cameraUpdate(Method m, Object[] a) {
        UnaryOperator<CameraPosition> u;
        switch (m.getName()) {
            case "newCameraPosition": u = c -> (CameraPosition) a[0]; break;
            case "newLatLng": u = c -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing); break;
            case "newLatLngZoom": u = c -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing); break;
            case "newLatLngBounds": case "newLatLngBoundsWithSize": u = c -> new CameraPosition(((LatLngBounds) a[0]).getCenter(), c.zoom, c.tilt, c.bearing); break;
            case "zoomIn": u = c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing); break;
            case "zoomOut": u = c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing); break;
            case "zoomTo": u = c -> new CameraPosition(c.target, (Float) a[0], c.tilt, c.bearing); break;
            case "zoomBy": case "zoomByWithFocus": u = c -> new CameraPosition(c.target, c.zoom + (Float) a[0], c.tilt, c.bearing); break;
            default: u = c -> c; // scrollBy: no pixels to scroll on a map that is not drawn
        }
        return ObjectWrapper.wrap(u);
    }

    /** A marker (Marker's delegate) that keeps its position, rotation and visibility: from its options, then its setters. */
    private static zzah marker(MarkerOptions o) {
        Object[] kept = {o.getPosition(), o.getRotation(), o.isVisible()};
        return proxy(zzah.class, (m, a) -> {
            switch (m.getName()) {
                case "zzw": kept[0] = a[0]; return null; case "zzj": return kept[0]; // setPosition, getPosition
                case "zzx": kept[1] = a[0]; return null; case "zze": return kept[1]; // setRotation, getRotation
                case "zzB": kept[2] = a[0]; return null; case "zzI": return kept[2]; // setVisible, isVisible
                default: return null;
            }
        });
    }

    /** One map's state: its camera and the listeners the app set. */
    private static class MapState {
        private final View view;
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        private zzp idle;
        private zzt move;

        MapState(View view) { this.view = view; }

        /** The projection of a flat (Web Mercator) map at the camera's zoom, the camera's target at the view's centre. */
        private Object project(Method m, Object[] a) {
            double scale = 256 * Math.pow(2, camera.zoom), cx = x(camera.target.longitude) * scale, cy = y(camera.target.latitude) * scale;
            switch (m.getName()) {
                case "toScreenLocation": case "toScreenLocationWithAltitude":
                    LatLng p = (LatLng) a[0];
                    return ObjectWrapper.wrap(new Point((int) Math.round(x(p.longitude) * scale - cx + view.getWidth() / 2.0), (int) Math.round(y(p.latitude) * scale - cy + view.getHeight() / 2.0)));
                case "fromScreenLocation":
                    Point s = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    double wx = (s.x - view.getWidth() / 2.0 + cx) / scale, wy = (s.y - view.getHeight() / 2.0 + cy) / scale;
                    return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360 - 180);
                default: return null;
            }
        }

        private static double x(double longitude) { return (longitude + 180) / 360; }

        private static double y(double latitude) {
            double sin = Math.sin(Math.toRadians(latitude));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        private static void loaded(zzap callback) {
            try { callback.zzb(); } catch (RemoteException e) { throw new IllegalStateException(e); }
        }

        @SuppressWarnings("unchecked")
        Object call(Method m, Object[] a) throws Exception {
            switch (m.getName()) {
                case "getCameraPosition": return camera;
                case "getMaxZoomLevel": return 21f;
                case "getProjection": return proxy(IProjectionDelegate.class, this::project);
                case "addMarker": return marker((MarkerOptions) a[0]);
                case "setOnCameraIdleListener": idle = (zzp) a[0]; return null;
                case "setOnCameraMoveListener": move = (zzt) a[0]; return null;
                case "setOnMapLoadedCallback":
                    if (a[0] != null) new Handler(Looper.getMainLooper()).post(() -> loaded((zzap) a[0]));
                    return null;
                case "moveCamera": case "animateCamera": case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
                    camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) a[0])).apply(camera);
                    Object done = a.length > 1 ? a[a.length - 1] : null;
                    if (done instanceof zzd) ((zzd) done).zzc(); // the animation's onFinish
                    if (move != null) move.zzb();
                    if (idle != null) idle.zzb();
                    return null;
                default: return null;
            }
        }
    }
}
