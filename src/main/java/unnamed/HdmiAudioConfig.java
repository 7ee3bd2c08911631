/*
 * Holds a static audio mode that getAudioMode reports only on CTV devices; every other device type
 * gets 2. registerHdmiReceiver registers an HdmiAudioReceiver for HDMI audio plug broadcasts.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

public abstract class HdmiAudioConfig {

    public static int audioMode = 2;

    public static void registerHdmiReceiver(Context context) {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG);
        context.registerReceiver(new HdmiAudioReceiver(), filter);
    }

    public static int getAudioMode() {

        // For non-CTV devices the value from setAudioMode is ignored.
        if (DeviceInfo.getDeviceType() != DeviceType.CTV) {
            return 2;
        }

        return audioMode;
    }

    public static void setAudioMode(int mode) {
        audioMode = mode;
    }

}
