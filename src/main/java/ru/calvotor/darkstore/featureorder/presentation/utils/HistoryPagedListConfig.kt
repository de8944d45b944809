/*
 * Holds one shared paging config: a first load of 20 items, then pages of 10, with no placeholders
 * for rows not yet loaded.
 */
package ru.calvotor.darkstore.featureorder.presentation.utils

import androidx.paging.PagedList

internal object HistoryPagedListConfig {
    private const val INITIAL_LOAD_SIZE = 20
    private const val PAGE_SIZE = 10
    val config: PagedList.Config =
        PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(INITIAL_LOAD_SIZE)
            .setPageSize(PAGE_SIZE)
            .build()
}
