/*
 * Holds one shared paging setup for history lists: the first load asks for 20 items, later pages
 * 10, with no placeholders.
 */
package app.obvorio.featureorder.presentation.utils

import androidx.paging.PagedList

internal object HistoryPagedListConfig {
    private const val initialLoadSize = 20
    private const val pageSize = 10

    val config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(initialLoadSize)
        .setPageSize(pageSize)
        .build()
}
