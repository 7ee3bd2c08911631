/*
 * Application subclass whose startup adds nothing beyond the platform's default onCreate.
 */
package com.welvalix.family.locator.phone.tracker;

import android.app.Application;

public class BaseApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
  }
}
