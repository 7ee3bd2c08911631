/*
 * Shows one switch that mirrors and updates the notifications-enabled flag kept in AppPrefs. The
 * switch starts from the stored value. Turning it off stores false. Turning it on stores true at
 * once, except on Android 13 or later when POST_NOTIFICATIONS is not yet granted. In that case the
 * permission is requested with code 1, and onRequestPermissionsResult either stores true or turns
 * the switch back off. The action bar's up arrow acts as back.
 */
package com.welvalix.family.locator.phone.tracker;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import unnamed.AppPrefs;

public class NotificationsActivity
        extends androidx.appcompat.app.AppCompatActivity {

    public Switch notificationSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        try{
            // requireNonNull throws when the theme gives no action bar, and the catch then skips
            // the title setup instead of crashing the screen.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle( getString(R.string.notifications));// Title
        }catch (Exception ex){ ex.printStackTrace();}

        notificationSwitch = findViewById(R.id.switch_notifications);
        // The stored state is applied before the listener is attached, so opening the screen does
        // not run onNotificationToggled or ask for permission.
        notificationSwitch.setChecked( AppPrefs.isNotificationsEnabled(this) );
        notificationSwitch.setOnCheckedChangeListener(this::onNotificationToggled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void onNotificationToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU) on, so older
            // devices store true with no request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if ( ContextCompat.checkSelfPermission( this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    AppPrefs.setNotificationsEnabled(this, true);
                    Toast.makeText(this, getString(R.string.notifications_success), Toast.LENGTH_LONG).show();
                } else {

                    // Nothing is stored yet; the outcome arrives in onRequestPermissionsResult
                    // under request code 1.
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{ "android.permission.POST_NOTIFICATIONS" },
                            1
                    );
                }
            } else {
                // Versione precedente ad Android 13, notifiche abilitate di default
                AppPrefs.setNotificationsEnabled(this, true);
                Toast.makeText(this, getString(R.string.notifications_success), Toast.LENGTH_LONG).show();
            }
        } else {
            AppPrefs.setNotificationsEnabled(this, false);
            Toast.makeText(this, getString(R.string.notifications_success), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );

        if (requestCode == 1) {
            // An empty grantResults, as from an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppPrefs.setNotificationsEnabled(this, true);
                Toast.makeText(this, getString(R.string.notifications_success), Toast.LENGTH_LONG).show();
            } else {
                // Unchecking fires the listener again with isChecked false, so
                // onNotificationToggled stores false and shows its own toast before the error
                // toast below.
                notificationSwitch.setChecked(false);
                Toast.makeText(this, getString(R.string.notifications_error), Toast.LENGTH_LONG).show();
            }
        }
    }
}
