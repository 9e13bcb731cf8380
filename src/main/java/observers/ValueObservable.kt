package observers

import java.util.concurrent.CopyOnWriteArrayList

/** Holds a value; observers are told only when notifyObservers is called. */
class ValueObservable<T> {
    var value: T? = null
    private val observers = CopyOnWriteArrayList<(T?) -> Unit>()

    fun observe(observer: (T?) -> Unit) {
        observers.add(observer)
    }

    fun notifyObservers() {
        // Read once, so every observer in this round sees the same value.
        val current = value
        observers.forEach { it(current) }
    }
}
