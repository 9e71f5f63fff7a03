/*
 * Decides once, when built, whether data collection is on, and answers that value afterwards. The
 * constructor switches to device-protected storage where needed and opens a private preferences
 * file named from the persistence key. It then reads the default: a stored boolean first, the
 * manifest meta-data flag second, and true last. The result is held in an AtomicBoolean that
 * nothing here changes, so later preference edits are not seen by this instance.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.base.common.config.DefaultsProvider;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionConfig {
    private final Context context;
    private final SharedPreferences prefs;
    private final AtomicBoolean enabled;

    public DataCollectionConfig(Context context, String persistenceKey, DefaultsProvider defaultsProvider) {
        // The storage context must be settled first, because both the preferences file and the
        // package lookups below go through it.
        this.context = storageContext(context);
        this.prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.enabled = new AtomicBoolean(readDefaultEnabled());
    }

    // On API 24+ a context backed by device-protected storage is used.
    private static Context storageContext(Context context) {
        return Build.VERSION.SDK_INT >= 24 && !ContextCompat.isDeviceProtectedStorage(context)
                ? ContextCompat.createDeviceProtectedStorageContext(context) : context;
    }

    // A stored preference wins over the manifest meta-data flag; defaults to enabled.
    private boolean readDefaultEnabled() {
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            return this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                // Without GET_META_DATA, metaData stays null and the manifest flag is never seen.
                ApplicationInfo ai = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai != null && ai.metaData != null && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when there is no stored value and no manifest key, or when the package lookup
        // throws NameNotFoundException.
        return true;
    }

    public boolean isDataCollectionEnabled() {
        return this.enabled.get();
    }
}
