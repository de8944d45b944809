/*
 * Shows an order cancellation screen inside one of five task activities and hands all order logic
 * to an injected presenter, which also supplies the list adapter. The host activity's component
 * injects the dependencies in onAttach. onCreateView then links this view to the presenter and
 * inflates the binding, and onViewCreated builds the toolbar, list and bottom button before the
 * presenter starts observing the host's view model with the fragment arguments. The presenter
 * calls back through the view interface to enable the button, show progress and open a
 * confirmation dialog, whose action finally requests cancellation.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.interfaces.Analytics
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.hideKeyboard
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderCancellationBinding
import app.obvorio.featureorder.presentation.activity.AdminTaskActivity
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PackagePickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import app.obvorio.featureorder.presentation.interfaces.OrderCancellationFragmentView
import app.obvorio.featureorder.presentation.presenter.OrderCancellationFragmentPresenter
import javax.inject.Inject

class OrderCancellationFragment : Fragment(), OrderCancellationFragmentView {

    companion object {
        /**
         * The bundle is stored unchanged and later passed to observeTask; a null bundle is allowed
         * and reaches the presenter as null.
         */
        fun create(args: Bundle?) = OrderCancellationFragment().apply {
            arguments = args
        }
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: OrderCancellationFragmentPresenter

    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView

    private lateinit var binding: FragmentOrderCancellationBinding

    /**
     * Injection runs before super.onAttach. If the host is none of the five listed activities,
     * nothing is injected, and the first use of presenter in onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        // Inject through the component of whichever task activity hosts this fragment
        when (val lifecycleActivity = lifecycleActivity) {
            is PickingTaskActivity -> {
                lifecycleActivity.activityComponent.inject(this)
            }

            is DeliveryTaskActivity -> {
                lifecycleActivity.activityComponent.inject(this)
            }

            is AdminTaskActivity -> {
                lifecycleActivity.activityComponent.inject(this)
            }

            is HubPickingTaskActivity -> {
                lifecycleActivity.activityComponent.inject(this)
            }

            is PackagePickingTaskActivity -> {
                lifecycleActivity.activityComponent.inject(this)
            }
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is linked to the presenter before the layout exists, so the presenter must not
        // call back into the view until initView has run in onViewCreated.
        presenter.linkView(this)

        binding = FragmentOrderCancellationBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        // This runs on every view teardown, before super.onDestroyView, so the presenter acts
        // while the binding is still assigned.
        presenter.setCancellationArguments()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // This uses the same host dispatch as onAttach. Passing viewLifecycleOwner ties the
        // observation to this view instance, not to the fragment, so a recreated view subscribes
        // again here.
        when (val lifecycleActivity = lifecycleActivity) {
            is DeliveryTaskActivity -> {
                presenter.observeTask(
                    lifecycleActivity.viewModel,
                    viewLifecycleOwner,
                    arguments
                )
            }

            is PickingTaskActivity -> {
                presenter.observeTask(
                    lifecycleActivity.viewModel,
                    viewLifecycleOwner,
                    arguments
                )
            }

            is AdminTaskActivity -> {
                presenter.observeTask(
                    lifecycleActivity.viewModel,
                    viewLifecycleOwner,
                    arguments
                )
            }

            is HubPickingTaskActivity -> {
                presenter.observeTask(
                    lifecycleActivity.viewModel,
                    viewLifecycleOwner,
                    arguments
                )
            }

            is PackagePickingTaskActivity -> {
                presenter.observeTask(
                    lifecycleActivity.viewModel,
                    viewLifecycleOwner,
                    arguments
                )
            }
        }
    }

    private fun initView() {
        actionBtnViewHolder = binding.bottomButton
        toolbarViewHolder = binding.toolbarHeader.apply {
            setCloseBtn(
                true,
                0,
                { view ->
                    context?.hideKeyboard(view)
                    // The close button hides the keyboard first, then leaves through the host
                    // activity's back handling; nothing happens if the fragment is already
                    // detached.
                    lifecycleActivity?.onBackPressed()
                }
            )
            // The toolbar background is resolved from the current theme attribute, not from a
            // fixed colour.
            background = context.getResIdByAttr(R.attr.backgroundColor)
            binding.toolbarHeader.toolbarTitle.text = getString(R.string.order_cancellation_header)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter is owned by the presenter, so list contents are driven from there, and
            // the fragment only attaches it.
            adapter = presenter.fragmentAdapter
        }.also {
            // Scrolling of the list is linked to the toolbar title view.
            VisibilityScrollChangeListener().linkView(
                recyclerView = it,
                targetView = binding.toolbarHeader.toolbarTitle
            )
        }

        // This button only notifies the presenter. Cancellation itself is requested only from the
        // action in the dialog built by displayCancellationDialog.
        actionBtnViewHolder.setNextBtn(
            onClick = { view ->
                context?.hideKeyboard(view)
                presenter.onCancelButtonClicked()
            },
            labelString = R.string.order_cancellation_action
        )
    }

    override fun setButtonState(enabled: Boolean) {
        // The flag is inverted for the button API; for example, setButtonState(false) calls
        // setClickableDisabled(true).
        actionBtnViewHolder.setClickableDisabled(!enabled)
    }

    override fun showProgress() {
        // Progress is shown in the toolbar, not as a separate overlay.
        toolbarViewHolder.setProgress(true)
    }

    override fun hideProgress() {
        toolbarViewHolder.setProgress(false)
    }

    override fun displayCancellationDialog() {
        // When no activity is attached, no dialog is shown. Its single action reuses the bottom
        // button's label with the error colour, and it is the only path to onCancelOrderClicked.
        lifecycleActivity?.let { activity ->
            ActionDialog.Builder(activity)
                .setCloseBtn()
                .setTextHeader(R.string.order_cancellation_dialog_title)
                .setTextSubHeader(R.string.order_cancellation_dialog_subheader)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            onClick = { presenter.onCancelOrderClicked() },
                            labelString = R.string.order_cancellation_action,
                            colorAttr = R.attr.errorColor
                        )
                    )
                ).show()
        }
    }
}
