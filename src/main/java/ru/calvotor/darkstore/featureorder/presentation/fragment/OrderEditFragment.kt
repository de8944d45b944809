/*
 * Hosts the order-editing screen inside one of four task activities and passes user actions to an
 * injected presenter that owns the list adapter and the editing logic. The presenter is injected
 * in onAttach, linked to this view while the fragment's view exists, and fed the order id and the
 * hosting activity's view model once the view is created. It calls back through the view interface
 * to show per-product dialogs, toggle toolbar progress and open a camera barcode scanner for
 * marked products. The scan result comes back through an activity-result launcher and is
 * normalised before it returns to the presenter.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import javax.inject.Inject

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.presentation.adapter.DialogItemAdapter
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderEditBinding
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.MarkedProductBarcodeCaptureActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.EditOrderFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips
import ru.calvotor.darkstore.featureorder.presentation.presenter.EditOrderFragmentPresenter
import ru.calvotor.qrscan.DataMatrixFormat
import ru.calvotor.qrscan.Fnc1Stripper
import ru.calvotor.darkstore.coreui.adapter.item.DialogItemField

class OrderEditFragment : Fragment(), EditOrderFragmentView {

    companion object {
        /**
         * The id is stored under "extras_order_id", the same key onViewCreated reads back. A null
         * id is stored as is and reaches the presenter as null.
         */
        fun create(orderId: String?): OrderEditFragment {
            val fragment = OrderEditFragment()
            val bundle = Bundle()
            bundle.putString("extras_order_id", orderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var presenter: EditOrderFragmentPresenter

    private lateinit var binding: FragmentOrderEditBinding

    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var actionBtnViewHolder: HiveActionButtonView

    override fun onAttach(context: Context) {
        // Injection must happen before onCreateView, which uses presenter at once. If the host is
        // none of these four activities, presenter is never set and its first access throws.
        when(val activity = activity){
            is PickingTaskActivity -> activity.activityComponent.inject(this)
            is DeliveryTaskActivity -> activity.activityComponent.inject(this)
            is SelfPickupTaskActivity -> activity.activityComponent.inject(this)
            is HubPickingTaskActivity -> activity.activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The presenter is linked before the binding is inflated, and toolbarViewHolder is only
        // set later in initView. View callbacks such as showProgress can therefore only run safely
        // once onViewCreated has finished.
        presenter.linkView(this)
        binding = FragmentOrderEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Unlinking is paired with linkView in onCreateView, so the presenter's view reference
        // follows the view lifecycle. The fragment instance itself can outlive its view.
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        val orderId = arguments?.getString("extras_order_id")

        // viewLifecycleOwner ties the presenter's observation of the task view model to this
        // view's lifetime, matching the link and unlink calls. With any other host activity
        // nothing is observed.
        when(val activity = activity) {
            is PickingTaskActivity -> presenter.observeTask(activity.viewModel, viewLifecycleOwner, orderId)
            is DeliveryTaskActivity -> presenter.observeTask(activity.viewModel, viewLifecycleOwner, orderId)
            is SelfPickupTaskActivity -> presenter.observeTask(activity.viewModel, viewLifecycleOwner, orderId)
            is HubPickingTaskActivity -> presenter.observeTask(activity.viewModel, viewLifecycleOwner, orderId)
        }
    }

    private fun initView() {
        toolbarViewHolder = binding.toolbarHeader
        actionBtnViewHolder = binding.bottomButton

        // Both the close button and the ready button only trigger the activity's back handling, so
        // leaving the screen never goes through the presenter here.
        toolbarViewHolder.setCloseBtn(true, 0, {
            activity?.onBackPressed()
        })
        toolbarViewHolder.setBackground(toolbarViewHolder.context.getResIdByAttr(R.attr.backgroundColor))
        toolbarViewHolder.toolbarTitle.text = getString(R.string.edit_order_title)

        actionBtnViewHolder.setNextBtn(
            {
                activity?.onBackPressed()
            },
            R.string.order_edit_ready
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
            VisibilityScrollChangeListener().linkView(
                this,
                binding.toolbarHeader.toolbarTitle
            )
            // Turning off change animations makes item updates from the presenter's adapter redraw
            // in place, without a crossfade between the old and new item views.
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).apply {
                    supportsChangeAnimations = false
                    changeDuration = 0
                }
            }
        }
    }

    override fun displayDeleteMarkedProductDialog(
        taskProduct: OrderProduct,
        imageLoader: ImageLoader,
        isRemovable: Boolean,
        listenerDelete: View.OnClickListener,
        listenerDrop: View.OnClickListener,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        // Nothing is shown when the fragment has no activity, and in that case dismissListener is
        // never invoked.
        activity?.let {
            val items = arrayListOf<DialogItemField>()
            val tagChips = arrayListOf<TagChip>()

            // Chips are added in a fixed order: kitchen, farm, marked, 18+. For example, a marked
            // farm product shows the farm chip and then the marked chip.
            if (taskProduct.isKitchenCategory) {
                tagChips.add(OrderTagChips.getPartnerKitchenImageTag())
            }
            if (taskProduct.isFarmCategory) {
                tagChips.add(OrderTagChips.getFarmImageTag())
            }
            if (taskProduct.isMarked) {
                tagChips.add(OrderTagChips.getMarkedProductImageTag())
            }
            if (taskProduct.isHasAgeRestrictionCategory) {
                tagChips.add(OrderTagChips.get18PlusTag())
            }

            val dialogAdapter = DialogItemAdapter(imageLoader).apply {
                replace(items)
            }

            val interactBtns = arrayListOf<InteractBtn>()

            // The remove button is added only when isRemovable is false, and the drop button is
            // always added last. So isRemovable = false gives [remove, drop], while true gives
            // only [drop].
            if (!isRemovable) {
                interactBtns.add(
                    InteractBtn(
                        listenerDelete,
                        textRes = R.string.dialog_event_edit_order_remove_product,
                        textColorAttrRes = R.attr.text1Color,
                    )
                )
            }

            interactBtns.add(
                InteractBtn(
                    listenerDrop,
                    textRes = R.string.dialog_event_order_drop_picking,
                    textColorAttrRes = R.attr.text1Color,
                )
            )

            ActionDialog.Builder<DialogItemField>(it)
                .setCloseBtn()
                .setImageWithTagCategory(imageLoader, taskProduct.photo, tagChips)
                .setTextImage(taskProduct.name)
                .setAdapter(dialogAdapter)
                .setInteractBtns(interactBtns)
                .show()
                .alertDialog.setOnDismissListener(dismissListener)
        }
    }

    override fun openMarkedProductBarcodeScanner(product: OrderProduct){
        // requireActivity throws if the fragment is detached. The scanner receives the product
        // name and photo, and the name is expected back in the result.
        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED){

            val intent = Intent(context, MarkedProductBarcodeCaptureActivity::class.java)
            intent.putExtra("extras_product_name", product.name)
            intent.putExtra("extras_product_img_uri", product.photo)

            markedProductBarcodeLauncher.launch(intent)
        } else {
            // A granted permission does nothing more here; the scanner opens on the next call to
            // this method. Only a denial is reported, through the presenter.
            askLocationPermission.launch(android.Manifest.permission.CAMERA)
        }
    }

    /**
     * Launchers are registered as property initializers, so registration happens during
     * construction, before the fragment is created, as the Activity Result API requires.
     */
    private val markedProductBarcodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    // SCAN_RESULT, SCAN_RESULT_FORMAT and extras_product_name must all be present
                    // as Strings in the returned extras; otherwise these casts throw. Any other
                    // result code, or missing data or extras, is ignored silently.
                    val barcode = extras["SCAN_RESULT"] as String
                    val barcodeFormat = extras["SCAN_RESULT_FORMAT"] as String
                    val productName = extras["extras_product_name"] as String

                    // Data Matrix codes carry FNC1 separators that must be stripped
                    val formattedBarcode = if(barcodeFormat == DataMatrixFormat.DATA_MATRIX){
                        Fnc1Stripper.removeFNC1Symbols(barcode)
                    }else{
                        barcode
                    }

                    // Only the barcode is reformatted; the presenter still receives the scanner's
                    // original format string and the product name echoed back by the capture
                    // activity.
                    presenter.setMarkedProductBarcodeScanResult(formattedBarcode, barcodeFormat, productName)

                }
            }
        }
    }

    /**
     * The callback receives true when the camera permission is granted.
     */
    private val askLocationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (!it) {
            presenter.displayMarkingEditingCameraPermissionSnackbar()
        }
    }

    /**
     * Unlike the marked-product dialog, this one has a header and a single confirm button coloured
     * with errorColor.
     */
    override fun displayDeleteOrderDialog(
        taskProduct: OrderProduct,
        imageLoader: ImageLoader,
        listenerPositive: View.OnClickListener,
        listener: View.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        activity?.let {
            val items = arrayListOf<DialogItemField>()
            val tagChips = arrayListOf<TagChip>()

            // Same chip order as in displayDeleteMarkedProductDialog.
            if (taskProduct.isKitchenCategory) {
                tagChips.add(OrderTagChips.getPartnerKitchenImageTag())
            }
            if (taskProduct.isFarmCategory) {
                tagChips.add(OrderTagChips.getFarmImageTag())
            }
            if (taskProduct.isMarked) {
                tagChips.add(OrderTagChips.getMarkedProductImageTag())
            }
            if (taskProduct.isHasAgeRestrictionCategory) {
                tagChips.add(OrderTagChips.get18PlusTag())
            }

            val dialogAdapter = DialogItemAdapter(imageLoader).apply {
                replace(items)
            }

            ActionDialog.Builder<DialogItemField>(it)
                .setCloseBtn()
                .setImageWithTagCategory(imageLoader, taskProduct.photo, tagChips)
                .setTextImage(taskProduct.name)
                .setTextHeader(R.string.dialog_edit_order_title)
                .setAdapter(dialogAdapter)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            listenerPositive,
                            textRes = R.string.dialog_edit_order_btn,
                            textColorAttrRes = R.attr.errorColor
                        )
                    )
                )
                .show()
                .alertDialog.setOnDismissListener(dismissListener)
        }
    }

    override fun showProgress() {
        // Progress is shown only on the toolbar; the list and the buttons stay enabled.
        toolbarViewHolder.progress = true
    }

    override fun hideProgress() {
        toolbarViewHolder.progress = false
    }
}
