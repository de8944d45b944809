/*
 * Holds a history filter plus limit and offset values for paging.
 */
package app.obvorio.featureorder.data.model.request

data class OrderHistoryCollectionsRequest(
    val filter: OrderHistoryFilterRequest,
    val limit: Int,
    val offset: Int
) {
    /**
     * Only responsibleId may be null in this filter.
     */
    data class OrderHistoryFilterRequest(
        val responsibleId: String?,
        val section: String,
        val completedBefore: String
    )
}
