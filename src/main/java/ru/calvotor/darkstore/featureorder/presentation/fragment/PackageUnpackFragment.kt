/*
 * Shows a package unpack task as a list and passes every scan or dialog result to the presenter's
 * unpackViewModel. Injection in onAttach, presenter link and unlink around the view's life, and
 * task observation in onViewCreated follow the same order as in the picking screen. Scanner input
 * arrives through handleBarcode, while a fragment result under a fixed request key carries a cell
 * number and a skip flag into processPackageBarcodeReceived. Through the view interface the
 * presenter can open either of two action dialogs, passing the click listener their main button
 * runs. The last dialog opened is kept in one field.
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
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingTaskBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PackageUnpackTaskFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.PackageUnpackFragmentPresenter

class PackageUnpackFragment : Fragment(), PackageUnpackTaskFragmentView, BarcodeHandlerContract {

    private lateinit var binding: FragmentOrderPickingTaskBinding

    @Inject
    lateinit var presenter: PackageUnpackFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    /**
     * Holds whichever dialog was opened last; each display call overwrites it, and the back button
     * of the skip dialog dismisses through it.
     */
    private var actionDialog: ActionDialog? = null

    companion object {
        fun create(): PackageUnpackFragment {
            return PackageUnpackFragment()
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun onAttach(context: Context) {
        // Only this host type can inject; under any other activity presenter is never set and
        // onCreateView fails on first access.
        if (activity is PackageUnpackTaskActivity) {
            (activity as PackageUnpackTaskActivity).activityComponent.inject(this)
        }

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Linked before inflation and released in onDestroyView, so the presenter reaches this
        // view only while it exists.
        presenter.linkView(this)
        binding = FragmentOrderPickingTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Unlinked before super so the presenter stops calling into the view being destroyed.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // подписываемся на вьюмодель заказа

        if (activity is PackageUnpackTaskActivity) {
            val taskViewModel = (activity as PackageUnpackTaskActivity).viewModel
            // Tied to viewLifecycleOwner, so the subscription ends with the view and is made again
            // when the view is recreated.
            presenter.observeTask(taskViewModel, viewLifecycleOwner)
        }

        // Registered on the parent FragmentManager and bound to this fragment's lifecycle, so
        // results are delivered only once it is started. Registering again under the same key
        // replaces the old listener instead of adding a second one. A missing cell number arrives
        // as null and a missing flag as false, so a bundle holding only "A-1" yields
        // processPackageBarcodeReceived("A-1", false).
        setFragmentResultListener(
            "unpack_bind_cell_request_key"
        ) { _, bundle ->
            presenter.unpackViewModel.processPackageBarcodeReceived(
                bundle.getString("bundle_arg_cell_number"),
                bundle.getBoolean("bundle_arg_is_skip_barcode")
            )
        }
    }

    /**
     * Builds a header-only dialog with a close button and one action button. That button runs the
     * presenter's listener; the dialog is stored in actionDialog.
     */
    override fun displayUnpackItemBarcodeDialog(listener: View.OnClickListener) {
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setCloseBtn()
            .setTextHeader(R.string.dialog_unpicking_position_barcode_title)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listener,
                        R.string.dialog_unpicking_item_negative_btn
                    )
                )
            )
            .show()
    }

    /**
     * The first button runs the presenter's listener. The second reads actionDialog when it is
     * clicked and dismisses whatever dialog that field holds then, which is this one unless
     * another dialog was opened later.
     */
    override fun displayUnpackSkipBarcodeScanDialog(listener: View.OnClickListener) {
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setCloseBtn()
            .setTextHeader(R.string.dialog_unpack_skip_barcode_scan_title)
            .setTextSubHeader(R.string.dialog_unpack_skip_barcode_scan_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        listener,
                        R.string.dialog_unpack_skip_barcode_scan_skip_btn,
                    ),
                    HiveInteractButtonView.InteractBtn(
                        { actionDialog?.dismiss() },
                        R.string.dialog_unpack_skip_barcode_scan_back_btn,
                    )
                )
            )
            .show()
    }

    private fun initView() {
        binding.recyclerView.let { recyclerView ->
            // Keeps the list from scrolling by itself to a focused child
            recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {

                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean
                ): Boolean = false

                // RecyclerView calls this five-argument form on focus changes; returning false in
                // both forms rejects focus-driven scrolling from either entry point.
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ): Boolean {
                    return false
                }
            }
            // The presenter owns the adapter, so it alone decides the rows shown.
            recyclerView.adapter = presenter.fragmentAdapter
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            })
        }
    }

    /**
     * Scanner input from BarcodeHandlerContract is passed on unchanged; the view model decides
     * what the code means at this step.
     */
    override fun handleBarcode(barcode: String) {
        presenter.unpackViewModel.onBarcodeReceived(barcode)
    }
}
