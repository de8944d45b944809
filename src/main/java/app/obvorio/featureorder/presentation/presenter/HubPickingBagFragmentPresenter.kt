/*
 * Drives the bag-scanning step of hub picking. observeTask stores the view model and subscribes to
 * two streams. progressVisibility shows or hides the linked view's progress indicator. currentBags
 * rebuilds the adapter rows: a header, a subheader told whether any bag exists, and a chip field
 * of bag labels. The chip field's callback sends duplicate scans, partial input and label-list
 * edits back to the view model, so scanning flows through the view model rather than the
 * presenter.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.coreui.holder.PickingBoxingChipViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.presentation.adapter.HubPickingBagFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.item.HubPickingBagFragmentField
import app.obvorio.featureorder.presentation.interfaces.HubPickingBagFragmentView
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class HubPickingBagFragmentPresenter @Inject constructor(
    val fragmentAdapter: HubPickingBagFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {

    init {
        Log.d("init presenter")
    }

    /**
     * Nullable rather than lateinit, so unlinkView or a progress emission before linkView does
     * nothing instead of throwing.
     */
    private var view: WeakReference<HubPickingBagFragmentView>? = null
    lateinit var viewModel: HubPickingViewModel

    /**
     * The callback captures currentBags from the emission that built these rows, so containsLabel
     * checks that snapshot until the next rebuild.
     */
    private fun createFragmentFields(currentBags: List<String>): List<HubPickingBagFragmentField> {
        return mutableListOf<HubPickingBagFragmentField>().apply {
            add(
                HubPickingBagFragmentField(
                    HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_HEADER,
                    R.string.picking_task_bags_header,
                )
            )
            // Gets true when at least one bag exists; an empty list gives false.
            add(
                HubPickingBagFragmentField(
                    HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER,
                    currentBags.isNotEmpty(),
                )
            )
            add(
                HubPickingBagFragmentField(
                    HubPickingBagFragmentField.ViewType.VIEW_HUB_PICKING_BAGS,
                    currentBags,
                    null,
                    object : PickingBoxingChipViewHolder.LabelsHolderCallback {
                        override fun containsLabel(label: String): Boolean {
                            return currentBags.contains(label)
                        }

                        override fun onDoubleLabelInput() {
                            // A label already present is not added; the view model is told to
                            // raise the duplicate-bags snackbar event.
                            viewModel.errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BAGS_DOUBLE)
                        }

                        // Records in-progress text; null is also passed through.
                        override fun onInputFieldChanged(fieldValue: String?) {
                            viewModel.setLastInputLabel(fieldValue)
                        }

                        override fun onLabelsFieldChanged(
                            fieldValue: LinkedHashSet<String>,
                            fromDelete: Boolean,
                            position: Int
                        ) {
                            // Clears the pending input before pushing the full label list. The
                            // LinkedHashSet keeps scan order in the list, fromDelete is forwarded,
                            // the last argument is always false and position is not used.
                            viewModel.setLastInputLabel(null)
                            viewModel.updateCurrentPackageBags(fieldValue.toList(), fromDelete, false)
                        }
                    }
                )
            )
        }
    }

    fun linkView(fragmentView: HubPickingBagFragmentView) {
        view = WeakReference(fragmentView)
    }

    fun observeTask(
        hubPickingViewModel: HubPickingViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel = hubPickingViewModel
        // Progress changes are dropped when no view is linked or it has been collected.
        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) {
            view?.get()?.let { view ->
                if (it) {
                    view.showProgress()
                } else {
                    view.hideProgress()
                }
            }
        }
        // Unlike the progress observer, this does not check the view, so the adapter is rebuilt on
        // every emission even after unlinkView.
        hubPickingViewModel.currentBags.observe(lifecycleOwner) {
            fragmentAdapter.replace(createFragmentFields(it.bags.toList()))
        }
    }

    fun unlinkView() {
        // Does nothing if linkView was never called.
        view?.clear()
    }
}
