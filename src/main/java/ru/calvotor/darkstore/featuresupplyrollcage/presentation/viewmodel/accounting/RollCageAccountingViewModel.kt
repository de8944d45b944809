package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting

private const val MAX_ALLOWED_QUANTITY = 9999
/**
 * 3600 * 1000 = 3,600,000 ms.
 */
private const val MILLISECONDS_IN_HOUR = 3600 * 1000
/**
 * 60 * 1000 = 60,000 ms.
 */
private const val MILLISECONDS_IN_MINUTE = 60 * 1000
