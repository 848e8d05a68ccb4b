// Stand-in for RxPermissions (RxJava 1), a working replacement: it asks Android's permission state.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

/**
 * On subscription request() emits true at once if every permission is granted; otherwise it asks
 * Android (through a headless support Fragment when the Activity is a FragmentActivity) and emits
 * true only if all are granted in the answer. For another kind of Activity it asks and answers from
 * the state right after asking.
 */
public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissionsStandIn";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                if (allGranted(permissions)) {
                    emit(subscriber, true);
                } else if (activity instanceof FragmentActivity) {
                    ask((FragmentActivity) activity, permissions, subscriber);
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                    emit(subscriber, allGranted(permissions));
                }
            }
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void emit(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }

    private void ask(FragmentActivity host, String[] permissions, Subscriber<? super Boolean> subscriber) {
        FragmentManager manager = host.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.ask(permissions, subscriber);
    }

    /**
     * Asks Android for permissions and hands the answer to the waiting subscriber.
     */
    public static class RequestFragment extends Fragment {
        private Subscriber<? super Boolean> pending;

        void ask(String[] permissions, Subscriber<? super Boolean> subscriber) {
            if (pending != null) {
                emit(pending, false);
            }
            pending = subscriber;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            Subscriber<? super Boolean> subscriber = pending;
            pending = null;
            emit(subscriber, granted);
        }
    }
}
