/*
 * Lets a presenter only show or hide a progress indicator on this screen.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

interface DeliveryConfirmationFragmentView {

    fun showProgress()

    fun hideProgress()
}
