package ru.calvotor.darkstore.common.domain.location

/**
 * What a location search hands its callback: the [LocationDetails] of the attempt.
 */
typealias LocationState = LocationDetails
