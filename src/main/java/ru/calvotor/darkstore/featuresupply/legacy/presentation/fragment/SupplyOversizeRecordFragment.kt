/*
 * Shows one oversize supply record and lets the user accept it, with a presenter driving the
 * screen through the SupplyOversizeFragmentView callbacks. onAttach injects the image loader and
 * presenter from the hosting SupplyTaskActivity, and onCreateView inflates the binding and links
 * the presenter. onViewCreated sets up the toolbar, app bar and list, then asks the presenter to
 * observe the task with the activity's view model and the record id. The presenter answers by
 * setting the image, progress and the accept or completed button; accepting calls back into the
 * presenter. onDestroyView unlinks the presenter and restores the activity background.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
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
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getQuantityWithType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyOversizeFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyOversizeFragmentPresenter

class SupplyOversizeRecordFragment : Fragment(),
        SupplyOversizeFragmentView {

    companion object {

        /**
         * With null args no arguments are set, so onViewCreated never starts observeTask for such
         * a fragment.
         */
        fun create(args: Bundle?) : SupplyOversizeRecordFragment {
            val fragment = SupplyOversizeRecordFragment()
            if (args != null) fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: SupplyOversizeFragmentPresenter

    lateinit var binding: FragmentSupplyGoodsRecordBinding

    override fun onAttach(context: Context) {
        // Injection only happens under SupplyTaskActivity; under any other host the lateinit
        // presenter stays unset and onCreateView fails when it reaches linkView.
        if (activity is SupplyTaskActivity)
            (activity as SupplyTaskActivity).activityComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSupplyGoodsRecordBinding.inflate(inflater)
        // The presenter is linked before initView runs in onViewCreated, so the button and list
        // are configured only after this point.
        presenter.linkView(this)
        return binding.root
    }

    private fun initView() {
        binding.toolbarHeader.setBackBtn(true, clickListener = { activity?.onBackPressed() })
        binding.toolbarHeader.rootView.setBackgroundColor(binding.toolbarHeader.context.getColorByAttr(R.attr.calvotorTransparentColor))
        // The bottom button stays hidden until the presenter calls setAcceptedButton or
        // setCompletedButton, both of which make it visible again.
        binding.bottomButton.visibility = false
        binding.appbar.apply {
            // The listener is linked to the app bar and toolbar background here and is not kept in
            // a field.
            VisibilityScrollChangeListener().apply {
                linkView(binding.appbar, binding.toolbarHeader.toolbarBackground)
                useAppBarOverScroll = true
            }
            setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
            disableDrag()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The keyboard is hidden only when a user drag starts, not on idle or settling
                    // states.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        activity?.apply {
            // This activity-wide background change is undone in onDestroyView.
            this.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        }
    }

    override fun displayGoodsImage(imageUrl: String?) {
        imageLoader.display(imageUrl, binding.goodsImageView, R.drawable.ic_placeholder_carrot_140)
    }

    override fun hideProgress() {
        binding.bottomButton.progress = false
        binding.toolbarHeader.progress = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (activity is SupplyTaskActivity)
            arguments?.apply {
                // When the id argument is missing, an empty string is passed as the id.
                presenter.observeTask(
                        (activity as SupplyTaskActivity).viewModel,
                        getString("param_supply_oversize_id", ""),
                        viewLifecycleOwner,
                )
            }
    }

    /**
     * The button always looks enabled; when enabled is false it only stops acting, and a click
     * shows the message from messageResId, or nothing if it is null.
     */
    override fun setAcceptedButton(actualQuantity: BigDecimal, unitCode: QuantityUnit, enabled: Boolean, @StringRes messageResId: Int?) {
        binding.bottomButton.also {
            it.setNextBtn(
                    listener = { _ ->
                        it.context.hideKeyboard(it)
                        if (enabled) {
                            // Progress goes on before onAcceptedClicked and is cleared through
                            // hideProgress.
                            binding.bottomButton.progress = true
                            presenter.onAcceptedClicked()
                        } else {
                            messageResId?.let { resId ->
                                activity?.showSnackbar(it.context.resources.getString(resId), bottomButtonId = R.id.bottomButton)
                            }
                        }
                    },
                    textRes = R.string.supply_button_goods_accept,
                    iconVisibility = false,
            )
            it.prevVisibility = false
            // The label is built from the quantity and unit through getQuantityWithType; with no
            // context the format argument is null.
            it.changeNextButtonText(getString(R.string.supply_button_goods_accept, it.context?.getQuantityWithType(unitCode, actualQuantity)))
            it.enabledBtn = true
            it.clickableDisabled = !enabled
            it.visibility = true
        }
    }

    override fun setCompletedButton(acceptedQuantity: BigDecimal?, unitCode: QuantityUnit?, enabled: Boolean) {
        binding.bottomButton.also {
            it.setNextBtn(textRes = R.string.supply_button_goods_completed, iconVisibility = false)
            it.prevVisibility = false
            // The view contract allows a missing quantity or unit; the label then has no amount.
            val quantityText = if (unitCode != null && acceptedQuantity != null) {
                it.context?.getQuantityWithType(unitCode, acceptedQuantity)
            } else null
            // Without a quantity text, an empty string fills the amount in the label.
            it.changeNextButtonText(getString(R.string.supply_button_goods_completed, quantityText ?: ""))
            // Unlike the accept button, this one is also drawn disabled when enabled is false.
            it.enabledBtn = enabled
            it.clickableDisabled = !enabled
            it.visibility = true
        }
    }

    override fun showProgress() {
        // Only the toolbar shows progress here, while hideProgress clears both the toolbar and the
        // bottom button.
        binding.toolbarHeader.progress = true
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the binding is still valid, before the presenter is
        // unlinked and the view is torn down.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        presenter.unlinkView()
        activity?.apply {
            this.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
        }
        super.onDestroyView()
    }
}
