/*
 * An IllegalStateException that always carries the same fixed message about the init request.
 */
package common

class IncompleteRequestException : IllegalStateException("Init request needs a bid model and a unit config")
