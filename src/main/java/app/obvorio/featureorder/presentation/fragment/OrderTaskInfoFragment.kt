/*
 * Shows an order task's details as a list whose adapter the presenter supplies, inside any of nine
 * task activities. onAttach injects the presenter from the host activity's component. onCreateView
 * links this view to the presenter and inflates the layout. onViewCreated sets up the toolbar and
 * list, then gives the host's viewModel to the presenter to observe. The presenter then calls back
 * through the OrderTaskInfoFragmentView methods for progress, title, the suspend dialog and
 * support chat, until onDestroyView unlinks it.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderTaskInfoBinding
import app.obvorio.featureorder.presentation.activity.AdminTaskActivity
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PackagePickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PackageUnpackTaskActivity
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import app.obvorio.featureorder.presentation.activity.ShippingTaskActivity
import app.obvorio.featureorder.presentation.activity.UnpackTaskActivity
import app.obvorio.featureorder.presentation.interfaces.OrderTaskInfoFragmentView
import app.obvorio.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter

import javax.inject.Inject

class OrderTaskInfoFragment : Fragment(), OrderTaskInfoFragmentView {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOrderTaskInfoBinding

    @Inject
    lateinit var presenter: OrderTaskInfoFragmentPresenter

    /**
     * Set only in initView, so setToolbarText, showProgress and hideProgress throw if the
     * presenter calls them before onViewCreated has run.
     */
    private lateinit var toolbarViewHolder: HiveToolbarView

    /**
     * If the host is none of the listed activities, no branch matches and the presenter is never
     * injected, so onCreateView fails on its first access to it.
     */
    override fun onAttach(context: Context) {
        // Dependencies come from the component of whichever task activity hosts this fragment
        when (lifecycleActivity) {
            is PickingTaskActivity ->
                (lifecycleActivity as PickingTaskActivity).getActivityComponent().inject(this)

            is DeliveryTaskActivity ->
                (lifecycleActivity as DeliveryTaskActivity).getActivityComponent().inject(this)

            is UnpackTaskActivity ->
                (lifecycleActivity as UnpackTaskActivity).getActivityComponent().inject(this)

            is AdminTaskActivity ->
                (lifecycleActivity as AdminTaskActivity).getActivityComponent().inject(this)

            is HubPickingTaskActivity ->
                (lifecycleActivity as HubPickingTaskActivity).getActivityComponent().inject(this)

            is HistoryOrdersActivity ->
                (lifecycleActivity as HistoryOrdersActivity).getActivityComponent().inject(this)

            is PackagePickingTaskActivity ->
                (lifecycleActivity as PackagePickingTaskActivity).getActivityComponent().inject(this)

            is PackageUnpackTaskActivity ->
                (lifecycleActivity as PackageUnpackTaskActivity).getActivityComponent().inject(this)

            is ShippingTaskActivity ->
                (lifecycleActivity as ShippingTaskActivity).getActivityComponent().inject(this)
        }
        // Injection runs before super.onAttach, so the presenter is set before any later lifecycle
        // step uses it.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is linked here and unlinked in onDestroyView, so it holds this view only
        // while a view hierarchy exists.
        presenter.linkView(this)
        // Inflated without the container, so no parent layout params are applied at inflation.
        binding = FragmentOrderTaskInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Unlinking before super keeps the presenter from calling into a view that is being torn
        // down.
        presenter.unlinkView()
        super.onDestroyView()
    }

    private fun initView() {
        with(binding) {
            toolbarViewHolder = toolbarHeader
            toolbarViewHolder.apply {
                // The close action forwards to the host activity's back handling and does nothing
                // if the host is gone.
                setCloseBtn(
                    true,
                    0,
                    { lifecycleActivity?.onBackPressed() })
                setBackground(context.getResIdByAttr(R.attr.backgroundColor))
                // The title starts fully transparent, and its visibility is then left to the
                // scroll listener linked below.
                toolbarTitle.alpha = 0f
                setToolbarText(getString(R.string.order_info_task_header))
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The presenter owns the adapter and its data, and this fragment only attaches it
                // to the list.
                adapter = presenter.getFragmentAdapter()
            }.apply {
                // The second apply only scopes this call, which ties the list's scrolling to the
                // toolbar title view.
                VisibilityScrollChangeListener().linkView(this, toolbarHeader.toolbarTitle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because observeTask may deliver data at once and the presenter
        // then needs the adapter and toolbar to exist.
        initView()
        // Each host exposes its own viewModel. Using viewLifecycleOwner ends the observation with
        // the view rather than the fragment, and for an unlisted host nothing is observed.
        when (lifecycleActivity) {
            is PickingTaskActivity -> presenter.observeTask(
                (lifecycleActivity as PickingTaskActivity).viewModel,
                viewLifecycleOwner
            )

            is DeliveryTaskActivity -> presenter.observeTask(
                (lifecycleActivity as DeliveryTaskActivity).viewModel,
                viewLifecycleOwner
            )

            is UnpackTaskActivity -> presenter.observeTask(
                (lifecycleActivity as UnpackTaskActivity).viewModel,
                viewLifecycleOwner
            )

            is AdminTaskActivity -> presenter.observeTask(
                (lifecycleActivity as AdminTaskActivity).viewModel,
                viewLifecycleOwner
            )

            is HubPickingTaskActivity -> presenter.observeTask(
                (lifecycleActivity as HubPickingTaskActivity).viewModel,
                viewLifecycleOwner
            )

            is HistoryOrdersActivity -> presenter.observeTask(
                (lifecycleActivity as HistoryOrdersActivity).viewModel,
                viewLifecycleOwner
            )

            is PackagePickingTaskActivity -> presenter.observeTask(
                (lifecycleActivity as PackagePickingTaskActivity).viewModel,
                viewLifecycleOwner
            )
            is PackageUnpackTaskActivity -> presenter.observeTask(
                (lifecycleActivity as PackageUnpackTaskActivity).viewModel,
                viewLifecycleOwner
            )

            is ShippingTaskActivity -> presenter.observeTask(
                (lifecycleActivity as ShippingTaskActivity).viewModel,
                viewLifecycleOwner
            )
        }
    }

    /**
     * Nothing is shown if the host activity is null. The dialog's single button runs the listener
     * the presenter passes in.
     */
    override fun displaySuspendDialog(listener: View.OnClickListener) {
        lifecycleActivity?.let {
            ActionDialog.Builder(it)
                .setCloseBtn()
                .setTextHeader(R.string.order_admin_dialog_suspend_header)
                .setTextSubHeader(R.string.order_admin_dialog_suspend_text)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            listener = listener,
                            text = R.string.order_admin_dialog_suspend_btn
                        )
                    )
                )
                .show()
        }
    }

    /**
     * Does nothing unless the host implements SupportChatActivityContract.
     */
    override fun sendMsgSupport() {
        if (lifecycleActivity is SupportChatActivityContract) {
            (lifecycleActivity as SupportChatActivityContract).sendMsgToSupport()
        }
    }

    override fun copyMsgSupport() {
        // A host without the contract yields an empty message, and that empty string is what gets
        // copied.
        val msg = if (lifecycleActivity is SupportChatActivityContract) {
            (lifecycleActivity as SupportChatActivityContract).createInfoMsg()
        } else ""
        // If the fragment has no context, the method returns without touching the clipboard.
        CommonUtils.copyToClipboard(context ?: return, msg)
    }

    override fun setToolbarText(titleText: String) {
        toolbarViewHolder.toolbarTitle.text = titleText
    }

    override fun showProgress() {
        toolbarViewHolder.setProgress(true)
    }

    override fun hideProgress() {
        toolbarViewHolder.setProgress(false)
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle, because everything it shows comes from the
         * host's viewModel through the presenter.
         */
        fun create() = OrderTaskInfoFragment()
    }
}
