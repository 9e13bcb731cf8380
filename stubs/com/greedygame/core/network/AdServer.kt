// Stand-in for GreedyGame's ad server (not served): it answers an init request at once with one
// server-to-server banner and takes every signal; `received` lists what reached it.
package com.greedygame.core.network

import com.greedygame.core.ad.models.UnitConfig
import com.greedygame.core.models.core.BidModel
import com.greedygame.core.network.model.responses.Ad
import com.greedygame.core.network.model.responses.NativeMediatedAsset
import com.greedygame.core.network.model.responses.Partner
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object AdServer {
    val received: MutableList<Pair<String, Any>> = CopyOnWriteArrayList()

    fun init(bidModel: BidModel, unitConfig: UnitConfig): List<Ad> {
        received.add("init" to bidModel)
        return listOf(Ad(UUID.randomUUID().toString(), "campaign-" + unitConfig.unitId, Partner("s2s", "banner", "320x50"),
            NativeMediatedAsset("<html><body>Ad</body></html>")))
    }

    fun send(path: String, body: Any): Boolean = received.add(path to body)
}
