// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members this app calls.
package overlay;

import java.util.Map;

/** Where overlay events go: the overlay's token, payload and open flag, and the events sent. */
public class OverlayEventSink {
    public String token;
    public Object payload;
    public boolean opened;

    public void sendEvent(String name) {
    }

    public void sendEventWithParams(String name, Map params) {
    }
}
