/*
 * Combines the fleet's per-action switches with the reservation stage to decide which hardware
 * actions are offered. Every getter is recomputed from reservationState on each read, so changing
 * the stage takes effect at once. The horn depends only on its switch; the four lock actions also
 * need CAR_OPEN.
 */
package com.sysarel.businesscomponents.bottomsheet

/**
 * Which hardware actions the fleet's vehicles offer (remote configuration, vehicle section) and
 * the stage of the reservation they are offered in: before the vehicle is opened only the horn
 * helps (to find it); the locks and compartments once the rental runs.
 */
class HardwareActionsConfig(
    private val honk: Boolean,
    private val cableLock: Boolean,
    private val centralLock: Boolean,
    private val saddleLock: Boolean,
    private val tailboxLock: Boolean
) {

    enum class ReservationState {
        PRE_RESERVATION,
        CAR_OPEN
    }

    /**
     * Mutable, and read by every getter call. For example, honk false and centralLock true give no
     * button until this becomes CAR_OPEN.
     */
    var reservationState: ReservationState = ReservationState.PRE_RESERVATION

    private val isCarOpen: Boolean
        get() = reservationState == ReservationState.CAR_OPEN

    val honkEnabled: Boolean
        get() = honk

    val centralLockEnabled: Boolean
        get() = centralLock && isCarOpen

    val cableLockEnabled: Boolean
        get() = cableLock && isCarOpen

    val saddleCompartmentEnabled: Boolean
        get() = saddleLock && isCarOpen

    val tailboxEnabled: Boolean
        get() = tailboxLock && isCarOpen

    /**
     * Whether the hardware actions button is shown: at least one action is offered at this stage.
     */
    val isMultipleHardwareButtonEnabled: Boolean
        get() = honkEnabled || centralLockEnabled || cableLockEnabled || saddleCompartmentEnabled || tailboxEnabled
}
