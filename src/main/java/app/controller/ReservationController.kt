/*
 * Loads one reservation for a user and converts it to the app's Reservation model, reporting the
 * result through callbacks. The request is started inside a coroutine launched on a main-thread
 * scope, and that launch's Job is returned.
 */
package app.controller

import app.extension.toLegacyReservation
import app.model.Reservation

import com.sysarel.businesscomponents.extension.toSingle
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.lib_logger.WunderLogger

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ReservationController @Inject constructor(
  private val fleetAPI: FleetAPI,
  private val log: WunderLogger
) {
  private val mainScope = MainScope()

  fun getReservation(
    userId: Long,
    reservationId: Long,
    onSuccess: (Reservation?) -> Unit,
    onError: (Throwable) -> Unit
  ): Job = mainScope.launch {
    // The coroutine only sets up the subscription and then ends, so the Job can finish before the
    // reservation arrives through onSuccess or onError.
    fleetAPI.reservation.getReservation(userId, reservationId)
      .toSingle()
      .toObservable()
      .map { it.data?.toLegacyReservation(log) }
      .subscribe({ onSuccess(it) }, { onError(it) })
  }
}
