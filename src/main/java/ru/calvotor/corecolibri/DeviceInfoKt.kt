/*
 * Constants: the preferences key for the stored device id, and the OS name.
 */
package ru.calvotor.corecolibri

internal const val PREFERENCES_DEVICE_ID = "colibri_client_preferences_device_id"
internal const val OS_NAME = "Android"
