// Stand-in for the device's audio service on the host (Robolectric): a Robolectric shadow of android.media.AudioManager
// (Robolectric's own, extended), registered for every run in src/test/resources/robolectric.properties. On a device the
// stream volumes are the device's, one set whichever context's AudioManager reads them, and a new phone has the
// framework's default volumes (AudioSystem.DEFAULT_STREAM_VOLUME: its ringer on); the host keeps a silent set per
// AudioManager object, so a sound the app plays through a Ringtone (which plays only when its stream is audible) was
// never started.
package devicestub;

import android.media.AudioManager;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;

@Implements(AudioManager.class)
public class DeviceVolumes extends ShadowAudioManager {
    private static final Map<Integer, Integer> volumes = new HashMap<>();

    @Implementation
    @Override
    protected int getStreamVolume(int streamType) {
        synchronized (volumes) {
            Integer volume = volumes.get(streamType);
            if (volume != null) return volume;
            int[] defaults = ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(AudioManager.class.getClassLoader(), "android.media.AudioSystem"), "DEFAULT_STREAM_VOLUME");
            return streamType >= 0 && streamType < defaults.length ? Math.min(defaults[streamType], getStreamMaxVolume(streamType)) : 0;
        }
    }

    @Implementation
    @Override
    protected void setStreamVolume(int streamType, int index, int flags) {
        super.setStreamVolume(streamType, index, flags);
        synchronized (volumes) { volumes.put(streamType, Math.max(0, Math.min(index, getStreamMaxVolume(streamType)))); }
    }

    @Resetter
    public static void reset() {
        synchronized (volumes) { volumes.clear(); }
    }
}
