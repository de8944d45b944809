package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

/**
 * Top-level and internal, so it is visible anywhere in this module.
 */
internal const val FIXED_POSITIONS_COUNT: Int = 1
