/*
 * Tests how TerritoriesViewModel finds the incentive territory that applies to an action at a
 * point, and how it sorts territories into area types. territoryFor queues the incentives list and
 * clears the live data. It then starts a lookup and returns the next value, which is Success with
 * the matching territory and trigger, or ERROR when nothing fits. getAreaType is called directly
 * on hand-built Territory objects.
 */
package com.sysarel.businesscomponents.territories

import com.google.android.gms.maps.model.LatLng
import com.sysarel.businesscomponents.TestBackend
import com.sysarel.businesscomponents.awaitOnMain
import com.sysarel.businesscomponents.territories.data.TriggerType
import com.sysarel.businesscomponents.territories.vm.TerritoriesViewModel
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.Territory
import com.sysarel.fleetapi.model.TerritoryType
import com.sysarel.fleetapi.model.Trigger
import com.sysarel.testing.EntryPointApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class TerritoriesViewModelTest {

    private val backend = TestBackend()
    private lateinit var viewModel: TerritoriesViewModel

    /** A bonus area for ending a rental (square around 52.51, 13.435) and a fee area for parking. */
    private val incentives = """[
      {"territoryId": 10, "title": "Return bonus", "type": "INCENTIVE",
       "polygons": [{"polygonId": 10, "coordinates": [{"index": 0, "lat": 52.507, "lon": 13.430},
         {"index": 1, "lat": 52.513, "lon": 13.430}, {"index": 2, "lat": 52.513, "lon": 13.440}, {"index": 3, "lat": 52.507, "lon": 13.440}]}],
       "triggers": [{"trigger": "RETURN_VEHICLE", "valueType": "CREDIT", "value": "2"}]},
      {"territoryId": 11, "title": "Parking fee", "type": "INCENTIVE",
       "polygons": [{"polygonId": 11, "coordinates": [{"index": 0, "lat": 52.507, "lon": 13.370},
         {"index": 1, "lat": 52.512, "lon": 13.370}, {"index": 2, "lat": 52.512, "lon": 13.380}, {"index": 3, "lat": 52.507, "lon": 13.380}]}],
       "triggers": [{"trigger": "PARK_VEHICLE", "valueType": "FEE", "value": "1"}]}]"""

    @Before
    fun setUp() {
        backend.start()
        viewModel = TerritoriesViewModel(backend.fleetAPI)
    }

    @After
    fun tearDown() = backend.stop()

    private fun territoryFor(trigger: TriggerType, point: LatLng): Resource<TerritoriesViewModel.State> {
        // One response is queued for each lookup, so any lookup that requests the list gets an
        // answer.
        backend.enqueue(200, incentives)
        // Without the reset to null, the wait would end at once on the previous lookup's value.
        viewModel.respectableTerritoryLiveData.value = null
        viewModel.getRespectableTerritory(trigger, point)
        awaitOnMain { viewModel.respectableTerritoryLiveData.value != null }
        return viewModel.respectableTerritoryLiveData.value!!
    }

    @Test
    fun aTriggerAppliesOnlyInsideItsTerritoryAndOnlyForItsAction() {
        // 52.510, 13.435 lies in the bonus square (lat 52.507–52.513, lon 13.430–13.440). 52.509,
        // 13.375 lies in the fee square (lat 52.507–52.512, lon 13.370–13.380). 52.520, 13.400
        // lies in neither.
        val insideBonus = LatLng(52.510, 13.435)
        val insideFee = LatLng(52.509, 13.375)

        val bonus = territoryFor(TriggerType.RETURN_VEHICLE, insideBonus).data as TerritoriesViewModel.State.Success
        val parkingFee = territoryFor(TriggerType.PARK_VEHICLE, insideFee).data as TerritoriesViewModel.State.Success
        // The point is inside the bonus square but the action is PARK_VEHICLE; the place matches
        // and the trigger doesn't, so the result is ERROR.
        val parkingInBonusArea = territoryFor(TriggerType.PARK_VEHICLE, insideBonus)
        val returnOutside = territoryFor(TriggerType.RETURN_VEHICLE, LatLng(52.520, 13.400))

        assertEquals(10, bonus.territory?.territoryId)
        assertEquals("CREDIT" to "2", bonus.data?.valueType to bonus.data?.value)
        assertEquals("FEE", parkingFee.data?.valueType)
        assertEquals(Resource.Status.ERROR, parkingInBonusArea.status)
        assertEquals(Resource.Status.ERROR, returnOutside.status)
        // Only the first request is checked: the incentives come from the v3.02 path.
        assertEquals("/api/prod/v3.02/territories/incentives", backend.server.takeRequest().path)
    }

    @Test
    fun theAreaTypeComesFromTheTriggersElseFromTheTerritoryType() {
        fun trigger(valueType: String) = Trigger(trigger = "RETURN_VEHICLE", valueType = valueType)

        // A single kind of trigger value picks the area: FEE gives FeeArea and DISCOUNT gives
        // DiscountArea. Mixed value types, such as FEE with CREDIT, give CustomArea.
        assertEquals(TerritoriesViewModel.AreaType.FeeArea, viewModel.getAreaType(Territory(triggers = listOf(trigger("FEE")))))
        assertEquals(TerritoriesViewModel.AreaType.DiscountArea, viewModel.getAreaType(Territory(triggers = listOf(trigger("DISCOUNT")))))
        assertEquals(
            TerritoriesViewModel.AreaType.CustomArea,
            viewModel.getAreaType(Territory(triggers = listOf(trigger("FEE"), trigger("CREDIT"))))
        )
        // With no triggers, or an empty list, the territory type decides: NOPARKING gives
        // NoParkingArea and DEFAULT gives null.
        assertEquals(TerritoriesViewModel.AreaType.NoParkingArea, viewModel.getAreaType(Territory(type = TerritoryType.NOPARKING)))
        assertEquals(
            TerritoriesViewModel.AreaType.NoParkingArea,
            viewModel.getAreaType(Territory(type = TerritoryType.NOPARKING, triggers = emptyList()))
        )
        assertEquals(null, viewModel.getAreaType(Territory(type = TerritoryType.DEFAULT)))
    }
}
