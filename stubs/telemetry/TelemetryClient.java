// Stand-in for Play services internals (play-services-base): only the members this app calls.
package telemetry;

/** The telemetry logging client; its service takes the logged data. */
public class TelemetryClient {
    private final TelemetryServiceProxy service = new TelemetryServiceProxy();

    public TelemetryServiceProxy getService() {
        return service;
    }
}
