/*
 * Lets a presenter toggle progress, enable the button and leave the screen through onBackPressed;
 * companion keys name the order id and item id extras.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

interface PickingSkipMarkReasonsFragmentView {

    fun showProgress()

    fun hideProgress()

    fun setButtonState(isEnabled: Boolean)

    fun onBackPressed()

    companion object {
        const val EXTRAS_ORDER_ID = "extras_order_id"
        const val EXTRAS_ITEM_ID = "extras_item_id"
    }
}
