/*
 * Shows the details of one roll-cage task as a list, and turns the view model's LiveData into
 * on-screen changes: list rows, a toolbar title, a support-chat message, and confirmation,
 * suspension and progress dialogs. The fragment is built through create, which stores the task id
 * in its arguments. onCreate passes that id to the view model before calling subscribeTask. All
 * observers are bound to the view lifecycle. Each dialog field keeps the instance that is
 * currently shown, so repeated LiveData emissions do not open a second copy on top of it.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutInfoBinding
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaraInfoAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaraInfoViewModel

class RollCageTaraInfoFragment : RollCageBaseFragment() {

    companion object {
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"

        /**
         * Build the fragment through this factory so that onCreate can find the task id under
         * BUNDLE_ARG_TASK_ID.
         */
        fun create(taskId: String): RollCageTaraInfoFragment =
            RollCageTaraInfoFragment().apply {
                arguments = bundleOf(BUNDLE_ARG_TASK_ID to taskId)
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var infoAdapter: RollCageTaraInfoAdapter

    private val viewModel: RollCageTaraInfoViewModel by viewModels { viewModelFactory }

    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null
    private var progressDialog: ProgressDialog? = null

    private lateinit var binding: FragmentLayoutInfoBinding

    /**
     * Injection runs first, so viewModelFactory and infoAdapter are set before onCreate first
     * touches the viewModel delegate. Injection happens only when the host is
     * RollCageTaskActivity.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but hold no task id, this throws. A fragment made by create
            // always has the id. taskId must be assigned before subscribeTask on the next line.
            viewModel.taskId = it.getString(BUNDLE_ARG_TASK_ID)!!
        }
        viewModel.subscribeTask()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so initUI and the observers can read it only from
        // onViewCreated onward.
        binding = FragmentLayoutInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        observeViewModel()
    }

    private fun initUI() {
        binding.apply {
            appbar.isVisible = false

            toolbarHeader.apply {
                // The close button routes through the activity's back handling instead of removing
                // the fragment directly.
                setCloseBtn(true, 0, { activity?.onBackPressed() })
                setBackground(context.getResIdByAttr(R.attr.backgroundColor))
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = infoAdapter

                // Adds top padding equal to the collapsed toolbar height, so the first row starts
                // that far below the top.
                updatePadding(top = resources.getDimensionPixelSize(R.dimen.toolbar_collapsed_height))
            }
        }
    }

    private fun observeViewModel() {
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            // A null list reaches the adapter as an empty list, which clears the rows.
            infoAdapter.replace(it.orEmpty())
        }
        viewModel.toolbarTitle.observe(viewLifecycleOwner) { toolbarTitle ->
            toolbarTitle?.let {
                // Any non-null emission sets the same fixed resource title, whatever value it
                // carries. A null emission leaves the current text unchanged.
                binding.toolbarHeader.toolbarTitle.text = getString(R.string.roll_cage_task_info_title)
            }
        }
        // The task id is formatted into a message string and sent only if the host activity
        // implements SupportChatActivityContract. Otherwise the event is ignored.
        viewModel.openSupportChatEvent.observe(viewLifecycleOwner) { taskId ->
            (activity as? SupportChatActivityContract)
                ?.sendMsgToSupport(getString(R.string.task_error_msg_task_id, taskId))
        }
        // Each emission is compared with three DialogState values. Any other value opens no
        // dialog.
        viewModel.dialogState.observe(viewLifecycleOwner) { dialogState ->
            if (dialogState.dialog == DialogState.ROLL_CAGE_CHECK_DISMISS) {
                showCheckDismissDialog()
            }
            if (dialogState.dialog == DialogState.ROLL_CAGE_CHECK_SUSPEND) {
                showCheckSuspendDialog()
            }
            if (dialogState.dialog == DialogState.ROLL_CAGE_TASK_SUSPENDED) {
                showTaskSuspendedDialog()
            }
        }
        viewModel.progressIsVisible.observe(viewLifecycleOwner) {
            setProgressDialogVisible(it)
        }
    }

    private fun setProgressDialogVisible(isVisible: Boolean) {
        // Emitting true twice keeps the first dialog: the early return skips the assignment, so
        // the reference stays. Emitting false dismisses the dialog if there is one, then clears
        // the field to null.
        progressDialog = if (isVisible) {
            if (progressDialog?.alertDialog?.isShowing == true) {
                return
            }

            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showCheckDismissDialog() {
        // actionDialog is shared with showCheckSuspendDialog. While either check dialog is
        // showing, a request for the other one is ignored.
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }

        // The sub-header joins three string parts, with only the middle part in bold.
        val subHeader =
            SpannableStringBuilder()
                .append(getString(R.string.roll_cage_task_info_check_dismiss_text_part_1))
                .bold {
                    append(getString(R.string.roll_cage_task_info_check_dismiss_text_part_2))
                }
                .append(getString(R.string.roll_cage_task_info_check_dismiss_text_part_3))

        // The dismiss lambdas read the actionDialog field at click time. They therefore act on the
        // instance assigned here after show returns, not on the value the field held while the
        // builder ran.
        actionDialog =
            ActionDialog.Builder<Any>(requireActivity())
                .setTextHeader(R.string.roll_cage_task_info_check_dismiss_header)
                .setTextSubHeader(subHeader)
                .setInteractBtns(listOf(
                        InteractBtn(
                            { viewModel.onDismissTaskClicked() },
                            R.string.roll_cage_task_info_check_dismiss_btn_positive),
                        InteractBtn(
                            { actionDialog?.dismiss() },
                            R.string.roll_cage_task_info_check_dismiss_btn_negative)
                 ))
                .setCloseBtn {
                    actionDialog?.dismiss()
                }
                .show()
    }

    private fun showCheckSuspendDialog() {
        // The same shared-field guard as in showCheckDismissDialog applies here, so the two check
        // dialogs never stack.
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }

        val subHeader =
            SpannableStringBuilder()
                .append(getString(R.string.roll_cage_task_info_check_dismiss_text_part_1))
                .bold {
                    append(getString(R.string.roll_cage_task_info_check_dismiss_text_part_2))
                }
                .append(getString(R.string.roll_cage_task_info_check_dismiss_text_part_3))

        actionDialog =
            ActionDialog.Builder<Any>(requireActivity())
                .setTextHeader(R.string.roll_cage_task_info_check_suspend_header)
                .setTextSubHeader(subHeader)
                .setInteractBtns(listOf(
                        InteractBtn(
                            { viewModel.onDismissTaskClicked() },
                            R.string.roll_cage_task_info_check_suspend_btn_positive),
                        InteractBtn(
                            { actionDialog?.dismiss() },
                            R.string.roll_cage_task_info_check_dismiss_btn_negative),
                    ))
                .setCloseBtn {
                    actionDialog?.dismiss()
                }
                .show()
    }

    private fun showTaskSuspendedDialog() {
        // eventDialog has its own field, so a suspended notice can open even while a check dialog
        // is still showing.
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }

        // The single button finishes the whole activity, not just this fragment, which ends the
        // task screen. The dialog has no separate close button.
        eventDialog =
            EventDialog.Builder(requireActivity())
                .setEventType(EventDialog.EventType.CANCEL)
                .setTextHeader(R.string.roll_cage_task_info_check_suspended_header)
                .setInteractBtns(listOf(InteractBtn(
                    { activity?.finish() },
                    R.string.roll_cage_task_info_check_suspended_btn)
                ))
                .show()
    }
}
