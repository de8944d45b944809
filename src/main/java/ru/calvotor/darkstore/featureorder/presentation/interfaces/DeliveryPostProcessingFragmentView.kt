package ru.calvotor.darkstore.featureorder.presentation.interfaces

interface DeliveryPostProcessingFragmentView {

    /**
     * Takes no arguments; what progress UI appears is up to the implementer.
     */
    fun showProgress()

    fun hideProgress()
}
