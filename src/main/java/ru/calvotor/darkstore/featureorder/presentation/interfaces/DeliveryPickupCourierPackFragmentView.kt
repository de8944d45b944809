package ru.calvotor.darkstore.featureorder.presentation.interfaces

/**
 * Declares no members, so any type can implement it with no obligations.
 */
interface DeliveryPickupCourierPackFragmentView {
}
