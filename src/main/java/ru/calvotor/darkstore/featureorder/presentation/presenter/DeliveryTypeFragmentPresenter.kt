/*
 * Presenter that fills the delivery-type adapter from DeliveryTaskViewModel. On each orderTask
 * emission while a view is linked, it sets whether the list is editable and which form is checked.
 * It then replaces the adapter contents with a header and one item per delivery method. Clicking
 * an item sends that item's form back to the view model. linkView must run before any emission and
 * before unlinkView, since both read the lateinit view.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryTypeFrom
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryTypeFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryTypeFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryTypeFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import java.lang.ref.WeakReference

class DeliveryTypeFragmentPresenter(
    val analytics: Analytics,
    val fragmentAdapter: DeliveryTypeFragmentAdapter,
) {
    /**
     * Held weakly, so the presenter does not keep the fragment view alive; emissions after the
     * view is collected are ignored.
     */
    lateinit var view: WeakReference<DeliveryTypeFragmentView>
    lateinit var viewModel: DeliveryTaskViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * Builds a new list on every call: the header first, then one item per DeliveryMethod except
     * UNKNOWN, in enum order; for example, three other values give four fields.
     */
    private fun createDeliveryTypeFragmentFields(): MutableList<DeliveryTypeFragmentField> {
        val items = mutableListOf<DeliveryTypeFragmentField>()
        val deliveryTypeForm = DeliveryTypeFrom.DeliveryMethod.values().filter { it != DeliveryTypeFrom.DeliveryMethod.UNKNOWN }.map { DeliveryTypeFrom(it) }
        items.add(
            DeliveryTypeFragmentField(
                DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_HEADER,
                R.string.shift_transport_header
            )
        )
        deliveryTypeForm.forEach { form ->
            items.add(
                DeliveryTypeFragmentField(
                    DeliveryTypeFragmentField.DeliveryTypeViewType.VIEW_HEADER_DELIVERY_TYPE_ITEM,
                    form,
                    object : DeliveryTypeFragmentField.FieldClickCallback {
                        // Each callback captures its own form and reads viewModel only when
                        // clicked, which is safe because observeTask assigns it before any list is
                        // built.
                        override fun onFieldClicked() {
                            viewModel.updateDeliveryTypeForm(form)
                        }
                    }
                )
            )
        }
        return items
    }

    fun linkView(fragmentView: DeliveryTypeFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(deliveryViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = deliveryViewModel
        deliveryViewModel.orderTask.observe(lifecycleOwner, Observer { task ->
            Log.dr("DeliveryTask observed")
            // With no live view the adapter keeps its last list and no rebuild happens.
            view.get()?.let {
                fragmentAdapter.apply {
                    // Only a RUNNING task makes the items editable; every other status shows them
                    // read-only.
                    editable = task.status === OrderTaskStatus.RUNNING
                    // Set before replace, so the adapter already holds the current selection when
                    // the new list arrives.
                    checkedForm = deliveryViewModel.deliveryTypeForm
                    replace(createDeliveryTypeFragmentFields())
                }
            }
        })
    }

    /**
     * After clearing, the get() check in the observer skips all later emissions.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }
}
