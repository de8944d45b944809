/*
 * Holds one status log row as display time text plus entry text.
 */
package app.obvorio.coreui.models

data class StatusLogViewItem(
    val time: String,
    val logEntry: String
)
