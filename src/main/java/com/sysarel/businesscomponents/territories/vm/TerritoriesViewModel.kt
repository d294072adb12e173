/*
 * Loads incentive territories from the fleet API and publishes the results to the UI through two
 * LiveData fields. Both public loaders build on getPolygonDtoList, which refreshes territoryMap as
 * a side effect. Later stages of the same stream therefore read territories by id from that map.
 * getPolygonCoordinates publishes polygon outlines. getRespectableTerritory finds the first
 * polygon that contains a point and whose territory has a matching trigger. getAreaType classifies
 * a territory for display, and the loaders' subscriptions are gathered in one CompositeDisposable
 * that is cleared in onCleared.
 */
package com.sysarel.businesscomponents.territories.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.sysarel.businesscomponents.territories.data.TriggerType
import com.sysarel.businesscomponents.territories.data.ValueType
import com.sysarel.businesscomponents.territories.dto.PolygonDto
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.Template
import com.sysarel.fleetapi.model.Territory
import com.sysarel.fleetapi.model.TerritoryType
import com.sysarel.fleetapi.model.Trigger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TerritoriesViewModel @Inject constructor(private val fleetAPI: FleetAPI) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Each pair holds a territory id and its vertex list; a vertex is null when its lat or lon is
     * null.
     */
    val polygonCoordinatesLiveData = MutableLiveData<Resource<List<Pair<Int?, List<LatLng?>>>>>()
    val respectableTerritoryLiveData = MutableLiveData<Resource<State>>()
    /**
     * Replaced wholesale, keyed by territoryId, each time the territory list is emitted; if two
     * territories share an id, the later one wins.
     */
    var territoryMap: Map<Int?, Territory>? = emptyMap()

    private fun getPolygonDtoList(): Observable<List<PolygonDto?>> {
        // Emits one list for each territory that has triggers, with one entry per polygon; an
        // entry is null when the territory has no id.
        return fleetAPI.territory.incentiveTerritories.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapIterable { it ->
                territoryMap = it.associateBy { it.territoryId }
                it
            }
            .filter { territory -> !territory.triggers.isNullOrEmpty() }
            .map { territory ->
                territory.polygons.map { polygon ->
                    territory.territoryId?.let { territoryId -> PolygonDto(
                        territoryId,
                        polygon.coordinates) }
                }
            }

    }

    fun getPolygonCoordinates() {

        val polygonCoordinatesRes = getPolygonDtoList()
            .flatMapIterable<PolygonDto> { it }
            .map { polygon ->
                val id = polygon.territoryId
                val coordinates = polygon.coordinateList
                // Incomplete vertices become null instead of being dropped, so the converted list
                // keeps the original vertex count.
                val convertedCoordinates = coordinates.map { coordinate ->
                    coordinate.lat?.let { lat ->
                        coordinate.lon?.let { lon -> LatLng(lat, lon) }
                    }
                }
                Pair(id, convertedCoordinates)
            }.toList()
            .observeOn(AndroidSchedulers.mainThread())
            .toResource { result ->
                result.data?.let {
                    // postValue delivers the value on the main thread; a result without data
                    // becomes an error resource with a generic message.
                    polygonCoordinatesLiveData.postValue(Resource.success(it))
                } ?: polygonCoordinatesLiveData.postValue(Resource.error(Exception("Something went wrong"), null))
            }
        polygonCoordinatesRes.disposeWith(compositeDisposable)
    }

    fun getRespectableTerritory(trigger: TriggerType, point: LatLng) {
        // Checks polygons in API order; if no polygon matches, firstOrError fails and the error
        // branch below runs.
        val respectableTerritory = getPolygonDtoList()
            .flatMapIterable<PolygonDto> { it }
            .filter { polygon ->
                val coordinates = polygon.coordinateList
                val convertedCoordinates = coordinates.map { coordinate ->
                    coordinate.lat?.let { lat ->
                        coordinate.lon?.let { lon -> LatLng(lat, lon) }
                    }
                }
                // With geodesic set to false, polygon edges are treated as rhumb lines rather than
                // great-circle segments.
                PolyUtil.containsLocation(point, convertedCoordinates, false)
            }
            .flatMap { polygon ->
                val territory = territoryMap?.get(polygon.territoryId)
                // The first trigger whose name equals the requested type wins; with none, the polygon
                // is skipped.
                val trigger = territory?.triggers?.firstOrNull { it.trigger.equals(trigger.type) }
                trigger?.let {
                    // Repeats the lookup from above, so the territory can be null if its id is
                    // missing from the map.
                    Observable.just(State.Success(it, territoryMap?.get(polygon.territoryId)))
                } ?: Observable.empty()
            }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .toResource { result ->
                result.data?.let {
                    // setValue must run on the main thread, which the observeOn above ensures.
                    respectableTerritoryLiveData.setValue(Resource.success(it))
                } ?: respectableTerritoryLiveData.setValue(Resource.error(Exception("Something went wrong"), null))
            }
        respectableTerritory.disposeWith(compositeDisposable)
    }

    /**
     * Compares each template's languageId as a string, so "2" matches the id 2; an empty
     * templateList throws when index 0 is read.
     */
    fun getLanguageForTrigger(templateList: List<Template>, languageId: String): Template {
        // Template in the given language, otherwise the first one
        return templateList.firstOrNull { it.languageId?.toString() == languageId } ?: templateList[0]
    }

    // Check what kind of area it is, by its triggers or else by its territory type
    fun getAreaType(territory: Territory): AreaType? {
        val triggers = territory.triggers
        // An empty trigger list falls back to the territory type.
        return if (!triggers.isNullOrEmpty()) {
            // Two or more triggers always give CustomArea, whatever their value types.
            if (triggers.size > 1) {
                AreaType.CustomArea
            } else {
                // A single trigger is matched by exact, case-sensitive valueType text: "FEE" gives
                // FeeArea, while "fee" gives null.
                when (triggers[0].valueType) {
                    ValueType.FEE.type -> AreaType.FeeArea
                    ValueType.CREDIT.type -> AreaType.CreditArea
                    ValueType.DISCOUNT.type -> AreaType.DiscountArea
                    else -> null
                }
            }
        } else {
            // Territory type is consulted only when triggers is null or empty.
            when (territory.type) {
                TerritoryType.LOWSPEED -> AreaType.LowSpeedArea
                TerritoryType.NOPARKING -> AreaType.NoParkingArea
                else -> null
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every loader subscription so that no LiveData is written after the ViewModel
        // has gone.
        compositeDisposable.clear()
    }

    /**
     * buttonText is a string resource id; CustomArea has none, so its buttonText is null.
     */
    sealed class AreaType(val buttonText : Int? = null) {
        object CustomArea : AreaType()
        object FeeArea : AreaType(com.sysarel.businesscomponents.R.string.card_territory_info_button_ok)
        object CreditArea: AreaType(com.sysarel.businesscomponents.R.string.card_territory_info_button_ok)
        object LowSpeedArea: AreaType(com.sysarel.businesscomponents.R.string.card_territory_info_button_ok)
        object NoParkingArea: AreaType(com.sysarel.businesscomponents.R.string.card_territory_info_button_ok)
        object DiscountArea: AreaType(com.sysarel.businesscomponents.R.string.card_territory_info_button_ok)
    }

    sealed class State {
        /**
         * data is the matched trigger, and territory comes from territoryMap, so it can be null.
         */
        data class Success(val data: Trigger?, val territory: Territory?) : State()
        object Error : State()
    }
}
