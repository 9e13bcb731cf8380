/*
 * Event type with two values signalling an open or a close.
 */
package events

enum class UiiEvent { OPEN, CLOSE }
