/*
 * View contract for order cancellation: a dialog, a button enable switch, progress, and three keys
 * for passing the order id, the logistical strategy and a comment.
 */
package app.obvorio.featureorder.presentation.interfaces

internal interface OrderCancellationFragmentView {

    companion object {
        const val EXTRAS_ORDER_ID = "extras_order_id"
        const val EXTRAS_LOGISTICAL_STRATEGY = "extras_logistical_strategy"
        const val EXTRAS_CANCELLATION_COMMENT = "extras_cancellation_comment"
    }

    fun displayCancellationDialog()

    fun setButtonState(enabled: Boolean)

    fun showProgress()

    fun hideProgress()

}
