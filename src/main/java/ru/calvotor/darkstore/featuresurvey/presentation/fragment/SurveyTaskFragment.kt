/*
 * Shows one step of a survey task: it reads a SurveyTaskParams from its arguments, hands it to
 * SurveyTaskViewModel, and renders the view model's LiveData into a list, toolbar title, bottom
 * buttons, product image header, snackbars and dialogs. User actions go to view model methods, and
 * the view model answers through observed events that push another instance of this fragment, open
 * the task info or loading-failure screens, go back, or finish the activity. Injection in onAttach
 * must run before onCreate first touches viewModel, because the lazy delegate reads
 * viewModelFactory. The three nullable dialog fields hold the dialog currently on screen, so
 * repeated emissions do not stack dialogs.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_survey.R as SurveyR
import ru.calvotor.darkstore.feature_survey.databinding.FragmentSurveyTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresurvey.presentation.activity.SurveyTaskActivity
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.SurveyTaskAdapter
import ru.calvotor.darkstore.featuresurvey.presentation.model.DialogState
import ru.calvotor.darkstore.featuresurvey.presentation.model.NavigationAction
import ru.calvotor.darkstore.featuresurvey.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featuresurvey.presentation.model.SurveyTaskParams
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskViewModel

class SurveyTaskFragment : SurveyBaseFragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var surveyAdapter: SurveyTaskAdapter

    /**
     * Read by the viewModels delegate below when viewModel is first accessed, so it must already
     * be injected by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentSurveyTaskBinding
    /**
     * Created lazily; the first access is initTaskWithParams in onCreate, which runs after
     * onAttach has injected the factory.
     */
    private val viewModel by viewModels<SurveyTaskViewModel> { viewModelFactory }

    /**
     * Non-null only while a progress dialog shown by setProgressIsVisible is on screen.
     */
    private var progressDialog: ProgressDialog? = null
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null

    companion object {
        /**
         * Packs params under the private key that onCreate reads back; navigateToSurvey also uses
         * this to build each next step.
         */
        fun create(params: SurveyTaskParams): SurveyTaskFragment {
            val fragment = SurveyTaskFragment()
            val bundle = bundleOf(BUNDLE_ARG_SURVEY_TASK_PARAM to params)
            fragment.arguments = bundle
            return fragment
        }

        private const val BUNDLE_ARG_SURVEY_TASK_PARAM = "bundle_arg_survey_task_param"
    }

    override fun onAttach(context: Context) {
        (activity as? SurveyTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            // Below Android Tiramisu only the untyped getParcelable exists, so its result is cast.
            // Newer versions use the class-typed overload.
            val params = if (CommonUtils.isPreAndroidTiramisu()) {
                @Suppress("DEPRECATION")
                it.getParcelable(BUNDLE_ARG_SURVEY_TASK_PARAM) as? SurveyTaskParams
            } else {
                it.getParcelable(BUNDLE_ARG_SURVEY_TASK_PARAM, SurveyTaskParams::class.java)
            }

            // If arguments exist but lack the key, or hold another type, params is null and this
            // throws. If arguments are null, the view model is never initialised.
            viewModel.initTaskWithParams(params!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSurveyTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Resets the activity background to the default. The currentQuestion observer may have
        // switched it to the shadow colour for an image header.
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs first, so the recycler view has its layout manager and adapter before the
        // observers deliver their first values.
        initUI()
        observeViewModel()
    }

    private fun initUI() = with(binding) {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = surveyAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hides the keyboard as soon as the user starts dragging the list, so it
                    // closes while an input row is being edited.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        with(toolbarHeader) {
            titleTextColor = ContextCompat.getColor(requireActivity(), R.color.text_2)
            setBackBtn(isVisible = true, clickListener = { activity?.finish() })
            setCloseBtn(
                true,
                3,
                clickListener = {
                    navigateToFragment(
                        SurveyTaskInfoFragment.create(viewModel.params.taskId),
                        NavigationAction.FullScreen
                    )
                }
            )
        }

        with(appbar) {
            val listener = VisibilityScrollChangeListener()
            listener.linkView(
                appbar = this,
                linkedView = toolbarHeader.toolbarBackground
            )
            listener.useAppBarOverScroll = true
            disableDrag()
        }
    }

    private fun navigateToSurvey(params: SurveyTaskParams) {
        // Each step is a fresh fragment instance, and the navigation mode comes from the new
        // params rather than being fixed here.
        val fragment = create(params)
        navigateToFragment(fragment, params.navigationAction)
    }

    private fun observeViewModel() {
        viewModel.currentTask.observe(viewLifecycleOwner) {
            // Asks the view model to recompute its values for each new task before the title is
            // set. The title becomes null if either the task or its template is null.
            viewModel.updateValues()
            binding.toolbarHeader.toolbarTitle.text = it?.run {
                template?.businessName
            }
        }

        viewModel.progressIsVisible.observe(viewLifecycleOwner) {
            setProgressIsVisible(it)
        }

        viewModel.openSurveyFragmentEvent.observe(viewLifecycleOwner) {
            navigateToSurvey(it)
        }

        viewModel.closeSurveyFragmentEvent.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }

        viewModel.isAnotherUserTask.observe(viewLifecycleOwner) {
            // Hides the bottom buttons when the view model reports the task belongs to another
            // user.
            binding.bottomButton.isVisible = !it
        }

        viewModel.bottomButtonState.observe(viewLifecycleOwner) { state ->
            binding.bottomButton.apply {
                clickableDisabled = !state.isBtnEnabled
                // Listeners are set again on every state, so the next button always calls the
                // onClick of the latest state. The keyboard is hidden before that call.
                setNextBtn(
                    listener = {
                        CommonUtils.hideKeyboard(requireActivity(), this@SurveyTaskFragment.binding.recyclerView)
                        state.onClick()
                    },
                    textRes = state.textRes
                )
                setPrevBtn(
                    listener = { viewModel.onBackBtnClick() },
                    visibility = state.isPrevBtnVisible
                )
            }
        }

        // Exactly one dialog is chosen for each emitted state, by the type of its dialog field.
        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            when (state.dialog) {
                is DialogState.SurveyUserMismatch -> {
                    showUserMismatchDialog()
                }

                is DialogState.SurveyFinishCompleted -> {
                    showSurveyFinishedDialog()
                }

                is DialogState.SurveyFinishConfirmation -> {
                    showConfirmationDialog()
                }
            }
        }

        viewModel.currentQuestion.observe(viewLifecycleOwner) {
            val goodsItem = it?.item
            val imgUrl = goodsItem?.itemPhoto
            // With no photo URL, the image is hidden, the default background is used and the app
            // bar is transparent. With a URL, the activity and app bar both take the shadow colour
            // and the image is loaded.
            binding.header.goodsImageView.isVisible = imgUrl != null
            if (imgUrl == null) {
                activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
                binding.appbar.setBackgroundColor(
                    requireActivity().getColorByAttr(R.attr.calvotorTransparentColor)
                )
            } else {
                activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
                binding.appbar.setBackgroundColor(
                    requireContext().getColorByAttr(R.attr.backgroundShadowColor)
                )
                imageLoader.display(
                    url = imgUrl,
                    imageView = binding.header.goodsImageView,
                )
            }
        }

        viewModel.fragmentFields.observe(viewLifecycleOwner) { list ->
            list?.let {
                // A null list is ignored, so the adapter keeps showing its previous rows.
                surveyAdapter.replace(list)
            }
        }

        viewModel.snackBarState.observe(viewLifecycleOwner) {
            // A single state may carry both an event and an exception. Each one produces its own
            // snackbar: the event uses the short duration and the error uses the default.
            it.event?.let { event ->
                showSnackbar(
                    text = requireContext().getString(event.textRes),
                    duration = SnackbarStateBundle.DURATION_SHORT,
                    bottomButtonId = SurveyR.id.bottomButton
                )
            }

            it.exception?.let { e ->
                showSnackbar(
                    text = DialogUtils.getErrorMessage(context = requireContext(), e = e),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }

        viewModel.openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { (type, text) ->
            val textSubheader = text?.let { errorText ->
                getString(SurveyR.string.survey_task_error, errorText)
            }
            val fr = LoadingFailedFragment.create(type, textSubheader)
            navigateToFragment(fr, NavigationAction.FullScreen)
        }
    }

    private fun setProgressIsVisible(isVisible: Boolean) {
        // When this is false, the current dialog is dismissed and the reference cleared. When it
        // is true, any current dialog is dismissed and a new one is shown and stored.
        progressDialog = if (isVisible) {
            progressDialog?.dismiss()
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showConfirmationDialog() {
        // Returns while the previous confirmation dialog is still showing, so repeated dialogState
        // emissions do not open a second one.
        if (actionDialog?.alertDialog?.isShowing == true) return

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(textRes = SurveyR.string.survey_task_confirmation_dialog_title)
            .setTextSubHeader(SurveyR.string.survey_task_confirmation_dialog_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = SurveyR.string.survey_task_confirmation_dialog_positive_action,
                        clickListener = { viewModel.onFinishSurveyClick() }
                    ),
                    HiveInteractButtonView.InteractBtn(
                        textRes = SurveyR.string.survey_task_confirmation_dialog_negative_action,
                        clickListener = { actionDialog?.dismiss() }
                    )
                )
            )
            .setCloseBtn(clickListener = { actionDialog?.dismiss() })
            .show()
    }

    private fun showSurveyFinishedDialog() {
        // eventDialog is shared with the user-mismatch dialog. While either dialog is showing,
        // this returns early and the delayed finish below is not scheduled.
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(SurveyR.string.survey_task_survey_finished_dialog_title)
            .show()

        // After 1200 ms the success dialog is dismissed and the whole activity is finished. The
        // task is posted on the root view.
        binding.root.postDelayed(
            {
                eventDialog?.dismiss()
                activity?.finish()
            },
            1200L
        )
    }

    private fun showUserMismatchDialog() {
        // Uses the same guard as the finished dialog. The button leaves the screen via back
        // navigation, while the close button only dismisses the dialog.
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(SurveyR.string.survey_dialog_user_mismatch_header)
            .setTextSubHeader(SurveyR.string.survey_dialog_user_mismatch_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = SurveyR.string.survey_dialog_user_mismatch_button,
                        clickListener = { requireActivity().onBackPressed() }
                    )
                )
            )
            .setCloseBtn(clickListener = { eventDialog?.dismiss() })
            .show()
    }
}
