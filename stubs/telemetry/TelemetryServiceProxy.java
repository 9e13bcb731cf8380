// Stand-in for Play services internals (play-services-base): only the members this app calls.
package telemetry;

import android.os.Parcel;

/** The telemetry service: a call's data goes in a parcel from zaa(), sent by zad(code, parcel). */
public class TelemetryServiceProxy {
    public Parcel zaa() {
        return Parcel.obtain();
    }

    public void zad(int code, Parcel data) {
        data.recycle();
    }
}
