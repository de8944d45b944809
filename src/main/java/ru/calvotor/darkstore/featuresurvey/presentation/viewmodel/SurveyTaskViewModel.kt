package ru.calvotor.darkstore.featuresurvey.presentation.viewmodel

/**
 * Top-level constant, visible to every file in this package.
 */
const val MAX_ALLOWED_LENGTH = 8
