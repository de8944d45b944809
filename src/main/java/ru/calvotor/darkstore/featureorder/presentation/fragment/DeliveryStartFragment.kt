/*
 * Shows a delivery task screen whose list comes from the injected presenter's adapter, and opens a
 * map at a chosen destination. The host activity, DeliveryTaskActivity or ShippingTaskActivity,
 * supplies the injection component in onAttach and the view model that the presenter observes in
 * onViewCreated. The presenter is linked to this view in onCreateView and unlinked in
 * onDestroyView, and it calls the show methods below. Each show method logs analytics through the
 * presenter and then either opens the map directly or shows an ActionDialog of destinations.
 * Picking a dialog row dismisses the dialog and opens the map after MAP_OPEN_DELAY.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.item.DialogItemField
import ru.calvotor.darkstore.coreui.adapter.item.DialogItemField.DialogViewType
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.adapter.DialogItemAdapter
import ru.calvotor.darkstore.coreui.presentation.adapter.DialogItemAdapter.DialogModelItem
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.utils.extentions.showMap
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderDeliveryTaskBinding
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderWarehouse
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryStartFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryStartFragmentPresenter
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDestinationString

class DeliveryStartFragment: Fragment(), DeliveryStartFragmentView {
    companion object {
        // Время, через которое, после нажатия на поле с адресом в диалоге,
        // откроется карта в нужном мест
        const val MAP_OPEN_DELAY: Long = 500

        /**
         * Takes no arguments, because the fragment gets its data from the host activity's view
         * model through the presenter.
         */
        fun create(): DeliveryStartFragment {
            return DeliveryStartFragment()
        }
    }

    /**
     * Only passed to the DialogItemAdapter that is built for each address dialog.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Set by injection in onAttach, so only the two host activities handled there give it a value;
     * under any other host, the first access throws for the uninitialized lateinit.
     */
    @Inject
    lateinit var presenter: DeliveryStartFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    /**
     * Holds the most recently shown address dialog so that a row click can dismiss it; each new
     * dialog replaces it, and it stays null until the first one is shown.
     */
    private var actionDialog: ActionDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // There is no else branch, so under any other host activity the presenter observes
        // nothing.
        when (val act = activity) {
            is DeliveryTaskActivity -> {
                presenter.observeTask(act.viewModel, viewLifecycleOwner)
            }

            is ShippingTaskActivity -> {
                presenter.observeTask(act.viewModel, viewLifecycleOwner)
            }
        }
    }

    /**
     * Injection runs before super.onAttach, so every injected field is set before onCreateView
     * calls presenter.linkView.
     */
    override fun onAttach(context: Context) {
        // Обработка случая, когда для отображения фрагмента используется ShippingTaskActivity
        when (val act = activity) {
            is DeliveryTaskActivity -> act.activityComponent.inject(this)
            is ShippingTaskActivity -> act.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // This link is undone in onDestroyView, so the presenter is tied to this view only while
        // the view exists.
        presenter.linkView(this)
        binding = FragmentOrderDeliveryTaskBinding.inflate(inflater)
        return binding.root
    }

    private fun initView() {
        with(binding) {
            // The rows come from the presenter's own adapter, so this fragment only sets up a
            // vertical linear layout.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = presenter.fragmentAdapter

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            })
        }
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun showDeliveryDestination(address: OrderDeliveryDestination) {
        // Passes true here and in the single-warehouse shortcut, while a pick made in a dialog
        // passes false.
        presenter.sendDeliveryShowMapAnalytics(true)
        showAddressCoordinatesOnMap(address.coordinates.toString())
    }

    override fun showWarehouseDestinationsDialog(addresses: List<OrderWarehouse>) {
        activity?.run {
            // With exactly one warehouse, no dialog is shown: the map opens at once and the method
            // returns. An empty list falls through and shows a dialog with no rows.
            if (addresses.size == 1) {
                presenter.sendDeliveryShowMapAnalytics(true)
                showAddressCoordinatesOnMap(addresses.first().coordinates.toString())
                return
            }
            presenter.sendDeliveryChoiceAddressAnalytics()
            // A new adapter and item list are built on each call, with one text-selector row per
            // warehouse showing its name.
            val adapter: AbstractAdapter<DialogItemField> = DialogItemAdapter(imageLoader)
            // Итоговый сисок item для отображения в списке
            val itemFieldList = mutableListOf<DialogItemField>()

            for(addressWarehouse in addresses) {
                itemFieldList.add(
                    DialogItemField(
                        DialogViewType.VIEW_DIALOG_TEXT_SELECTOR,
                        DialogModelItem(
                            addressWarehouse.name
                        ),
                        object : DialogItemField.FieldClickCallback {
                            override fun onFieldClicked() {
                                presenter.sendDeliveryShowMapAnalytics(false)
                                // The dialog closes immediately, and the map opens only once the
                                // delay has passed.
                                actionDialog?.dismiss()
                                // Each click creates its own Timer, and the task cancels it when
                                // it runs, so the timer fires once, 500 ms after the click.
                                val timer = Timer()
                                val task = object : TimerTask() {
                                    override fun run() {
                                        timer.cancel()
                                        showAddressCoordinatesOnMap(addressWarehouse.coordinates.toString())
                                    }
                                }
                                timer.schedule(task, MAP_OPEN_DELAY)
                            }
                        }
                    )
                )
            }

            adapter.replace(itemFieldList)

            actionDialog = ActionDialog.Builder<DialogItemField>(this)
                .setTextHeader(R.string.delivery_dialog_address_selector_header)
                .setAdapter(adapter, true)
                .setCloseBtn()
                .show()
        }
    }

    /**
     * Unlike the warehouse variant, this has no single-entry shortcut, so even one destination is
     * shown in the dialog.
     */
    override fun showDeliveryDestinationsDialog(addresses: List<OrderDeliveryDestination>) {
        activity?.run {
            presenter.sendDeliveryChoiceAddressAnalytics()

            val adapter: AbstractAdapter<DialogItemField> = DialogItemAdapter(imageLoader)
            // Итоговый сисок item для отображения в списке
            val itemFieldList = mutableListOf<DialogItemField>()

            for(address in addresses) {
                itemFieldList.add(
                    DialogItemField(
                        DialogViewType.VIEW_DIALOG_TEXT_SELECTOR,
                        DialogModelItem(
                            getOrderDestinationString(
                                address,
                                useHouseAddress = false,
                                useFlat = true
                            )
                        ),
                        object : DialogItemField.FieldClickCallback {
                            override fun onFieldClicked() {
                                presenter.sendDeliveryShowMapAnalytics(false)
                                actionDialog?.dismiss()
                                val timer = Timer()
                                val task = object : TimerTask() {
                                    override fun run() {
                                        timer.cancel()
                                        showAddressCoordinatesOnMap(address.coordinates.toString())
                                    }
                                }
                                timer.schedule(task, MAP_OPEN_DELAY)
                            }
                        }
                    )
                )
            }

            adapter.replace(itemFieldList)

            actionDialog = ActionDialog.Builder<DialogItemField>(this)
                .setTextHeader(R.string.delivery_dialog_address_selector_header)
                .setAdapter(adapter, true)
                .setCloseBtn()
                .show()
        }
    }

    /**
     * Does nothing if the fragment has no activity or the string is null; otherwise the activity's
     * showMap extension receives the coordinates string.
     */
    private fun showAddressCoordinatesOnMap(coordinates: String?) {
        activity?.run {
            coordinates?.let { this.showMap(it) }
        }
    }
}
