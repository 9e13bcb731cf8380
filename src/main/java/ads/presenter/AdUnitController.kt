/*
 * A unit's controller, with all its behavior inherited from the base controller.
 */
package ads.presenter

import com.greedygame.core.ad.models.UnitConfig

class AdUnitController(unitConfig: UnitConfig) : BaseAdUnitController(unitConfig)
