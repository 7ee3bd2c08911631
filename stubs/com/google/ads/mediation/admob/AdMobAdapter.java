// Stand-in for the ads SDK's AdMob mediation adapter (not served here): the key its extras go under.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
