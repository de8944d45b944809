package app.obvorio.common.data.settings

/**
 * Brarotro analytics defaults to on, while chats default to off.
 */
data class BrarotroAnalyticsConfig(
    val brarotroEnabled: Boolean = true,
    val brarotroWhiteList: Map<String, String> = emptyMap(),
    val brarotroChatsEnabled: Boolean = false,
)
