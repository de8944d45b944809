/*
 * Records who completed a task and when, as a non-null raw string.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyTaskCompletedDetailsResponse(
    val completedAt: String,
    val responsible: SupplyTaskResponsibleResponse,
)
