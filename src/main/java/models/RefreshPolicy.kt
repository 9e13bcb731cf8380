/*
 * Two refresh modes, automatic and manual, with no behaviour attached here.
 */
package models

enum class RefreshPolicy { AUTO, MANUAL }
