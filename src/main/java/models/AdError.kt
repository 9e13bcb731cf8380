/*
 * Two ad error values, an empty unit id and no fill, with no behaviour attached here.
 */
package models

enum class AdError { EMPTY_UNIT_ID, NO_FILL }
