package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.UUID;

/**
 * This install's identity and the kind of device it runs on.
 */
public final class DeviceInfo {

    private static final String PREFERENCES = "DEVICE_INFO";
    private static final String GUID = "guid";

    private DeviceInfo() {
    }

    /**
     * This install's id: made on the first call and kept in the preferences after it.
     */
    public static synchronized String getGuid(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String guid = preferences.getString(GUID, null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            preferences.edit().putString(GUID, guid).apply();
        }
        return guid;
    }

    /**
     * CTV when the device's UI mode is a television, else OTHER.
     */
    public static DeviceType getDeviceType() {
        int uiModeType = Resources.getSystem().getConfiguration().uiMode
                & Configuration.UI_MODE_TYPE_MASK;
        return uiModeType == Configuration.UI_MODE_TYPE_TELEVISION ? DeviceType.CTV : DeviceType.OTHER;
    }
}
