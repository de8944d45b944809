/*
 * Carries the version and two nullable base URLs for the debug-info row.
 */
package ru.calvotor.darkstore.app.presentation.adapter

data class DebugInfoValue(
    val version: String,
    val darkStoreBaseUrl: String?,
    val dmsMobileBaseUrl: String?
)
