/*
 * Shows and edits one inventory product record inside InventoryActivity. onAttach injects
 * dependencies from the activity component. onViewCreated passes the bundle arguments to
 * InventoryProductViewModel, builds the views, subscribes to its LiveData and then asks it to fill
 * the adapter. The view model's LiveData drive the field list, the toolbar title and image, the
 * accept button, the dialogs, the progress state and closing. User input from the accept button,
 * dialog buttons, host-delivered barcodes and weights goes back to the view model.
 */
package ru.calvotor.darkstore.featureinventory.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog.EventType
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener

import javax.inject.Inject

import java.math.BigDecimal

import ru.calvotor.darkstore.featureinventory.R
import ru.calvotor.darkstore.featureinventory.databinding.InventoryProductRecordFragmentLayoutBinding
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryProductRecordAdapter
import ru.calvotor.darkstore.featureinventory.presentation.interfaces.BarcodeHandlerContract
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryProductViewModel

class InventoryProductRecordFragment : Fragment(), BarcodeHandlerContract {
	/**
	 * Assigned in onCreateView; any use before that, or from code that runs without a view, throws
	 * because the property is lateinit.
	 */
	private lateinit var binding: InventoryProductRecordFragmentLayoutBinding

	@Inject lateinit var viewModelFactory: ViewModelProvider.Factory
	/**
	 * The delegate is lazy, so the factory is read on first access; onAttach must inject it before
	 * onViewCreated touches viewModel.
	 */
	internal val viewModel by viewModels<InventoryProductViewModel> { viewModelFactory }

	@Inject lateinit var fragmentAdapter: InventoryProductRecordAdapter
	@Inject lateinit var imageLoader: ImageLoader

	/**
	 * Shared by the three confirmation dialogs; each show method returns early while the current
	 * one is visible, so a second confirmation never stacks on top of it.
	 */
	private var actionDialog: ActionDialog? = null
	private var eventDialog: EventDialog? = null

