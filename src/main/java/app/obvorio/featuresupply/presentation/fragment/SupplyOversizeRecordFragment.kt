/*
 * Shows one goods record of an oversize supply task and lets the user accept it, with an injected
 * presenter deciding what to show through the SupplyOversizeFragmentView callbacks. onAttach
 * injects the dependencies from the host SupplyTaskActivity, and onCreateView inflates the binding
 * and links the presenter. onViewCreated builds the views, then has the presenter observe the
 * activity's view model for the id in the arguments. The presenter then calls back into the
 * button, image and progress methods below. onDestroyView unlinks the presenter and restores the
 * activity background that initView changed.
 */
package app.obvorio.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.utils.extentions.changeBackgroundProductRecord
import app.obvorio.coreui.utils.extentions.disableDrag
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.hideKeyboard
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FragmentSupplyGoodsRecordBinding
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupportMsgType
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.getQuantityWithType
import app.obvorio.featuresupply.presentation.interfaces.SupplyOversizeFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyOversizeFragmentPresenter
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Фрагмент записи товара
 */
class SupplyOversizeRecordFragment : Fragment(), SupplyOversizeFragmentView {

    /**
     * Assigned in onCreateView, so every view callback and presenter callback depends on that
     * having run first.
     */
    lateinit var binding: FragmentSupplyGoodsRecordBinding

    @Inject
    lateinit var presenter: SupplyOversizeFragmentPresenter
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Injection runs before super.onAttach and only when the host is SupplyTaskActivity; with any
     * other host, presenter and imageLoader stay uninitialised and onCreateView fails on first
     * access.
     */
    override fun onAttach(context: Context) {
        if (lifecycleActivity is SupplyTaskActivity) {
            (lifecycleActivity as SupplyTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSupplyGoodsRecordBinding.inflate(inflater)
        // Paired with unlinkView in onDestroyView, so the presenter only holds a view while the
        // binding exists.
        presenter.linkView(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observation starts only when both the host activity type and non-null arguments are
        // present. A missing id key yields an empty string, and viewLifecycleOwner ties the
        // observation to this view's lifetime rather than the fragment's.
        if (lifecycleActivity is SupplyTaskActivity) {
            arguments?.let {
                presenter.observeTask(
                    viewModel = (lifecycleActivity as SupplyTaskActivity).viewModel,
                    arg = it.getString("param_supply_oversize_id", ""),
                    viewLifecycleOwner = viewLifecycleOwner
                )
            }
        }
    }

    override fun onDestroyView() {
        // Runs before unlinking and super.onDestroyView while binding.recyclerView is still valid.
        CommonUtils.hideKeyboard(lifecycleActivity, binding.recyclerView)
        presenter.unlinkView()
        // Reverses the backgroundShadowColor set at the end of initView.
        lifecycleActivity?.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
        super.onDestroyView()
    }

    private fun initView() {
        binding.toolbarHeader.apply {
            setBackBtn(true, {
                lifecycleActivity?.onBackPressed()
            })
            // Reports to support with the same id argument the presenter observes, typed as a
            // goods record message.
            setCloseBtn(true, 4, {
                (lifecycleActivity as SupplyTaskActivity).sendMsgToSupportWithType(
                    type = SupportMsgType.SupportGoodsRecord(arguments?.getString("param_supply_oversize_id", ""))
                )
            })
            rootView.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
        }
        // Kept hidden until the presenter calls setAcceptedButton or setCompletedButton, both of
        // which make it visible.
        binding.bottomButton.apply { setVisibility(false) }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.getFragmentAdapter()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only a user drag hides the keyboard; settling or programmatic scrolls leave
                    // it open.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(lifecycleActivity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        binding.appbar.apply {
            // Links the app bar to the toolbar background so the background follows the scroll
            // position, including overscroll.
            val listenerWithOverScroll = VisibilityScrollChangeListener()
            listenerWithOverScroll.linkView(this, binding.toolbarHeader.getToolbarBackground())
            listenerWithOverScroll.setUseAppBarOverScroll(true)
            setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
            disableDrag()
        }
        lifecycleActivity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    companion object {
        /**
         * With null args no arguments are set, so onViewCreated never starts observing.
         */
        fun create(args: Bundle?): SupplyOversizeRecordFragment {
            return SupplyOversizeRecordFragment().apply { args?.let { setArguments(it) } }
        }
    }

    /**
     * The button stays enabled even when enabled is false, so taps still reach the listener and
     * can show the explanatory snackbar. setClickableDisabled only gives it the disabled look. An
     * accepted tap starts the button's progress, which hideProgress clears.
     */
    override fun setAcceptedButton(
        actualQuantity: BigDecimal,
        unitCode: QuantityUnit,
        enabled: Boolean,
        messageResId: Int?
    ) {
        binding.bottomButton.apply {
            setNextBtn(
                clickListener = {
                    context.hideKeyboard(this)
                    if (enabled) {
                        binding.bottomButton.setProgress(true)
                        presenter.onAcceptedClicked()
                    } else {
                        messageResId?.let {
                            lifecycleActivity?.showSnackbar(
                                text = context.resources.getString(messageResId),
                                anchorViewId = R.id.bottomButton
                            )
                        }
                    }
                },
                textInfo = R.string.supply_button_goods_accept,
                showArrow = false
            )
            setPrevVisibility(false)
            // The label embeds the formatted actual quantity with its unit, for example the
            // quantity 5 combined with unitCode by getQuantityWithType.
            changeNextButtonText(getString(R.string.supply_button_goods_accept, context?.getQuantityWithType(unitCode, actualQuantity)))
            setEnabledBtn(true)
            setClickableDisabled(!enabled)
            setVisibility(true)
        }
    }

    /**
     * Unlike the accepted state, no click listener is given, and enabled drives both the real
     * enabled state and the disabled look.
     */
    override fun setCompletedButton(
        acceptedQuantity: BigDecimal,
        unitCode: QuantityUnit,
        enabled: Boolean
    ) {
        binding.bottomButton.apply {
            setNextBtn(
                textInfo = R.string.supply_button_goods_completed,
                showArrow = false
            )
            setPrevVisibility(false)
            changeNextButtonText(getString(R.string.supply_button_goods_completed, context?.getQuantityWithType(unitCode, acceptedQuantity)))
            setEnabledBtn(enabled)
            setClickableDisabled(!enabled)
            setVisibility(true)
        }
    }

    /**
     * The placeholder drawable is handed to the loader alongside the possibly null URL.
     */
    override fun displayGoodsImage(imageUrl: String?) {
        imageLoader.display(
            imgUrl = imageUrl,
            imageView = binding.goodsImageView,
            placeHolderResId = R.drawable.ic_placeholder_carrot_140
        )
    }

    override fun showProgress() {
        binding.toolbarHeader.setProgress(true)
    }

    /**
     * Also clears the bottom button's progress started by an accept tap, so one call ends both
     * spinners.
     */
    override fun hideProgress() {
        binding.bottomButton.setProgress(false)
        binding.toolbarHeader.setProgress(false)
    }
}
