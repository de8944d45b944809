/*
 * Shows one page of a supply task, chosen by the goods type stored in its arguments, as a list
 * driven by an injected presenter. The host activity's component injects the presenter in
 * onAttach. The presenter holds this view from onCreateView until onDestroyView. Once the view
 * exists, the fragment wires the list to the presenter's adapter and observes the activity's view
 * model for button-state padding and refund requests. Only then does it ask the presenter to
 * observe the task. The presenter calls back through the SupplyTaskFragmentView methods to show
 * dialogs and the empty-list state.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyTaskBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskPagerAdapter.GoodsType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyTaskFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyButtonState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyTaskFragmentPresenter

class SupplyTaskFragment : Fragment(), SupplyTaskFragmentView {

    /**
     * Filled in onAttach and only when the host is SupplyTaskActivity, because no other injection
     * path exists here.
     */
    @Inject
    lateinit var presenter: SupplyTaskFragmentPresenter

    /**
     * Holds the last refund dialog so that a second refund event cannot stack another dialog over
     * one that is still showing.
     */
    private var actionDialog: ActionDialog? = null

    /**
     * Assigned in onCreateView, so any method that touches it needs the view to have been created.
     */
    private lateinit var binding: FragmentSupplyTaskBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. Under any other host the presenter stays unset,
        // and reading it in onCreateView would throw.
        if (this.activity is SupplyTaskActivity) {
            (this.activity as SupplyTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pairs with unlinkView in onDestroyView, so the presenter holds this view only while the
        // view hierarchy exists.
        presenter.linkView(this)
        binding = FragmentSupplyTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()

        // The presenter starts observing the task after initView, so the list already has the
        // presenter's adapter when task data begins arriving.
        if (this.activity is SupplyTaskActivity) {
            presenter.observeTask(
                (activity as SupplyTaskActivity).viewModel,
                viewLifecycleOwner
            )
        }
    }

    override fun getGoodsType(): GoodsType? {
        // Null when the fragment has no arguments or the key is missing. Fragments built through
        // create always carry the key.
        val goodsType =
            arguments?.getSerializable(BUNDLE_KEY_GOODS_TYPE)
        return if (goodsType is GoodsType) goodsType else null
    }

    override fun displayBoxInfoClickedDialog(
        item: SupplyBoxInfo?,
        listener: View.OnClickListener?
    ) {
        // With no activity (the fragment is detached), no dialog is shown. The button runs the
        // caller's listener.
        activity?.let {
            ActionDialog.Builder<Any>(it)
                .setCloseBtn()
                .setTextHeader(R.string.supply_dialog_item_barcode_title)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            listener,
                            R.string.supply_dialog_item_barcode_button
                        )
                    )
                )
                .show()
        }
    }

    override fun displayProductRecordClickedDialog(
        item: ProductRecord?,
        listener: View.OnClickListener?
    ) {
        // Built the same way as the box dialog, and likewise not tracked in actionDialog, so
        // repeated calls can open several dialogs.
        activity?.let {
            ActionDialog.Builder<Any>(it)
                .setCloseBtn()
                .setTextHeader(R.string.supply_dialog_item_barcode_title)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            listener,
                            R.string.supply_dialog_item_barcode_button
                        )
                    )
                )
                .show()
        }
    }

    override fun setEmptyListView(empty: Boolean) {
        val goodsType = getGoodsType()
        binding.layoutEmptyList.binding.emptyListImg.visibility = View.GONE
        binding.layoutEmptyList.visibility = if (empty) View.GONE else View.VISIBLE

        // A null or unlisted goods type falls back to the accepted-goods text. For example,
        // PACKAGES_TYPE_WAITING picks supply_package_waiting_empty.
        binding.layoutEmptyList.setEmptyListText(
            when (goodsType) {
                GoodsType.GOODS_TYPE_WAITING -> R.string.supply_goods_waiting_empty
                GoodsType.BOXES_TYPE_WAITING -> R.string.supply_boxes_waiting_empty
                GoodsType.GOODS_TYPE_ACCEPTED -> R.string.supply_goods_accepted_empty
                GoodsType.BOXES_TYPE_ACCEPTED -> R.string.supply_boxes_accepted_empty
                GoodsType.PACKAGES_REFUND_TYPE_WAITING -> R.string.supply_package_refund_waiting_empty
                GoodsType.PACKAGES_REFUND_TYPE_ACCEPTED -> R.string.supply_package_refund_accepted_empty
                GoodsType.PACKAGES_TYPE_WAITING -> R.string.supply_package_waiting_empty
                GoodsType.PACKAGES_TYPE_ACCEPTED -> R.string.supply_package_accepted_empty
                else -> R.string.supply_goods_accepted_empty
            }
        )
        // поиск есть только у ожидаемых товаров
        binding.productSearchButton.visibility =
            if (empty || goodsType != GoodsType.GOODS_TYPE_WAITING) View.GONE else View.VISIBLE
    }

    /**
     * Left empty, so the presenter's progress calls have no visible effect on this page.
     */
    override fun showProgress() {}

    override fun hideProgress() {}

    private fun displayRefundDialog(sp: SupplyPackage) {
        var dialogAlreadyExists = false;
        // The null checks walk from the stored dialog to its alert dialog. The method returns
        // early only when a previous refund dialog is still on screen.
        if (actionDialog != null) {
            if (actionDialog!!.alertDialog != null) {
                if (actionDialog!!.alertDialog!!.isShowing) {
                    dialogAlreadyExists = true;
                }
            }
        }
        if (dialogAlreadyExists) {
            return
        }
        // requireActivity throws if the fragment is detached when the event arrives.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_package_return_dialog_question)
            .setTextSubHeader(activity?.resources?.getString(R.string.supply_package_return_dialog_description, sp.displayId)?: "")
            .setInteractBtns(listOf(
                HiveInteractButtonView.InteractBtn({
                    // Hands the package shown in the sub-header to the presenter.
                    presenter.onRefundClick(sp)
                }, R.string.supply_package_return_dialog_button_positive),
                HiveInteractButtonView.InteractBtn({
                    // Both this button and the close button dismiss the dialog. The reference
                    // stays in actionDialog, and its isShowing turns false, so the next event can
                    // open a new dialog.
                    actionDialog?.dismiss()
                }, R.string.supply_package_return_dialog_button_negative)
            ))
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    private fun initView() {
        with(binding.recyclerView) {
            // Uses the layout manager that refuses child rectangle requests, so rows cannot scroll
            // the list on their own.
            layoutManager = SupplyTaskLayoutManager(context)
            adapter = presenter.fragmentAdapter
            // getDimension gives pixels as a float, and toInt truncates them: 24.75 px becomes 24.
            // Only the top padding is replaced.
            val headerTopMargin = context.resources.getDimension(R.dimen.supply_task_header_top_padding).toInt()
            setPadding(paddingLeft, headerTopMargin, paddingRight, paddingBottom)
        }

        binding.productSearchButton.bindInteractBtns(
            listOf(
                HiveInteractButtonView.InteractBtn(
                    {
                        (activity as SupplyTaskActivity).viewModel.openProductSearch()
                    },
                    R.string.product_search_button_text
                )
            ),
            layoutInflater
        )

        binding.recyclerView.addOnScrollListener(SupplyTaskScrollListener())
    }

    private fun observeViewModel() {
        // Casts without the check used in onAttach, so this fragment must be hosted by
        // SupplyTaskActivity.
        val viewModel = (activity as SupplyTaskActivity).viewModel
        viewModel.buttonState.observe(viewLifecycleOwner) {
            // A null state has a null type and so takes the else branch. When the button is
            // hidden, the list keeps a small bottom padding and the container none. Otherwise the
            // list gets none and the container gets fragment_task_bottom_margin.
            if (it?.type == SupplyButtonState.SupplyButtonType.SUPPLY_HIDDEN) {
                binding.recyclerView.setPadding(
                    binding.recyclerView.paddingLeft,
                    binding.recyclerView.paddingTop,
                    binding.recyclerView.paddingRight,
                    resources.getDimension(R.dimen.padding_s).toInt()
                )
                binding.taskContentLayout.setPadding(
                    binding.taskContentLayout.paddingLeft,
                    binding.taskContentLayout.paddingTop,
                    binding.taskContentLayout.paddingRight,
                    0
                )
            } else {
                binding.recyclerView.setPadding(
                    binding.recyclerView.paddingLeft,
                    binding.recyclerView.paddingTop,
                    binding.recyclerView.paddingRight,
                    0
                )
                binding.taskContentLayout.setPadding(
                    binding.taskContentLayout.paddingLeft,
                    binding.taskContentLayout.paddingTop,
                    binding.taskContentLayout.paddingRight,
                    resources.getDimension(R.dimen.fragment_task_bottom_margin).toInt()
                )
            }
        }

        // Every event opens a refund dialog for the given package, unless the guard in
        // displayRefundDialog finds one already showing.
        viewModel.showRefundDialogEvent.observe(viewLifecycleOwner) { displayRefundDialog(it); }
    }

    companion object {
        private const val BUNDLE_KEY_GOODS_TYPE = "extras_goods_type"

        /**
         * Putting the goods type in the arguments lets getGoodsType read it back after the system
         * recreates the fragment from its saved arguments.
         */
        fun create(goodsType: GoodsType): SupplyTaskFragment {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_GOODS_TYPE, goodsType)
            val fragment: SupplyTaskFragment = SupplyTaskFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
