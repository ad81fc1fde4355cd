// Stands for com.tbruyelle.rxpermissions2.RxPermissions (served only on JitPack/jcenter, not on Maven
// Central): a small stand-in doing its work. It asks for permissions through a headless fragment and
// emits each one's answer; the field c is its TRIGGER.
package i0.k.a;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e {
    public static final Object c = new Object();
    static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public e(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Whether every permission is granted, asking for the missing ones; one Boolean per call. */
    Observable<Boolean> request(String[] permissions) {
        return Observable.defer(() -> {
            List<Observable<Boolean>> answers = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            PermissionsFragment fragment = null;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(true));
                    continue;
                }
                if (fragment == null) {
                    fragment = fragment();
                }
                PublishSubject<Boolean> answer = fragment.pending.get(permission);
                if (answer == null) {
                    answer = PublishSubject.create();
                    fragment.pending.put(permission, answer);
                    missing.add(permission);
                }
                answers.add(answer);
            }
            if (!missing.isEmpty()) {
                fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            }
            return Observable.concat(answers).all(granted -> granted).toObservable();
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** The headless fragment that receives the answers. */
    public static final class PermissionsFragment extends Fragment {
        final Map<String, PublishSubject<Boolean>> pending = new HashMap<>();

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int index = 0; index < permissions.length; index++) {
                PublishSubject<Boolean> answer = pending.remove(permissions[index]);
                if (answer != null) {
                    answer.onNext(index < grantResults.length && grantResults[index] == PackageManager.PERMISSION_GRANTED);
                    answer.onComplete();
                }
            }
        }
    }
}
