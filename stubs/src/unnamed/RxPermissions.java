// Stand-in for RxPermissions (not served): asks for runtime permissions and emits whether they were granted.
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * request(...) emits true once all the permissions are granted, false otherwise, then completes.
 * Permissions not yet granted are asked for through the activity (it must be a FragmentActivity,
 * else they count as refused); subscribe on the main thread.
 */
public class RxPermissions {
    private static final String TAG = "UpdateCallbackPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !(activity instanceof FragmentActivity)) {
                    emitter.onNext(false);
                    emitter.onComplete();
                } else {
                    PermissionFragment fragment = new PermissionFragment();
                    fragment.permissions = permissions;
                    fragment.emitter = emitter;
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                            .add(fragment, TAG).commitAllowingStateLoss();
                }
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A view-less fragment that asks once and passes the answer on, then removes itself.
     */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        String[] permissions;
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || emitter == null) {
                // Recreated after the process was killed: nobody waits for the answer any more.
                remove();
            } else {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
