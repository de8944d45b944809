/*
 * Paging parameters; by default it asks for page number 0 with 100 items per page.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.request

data class NightlyInventoryPaginationRequest(
    val pageSize: Int = 100,
    val pageNumber: Int = 0
)
