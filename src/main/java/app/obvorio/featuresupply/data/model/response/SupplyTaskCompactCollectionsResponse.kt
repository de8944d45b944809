/*
 * Wraps a list of compact supply task responses under one tasks field.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyTaskCompactCollectionsResponse(
    val tasks: List<SupplyTaskCompactResponse>
)
