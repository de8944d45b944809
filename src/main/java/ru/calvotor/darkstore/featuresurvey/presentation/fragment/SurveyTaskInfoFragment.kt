/*
 * Shows a survey task's information as a vertical list and turns view-model events into screen
 * actions: list updates, a support-chat message, closing the activity, snackbars and a full-screen
 * loading-failure screen. The task id goes from create() through the arguments bundle into the
 * view model in onCreate, before the task subscription starts. Dependencies come from the hosting
 * activity's component in onAttach, which must run before the view model is first read, because
 * its factory is a lateinit field. Every observer is bound to viewLifecycleOwner, so it stops
 * receiving when the view is destroyed.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutInfoBinding
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresurvey.presentation.activity.SurveyTaskActivity
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.SurveyTaskInfoAdapter
import ru.calvotor.darkstore.featuresurvey.presentation.model.NavigationAction
import ru.calvotor.darkstore.featuresurvey.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskInfoViewModel
import ru.calvotor.darkstore.feature_survey.R as SurveyR

class SurveyTaskInfoFragment : SurveyBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SurveyTaskInfoViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentLayoutInfoBinding
    @Inject
    lateinit var infoAdapter: SurveyTaskInfoAdapter

    override fun onAttach(context: Context) {
        (activity as? SurveyTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A bundle without the id key throws through !!. With no arguments at all, taskId is
        // simply not assigned here. It is set before subscribeTask is called.
        arguments?.let { args -> viewModel.taskId = args.getString(BUNDLE_ARG_TASK_ID)!! }
        // This runs in onCreate, not onViewCreated, so it subscribes once per fragment instance
        // rather than once per view recreation.
        viewModel.subscribeTask()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        with(binding) {
            appbar.visibility = View.GONE
            with(toolbarHeader) {
                // The close button goes back through the activity rather than popping this
                // fragment directly.
                setCloseBtn(true, 0, { activity?.onBackPressed() })
                setBackground(context.getResIdByAttr(R.attr.backgroundColor))
            }

            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = infoAdapter
                // Adds top padding equal to the collapsed toolbar height and keeps the existing
                // left, right and bottom padding.
                setPadding(
                    paddingLeft,
                    resources.getDimensionPixelSize(R.dimen.toolbar_collapsed_height),
                    paddingRight,
                    paddingBottom
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            // Each emission hands the adapter a complete list in place of the old one.
            infoAdapter.replace(it)
        }

        viewModel.openSupportChatEvent.observe(viewLifecycleOwner) { taskId ->
            (activity as? SupportChatActivityContract)?.sendMsgToSupport(getString(R.string.task_error_msg_task_id, taskId))
        }

        viewModel.cancelInfoEvent.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        // The text event and the exception are checked separately, so a state that carries both
        // shows two snackbars in turn.
        viewModel.snackbarState.observe(viewLifecycleOwner) { event ->
            event.event?.let {
                showSnackbar(
                    text = getString(it.textRes),
                    duration = SnackbarStateBundle.DURATION_SHORT,
                    bottomButtonId = SurveyR.id.bottomButton
                )
            }
            event.exception?.let {
                showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), it),
                    duration = SnackbarStateBundle.DURATION_SHORT,
                    bottomButtonId = SurveyR.id.bottomButton
                )
            }
        }

        // The event is destructured into a reason and an optional task id. A null id gives the
        // failure screen a null message; otherwise the id is formatted into the survey error
        // string.
        viewModel.loadingFailedEvent.observe(viewLifecycleOwner) { (reason, taskId) ->
            navigateToFragment(
                LoadingFailedFragment.create(
                    reason,
                    taskId?.run { getString(SurveyR.string.survey_task_error, this) }
                ),
                NavigationAction.FullScreen
            )
        }
    }

    companion object {
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        /**
         * The id is stored in arguments so that it is still there when the framework recreates the
         * fragment.
         */
        fun create(taskId: String) =
            SurveyTaskInfoFragment().apply {
                arguments = bundleOf(BUNDLE_ARG_TASK_ID to taskId)
            }
    }
}
