/*
 * Name of the private shared-preferences file that PreferencesHelper uses.
 */
package ru.calvotor.corecolibri

internal const val PREFERENCES_NAME = "colibri_client_preferences"
