/*
 * Shows the boxing step of a picking task: a product list whose adapter belongs to the presenter,
 * a "next" button that opens oversized items, a "prev" button that steps back through the
 * activity-shared view model, and a dialog for editing an item's quantity. Injection runs in
 * onAttach from the PickingTaskActivity component. onCreateView links the presenter and inflates
 * the binding, and onViewCreated builds the views and starts the presenter observing the
 * activity's view model. The presenter then drives the screen through the
 * PickingBoxingFragmentView callbacks. onDestroyView removes the layout listener and unlinks the
 * presenter.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.adapter.item.DialogItemField
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.presentation.adapter.DialogItemAdapter
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.utils.extentions.isKeyboardVisible
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingBoxingTaskBinding
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingBoxingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingBoxingFragmentPresenter
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel
import javax.inject.Provider

class PickingBoxingFragment : Fragment(), PickingBoxingFragmentView
{

    // Used by the activityViewModels delegate, so it must be injected (in onAttach) before
    // viewModel is first read.
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var presenter: PickingBoxingFragmentPresenter

    @Inject lateinit var analytics: Analytics

    // Wrapped in a Provider, so each analytics event fetches the shift via get() at send time
    // rather than at injection.
    @Inject lateinit var userShift: Provider<IUserShift>

    // Scoped to the host activity, so this fragment and the activity share one
    // PickingTaskViewModel instance.
    internal val viewModel: PickingTaskViewModel by activityViewModels { viewModelFactory }

    private lateinit var binding: FragmentOrderPickingBoxingTaskBinding

    // View holders are nullable and filled in initView; every use goes through ?. so callbacks
    // that arrive before initView do nothing.
    private var recyclerViewHolder: RecyclerView? = null

    private var interactionButtonViewHolder: HiveInteractButtonView? = null

    private var interactionPrevButtonViewHolder: HiveInteractButtonView? = null

    // Created lazily once and kept, so later remove calls pass the same instance that was
    // registered.
    private var interactButtonListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // region Init
    private fun initView()
    {
        interactionButtonViewHolder = binding.interactionButton
        interactionPrevButtonViewHolder = binding.interactionPrevButton
        
        // The activity's inflater is passed as the receiver `this` to bindInteractBtns; if the
        // fragment has no activity, no buttons get bound.
        activity?.layoutInflater?.run {

            val buttonsNext = listOf(
                InteractBtn(
                    { presenter.orderOversizedClicked() },
                    R.string.picking_task_open_oversized
                )
            )
            val buttonsPrev = listOf(
                HiveInteractButtonView.InteractBtn(
                    {
                        // The keyboard is closed before navigating back so it does not stay open
                        // over the previous screen.
                        CommonUtils.hideKeyboard(requireActivity(), binding.root)
                        viewModel.onPrevFragmentClicked()
                    },
                    R.string.picking_button_prev_text
                )
            )

            interactionButtonViewHolder?.also {

                it.bindInteractBtns(buttonsNext, this)
            }

            interactionPrevButtonViewHolder?.also {

                it.bindInteractBtns(buttonsPrev, this)
            }
        }

        recyclerViewHolder = binding.recyclerView
        // The list itself cannot take focus, and its adapter is the presenter's, so the presenter
        // owns the row data.
        recyclerViewHolder?.also {

            it.isFocusable = false
            it.isFocusableInTouchMode = false
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = presenter.fragmentAdapter
        }
    }

    /**
     * Floating button control enabled state
     *
     * @param enable
     *     `true` for show floating button
     */
    override fun interactBtnEnable(enable: Boolean)
    {
        // enable=false hides the next button outright; enable=true only makes it visible here, and
        // the layout listener below may hide it again.
        interactionButtonViewHolder?.rootViewLayout?.visibility =
            if (enable)
                View.VISIBLE
            else
                View.GONE

        // The recycler's bottom padding switches between two dimensions to match whether the
        // button is shown, keeping the other paddings unchanged.
        recyclerViewHolder?.also { recyclerView ->

            val paddingBottom =
                resources.getDimension(
                    if (enable)
                        R.dimen.fragment_margin_interact_bottom
                    else
                        R.dimen.fragment_margin_bottom
                ).toInt()

            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                paddingBottom
            )
        }

        //  Hide the button while the keyboard is shown or oversized items are present
        activity?.window?.decorView?.findViewById<View>(android.R.id.content).also { contentView ->

            if (contentView != null)
            {
                // Each global layout reruns this check: the button is GONE while the keyboard is
                // visible or the presenter reports oversized items, otherwise VISIBLE.
                if (interactButtonListener == null)
                    interactButtonListener =
                        ViewTreeObserver.OnGlobalLayoutListener {

                            interactionButtonViewHolder?.also { holder ->

                                holder.rootViewLayout.visibility =
                                    if (contentView.isKeyboardVisible() || presenter.hasOversized())
                                        View.GONE
                                    else
                                        View.VISIBLE
                            }
                        }
                contentView.viewTreeObserver?.also {

                    // Removing before adding prevents duplicate registration when enable is true
                    // on repeated calls; with enable false the listener stays removed, so it
                    // cannot turn the button visible again.
                    it.removeOnGlobalLayoutListener(interactButtonListener)
                    if (enable)
                        it.addOnGlobalLayoutListener(interactButtonListener)
                }
            }
        }
    }
    // endregion

    // region Fragment lifecycle
    override fun onAttach(context: Context)
    {
        // Injection happens before super.onAttach; under any other host activity the lateinit
        // fields stay unset and later access throws.
        if (activity is PickingTaskActivity)
            (activity as PickingTaskActivity).activityComponent.inject(this)

        super.onAttach(context)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    )
    {
        super.onViewCreated(view, savedInstanceState)

        // initView needs the binding from onCreateView and the injected presenter, so it must run
        // here, not earlier.
        initView()
        if (activity is PickingTaskActivity)
        {
            // viewLifecycleOwner ties the observation to the view, so it stops when the view is
            // destroyed rather than the fragment.
            presenter.observeTask((activity as PickingTaskActivity).viewModel, viewLifecycleOwner)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // The presenter is linked before the binding exists; view callbacks it makes this early
        // hit only the still-null holders.
        presenter.linkView(this)
        binding = FragmentOrderPickingBoxingTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView()
    {
        // The listener exists only if interactBtnEnable ran, so removal is skipped otherwise.
        if (interactButtonListener != null)
        {
            activity?.window?.decorView?.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(interactButtonListener)
        }

        presenter.unlinkView()

        super.onDestroyView()
    }
    // endregion

    override fun showProgress()
    {
    }

    override fun hideProgress()
    {
    }

    override fun onPickingEdit(
        orderDetails: OrderDetails,
        product: OrderProductItem,
        modify: ItemQuantityModify,
        imageLoader: ImageLoader,
        listener: View.OnClickListener
    )
    {
        // The dialog is shown only while the fragment is attached to an activity.
        activity?.also { activity ->

            val items = mutableListOf<DialogItemField>()
            val tags = mutableListOf<TagChip>()

            // Each true flag adds one chip, in the order kitchen, farm, marked, age restriction,
            // so a product can show zero to four tags.
            if (product.product.isKitchenCategory) tags.add(OrderTagChips.partnerKitchenImageTag)
            if (product.product.isFarmCategory) tags.add(OrderTagChips.farmImageTag)
            if (product.product.isMarked) tags.add(OrderTagChips.markedProductImageTag)
            if (product.product.isHasAgeRestrictionCategory) tags.add(OrderTagChips.get18PlusTag())

            val dialogAdapter = DialogItemAdapter(imageLoader)
            dialogAdapter.replace(items)

            // setEditControl must be configured before show so the dialog opens with the quantity
            // controls already in place.
            val builder = ActionDialog.Builder<DialogItemField>(activity)
            builder.setTextHeader(R.string.dialog_edit_oversized_header)
            builder.setCloseBtn()
            builder.setImageWithTagCategory(imageLoader, product.product.photo, tags)
            builder.setTextImage(product.product.name)
            builder.setAdapter(dialogAdapter)
            builder.setInteractBtns(
                listOf(
                    InteractBtn(
                        listener, R.string.dialog_picking_item_edit_positive_btn
                    )
                )
            )
            setEditControl(builder, product, modify, orderDetails)
            builder.show()
        }
    }

    override fun onPickingRemove(
        oversizedProduct: OrderProductOversized,
        orderDetails: OrderDetails
    )    //  Analytics
    {
        // Only an analytics event is sent here; the removal itself is not performed by this
        // method.
        sendOversizedAnalytics("hv_oversized_remove", orderDetails, oversizedProduct.product)
    }

    private fun sendOversizedAnalytics(
        eventName: String,
        details: OrderDetails,
        product: OrderProduct
    )
    {
        // The event payload joins the order, product and current shift analytic parameters with +.
        analytics.track(
            eventName,
            details.analyticParams + product.analyticParams + userShift.get().analyticParams
        )
    }

    private fun setEditControl(
        builder: ActionDialog.Builder<DialogItemField>,
        item: OrderProductItem,
        modify: ItemQuantityModify,
        details: OrderDetails
    )
    {
        // The two conditions are recomputed on every call: quantity < quantityActual and quantity
        // > 1. With quantityActual 3 and quantity 3, the first is false and the second true; after
        // one decrement to 2 both are true. The first lambda increments, the second decrements.
        builder.setEditControl(
            modify.quantity,
            true,
            (modify.quantity < item.quantityActual),
            modify.quantity > 1,
            {
                // modify is changed in place, so the same ItemQuantityModify the presenter passed
                // in sees the new quantity.
                modify.quantity += 1

                //  Toggle buttons
                setEditControl(builder, item, modify, details)

                // Every increment and every decrement sends its own analytics event, so one dialog
                // session can produce several events.
                sendOversizedAnalytics("hv_oversized_add", details, item.product)
            },
            {
                modify.quantity -= 1

                //  Toggle buttons
                setEditControl(builder, item, modify, details)

                sendOversizedAnalytics("hv_oversized_remove", details, item.product)
            }
        )
    }

    companion object
    {
        // Takes no arguments: the fragment gets all its data from injection and the activity's
        // view model.
        fun create(): PickingBoxingFragment = PickingBoxingFragment()
    }
}
