/*
 * Page size and page number used to request one page of results.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryPagination(
    val pageSize: Int,
    val pageNumber: Int
)
