/*
 * Shows the package-unpack task list inside PackageUnpackTaskActivity, and it is injected from
 * that activity's component. Scanned barcodes arrive through BarcodeHandlerContract and go to
 * presenter.unpackViewModel. A fragment result under "unpack_bind_cell_request_key" passes a cell
 * number and a skip flag to that same view model. The presenter asks the fragment to show one of
 * two action dialogs, and both store the dialog in actionDialog. Progress callbacks are accepted
 * but do nothing here.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingTaskBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PackageUnpackTaskFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickupPackageUnpackFragmentPresenter

class PickupPackageUnpackFragment : Fragment(), PackageUnpackTaskFragmentView,
    BarcodeHandlerContract {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: PickupPackageUnpackFragmentPresenter

    private lateinit var binding: FragmentOrderPickingTaskBinding

    /**
     * This holds the most recently shown dialog so that its own back button can dismiss it. Each
     * display call replaces the previous reference.
     */
    private var actionDialog: ActionDialog? = null

    override fun onAttach(context: Context) {
        // Only this host type injects the fields. Under another activity, the first presenter use
        // in onCreateView throws because the lateinit field is unset.
        if (activity is PackageUnpackTaskActivity) {
            (activity as PackageUnpackTaskActivity).activityComponent.inject(
                this@PickupPackageUnpackFragment
            )
        }
        super.onAttach(context)
    }

    override fun handleBarcode(barcode: String) {
        // The raw scanned string goes straight to the view model with no filtering or trimming in
        // the fragment.
        presenter.unpackViewModel.onBarcodeReceived(barcode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The link is made before inflation and undone in onDestroyView. Unlike the list's own
        // adapter, it is not cleared here.
        presenter.linkView(this@PickupPackageUnpackFragment)
        binding = FragmentOrderPickingTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (activity is PackageUnpackTaskActivity) {
            (activity as PackageUnpackTaskActivity).viewModel.also {
                // Unlike the skip-mark screen, no arguments are passed, so all task state comes
                // from the host's view model.
                presenter.observeTask(it, viewLifecycleOwner)
            }
        }

        // The result listener is registered on the parent fragment manager with this fragment as
        // lifecycle owner, so results arrive only while it is at least started. A missing cell
        // number arrives as null and a missing skip flag as false.
        setFragmentResultListener("unpack_bind_cell_request_key") { _, bundle ->
            presenter.unpackViewModel.processPackageBarcodeReceived(bundle.getString("bundle_arg_cell_number"), bundle.getBoolean(
                "bundle_arg_is_skip_barcode"))
        }
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun showProgress() {
        // No op
    }

    override fun hideProgress() {
        // No op
    }

    /**
     * The skip button runs the presenter-supplied listener. The back button only dismisses the
     * dialog held in actionDialog.
     */
    override fun displayUnpackSkipBarcodeScanDialog(listener: View.OnClickListener) {
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setCloseBtn()
            .setTextHeader(R.string.dialog_unpack_skip_barcode_scan_title)
            .setTextSubHeader(R.string.dialog_unpack_skip_barcode_scan_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listener, R.string.dialog_unpack_skip_barcode_scan_skip_btn
                    ),
                    HiveInteractButtonView.InteractBtn(
                        { actionDialog?.dismiss() }, R.string.dialog_unpack_skip_barcode_scan_back_btn
                    )
                )
            )
            .show()
    }

    override fun displayUnpackItemBarcodeDialog(listener: View.OnClickListener) {
        // This dialog has a single action bound to the presenter's listener, and the close button
        // is its only other way out.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setCloseBtn()
            .setTextHeader(R.string.dialog_pickup_unpicking_position_barcode_title)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listener,
                        R.string.dialog_pickup_unpicking_item_negative_btn
                    )
                )
            )
            .show()
    }

    private fun initView() = with(binding) {
        recyclerView.apply {
            // Returning false from both overloads stops children, such as a focused input, from
            // scrolling the list to bring themselves into view. Both overloads are overridden
            // because the framework may enter through either one.
            layoutManager = object : LinearLayoutManager(context) {
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                ): Boolean {
                    return false
                }

                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean,
                ): Boolean {
                    return false
                }
            }
            adapter = presenter.fragmentAdapter
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The keyboard is hidden only when the user starts a drag, not during settling or
                // programmatic scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) CommonUtils.hideKeyboard(
                    activity,
                    recyclerView
                )
                super.onScrollStateChanged(recyclerView, newState)
            }
        });
    }

    companion object {
        /**
         * The fragment is created without arguments, because everything it shows comes from the
         * host activity's view model.
         */
        fun create(): PickupPackageUnpackFragment {
            return PickupPackageUnpackFragment()
        }
    }
}
