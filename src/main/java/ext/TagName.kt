/*
 * Gives any receiver the simple name of its runtime class, not of its declared type.
 */
package ext

fun Any.tagName(): String = javaClass.simpleName
