/*
 * Lets a presenter toggle progress, enable or disable the button and open the cancellation dialog,
 * optionally with a supplier reason. Companion keys name the order id, logistical strategy and
 * comment extras.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

interface OrderCancellationFragmentView {

    fun showProgress()

    fun hideProgress()

    fun setButtonState(isEnabled: Boolean)

    fun displayCancellationDialog(isSupplierReasonVisible: Boolean)

    companion object {
        const val EXTRAS_ORDER_ID = "extras_order_id"
        const val EXTRAS_LOGISTICAL_STRATEGY = "extras_logistical_strategy"
        const val EXTRAS_CANCELLATION_COMMENT = "extras_cancellation_comment"
    }
}
