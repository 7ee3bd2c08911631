package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Sets HdmiAudioConfig's audio mode from an HDMI plug intent: the sink's channel count while
 * plugged, stereo (2) once unplugged.
 */
public final class HdmiAudioReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean plugged = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1;
        HdmiAudioConfig.setAudioMode(
                plugged ? intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 2) : 2);
    }
}
