/*
 * Event type whose one value only signals that a click happened.
 */
package events

enum class ClickEvent { CLICKED }
