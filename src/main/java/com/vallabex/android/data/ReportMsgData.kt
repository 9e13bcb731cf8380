package com.vallabex.android.data

/**
 * One report reason offered for a video.
 */
data class ReportMsgData(
    val msg: String? = ""
)
