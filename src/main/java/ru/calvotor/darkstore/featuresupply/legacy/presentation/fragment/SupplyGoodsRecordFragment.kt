/*
 * Shows one product record of a supply task and hands its logic to the injected presenter, which
 * calls back through the view methods to set the toolbar title, image, bottom button and progress.
 * Injection happens in onAttach, and only when the host is SupplyTaskActivity. onCreateView then
 * links the presenter, and onViewCreated builds the views and starts presenter.observeTask with
 * the activity's view model and the fragment arguments. Stopping, leaving and destroying the view
 * clear the opened-record state, unlink the presenter and restore the activity background.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyGoodsRecordBinding
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getQuantityWithType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyGoodsRecordFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyGoodsRecordFragmentPresenter

class SupplyGoodsRecordFragment : Fragment(), SupplyGoodsRecordFragmentView {

    /**
     * Stays SCAN unless the arguments hold a serializable that casts to ProductInteractionSource;
     * the value is passed to presenter.onAcceptedClicked.
     */
    private var productInteractionSource = AnalyticEventsProcessor.ProductInteractionSource.SCAN

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: SupplyGoodsRecordFragmentPresenter

    lateinit var binding: FragmentSupplyGoodsRecordBinding

    private fun initView() = with(binding) {
        // Clears the presenter's opened-record state before the activity handles back; onStop
        // clears it again, so the call runs twice when back also stops the fragment.
        toolbarHeader.setBackBtn(true, {
            presenter.onClearGoodsRecordOpenedState()
            activity?.onBackPressed()
        })
        toolbarHeader.rootView.setBackgroundColor(toolbarHeader.context.getColorByAttr(R.attr.calvotorTransparentColor))
        // The button stays hidden until the presenter calls setAcceptedButton or
        // setCompletedButton, both of which set visibility to true.
        bottomButton.visibility = false

        appbar.apply {
            VisibilityScrollChangeListener().apply {
                linkView(appbar, toolbarHeader.toolbarBackground)
                useAppBarOverScroll = true
            }
            setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
            disableDrag()
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the start of a user drag hides the keyboard; settling and idle states
                    // leave it open.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        // Paired with onDestroyView, which resets the activity background to the transparent
        // attribute.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onAttach(context: Context) {
        // With any other host the lateinit fields stay unset, so presenter.linkView in
        // onCreateView would throw UninitializedPropertyAccessException.
        if (activity is SupplyTaskActivity) {
            (activity as SupplyTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; binding must be set here because initView and onDestroyView
        // read it.
        binding = FragmentSupplyGoodsRecordBinding.inflate(inflater)
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs while binding is still valid and before the presenter is unlinked.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        presenter.unlinkView()
        activity?.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
        super.onDestroyView()
    }

    override fun onStop() {
        presenter.onClearGoodsRecordOpenedState()
        // Clears the opened-record state first, then asks the presenter to update the part state.
        presenter.updatePartState()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // With null arguments observeTask is never called; a missing product id is passed as an
        // empty string.
        if(activity is SupplyTaskActivity) {
            arguments?.let {
                presenter.observeTask(
                    (activity as SupplyTaskActivity).viewModel,
                    it.getString("param_product_id", ""),
                    viewLifecycleOwner,
                    it.getParcelable("param_product_record_info")
                )
                "param_product_interaction_source".let { key ->
                    (it.getSerializable(key) as? AnalyticEventsProcessor.ProductInteractionSource)?.let { source ->
                        productInteractionSource = source
                    }
                }
            }
        }
    }

    override fun setToolbarText(number: String) {
        binding.toolbarHeader.toolbarTitle.text = number
    }

    override fun displayGoodsImage(url: String?) =
        imageLoader.display(
            url,
            binding.goodsImageView,
            R.drawable.ic_placeholder_carrot_140
        )

    /**
     * When enabled, a tap shows progress on the button and reports the click; when disabled, it
     * shows a snackbar only if messageResId is non-null, otherwise nothing happens.
     */
    override fun setAcceptedButton(
        actualQuantity: BigDecimal,
        unitCode: QuantityUnit,
        enabled: Boolean,
        messageResId: Int?
    ) {
        binding.bottomButton.apply {
            setNextBtn(
                listener = {
                    hideKeyboard(context, this)
                    if (enabled) {
                        // Cleared again by hideProgress.
                        progress = true
                        presenter.onAcceptedClicked(productInteractionSource)
                    } else if (messageResId != null) {
                        activity?.showSnackbar(
                            text = context.resources.getString(messageResId),
                            bottomButtonId = R.id.bottomButton
                        )
                    }
                },
                textRes = R.string.supply_button_goods_accept,
                iconVisibility = false
            )
            prevVisibility = false
            // The formatted quantity, from unitCode and actualQuantity, is put into the accept
            // string, so the label shows the actual amount.
            changeNextButtonText(
                getString(
                    R.string.supply_button_goods_accept,
                    context?.getQuantityWithType(unitCode, actualQuantity)
                )
            )
            // Forced to true here, unlike setCompletedButton, so taps still reach the listener's
            // disabled branch.
            enabledBtn = true
            clickableDisabled = !enabled
            visibility = true
        }
    }

    override fun setCompletedButton(
        acceptedQuantity: BigDecimal,
        unitCode: QuantityUnit,
        enabled: Boolean
    ) {
        binding.bottomButton.apply {
            // No listener is passed, so this button has no click handling of its own.
            setNextBtn(
                textRes = R.string.supply_button_goods_completed,
                iconVisibility = false
            )
            prevVisibility = false
            changeNextButtonText(
                getString(
                    R.string.supply_button_goods_completed,
                    context?.getQuantityWithType(unitCode, acceptedQuantity)
                )
            )
            enabledBtn = enabled
            clickableDisabled = !enabled
            visibility = true
        }
    }

    /**
     * Sets only the toolbar progress; hideProgress also clears the button progress set on an
     * accepted click.
     */
    override fun showProgress() {
        binding.toolbarHeader.progress = true
    }

    override fun hideProgress() {
        binding.bottomButton.progress = false
        binding.toolbarHeader.progress = false
    }

    companion object {
        /**
         * When data is null, arguments stay unset and onViewCreated skips observeTask.
         */
        fun create(data: Bundle?): SupplyGoodsRecordFragment =
            SupplyGoodsRecordFragment().apply { data?.let { arguments = it } }
    }
}