	override fun onAttach(context: Context) {
		// Injection happens only when the host is InventoryActivity; under any other host the
		// lateinit fields stay unset and their first use throws.
		if (lifecycleActivity is InventoryActivity) {
			(lifecycleActivity as InventoryActivity)
				.activityComponent
				.inject(this@InventoryProductRecordFragment)
		}
		super.onAttach(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = InventoryProductRecordFragmentLayoutBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		// Without arguments initData is never called. Missing keys become an empty task id, a null
		// product and false flags, and the elvis also covers an explicitly stored null string.
		arguments?.let {
			viewModel.initData(
				it.getString("inventory_task_id", "") ?: "",
				it.getParcelable<InventoryProductData>("inventory_product_data"),
				it.getBoolean("inventory_product_is_out_of_stock", false),
				it.getBoolean("inventory_product_is_confirmed", false),
			)
		}
		initUI()
		observeViewModel()
		// Runs after the observers are attached and hands over the view lifecycle owner and the
		// adapter the list is bound to.
		viewModel.updateData(viewLifecycleOwner, fragmentAdapter)
	}

	private fun initUI() {
		// Tints the host activity's background for this screen; onDestroyView switches it back to
		// the transparent colour.
		lifecycleActivity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
		binding.appbar.run {
			with(VisibilityScrollChangeListener()) {
				linkView(this@run, binding.toolbarHeader.toolbarBackground)
				setUseAppBarOverScroll(true)
			}
			setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
			disableDrag()
		}
		binding.toolbarHeader.run {
			rootView.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
			setBackBtn(
				needVisibility = true,
				onClickAction = { onBackPressed() },
			)
		}
		binding.recyclerView.run {
			layoutManager = LinearLayoutManager(context)
			adapter = fragmentAdapter
			addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(
					recyclerView: RecyclerView,
					newState: Int,
				) {
					// Only the start of a user drag hides the keyboard; settling and idle states
					// leave it alone.
					if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
						CommonUtils.hideKeyboard(lifecycleActivity, recyclerView)
					}
					super.onScrollStateChanged(recyclerView, newState)
				}
			})
		}
	}

	private fun observeViewModel() {
		viewModel.apply {
			fragmentFields.observe(viewLifecycleOwner) {
				fragmentAdapter.replace(it)
			}
			productInfo.observe(viewLifecycleOwner) {
				// A null product info is ignored, so the previous title and image stay on screen.
				if (it != null) {
					setToolbarText(it.name)
					setProductImage(it.photo)
				}
			}
			buttonProductRecordPayload.observe(viewLifecycleOwner) {
				setAcceptedButton(it.quantity, it.enabled, it.textErrorRes)
			}
			dialogState.observe(viewLifecycleOwner) {
				// Any other dialog state shows nothing.
				when (it.dialog) {
					DialogState.PRODUCT_REMOVE_FROM_TASK_CONFIRMATION -> showProductRemoveFromTaskConfirmDialog()
					DialogState.PRODUCT_ZERO_QUANTITY_CONFIRMATION -> showProductZeroQuantityDialog()
					DialogState.PRODUCT_STATE_ALREADY_CHANGED -> showProductVersionAlreadyChangedDialog()
					DialogState.PRODUCT_NOT_PIECE -> showNotPieceProductDialog()
					else -> {}
				}
			}
			progressVisibility.observe(viewLifecycleOwner) {
				binding.bottomButton.apply {
					setProgress(it)
					// The button is enabled only when no progress is shown and the last payload
					// allows it; before any payload arrives it defaults to enabled. For example,
					// progress true disables it whatever the payload, and progress false with
					// payload enabled=false also disables it.
					enabledBtn = !it && (viewModel.buttonProductRecordPayload.value?.enabled ?: true)
				}
			}
			closeProductFragmentCommand.observe(this@InventoryProductRecordFragment.viewLifecycleOwner) {
				if (it) {
					onBackPressed()
				}
			}
		}
	}

	private fun onBackPressed() {
		// When the view model reports a changed product version, back navigation is swallowed and
		// the activity is not asked to go back.
		if (viewModel.isChangedProductVersion()) {
			return
		}
		lifecycleActivity?.onBackPressed()
	}

	private fun showNotPieceProductDialog() {
		if (actionDialog?.alertDialog?.isShowing == true) {
			return
		}
		// Its only button just dismisses the dialog; nothing is sent to the view model.
		actionDialog =
			ActionDialog
				.Builder(requireActivity())
				.setTextHeader(R.string.inventory_dialog_product_not_piece_header)
				.setInteractBtns(
					listOf(
						HiveInteractButtonView.InteractBtn(
							clickListener = { actionDialog?.dismiss() },
							textRes = R.string.inventory_dialog_product_not_piece_confirm_button,
						),
					),
				).setCloseBtn()
				.show()
	}

	private fun showProductRemoveFromTaskConfirmDialog() {
		if (actionDialog?.alertDialog?.isShowing == true) {
			return
		}
		// Confirming calls removeProductFromTask; the dialog itself is not dismissed here.
		actionDialog =
			ActionDialog
				.Builder(requireActivity())
				.setTextHeader(R.string.inventory_dialog_product_remove_confirm_header)
				.setTextSubHeader(R.string.inventory_dialog_product_remove_confirm_subheader)
				.setInteractBtns(
					listOf(
						InteractBtn(
							clickListener = { viewModel.removeProductFromTask() },
							textRes = R.string.inventory_dialog_product_remove_confirm_button,
						),
					),
				).setCloseBtn()
				.show()
	}

	private fun showProductVersionAlreadyChangedDialog() {
		val dialogIsShowing = eventDialog != null && eventDialog?.alertDialog?.isShowing == true
		if (dialogIsShowing) return

		// Tracked in its own field, so this alert's guard ignores a visible action dialog. Its
		// button finishes the whole activity rather than only this fragment. With no activity,
		// nothing is shown.
		lifecycleActivity?.let { activity ->
			eventDialog =
				EventDialog
					.Builder(activity)
					.setEventType(EventType.ALERT)
					.setTextHeader(R.string.inventory_dialog_product_version_already_changed_header)
					.setTextSubHeader(R.string.inventory_dialog_product_version_already_changed_subheader)
					.setInteractBtns(
						listOf(
							InteractBtn(
								clickListener = { activity.finish() },
								textRes = R.string.inventory_dialog_product_version_already_changed_button,
							),
						),
					).show()
		}
	}

	private fun showProductZeroQuantityDialog() {
		if (actionDialog?.alertDialog?.isShowing == true) {
			return
		}
		actionDialog =
			ActionDialog
				.Builder(requireActivity())
				.setTextHeader(R.string.inventory_dialog_task_product_zero_count_confirmation_header)
				.setInteractBtns(
					listOf(
						InteractBtn(
							clickListener = { viewModel.onClickAcceptProduct(false) },
							textRes = R.string.inventory_dialog_task_product_zero_count_confirmation_button_text,
						),
					),
				).setCloseBtn()
				.show()
	}

	/**
	 * Entry point for the host to add a weight; the value goes straight to the view model.
	 */
	fun addWeightToProductPart(weight: BigDecimal) {
		viewModel.addProductWeightInPart(weight)
	}

	/**
	 * Barcodes scanned by the host are handled entirely by the view model.
	 */
	override fun handleBarcode(barcode: String) {
		viewModel.onHandleBarcode(barcode)
	}

	/**
	 * Rebuilds the bottom button for every payload. This sets enabledBtn from the payload alone,
	 * while the progress observer also writes it, so whichever observer runs last decides the
	 * state.
	 */
	fun setAcceptedButton(
		quantity: Int,
		enabled: Boolean,
		@StringRes textErrorRes: Int?,
	) {
		binding.bottomButton.apply {
			prevVisibility = false
			enabledBtn = enabled
			// A disabled button stays clickable, so its listener can show the error snackbar; when
			// textErrorRes is null, a click on a disabled button does nothing.
			clickableDisabled = !enabled
			visibility = true
			setNextBtn(
				listener = {
					hideKeyboard(context, this)
					when {
						enabled -> viewModel.onClickAcceptProduct()
						textErrorRes != null ->
							lifecycleActivity?.showSnackbar(
								context.resources.getString(textErrorRes),
								bottomButtonId = R.id.bottomButton,
							)
					}
				},
				textRes = R.string.inventory_product_button_accept_count,
				isClickable = false,
			)
			// Replaces the unformatted label set by setNextBtn with the count filled in; a
			// quantity of 3 formats the string with "3".
			changeNextButtonText(
				context.getString(
					R.string.inventory_product_button_accept_count,
					"$quantity",
				),
			)
		}
	}

	fun setProductImage(imageUrl: String?) {
		// The placeholder drawable is passed with the URL to the loader.
		imageLoader.display(imageUrl, binding.productWizard.imageView, R.drawable.ic_placeholder_carrot_80)
	}

	fun setToolbarText(text: String) {
		binding.apply {
			toolbarHeader.toolbarTitle.text = text
			// The product name is shown in both the toolbar title and the product wizard label.
			productWizard.setLabel(text)
		}
	}

	override fun onDestroyView() {
		// Runs before super while the binding is still usable, hiding the keyboard and undoing the
		// background tint from initUI.
		CommonUtils.hideKeyboard(lifecycleActivity, binding.recyclerView)
		lifecycleActivity?.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
		super.onDestroyView()
	}

	companion object {
		/**
		 * Null args leave arguments unset, which makes onViewCreated skip initData.
		 */
		fun create(args: Bundle?): InventoryProductRecordFragment =
			InventoryProductRecordFragment().apply {
				if (args != null) {
					arguments = args
				}
			}
	}
}
