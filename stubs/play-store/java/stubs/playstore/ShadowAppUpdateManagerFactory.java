/*
 * Stand-in for the Play Store under Robolectric: Play Core's real update check fails here (no
 * store), so AppUpdateManagerFactory.create hands the library's own FakeAppUpdateManager, one per
 * application (so one per test). No update by default; only a test's own call
 * (fakeStore(context).setUpdateAvailable(..)) offers one, and allowImmediateUpdate(false) makes the
 * offered update one that the immediate flow may not take.
 * Registered for every run in src/test/resources/robolectric.properties.
 */
package stubs.playstore;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {

    public static class Store extends FakeAppUpdateManager {
        private final Context context;
        private boolean immediateAllowed = true;

        Store(Context context) {
            super(context);
            this.context = context;
        }

        public void allowImmediateUpdate(boolean allowed) {
            immediateAllowed = allowed;
        }

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            Task<AppUpdateInfo> task = super.getAppUpdateInfo();
            if (immediateAllowed || !task.isSuccessful()) {
                return task;
            }
            AppUpdateInfo info = task.getResult();
            // the same offer, with no update flow allowed
            return Tasks.a(AppUpdateInfo.a(info.packageName(), info.availableVersionCode(),
                    info.updateAvailability(), info.installStatus(), info.clientVersionStalenessDays(),
                    info.updatePriority(), info.bytesDownloaded(), info.totalBytesToDownload(), 0, 0,
                    null, null, null, null));
        }
    }

    private static Store store;

    public static synchronized Store fakeStore(Context context) {
        if (store == null || store.context != context.getApplicationContext()) {
            store = new Store(context.getApplicationContext());
        }
        return store;
    }

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return fakeStore(context);
    }
}
