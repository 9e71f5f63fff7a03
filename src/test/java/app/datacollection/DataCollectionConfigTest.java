/*
 * Checks the order in which DataCollectionConfig settles the data collection flag: enabled by
 * default, overridden by app meta-data, and that in turn overridden by a preference stored for the
 * config's key.
 */
package app.datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {
    private static final String FLAG = "firebase_data_collection_default_enabled";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A new config on each call, so no value read by an earlier instance carries into a later
     * assertion.
     */
    private boolean enabled() {
        return new DataCollectionConfig(app, "key", null).isDataCollectionEnabled();
    }

    @Test
    public void storedPreferenceWinsOverMetaDataWhichWinsOverDefault() {
        assertTrue(enabled());

        Bundle metaData = new Bundle();
        metaData.putBoolean(FLAG, false);
        // Replaces the app's manifest meta-data inside Robolectric's package manager.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertFalse(enabled());

        // On API 24+ the flag is stored in device-protected storage, readable in direct boot.
        app.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:key", 0).edit().putBoolean(FLAG, true).commit();
        assertTrue(enabled());
        // Key "other" reads a different preferences file, so only the meta-data false applies.
        assertFalse(new DataCollectionConfig(app, "other", null).isDataCollectionEnabled());
    }
}
