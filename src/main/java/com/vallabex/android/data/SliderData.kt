/*
 * One slider item: a nullable id and image, both defaulting to empty strings.
 */
package com.vallabex.android.data

data class SliderData constructor(
    val id: String?="",
    val img: String?="",
)
