/*
 * Shows and edits the defects of a single roll-cage product. onCreate passes the task id and
 * product from the arguments to the view model; from then on the screen mostly reacts to the view
 * model's LiveData streams: product header, defect rows in the adapter, bottom button state and
 * progress, snackbars, dialogs and navigation events. User actions go back to the view model
 * through the toolbar back button and the bottom commit button, and both hide the keyboard first.
 * Dependencies come from the host activity's component in onAttach, so they exist before onCreate
 * first touches the view model. The activity background is shadowed while the fragment is started
 * and restored on stop.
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
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageEditProductBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageDefectsEditAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageDefectsEditViewModel

/**
 * Экран дефектов на редактировании 1 товара
 */
class RollCageDefectsEditFragment : RollCageBaseFragment() {
    /**
     * Read lazily by the viewModels delegate, so it must be injected before the view model is
     * first accessed in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Holds the defect rows; its contents are replaced wholesale each time fragmentFields emits.
     */
    @Inject
    lateinit var editDefectsAdapter: RollCageDefectsEditAdapter

    /**
     * Assigned in onCreateView; any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRollCageEditProductBinding

    /**
     * Lazy delegate: the view model is created on first access, which happens in onCreate.
     */
    private val viewModel by viewModels<RollCageDefectsEditViewModel> {
        viewModelFactory
    }

    /**
     * Kept so a second request for the reset dialog is ignored while one is already showing.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Shared by the must-be-running and user-mismatch dialogs, so while either is visible, a
     * request for the other is dropped too.
     */
    private var eventDialog: EventDialog? = null

