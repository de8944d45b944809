/*
 * Shows the screen for binding one parcel within a placement task. It renders the parcel header,
 * an editable field list, dialogs, snackbars and sounds from the view model's LiveData, and
 * forwards scanned barcodes to that view model. `create` stores the task id and parcel in the
 * arguments, and `onCreate` reads them back to initialise the view model. Injection in `onAttach`
 * must run before that, because the view model is built from the injected factory. View-bound work
 * then starts in `onViewCreated`, where `initUI` attaches the adapter before `observeViewModel`
 * subscribes to the LiveData.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.R as CoreR
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.isShowing
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_parcel_placement.databinding.FragmentParcelBindBinding
import ru.calvotor.darkstore.featureparcelplacement.domain.model.Parcel
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementBindAdapter
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementBindViewModel
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract

/**
 * Implementing BarcodeHandlerContract lets the host hand scans to this fragment through
 * `handleBarcode`.
 */
class ParcelPlacementBindFragment : Fragment(), BarcodeHandlerContract {

    companion object {
        /**
         * Both argument keys pair `create` with `onCreate`, so changing one side alone breaks the
         * lookup.
         */
        private const val BUNDLE_ARG_PARCEL = "bundle_arg_parcel"
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        /**
         * Interpreted in dp, because the AbsoluteSizeSpan below is built with dip set to true.
         */
        private const val DIALOG_CELL_NUMBER_FONT_SIZE = 44

        /**
         * This is the intended way to build the fragment, because `onCreate` requires both
         * arguments to be present.
         */
        fun create(taskId: String, parcel: Parcel): ParcelPlacementBindFragment =
            ParcelPlacementBindFragment().apply {
                arguments = bundleOf(BUNDLE_ARG_TASK_ID to taskId, BUNDLE_ARG_PARCEL to parcel)
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy, so the factory is read on first access. That first access happens in
     * `onCreate`, after `onAttach` has injected the factory.
     */
    private val viewModel: ParcelPlacementBindViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var fragmentAdapter: ParcelPlacementBindAdapter

    /**
     * Lazy, so `requireContext()` is called only when the first sound plays, once the fragment is
     * attached.
     */
    private val mediaPlayer by lazy { ActionSoundManager.create(requireContext()) }

    /**
     * Assigned in `onCreateView`, so any use before that point throws on the uninitialised
     * lateinit.
     */
    private lateinit var binding: FragmentParcelBindBinding
    /**
     * Each dialog reference is used both to stop a duplicate from being shown and to dismiss the
     * dialog later.
     */
    private var progressDialog: ProgressDialog? = null
    private var eventDialog: EventDialog? = null
    private var actionDialog: ActionDialog? = null


    //--------------------------------------------------------------------
    // Fragment methods
    //--------------------------------------------------------------------

    override fun onAttach(context: Context) {
        (activity as? ParcelPlacementActivity)?.activityComponent?.inject(this)
        // Injection runs before `super.onAttach`. If the host is not a ParcelPlacementActivity,
        // nothing is injected and the lateinit fields stay unset.
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` makes a missing parcel or task id throw immediately instead of reaching the
        // view model as null.
        val parcel = arguments?.getParcelable<Parcel>(BUNDLE_ARG_PARCEL)!!
        val taskId = arguments?.getString(BUNDLE_ARG_TASK_ID)!!
        viewModel.initWithTaskIdAndParcel(taskId, parcel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentParcelBindBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The shadow background is applied while the fragment is started, and `onStop` restores
        // the normal background colour.
        activity?.changeBackgroundProductRecord(CoreR.attr.backgroundShadowColor)
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(CoreR.attr.backgroundColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }


    //--------------------------------------------------------------------
    // UI initialization
    //--------------------------------------------------------------------

    private fun initUI() {
        binding.toolbarHeader.apply {
            // Back navigation goes through the view model, which answers with `eventBackPressed`,
            // `closeFragmentEvent` or a reset dialog.
            setBackBtn(
                isVisible = true,
                clickListener = { viewModel.onClickBackWizard() })

            toolbarBackground.setBackgroundColor(
                context.getColorByAttr(CoreR.attr.calvotorTransparentColor))
            rootView.setBackgroundColor(
                context.getColorByAttr(CoreR.attr.calvotorTransparentColor))
        }


        binding.recyclerView.apply {
            adapter = fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The keyboard is hidden only when the user starts dragging, not on every
                    // scroll state change.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
    }

    //--------------------------------------------------------------------
    // LiveData observation
    //--------------------------------------------------------------------

    private fun observeViewModel() {
        viewModel.apply {
            // A null `formattedDate` passes null to `setParcelDate` instead of a formatted
            // "received at" string.
            parcelWizardData.observe(viewLifecycleOwner) {
                binding.parcelWizard.setParcelName(it.name)
                binding.parcelWizard.setParcelDate(it.formattedDate?.let { date ->
                    context?.getString(R.string.parcel_placement_bind_received_at, date)
                })
                binding.parcelWizard.setTemperatureModeText(it.tempModeTextRes)
                binding.parcelWizard.setTemperatureModeImage(it.tempModeImageRes)
                binding.parcelWizard.setContainerBarcodeText(it.containerBarcode)
            }
            fragmentFields.observe(viewLifecycleOwner) {
                // The adapter diffs the new list against the current one rather than replacing it
                // wholesale.
                fragmentAdapter.replaceWithDiffUtil(it)
            }
            progressIsVisible.observe(viewLifecycleOwner) {
                setProgressDialogVisible(it)
            }
            // This event and `eventBackPressed` both leave the screen through the activity's back
            // handling.
            closeFragmentEvent.observe(viewLifecycleOwner) {
                requireActivity().onBackPressed()
            }

            mediaPlayerState.observe(viewLifecycleOwner) { mediaPlayer.playSound(it) }
            eventBackPressed.observe(viewLifecycleOwner) { requireActivity().onBackPressed() }

            // Only three dialog kinds are handled here; every other DialogState value is ignored.
            dialogState.observe(viewLifecycleOwner) { settings ->
                when (settings.dialog) {
                    DialogState.PARCEL_PLACEMENT_RESET_CHANGES -> showResetChangeWarningDialog()
                    DialogState.PARCEL_PLACEMENT_UNBIND_WARNING -> showUnbindCellWarningDialog()
                    DialogState.PARCEL_PLACEMENT_PARCEL_PLACED -> {
                        settings.arguments.apply {
                            // The placed-parcel dialog needs its arguments bundle to carry the
                            // cell number under this key, or the `!!` throws. A missing defect
                            // flag reads as false.
                            val cellNumber = this!!.getString("DialogState.cellNumber")!!
                            val isParcelDefective = this.getBoolean("DialogState.isParcelDefective")
                            showParcelPlacedDialog(cellNumber, isParcelDefective)
                        }
                    }
                    else -> { /* NO_OP */ }
                }
            }

            // A single state can carry both an event and an exception. In that case both snackbars
            // are requested, the exception one second.
            snackbarState.observe(viewLifecycleOwner) {
                it.event?.let { event ->
                    requireActivity().showSnackbar(
                        text = getSnackbarEventText(requireContext(), event),
                        duration = getSnackbarDuration(event),
                        bottomButtonId = R.id.bottomButton
                    )
                }
                it.exception?.let { exception ->
                    requireActivity().showSnackbar(
                        text = DialogUtils.getErrorMessage(requireContext(), exception),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }
        }
    }

    //--------------------------------------------------------------------
    // Dialogs
    //--------------------------------------------------------------------

    private fun setProgressDialogVisible(isVisible: Boolean) {
        // While a progress dialog is already showing, the early return keeps the existing
        // reference. Hiding it dismisses the dialog and clears the field, so the next show builds
        // a fresh one.
        progressDialog = if (isVisible) {
            if (progressDialog?.alertDialog?.isShowing == true) return
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showParcelPlacedDialog(cellNumber: String, isParcelDefective: Boolean) {
        // `isShowing` is an extension on the nullable dialog, so a never-created dialog counts as
        // not showing.
        if (eventDialog.isShowing) return

        // The dialog text is the base message, a newline, then the cell number in bold at a large
        // size.
        val dialogText = SpannableStringBuilder()
        dialogText.append(getString(R.string.parcel_placement_task_placed_dialog_text))
        dialogText.append('\n')
        val boldCellNumber = StyleSpan(Typeface.BOLD)
        // Both spans begin at the same offset, the length just after the newline. With a base text
        // of "Placed" that offset is 7, and the cell "A-12" is then styled over 7 to 11.
        val startBoldCellNumber = dialogText.length
        val fontSize = AbsoluteSizeSpan(DIALOG_CELL_NUMBER_FONT_SIZE, true)
        val startFontSizeCellNumber = dialogText.length
        // For example, "B-3-07" is shown as "B–3–07".
        dialogText.append(cellNumber.replace('-', '\u2013')) // '–' - среднее тире
        // Both spans end at the current text length, so the defective note appended later stays
        // unstyled.
        dialogText.setSpan(fontSize, startFontSizeCellNumber, dialogText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        dialogText.setSpan(boldCellNumber, startBoldCellNumber, dialogText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The defective note goes on its own line below the cell number.
        if (isParcelDefective) {
            dialogText.append('\n')
            dialogText.append(getString(R.string.parcel_placement_task_placed_dialog_text_defective))
        }

        // The builder's contents are copied into an immutable SpannedString before being handed to
        // the dialog.
        eventDialog = EventDialog.Builder(requireActivity())
            .setTextSubHeader(SpannedString(dialogText))
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()

        // EventDialog не закрывается автоматически, требуется создавать на него таймер с закрытием
        binding.root.postDelayed({ eventDialog?.dismiss() }, 1200L)
    }

    private fun showResetChangeWarningDialog() {
        // An action dialog that is already visible blocks this one, so the reset and unbind
        // warnings never stack.
        if (actionDialog?.alertDialog?.isShowing == true) return

        // The reset button leaves the screen through back navigation, discarding changes. The
        // second button and the close button only dismiss the dialog.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.parcel_placement_dialog_reset_change_header)
            .setTextSubHeader(R.string.parcel_placement_dialog_reset_change_subheader)
            .setInteractBtns(listOf(
                InteractBtn(
                    clickListener = { requireActivity().onBackPressed() },
                    textRes = R.string.parcel_placement_dialog_reset_change_button,
                    textColorAttrRes = CoreR.attr.errorColor
                ),
                InteractBtn(
                    clickListener = { actionDialog?.dismiss() },
                    textRes = R.string.parcel_placement_dialog_back_button
                )
            ))
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    private fun showUnbindCellWarningDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) return

        // The unbind button asks the view model to unplace the parcel. Cancel and close only
        // dismiss the dialog.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.parcel_placement_dialog_unbind_parcel_header)
            .setInteractBtns(listOf(
                InteractBtn(
                    clickListener = { viewModel.doUnplaceParcel() },
                    textRes = R.string.parcel_placement_dialog_unbind_parcel_button
                ),
                InteractBtn(
                    clickListener = { actionDialog?.dismiss() },
                    textRes = R.string.parcel_placement_dialog_cancel_button
                )
            ))
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }


    //--------------------------------------------------------------------
    // Utils
    //--------------------------------------------------------------------

    override fun handleBarcode(barcode: String) {
        // The scan is handed over unchanged, and the view model decides what the barcode means.
        viewModel.handleBarcode(barcode)
    }
}
