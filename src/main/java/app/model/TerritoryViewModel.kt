/*
 * Wraps a Territory as an IndexedModel keyed by territoryId, or -1 when it is null; copying takes
 * only the source's polygons.
 */
package app.model

import com.sysarel.fleetapi.model.Territory

class TerritoryViewModel(
    val territory: Territory
): IndexedModel {
    override val index: Int
        get() = territory.territoryId ?: -1
    override fun copyValuesFrom(source: IndexedModel) {
        this.territory.polygons = (source as TerritoryViewModel).territory.polygons
    }

}