    /**
     * Injection runs before super.onAttach; if the host is not a RollCageTaskActivity or has no
     * component, nothing is injected and the first lateinit access fails.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are expected to come from create(); if a key is missing, the !! throws,
        // and if there are no arguments at all, the view model is never initialised.
        arguments?.apply {
            val taskId = getString(BUNDLE_ARG_TASK_ID)!!
            val product = getParcelable<SupplyRollCageProduct>(BUNDLE_ARG_ROLL_CAGE_PRODUCT)!!

            viewModel.initWithTaskAndProduct(taskId, product)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRollCageEditProductBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Paired with onStop, so the shadowed background is shown only while this screen is
        // started.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onStop() {
        super.onStop()

        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        observeViewModel()
    }

    private fun initUI() {
        // Applies the shadow as soon as the view is built, ahead of onStart.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = editDefectsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hides the keyboard as soon as the user starts dragging the list, so it does
                    // not cover the rows while scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(activity, binding.recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        binding.apply {
            appbar.apply {
                // Links the app bar to the toolbar background view and turns on over-scroll
                // handling for it.
                VisibilityScrollChangeListener().run {
                    linkView(appbar, toolbarHeader.toolbarBackground)
                    useAppBarOverScroll = true
                }
                setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
                disableDrag()
            }
            with(toolbarHeader) {
                rootView.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
                setBackBtn(true, {
                    onToolbarBackClicked(it)
                })
            }
            with(bottomButton) {
                // The button starts disabled and stays that way until bottomButtonIsEnabled emits
                // true.
                clickableDisabled = true
                setNextBtn({ onBottomButtonClicked(it) })
                changeNextButtonText(getString(R.string.roll_cage_commit_defects_btn))
            }
        }
    }

    private fun onToolbarBackClicked(view: View) {
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        viewModel.onBackButtonClicked()
    }

    private fun onBottomButtonClicked(view: View) {
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        viewModel.onCommitDefectsBtnClicked()
    }

    private fun observeViewModel() {
        viewModel.productInfo.observe(viewLifecycleOwner) { productInfo ->
            imageLoader.display(
                productInfo.photo,
                binding.header.goodsImageView,
                R.drawable.ic_placeholder_carrot_140,
            )

            // The same full name is used for both the toolbar title and the header.
            binding.toolbarHeader.toolbarTitle.text = productInfo.createFullName()
            binding.header.productName.text = productInfo.createFullName()
        }

        // Each emission is the complete defect list, passed straight to the adapter.
        viewModel.fragmentFields.observe(viewLifecycleOwner) { defect ->
            editDefectsAdapter.replace(defect)
        }

        viewModel.closeFragmentEvent.observe(viewLifecycleOwner) { shouldCloseFragment ->
            if (shouldCloseFragment) {
                // Only a true value closes the screen, by dispatching a back press to the
                // activity.
                activity?.onBackPressed()
            }
        }

        viewModel.activeShiftFailedEvent.observe(viewLifecycleOwner) {
            // A failed active-shift check restarts the main flow instead of staying on this task.
            appMediator.relaunchMain(requireContext())
        }

        // The pair carries the value for LoadingFailedFragment first and optional detail text
        // second; null detail gives null text, otherwise it is wrapped in roll_cage_task_error.
        // The failure screen is added to the back stack, so back returns here.
        viewModel.loadingFailedEvent.observe(viewLifecycleOwner) { data ->
            val innertText = data.second
            val text = innertText?.let {
                getString(
                    R.string.roll_cage_task_error,
                    it,
                )
            }

            navigateToFragment(
                LoadingFailedFragment.create(data.first, text),
                addToBackStack = true,
            )
        }

        // The view model reports enabled, while the view takes the inverted clickableDisabled
        // flag.
        viewModel.bottomButtonIsEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.bottomButton.clickableDisabled = isEnabled.not()
        }

        viewModel.progressVisible.observe(viewLifecycleOwner) { visible ->
            binding.bottomButton.progress = visible
        }

        // Event and exception are checked separately, so one bundle can trigger two snackbars.
        viewModel.snackbarState.observe(viewLifecycleOwner) { bundle ->
            bundle.event?.let {
                showSnackbar(
                    text = getSnackbarEventText(requireContext(), it),
                    duration = it.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton,
                )
            }
            bundle.exception?.let {
                showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), it),
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }

        // Separate checks against three dialog states; any other state shows nothing.
        viewModel.dialogState.observe(viewLifecycleOwner) {
            if (it.dialog == DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES) {
                showResetChangesWarningDialog()
            }
            if (it.dialog == DialogState.ROLL_CAGE_USER_MISMATCH) {
                showUserMismatchDialog()
            }
            if (it.dialog == DialogState.ROLL_CAGE_MUST_BE_RUNNING) {
                showMustRunningDialog()
            }
        }
    }

    private fun showMustRunningDialog() {
        // A null dialog or null alertDialog counts as not showing, so the first request always
        // builds a new dialog.
        val isShowingDialog = eventDialog?.alertDialog?.isShowing ?: false
        if (isShowingDialog) {
            return
        }

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_must_running_title)
            .setTextSubHeader(R.string.roll_cage_dialog_must_running_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(::onMustRunningButtonClicked, R.string.roll_cage_dialog_must_running_btn),
                ),
            )
            .show()
    }

    private fun onMustRunningButtonClicked(view: View) {
        // Finishes the whole task activity, not just this fragment.
        activity?.finish()
    }

    /**
     * The first button leaves the screen by back press, dropping the changes; the second button
     * and the close icon only dismiss the dialog.
     */
    private fun showResetChangesWarningDialog() {
        val isShowingDialog = actionDialog?.alertDialog?.isShowing ?: false
        if (isShowingDialog) {
            return
        }

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_acceptance_dialog_reset_changes_header)
            .setTextSubHeader(R.string.roll_cage_acceptance_dialog_reset_changes_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { requireActivity().onBackPressed() },
                        textRes = R.string.roll_cage_acceptance_dialog_reset_changes_button,
                        textColorAttrRes = R.attr.errorColor,
                    ),
                    HiveInteractButtonView.InteractBtn(
                        { dismissActionDialog() },
                        textRes = R.string.roll_cage_back_button_label,
                    ),
                ),
            )
            .setCloseBtn { dismissActionDialog() }
            .show()
    }

    private fun dismissActionDialog() {
        // The reference is kept after dismissal; isShowing turns false, so the next request builds
        // a fresh dialog.
        actionDialog?.dismiss()
    }

    private fun showUserMismatchDialog() {
        // Uses the same guard on eventDialog as the must-be-running dialog.
        val isShowingDialog = eventDialog?.alertDialog?.isShowing ?: false
        if (isShowingDialog) {
            return
        }

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_user_mismatch_title)
            .setTextSubHeader(R.string.roll_cage_dialog_user_mismatch_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(::onUserMismatchButtonClicked, R.string.roll_cage_dialog_user_mismatch_btn),
                ),
            )
            .show()
    }
    /**
     * Like the must-be-running button, this ends the activity.
     */
    private fun onUserMismatchButtonClicked(view: View) {
        activity?.finish()
    }
    companion object {
        /**
         * These keys must match the ones read in onCreate, or the !! there throws.
         */
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_ROLL_CAGE_PRODUCT = "bundle_arg_roll_cage_product_info"

        /**
         * This is the intended way to build the fragment, because onCreate requires both
         * arguments; the product is stored as a Parcelable and read back with getParcelable.
         */
        fun create(taskId: String, product: SupplyRollCageProduct): RollCageDefectsEditFragment {
            return RollCageDefectsEditFragment().apply {
                arguments = bundleOf(
                    BUNDLE_ARG_TASK_ID to taskId,
                    BUNDLE_ARG_ROLL_CAGE_PRODUCT to product,
                )
            }
        }
    }
}
