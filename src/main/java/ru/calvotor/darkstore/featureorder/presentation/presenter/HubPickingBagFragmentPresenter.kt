/*
 * Presenter that rebuilds the bag-scanning list and toggles a progress indicator from
 * HubPickingViewModel. Each currentBags emission replaces the adapter contents with a header, a
 * subheader and a chip field. The chip field's callback sends typed input, committed label sets
 * and duplicate scans back to the view model. observeTask assigns viewModel before subscribing, so
 * these callbacks can use it. Progress changes reach only a linked view. Bag list updates go to
 * the adapter whether or not a view is linked.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.holder.PickingBoxingChipViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.HubPickingBagFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.HubPickingBagFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.HubPickingBagFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel
import java.lang.ref.WeakReference

class HubPickingBagFragmentPresenter(
    val fragmentAdapter: HubPickingBagFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
) {
    /**
     * Null until linkView; after unlinkView it stays set but cleared, and the safe calls skip
     * progress updates in both cases.
     */
    private var view: WeakReference<HubPickingBagFragmentView>? = null
    lateinit var viewModel: HubPickingViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * Always returns exactly three fields in a fixed order: header, subheader, then the bag chips.
     */
    private fun createFragmentFields(currentBags: List<String>): MutableList<HubPickingBagFragmentField> {
        val items: MutableList<HubPickingBagFragmentField> = ArrayList()

        items.add(
            HubPickingBagFragmentField(
                HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_HEADER,
                R.string.picking_task_bags_header
            )
        )
        // The subheader gets true when at least one bag is present, false for an empty list.
        items.add(
            HubPickingBagFragmentField(
                HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER,
                currentBags.isNotEmpty()
            )
        )
        items.add(
            HubPickingBagFragmentField(
                HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_BAGS,
                currentBags, null,
                object : PickingBoxingChipViewHolder.LabelsHolderCallback {
                    // Checks against the bag list captured when this field was built; a later
                    // emission builds a new callback with the new list.
                    override fun containsLabel(label: String): Boolean {
                        return currentBags.contains(label)
                    }

                    override fun onInputFieldChanged(value: String?) {
                        viewModel.lastInputLabel = value
                    }

                    override fun onLabelsFieldChanged(
                        fieldValue: LinkedHashSet<String>,
                        blockEditText: Boolean,
                        elementsCount: Int
                    ) {
                        // The typed label is cleared once the set is committed, then the whole set
                        // is pushed in insertion order as a list.
                        viewModel.lastInputLabel = null
                        viewModel.updateCurrentPackageBags(fieldValue.toList(), true)
                    }

                    // Duplicate scans are not handled here; the view model turns them into a
                    // snackbar event.
                    override fun onDoubleLabelInput() {
                        viewModel.errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BAGS_DOUBLE)
                    }
                }
            )
        )
        return items
    }

    fun linkView(fragmentView: HubPickingBagFragmentView) {
        view = WeakReference(fragmentView)
    }

    fun observeTask(
        hubPickingViewModel: HubPickingViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel = hubPickingViewModel
        // Only a linked, still-reachable view receives showProgress or hideProgress.
        hubPickingViewModel.progressVisibility.observe(lifecycleOwner, Observer { progressVisible ->
            view?.get()?.let {
                if (progressVisible) it.showProgress() else it.hideProgress()
            }
        })
        // Not gated on the view: the adapter is refreshed even while no view is linked.
        hubPickingViewModel.currentBags.observe(lifecycleOwner, Observer { currentBags ->
            fragmentAdapter.replace((createFragmentFields(currentBags.bags.toList())))
        })
    }

    /**
     * The weak reference is cleared but kept, so a later linkView replaces it.
     */
    fun unlinkView() {
        view?.clear()
    }
}
