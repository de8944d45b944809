/*
 * Shows a task's start screen as a list supplied by the presenter, and lets the user open a map
 * for a delivery or warehouse address. Setup mirrors the post-processing screen: dependencies are
 * injected from whichever task activity hosts it, the presenter is linked for the view's lifetime,
 * and the presenter observes that activity's view model. The presenter calls back into the two
 * dialog methods. With a single address, the map opens at once. Otherwise a selector dialog lists
 * the addresses, and picking one closes the dialog and opens the map.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obvorio.common.interfaces.Analytics
import app.obvorio.coreui.adapter.item.DialogItemField
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.presentation.adapter.DialogItemAdapter
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.utils.extentions.showMap
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderDeliveryTaskBinding
import app.obvorio.featureorder.domain.model.order.OrderDeliveryDestination
import app.obvorio.featureorder.domain.model.task.OrderWarehouse
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.activity.ShippingTaskActivity
import app.obvorio.featureorder.presentation.interfaces.DeliveryStartFragmentView
import app.obvorio.featureorder.presentation.presenter.DeliveryStartFragmentPresenter
import app.obvorio.featureorder.presentation.utils.getOrderDestinationString
import javax.inject.Inject

class DeliveryStartFragment : Fragment(), DeliveryStartFragmentView {

    @Inject
    lateinit var presenter: DeliveryStartFragmentPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analytics: Analytics

    /**
     * Holds the most recent selector dialog so a row's click callback can close it. Each new
     * selector replaces the reference.
     */
    private var actionDialog: ActionDialog? = null

    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    /**
     * Both activity types expose an `activityComponent`, so one fragment class serves both hosts.
     * A host of any other type leaves the injected fields unset.
     */
    override fun onAttach(context: Context) {
        if (lifecycleActivity is DeliveryTaskActivity) {
            (lifecycleActivity as DeliveryTaskActivity).activityComponent.inject(this)
        } else if (lifecycleActivity is ShippingTaskActivity) {
            (lifecycleActivity as ShippingTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This link is undone in onDestroyView, so the presenter only refers to this fragment
        // while its view exists.
        presenter.linkView(this)

        binding = FragmentOrderDeliveryTaskBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        if (lifecycleActivity is DeliveryTaskActivity) {
            // Observation is bound to `viewLifecycleOwner`, so it stops together with the view
            // that the presenter's adapter fills.
            presenter.observeTask((lifecycleActivity as DeliveryTaskActivity).viewModel, viewLifecycleOwner)
        } else if (lifecycleActivity is ShippingTaskActivity) {
            presenter.observeTask((lifecycleActivity as ShippingTaskActivity).viewModel, viewLifecycleOwner)
        }
    }

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }


    }

    /**
     * Does nothing when the fragment has no activity. An empty list does not match the size check,
     * so it shows a selector with no rows.
     */
    override fun showDeliveryDestinationsDialog(addresses: List<OrderDeliveryDestination>) {
        lifecycleActivity?.let { activity ->
            if (addresses.size == 1) {
                // One address skips the dialog; its coordinates are turned into a string and
                // handed to the map extension.
                activity.showMap(addresses.first().coordinates.toString())
            } else {
                DialogItemAdapter(imageLoader).apply {
                    // Each address becomes one clickable text row, so three destinations give
                    // three rows. The label is built by `getOrderDestinationString` with the two
                    // flags shown.
                    replace(addresses.map {
                        DialogItemField(
                            DialogItemField.DialogViewType.VIEW_DIALOG_TEXT_SELECTOR,
                            DialogItemAdapter.DialogModelItem(activity.getOrderDestinationString(it, false, true)),
                            object : DialogItemField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    // The dialog is closed before the map opens, so it is not left
                                    // on screen behind the map.
                                    actionDialog?.dismiss()
                                    activity.showMap(it.coordinates.toString())
                                }
                            }
                        )
                    })
                }.let {
                    // The dialog is stored only after it is shown, but the callbacks read
                    // `actionDialog` at click time, so they close this dialog.
                    actionDialog = ActionDialog.Builder(activity)
                        .setTextHeader(R.string.delivery_dialog_address_selector_header)
                        .setAdapter(it, true)
                        .setCloseBtn()
                        .show()
                }
            }
        }
    }

    /**
     * Same flow as the delivery selector, with warehouse entries and their `name` as the row
     * label.
     */
    override fun showWarehouseDestinationsDialog(addresses: List<OrderWarehouse>) {
        lifecycleActivity?.let { activity ->
            if (addresses.size == 1) {
                activity.showMap(addresses.first().coordinates.toString())
            } else {
                DialogItemAdapter(imageLoader).apply {
                    replace(addresses.map {
                        DialogItemField(
                            DialogItemField.DialogViewType.VIEW_DIALOG_TEXT_SELECTOR,
                            DialogItemAdapter.DialogModelItem(it.name),
                            object : DialogItemField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    actionDialog?.dismiss()
                                    activity.showMap(it.coordinates.toString())
                                }
                            }
                        )
                    })
                }.let {
                    actionDialog = ActionDialog.Builder(activity)
                        .setTextHeader(R.string.delivery_dialog_address_selector_header)
                        .setAdapter(it, true)
                        .setCloseBtn()
                        .show()
                }
            }
        }
    }

    companion object {
        fun create() = DeliveryStartFragment()
    }
}
