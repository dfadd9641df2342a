// Stand-in for the device's media decoder on the host (Robolectric), whose media player plays only what it is told
// of: a Robolectric shadow of android.media.MediaPlayer (Robolectric's own, extended), registered for every run in
// src/test/resources/robolectric.properties. A data source that is one of the app's raw sounds
// (android.resource://<package>/<id> or /raw/<name>) is known as a device knows it: its length read from the
// sound's own file (WAVE). Anything else is as Robolectric has it.
package devicestub;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaPlayer.class)
public class DeviceSounds extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) throws IOException {
        know(context, uri);
        super.setDataSource(context, uri);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        know(context, uri);
        super.setDataSource(context, uri, headers);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IOException {
        know(context, uri);
        super.setDataSource(context, uri, headers, cookies);
    }

    /** Tells Robolectric's media player of [uri] if it is one of the app's raw sounds that it doesn't know yet. */
    private static void know(Context context, Uri uri) {
        DataSource source = DataSource.toDataSource(context, uri);
        if (!ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()) || getMediaInfo(source) != null) return;
        Resources resources = context.getResources();
        List<String> path = uri.getPathSegments();
        int id = path.size() == 1 && path.get(0).matches("\\d+") ? Integer.parseInt(path.get(0))
            : path.size() == 2 ? resources.getIdentifier(path.get(1), path.get(0), uri.getAuthority()) : 0;
        if (id == 0 || !"raw".equals(resources.getResourceTypeName(id))) return;
        try (InputStream in = resources.openRawResource(id)) {
            int length = waveLengthMs(new DataInputStream(in));
            if (length >= 0) addMediaInfo(source, new MediaInfo(length, 0));
        } catch (IOException | Resources.NotFoundException e) {
            // not a sound the device can read: Robolectric's media player goes on as it does for any unknown source
        }
    }

    /** The length in ms of a RIFF WAVE sound (its data chunk's size over its format's byte rate), or -1 if it isn't one. */
    private static int waveLengthMs(DataInputStream in) throws IOException {
        byte[] header = new byte[12];
        in.readFully(header);
        if (!new String(header, 0, 4, "US-ASCII").equals("RIFF") || !new String(header, 8, 4, "US-ASCII").equals("WAVE")) return -1;
        long byteRate = 0;
        byte[] chunk = new byte[8];
        while (true) {
            in.readFully(chunk);
            String name = new String(chunk, 0, 4, "US-ASCII");
            int size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (name.equals("data")) return byteRate > 0 ? (int) (Integer.toUnsignedLong(size) * 1000 / byteRate) : -1;
            byte[] body = new byte[size + (size & 1)];
            in.readFully(body);
            if (name.equals("fmt ") && size >= 12) byteRate = Integer.toUnsignedLong(ByteBuffer.wrap(body, 8, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        }
    }
}
