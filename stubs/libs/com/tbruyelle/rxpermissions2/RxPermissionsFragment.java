// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which the registry does not serve. Written from the
// app's callers: RxPermissions(fragment or activity).request(permissions...) gives an Observable<Boolean> that is
// true when every permission is granted. Works through the AndroidX activity-result permission request.
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.Map;

/** A view-less fragment that asks the system for permissions and passes the answer on. */
public class RxPermissionsFragment extends Fragment {
    private PublishSubject<Boolean> pending;

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    Observable<Boolean> request(String[] permissions) {
        PublishSubject<Boolean> subject = PublishSubject.create();
        pending = subject;
        return subject.doOnSubscribe(d -> launcher.launch(permissions)).take(1);
    }

    private void onResult(Map<String, Boolean> results) {
        boolean allGranted = !results.isEmpty();
        for (Boolean granted : results.values()) {
            if (!Boolean.TRUE.equals(granted)) {
                allGranted = false;
            }
        }
        PublishSubject<Boolean> subject = pending;
        pending = null;
        if (subject != null) {
            subject.onNext(allGranted);
            subject.onComplete();
        }
    }
}
