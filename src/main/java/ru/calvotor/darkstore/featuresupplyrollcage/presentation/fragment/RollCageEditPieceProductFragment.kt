/*
 * Shows one roll-cage product for editing its piece quantity: the product photo and name, a list
 * of editable fields, and a bottom button whose label and clickability follow the view model.
 * `create` packs a task id and a product into the arguments, and `onCreate` hands them to the view
 * model. The view model's LiveData streams then drive every visible change, while the back button,
 * bottom button and dialog buttons call back into it. `actionDialog` is the single dialog slot
 * shared by both dialog builders. `onStart` and `onStop` switch the activity background between a
 * shadow colour and the normal one.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.utils.extentions.toPieceProductInt
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageEditProductBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageEditProductAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEditPieceProductViewModel

class RollCageEditPieceProductFragment : RollCageBaseFragment() {

    /**
     * Set in `onCreateView`; `initUI` and `observeViewModel` read it, so both must run only after
     * the view is inflated.
     */
    private lateinit var binding: FragmentRollCageEditProductBinding

    @Inject
    lateinit var fragmentAdapter: RollCageEditProductAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is resolved lazily on first access, which happens in `onCreate`, so injection in
     * `onAttach` has to have filled `viewModelFactory` by then.
     */
    private val viewModel: RollCageEditPieceProductViewModel by viewModels { viewModelFactory }

    /**
     * Holds the last dialog built by either show method, so a second dialog is not stacked on one
     * that is still showing.
     */
    private var actionDialog: ActionDialog? = null

    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the view model is never initialised. With arguments, both keys must be
        // present, or the `!!` throws a `NullPointerException`; `create` always sets both.
        arguments?.let {
            viewModel.initWithTaskAndProduct(
                taskId = it.getString(BUNDLE_ARG_TASK_ID)!!,
                product = it.getParcelable<SupplyRollCageProduct>(BUNDLE_ARG_ROLL_CAGE_PRODUCT)!!
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRollCageEditProductBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Shades the activity background while this screen is visible; `onStop` puts back the
        // plain background colour.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    private fun initUI() = with(binding) {
        // Also applied here, so the shade is present as soon as the view is built, not only from
        // `onStart`.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The keyboard is hidden only when the user starts dragging the list;
                    // programmatic or settling scrolls leave it open.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        appbar.run {
            // Links the app bar to the toolbar background so the background's visibility follows
            // scrolling, with app-bar over-scroll taken into account.
            val visibilityScrollChangeListener = VisibilityScrollChangeListener().apply {
                linkView(this@run, toolbarHeader.toolbarBackground)
                useAppBarOverScroll = true
            }
            context.apply {
                setBackgroundColor(getColorByAttr(R.attr.backgroundShadowColor))
            }
            // Stops the app bar from being dragged by touch, so it collapses only through list
            // scrolling.
            disableDrag()
        }

        toolbarHeader.apply {
            with(rootView) {
                setBackgroundColor(this@apply.context.getColorByAttr(R.attr.calvotorTransparentColor))
            }
            // Hides the keyboard first, then lets the view model decide whether to close the
            // screen or raise a dialog.
            setBackBtn(
                isVisible = true,
                clickListener = {
                    CommonUtils.hideKeyboard(activity, this@RollCageEditPieceProductFragment.binding.recyclerView)
                    viewModel.onBackButtonClicked()
                }
            )
        }

        bottomButton.run {
            // The button starts non-clickable and becomes clickable only once
            // `bottomButtonIsEnabled` emits true.
            clickableDisabled = true
            setNextBtn(
                listener = {
                    CommonUtils.hideKeyboard(activity, this@RollCageEditPieceProductFragment.binding.recyclerView)
                    viewModel.onBottomButtonClicked()
                }
            )
        }
    }

    /**
     * Every observer is bound to `viewLifecycleOwner`, so it is removed when the view is destroyed
     * and added again on the next `onViewCreated`.
     */
    private fun observeViewModel() = with(binding) {
        viewModel.run {
            productInfo.observe(viewLifecycleOwner) {
                // A placeholder drawable is shown until the photo loads, or in place of it.
                imageLoader.display(
                    it.photo,
                    header.goodsImageView,
                    R.drawable.ic_placeholder_carrot_140
                )
                // The same full name fills both the toolbar title and the header.
                toolbarHeader.toolbarTitle.text = it.createFullName()
                header.productName.text = it.createFullName()
            }

            fragmentFields.observe(viewLifecycleOwner) {
                // The adapter's content is swapped for the whole new field list on each emission.
                fragmentAdapter.replace(it)
            }

            closeFragmentEvent.observe(viewLifecycleOwner) {
                // Only a true value closes the screen, through the activity's back handling.
                if (it) {
                    activity?.onBackPressed()
                }
            }

            activeShiftFailedEvent.observe(viewLifecycleOwner) {
                // Any emission, whatever its value, relaunches the main screen.
                appMediator.relaunchMain(requireContext())
            }

            // The pair's first value is passed straight through. A non-null second value is
            // wrapped in the `roll_cage_task_error` format string, and a null one stays null. The
            // failure screen is put on the back stack.
            loadingFailedEvent.observe(viewLifecycleOwner) { loadingFailedInfo ->
                navigateToFragment(
                    LoadingFailedFragment.create(
                        loadingFailedInfo.first,
                        loadingFailedInfo.second
                            ?.let { getString(R.string.roll_cage_task_error, it) }
                    ),
                    addToBackStack = true
                )
            }

            bottomButton.run {
                bottomButtonIsEnabled.observe(viewLifecycleOwner) {
                    clickableDisabled = !it
                }
                progressVisible.observe(viewLifecycleOwner) {
                    progress = it
                }
            }

            // If `hasChanges` is true the edit label is used, otherwise the accepted label; in
            // both cases `totalQuantity` goes through `toPieceProductInt()` as the format
            // argument.
            bottomButtonState.observe(viewLifecycleOwner) {
                val buttonText = getString(
                    if (it.hasChanges) R.string.roll_cage_product_edit_piece_button_label
                    else R.string.roll_cage_product_edit_accepted_piece_button_label,
                    it.totalQuantity.toPieceProductInt()
                )

                binding.bottomButton.changeNextButtonText(buttonText)
            }

            snackbarState.observe(viewLifecycleOwner) {
                // The event and the exception are checked independently, so one state can show an
                // event snackbar followed by an error snackbar. Both are placed relative to the
                // bottom button.
                it.event?.let { event ->
                    requireActivity().showSnackbar(
                        getSnackbarEventText(requireContext(), event),
                        duration = event.getSnackbarDuration(),
                        interactButtonId = 0,
                        bottomButtonId = R.id.bottomButton
                    )
                }
                it.exception?.let { exception ->
                    requireActivity().showSnackbar(
                        DialogUtils.getErrorMessage(requireContext(), exception),
                        interactButtonId = 0,
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }

            dialogState.observe(viewLifecycleOwner) {
                // Only these two dialog values open anything; every other value is ignored.
                when (it.dialog) {
                    DialogState.ROLL_CAGE_CHECK_UNACCEPT -> showCheckUnacceptProduct()
                    DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES ->
                        showResetChangesWarningDialog()
                    else -> Unit
                }
            }
        }
    }

    private fun showResetChangesWarningDialog() {
        // Returns early while the current dialog is on screen, so repeated emissions do not open
        // duplicates.
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_acceptance_dialog_reset_changes_header)
            .setTextSubHeader(R.string.roll_cage_acceptance_dialog_reset_changes_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        View.OnClickListener {
                            // Confirming the reset leaves the screen through the activity's back
                            // handling. No change is applied through the view model here.
                            activity?.onBackPressed()
                        },
                        R.string.roll_cage_acceptance_dialog_reset_changes_button,
                        textColorAttrRes = R.attr.errorColor
                    ),
                    HiveInteractButtonView.InteractBtn(
                        View.OnClickListener { actionDialog?.dismiss() },
                        R.string.roll_cage_back_button_label
                    )
                )
            )
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    private fun showCheckUnacceptProduct() {
        // Uses the same guard as the reset dialog, so the two dialogs never show at the same time
        // through this fragment.
        if (actionDialog?.alertDialog?.isShowing == true) return

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_dialog_unaccept_product_header)
            .setTextSubHeader(R.string.roll_cage_dialog_unaccept_product_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        View.OnClickListener { viewModel.unacceptProduct() },
                        R.string.roll_cage_dialog_unaccept_product_confirm_btn
                    ),
                    HiveInteractButtonView.InteractBtn(
                        View.OnClickListener { actionDialog?.dismiss() },
                        R.string.roll_cage_dialog_unaccept_product_back_btn
                    )
                )
            )
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    companion object {

        /**
         * These keys are shared between `create` and `onCreate`; renaming one means the other read
         * fails on `!!`.
         */
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_ROLL_CAGE_PRODUCT = "bundle_arg_roll_cage_product_info"

        /**
         * Builds the fragment with both required arguments, which is what `onCreate` expects to
         * find.
         */
        fun create(
            taskId: String,
            product: SupplyRollCageProduct
        ) = RollCageEditPieceProductFragment().apply {
            arguments = bundleOf(
                BUNDLE_ARG_TASK_ID to taskId,
                BUNDLE_ARG_ROLL_CAGE_PRODUCT to product
            )
        }
    }
}
