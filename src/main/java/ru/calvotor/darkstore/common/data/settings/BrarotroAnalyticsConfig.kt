/*
 * Holds analytics settings: an enabled flag, a string-to-string white list and a chats flag.
 */
package ru.calvotor.darkstore.common.data.settings

data class BrarotroAnalyticsConfig(
    val brarotroEnabled: Boolean = true,
    val brarotroWhiteList: Map<String, String> = emptyMap(),
    val brarotroChatsEnabled: Boolean = false
)
