/*
 * Shows a choice of delivery methods for a delivery task and records the one the user taps. After
 * linkView, observeTask stores the view model and reacts to each OrderTask emission. While the
 * view is linked, it marks the adapter editable only for RUNNING tasks, passes it the view model's
 * current form as the checked one, and replaces the rows with a header and one row per method. The
 * offered methods depend on the transport state read from preferences, and tapping a row writes
 * its method back to the view model.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.feature_shift.domain.model.TransportState
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.delivery.DeliveryTypeFrom
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.presentation.adapter.DeliveryTypeFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.item.DeliveryTypeFragmentField
import app.obvorio.featureorder.presentation.interfaces.DeliveryTypeFragmentView
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class DeliveryTypeFragmentPresenter @Inject constructor(
    val analytics: Analytics,
    val preference: PreferencesStorage,
    val fragmentAdapter: DeliveryTypeFragmentAdapter
) {

    init {
        Log.d("init presenter")
    }

    /**
     * Lateinit; linkView must precede observeTask's first emission and unlinkView.
     */
    lateinit var view: WeakReference<DeliveryTypeFragmentView>
    /**
     * Used by the row click callbacks, so it must be assigned before rows are built; observeTask
     * does this before observing.
     */
    lateinit var viewModel: DeliveryTaskViewModel

    private fun createCarNumbersFragmentFields(): List<DeliveryTypeFragmentField> {
        return mutableListOf<DeliveryTypeFragmentField>().apply {
            // Read from preferences on every rebuild, so a changed transport setting shows up at
            // the next task emission.
            val transportState = TransportState.createTransportState(preference)
            val fields = mutableListOf<DeliveryTypeFrom>()
            // BY_BIKE_ON_FOOT yields two rows (bike, foot). Any other state yields three, with car
            // appended, so the list is a header plus 2 or 3 items.
            if (transportState == TransportState.BY_BIKE_ON_FOOT) {
                fields.add(DeliveryTypeFrom(DeliveryTypeFrom.DeliveryMethod.BY_BIKE))
                fields.add(DeliveryTypeFrom(DeliveryTypeFrom.DeliveryMethod.ON_FOOT))
            } else {
                fields.add(DeliveryTypeFrom(DeliveryTypeFrom.DeliveryMethod.BY_BIKE))
                fields.add(DeliveryTypeFrom(DeliveryTypeFrom.DeliveryMethod.ON_FOOT))
                fields.add(DeliveryTypeFrom(DeliveryTypeFrom.DeliveryMethod.BY_CAR))
            }

            add(
                DeliveryTypeFragmentField(
                    DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_HEADER,
                    R.string.delivery_order_delivery_type_header
                )
            )
            // The explicit it names each DeliveryTypeFrom, and that instance is what the row's
            // click callback captures.
            fields.forEach { it ->
                add(
                    DeliveryTypeFragmentField(
                        DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_ITEM,
                        it,
                        object : DeliveryTypeFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                viewModel.updateDeliveryTypeForm(it)
                            }
                        }
                    )
                )
            }
        }
    }

    fun linkView(fragmentView: DeliveryTypeFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(
        deliveryViewModel: DeliveryTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        this.viewModel = deliveryViewModel
        deliveryViewModel.orderTask.observe(lifecycleOwner) {
            Log.dr("DeliveryTask observed")
            if (view.get() != null) {
                // Both calls come before replace, so the adapter already has the editable flag and
                // checked form when it receives the new rows.
                fragmentAdapter.setEditable(it.status == OrderTaskStatus.RUNNING)
                // The checked form comes from the view model at emission time, not from the
                // emitted task.
                fragmentAdapter.setCheckedForm(deliveryViewModel.deliveryTypeForm)
                fragmentAdapter.replace(createCarNumbersFragmentFields())
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }
}
