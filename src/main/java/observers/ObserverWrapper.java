package observers;

import androidx.lifecycle.Observer;

/**
 * Hands each value on to the observer it wraps; kind names the screen (5 game, 6 offers, 7 coupons,
 * 8 shorts).
 */
public final class ObserverWrapper implements Observer<Object> {

    public final Observer<Object> inner;

    public ObserverWrapper(int kind, Observer<Object> inner) {
        this.inner = inner;
    }

    @Override
    public final void onChanged(Object value) {
        // Every value goes straight to inner, null included, on the thread it arrives on.
        inner.onChanged(value);
    }
}
