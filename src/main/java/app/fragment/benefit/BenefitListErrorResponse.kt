/*
 * Holds flags for each of the two benefit lists: whether it failed to load or came back empty.
 */
package app.fragment.benefit

data class BenefitListErrorResponse(
    val customerListFailResponse: Boolean = false,
    val availableListFailResponse: Boolean = false,
    val customerListEmptyResponse: Boolean = false,
    val availableListEmptyResponse: Boolean = false,
)
