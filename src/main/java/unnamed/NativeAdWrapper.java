/*
 * Copies a remote native ad's headline and image list into local fields when the object is
 * constructed. A RemoteException while reading the headline leaves it empty. A RemoteException
 * while reading the images ends the copy.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdWrapper extends NativeAd.Image {

    public String headline;

    public final List images = new ArrayList();

    public NativeAdWrapper(NativeAdData d) {

        try {
            headline = d.getHeadline();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            headline = "";
        }

        try {

            // keep only the entries that are binders for images
            for (Object o : d.getImages()) {

                NativeImage img = null;

                // Entries that are not binders, or for which asInterface returns null, are
                // skipped.
                if (o instanceof IBinder) {
                    img = NativeImageStub.asInterface((IBinder) o);
                }

                if (img != null) {
                    images.add(new NativeAdImage(img));
                }

            }


        } catch (RemoteException e) {
            AdLogger.error("", e);
            return;
        }

    }

}
