/*
 * Describes one history event by its time and type strings, with a responsible entry that may be
 * null.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyHistoryLogResponse(
    val eventTime: String,
    val eventType: String,
    val responsible: SupplyTaskResponsibleResponse?
)
