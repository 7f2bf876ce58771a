/*
 * Stand-in for the Play Store under Robolectric: Play Core's real update check fails here (no
 * store), so AppUpdateManagerFactory.create hands the library's own FakeAppUpdateManager.
 * No update by default; only a test's own call (fakeStore(context).setUpdateAvailable(..)) offers one.
 * Registered for every run in src/test/resources/robolectric.properties.
 */
package stubs.playstore;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {

    private static FakeAppUpdateManager store;

    public static synchronized FakeAppUpdateManager fakeStore(Context context) {
        if (store == null) {
            store = new FakeAppUpdateManager(context.getApplicationContext());
        }
        return store;
    }

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return fakeStore(context);
    }

    @Resetter
    public static synchronized void reset() {
        store = null;
    }
}
