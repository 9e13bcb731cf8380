// Stand-in for the AppLovin MAX SDK (not served): only the members this app calls.
package com.applovin.mediation;

/** A failed load or display, as the listeners receive it; the stand-in ads never fail on their own. */
public final class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError{message=" + message + "}";
    }
}
