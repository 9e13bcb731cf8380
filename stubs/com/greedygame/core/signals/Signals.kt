// Stand-in for GreedyGame's signal models (not served): only the members this app calls.
package com.greedygame.core.signals

import com.greedygame.core.ad.models.Measurements

data class AdInvalidSignal(val signalId: String, val signalCallType: String = "", val error: String = "")

data class ImpressionSignal(val signalId: String, val unitId: String, val measurements: Measurements? = null, val signalUrl: String? = null)

data class UiiClickSignal(val signalId: String, val signalUrl: String, val unitId: String)
