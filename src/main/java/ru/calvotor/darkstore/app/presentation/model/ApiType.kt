/*
 * Identifies which of two API backends a configured base URL string refers to.
 */
package ru.calvotor.darkstore.app.presentation.model

import android.content.Context
import ru.calvotor.darkstore.R

sealed interface ApiType {

    object DmsMobile : ApiType

    object DarkStore : ApiType

    companion object {
        /**
         * Matches by position in base_urls: index 0 gives DmsMobile and index 1 gives DarkStore.
         * Any other string returns null.
         */
        fun fromString(context: Context, string: String): ApiType? {
            val baseUrls = context.resources.getStringArray(R.array.base_urls)
            return when (string) {
                baseUrls[0] -> DmsMobile
                baseUrls[1] -> DarkStore
                else -> null
            }
        }
    }
}
