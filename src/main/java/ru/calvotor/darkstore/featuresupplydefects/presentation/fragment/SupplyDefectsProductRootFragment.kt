/*
 * Hosts one product's screen in the supply defects flow. The screen has a toolbar, a product card,
 * a bottom button and an inner navigation container, and the view model picks which graph that
 * container shows. The hosting activity's component injects the dependencies in onAttach, and
 * onCreate hands the task and product ids to the view model before any view exists. View model
 * events reset the inner graph to start at either the record or the summary screen, while
 * setBottomButtonState configures the shared bottom button. The toolbar back button asks for
 * confirmation only when the product is not yet reviewed and the inner screen is not the record
 * screen.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.extensions.getInnerNavController
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.fragment.HiveNavigationFullscreenFragment
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.FragmentProductRootBinding
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.ProductButtonState
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductRootViewModel

class SupplyDefectsProductRootFragment : HiveNavigationFullscreenFragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var imageLoader: ImageLoader

	/**
	 * The factory lambda reads viewModelFactory, so injection in onAttach must happen before
	 * onCreate first touches viewModel.
	 */
	private val viewModel by viewModels<SupplyDefectsProductRootViewModel> { viewModelFactory }

	private lateinit var binding: FragmentProductRootBinding
	private var actionDialog: ActionDialog? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		(activity as? SupplyDefectsActivity)?.activityComponent?.inject(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Both ids are required arguments: a missing one throws here at the non-null assertion,
		// before initData runs.
		val taskId = arguments?.getString(BUNDLE_ARG_TASK_ID)!!
		val productId = arguments?.getString(BUNDLE_ARG_PRODUCT_ID)!!
		viewModel.initData(taskId, productId)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = FragmentProductRootBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initUI()
		observeViewModel()
	}

	override fun onStart() {
		super.onStart()
		// The activity background is tinted while this screen is started and restored in onStop,
		// so the two calls stay paired.
		activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
	}

	override fun onStop() {
		super.onStop()
		activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
	}

	private fun initUI() {
		binding.toolbarHeader.apply {
			setBackBtn(true, {
				// Reads the inner controller's current destination at click time, so the branch
				// follows whichever child screen is showing.
				val isDefectRecordFragment =
					(getInnerNavController(R.id.fragmentContainerView))?.currentDestination?.id ==
						R.id.supplyDefectsProductRecordFragment
				// A reviewed product leaves directly with no confirmation.
				if (viewModel.task.productIsReviewed(viewModel.productId)) {
					activity?.onBackPressed()
				} else {
					// On the record screen the view model decides what back means; on any other
					// inner screen the user must confirm leaving.
					if (isDefectRecordFragment) viewModel.onBackBtnClicked()
					else showCloseDialog()
				}
			})
			rootView.setBackgroundColor(
				context.getColorByAttr(R.attr.calvotorTransparentColor)
			)
		}

		val visibilityScrollChangeListener = VisibilityScrollChangeListener()
		visibilityScrollChangeListener.linkView(
			binding.appbar,
			binding.toolbarHeader.toolbarBackground
		)
		// Set after linking so the listener also reacts to app bar overscroll.
		visibilityScrollChangeListener.useAppBarOverScroll = true
		binding.appbar.apply {
			setBackgroundColor(
				context.getColorByAttr(
					R.attr.backgroundShadowColor
				)
			)
			disableDrag()
		}

		binding.productWizard.rootViewLayout.setOnClickListener {
			viewModel.onProductWizardClick()
		}
		// Stays hidden until setBottomButtonState is called, which makes it visible.
		binding.bottomButton.isVisible = false
	}

	private fun observeViewModel() {
		viewModel.productInfo.observe(
			viewLifecycleOwner,
			{ item ->
				if (item == null) return@observe
				binding.toolbarHeader.toolbarTitle.text = item.name
				binding.productWizard.setLabel(item.name)
				imageLoader.display(
					item.photo,
					binding.productWizard.imageView,
					R.drawable.ic_placeholder_carrot_80
				)
			}
		)
		viewModel.showProductInfoEvent.observe(
			viewLifecycleOwner,
			{ item -> showProductInfoDialog(item) }
		)
		viewModel.openProductRecordEvent.observe(
			viewLifecycleOwner,
			{
				(getInnerNavController(R.id.fragmentContainerView))?.apply {
					// The graph is inflated anew for each event because the start destination
					// differs between the record and summary events.
					val navGraph = navInflater.inflate(R.navigation.nav_graph_product)
					navGraph.setStartDestination(R.id.supplyDefectsProductRecordFragment)
					// The event value is passed as the start destination's arguments, and setting
					// a graph replaces the inner back stack.
					setGraph(navGraph, it)
				}
			}
		)
		viewModel.openProductSummaryEvent.observe(
			viewLifecycleOwner,
			{
				(getInnerNavController(R.id.fragmentContainerView))?.apply {
					val navGraph = navInflater.inflate(R.navigation.nav_graph_product)
					navGraph.setStartDestination(R.id.supplyDefectsProductSummaryFragment)
					setGraph(navGraph, it)
				}
			}
		)
	}

	private fun showCloseDialog() {
		// Repeated back taps while the dialog is open do not stack a second dialog.
		if (actionDialog?.alertDialog?.isShowing == true) return
		// The positive button leaves through the activity's back handling, and the negative button
		// only dismisses the dialog.
		actionDialog = ActionDialog.Builder<Any>(requireActivity())
			.setTextHeader(R.string.supply_defects_close_dialog_header)
			.setTextSubHeader(R.string.supply_defects_close_dialog_text)
			.setInteractBtns(
				listOf(
					InteractBtn(
						clickListener = View.OnClickListener { activity?.onBackPressed() },
						textRes = R.string.supply_defects_close_dialog_button_positive,
						textColorAttrRes = R.attr.errorColor
					),
					InteractBtn(
						clickListener = View.OnClickListener { actionDialog?.dismiss() },
						textRes = R.string.supply_defects_close_dialog_button_negative
					)
				)
			)
			.setCloseBtn()
			.show()
	}

	private fun showProductInfoDialog(productInfo: ProductInfo) {
		// The header joins all barcodes with commas, so barcodes "111" and "222" are formatted
		// into the string as "111, 222".
		ActionDialog.Builder<Any>(requireActivity())
			.setTextHeader(
				resources.getString(
					R.string.field_barcode_unit,
					productInfo.barcodes.joinToString(", ")
				),
				R.style.text_body_regular_18_24,
				R.attr.text2Color
			)
			.setTextSubHeader(
				productInfo.name,
				R.style.text_headline_bold_26_32,
				R.attr.text1Color
			)
			.setImage(imageLoader, productInfo.photo)
			.setCloseBtn()
			.show()
	}

	/**
	 * Each call fully reconfigures the button (visibility, listener, text, enabled state and
	 * previous button), so the latest state wins.
	 */
	fun setBottomButtonState(state: ProductButtonState) {
		binding.bottomButton.apply {
			isVisible = true
			setNextBtn(
				listener = { state.clickListener() },
				iconVisibility = state.nextIconIsVisible
			)
			changeNextButtonText(
				with(state) {
					// A non-null textArg fills the format placeholder of textRes; otherwise the
					// string is used without arguments.
					textArg?.let { textArg -> getString(textRes, textArg) }
						?: getString(textRes)
				}
			)
			enabledNextBtn = state.nextButtonIsEnabled
			// The previous button pops the inner navigation stack, not the activity's.
			setPrevBtn(
				listener = {
					getInnerNavController(R.id.fragmentContainerView)?.popBackStack()
				},
				visibility = state.prevButtonIsVisible
			)
		}
	}

	companion object {
		/**
		 * These argument keys are read in onCreate, and both must be present.
		 */
		const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
		const val BUNDLE_ARG_PRODUCT_ID = "bundle_arg_product_id"
	}
}
