/*
 * Contract for an info screen with progress toggling, a toolbar title and two support actions;
 * unlike the history task contract, the send action takes no task id.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplyInfoFragmentView {
    fun showProgress()
    fun hideProgress()
    fun setToolbarText(number: String)
    fun sendMsgSupport()
    fun copyMsgSupport()
}
