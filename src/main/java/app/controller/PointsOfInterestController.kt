/*
 * Exposes the fleet API's points-of-interest request as an Observable that delivers the list on
 * the Android main thread.
 */
package app.controller

import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.model.PointOfInterest

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class PointsOfInterestController @Inject constructor(
  private val fleetAPI: FleetAPI
) {

  fun getPointsOfInterest(): Observable<List<PointOfInterest>> =
    fleetAPI.pointsOfInterest.pointsOfInterest
    .toObservable()
    .observeOn(AndroidSchedulers.mainThread())
}
