// Stand-in for Firebase Cloud Messaging's token service on the host (Robolectric), which has no Play services: a
// Robolectric shadow of com.google.firebase.messaging.FirebaseMessaging, registered for every run in
// src/test/resources/robolectric.properties. The push token is one that it makes once per install (a random one,
// kept in the app's own data) and keeps until the app deletes it.
package devicestub;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import java.security.SecureRandom;
import java.util.concurrent.Executor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class PushTokens {
    private static final String TOKEN = "token";
    private static FirebaseMessaging instance;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(FirebaseMessaging.class,
                ClassParameter.from(FirebaseApp.class, null), ClassParameter.from(FirebaseInstanceIdInternal.class, null),
                ClassParameter.from(Provider.class, null), ClassParameter.from(Subscriber.class, null),
                ClassParameter.from(ReflectionHelpers.loadClass(FirebaseMessaging.class.getClassLoader(), "com.google.firebase.messaging.Metadata"), null),
                ClassParameter.from(ReflectionHelpers.loadClass(FirebaseMessaging.class.getClassLoader(), "com.google.firebase.messaging.GmsRpc"), null),
                ClassParameter.from(Executor.class, null), ClassParameter.from(Executor.class, null), ClassParameter.from(Executor.class, null));
        }
        return instance;
    }

    /** Nothing of Firebase to set up: the tokens are this stand-in's own. */
    @Implementation
    protected void __constructor__(FirebaseApp app, FirebaseInstanceIdInternal iid, Provider<?> transportFactory, Subscriber subscriber,
                                   @ClassName("com.google.firebase.messaging.Metadata") Object metadata,
                                   @ClassName("com.google.firebase.messaging.GmsRpc") Object rpc,
                                   Executor task, Executor init, Executor file) {
    }

    private static SharedPreferences store() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("devicestub.push", Context.MODE_PRIVATE);
    }

    @Implementation
    protected synchronized Task<String> getToken() {
        String token = store().getString(TOKEN, null);
        if (token == null) {
            byte[] instanceId = new byte[16];
            byte[] secret = new byte[105];
            SecureRandom random = new SecureRandom();
            random.nextBytes(instanceId);
            random.nextBytes(secret);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            token = Base64.encodeToString(instanceId, flags) + ":" + Base64.encodeToString(secret, flags);
            store().edit().putString(TOKEN, token).apply();
        }
        return Tasks.forResult(token);
    }

    @Implementation
    protected Task<Void> deleteToken() {
        store().edit().remove(TOKEN).apply();
        return Tasks.forResult(null);
    }
}
