/*
 * Shows one goods record of a supply task and lets the user accept it. Its presenter and image
 * loader are injected from the hosting SupplyTaskActivity, and the presenter then drives the
 * screen through the view callbacks here: image, title, bottom button and progress. The product id
 * comes from the "param_product_id" argument set through create. onAttach must inject before
 * onCreateView links the view to the presenter, and onViewCreated then builds the UI and starts
 * observing the task. onStop saves the part state, and onDestroyView unlinks the view and restores
 * the activity background.
 */
package app.obvorio.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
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
import app.obvorio.featuresupply.presentation.interfaces.SupplyGoodsRecordFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyGoodsRecordFragmentPresenter
import java.math.BigDecimal
import javax.inject.Inject

class SupplyGoodsRecordFragment : Fragment(), SupplyGoodsRecordFragmentView {

    @Inject
    lateinit var presenter: SupplyGoodsRecordFragmentPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onCreateView; it is lateinit, so any use before that throws.
     */
    lateinit var binding: FragmentSupplyGoodsRecordBinding

    /**
     * Needs both the injected presenter and the binding, so it only runs from onViewCreated.
     */
    private fun initView(){
        with(binding){
            with(toolbarHeader){
                setBackBtn(
                    true,
                    {
                        // Clears the opened state before leaving; onStop clears it again, so
                        // leaving by other routes also resets it.
                        presenter.onClearGoodsRecordOpenedState()
                        getLifecycleActivity()?.onBackPressed()
                    }
                )
                // Sends a support message carrying the product id, which falls back to an empty
                // string when the argument is missing.
                setCloseBtn(
                    true,
                    4,
                    {
                        (getLifecycleActivity() as SupplyTaskActivity).sendMsgToSupportWithType(
                            type = SupportMsgType.SupportGoodsRecord(arguments?.getString("param_product_id", ""))
                        )
                    }
                )
                rootView.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
            }

            bottomButton.setVisibility(false)

            with(appbar){
                // Ties the app bar's scroll position to the tint of the toolbar background.
                val changeScrollListener = VisibilityScrollChangeListener().apply {
                    linkView(
                        appbar = this@with,
                        tintedView = binding.toolbarHeader.toolbarBackground
                    )
                    setUseAppBarOverScroll(true)
                }
                setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
                disableDrag()
            }

            with(recyclerView){
                layoutManager = LinearLayoutManager(context)
                adapter = presenter.getFragmentAdapter()
                // Hides the keyboard as soon as the user starts dragging the list, so an open
                // quantity field never covers the records.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                            CommonUtils.hideKeyboard(getLifecycleActivity(), recyclerView)
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })
            }
            // Tints the activity background while this screen is shown; onDestroyView switches it
            // back to the transparent colour.
            getLifecycleActivity()?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        }
    }

    /**
     * Injects before super.onAttach so the fields are ready for onCreateView. If the host is not a
     * SupplyTaskActivity nothing is injected, and the first use of presenter throws.
     */
    override fun onAttach(context: Context) {
        if(getLifecycleActivity() is SupplyTaskActivity)
            (getLifecycleActivity() as SupplyTaskActivity).activityComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSupplyGoodsRecordBinding.inflate(inflater)
        // Linked before the view is returned so the presenter can already call back when
        // onViewCreated starts observing.
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        // Hides the keyboard while the binding still exists and before the presenter loses its
        // view.
        CommonUtils.hideKeyboard(getLifecycleActivity(), binding.recyclerView)
        presenter.unlinkView()
        getLifecycleActivity()?.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
        super.onDestroyView()
    }

    /**
     * Runs on every stop, not only on exit, so the part state is also updated when the app goes to
     * the background.
     */
    override fun onStop() {
        presenter.onClearGoodsRecordOpenedState()
        presenter.updatePartState()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observing only starts when the host is a SupplyTaskActivity and arguments exist. A
        // fragment made by create(null) therefore never loads its task.
        if(getLifecycleActivity() is SupplyTaskActivity)
            arguments?.let {
                presenter.observeTask(
                    (getLifecycleActivity() as SupplyTaskActivity).viewModel,
                    it.getString("param_product_id", ""),
                    this.viewLifecycleOwner
                )
            }
    }

    override fun displayGoodsImage(imageUrl: String?) {
        with(binding) {
            imageLoader.display(
                imageUrl = imageUrl,
                imageView = goodsImageView,
                errorImageRes = R.drawable.ic_placeholder_carrot_140
            )
        }
    }

    override fun setToolbarText(text: String) {
        with(binding.toolbarHeader){
            toolbarTitle.text = text
        }
    }

    /**
     * The button always looks enabled; only its clickability follows the enabled flag. A tap on an
     * enabled button shows progress on the button and accepts the goods. Otherwise a snackbar
     * shows the given message, and nothing happens when messageResId is null.
     */
    override fun setAcceptedButton(
        actualQuantity: BigDecimal,
        unitCode: QuantityUnit,
        enabled: Boolean,
        @StringRes messageResId: Int?,
    ) {
        with(binding.bottomButton) {
            setNextBtn(
                action = {
                    context.hideKeyboard(this)
                    if(enabled){
                        binding.bottomButton.setProgress(true)
                        presenter.onAcceptedClicked()
                    }
                    else if (messageResId != null)
                        getLifecycleActivity()?.showSnackbar(
                            message = context.resources.getString(messageResId),
                            anchorId = R.id.bottomButton
                        )
                },
                textRes = R.string.supply_button_goods_accept
            )
            setPrevVisibility(false)
            // Replaces the plain label from setNextBtn with the accept string formatted with the
            // quantity and its unit.
            changeNextButtonText(
                getString(
                    R.string.supply_button_goods_accept,
                    context?.getQuantityWithType(unitCode, actualQuantity)
                )
            )
            setEnabledBtn(true)
            setClickableDisabled(!enabled)
            setVisibility(true)
        }
    }

    /**
     * Sets no click action. Unlike the accept button, enabled here also drives the button's
     * enabled look.
     */
    override fun setCompletedButton(acceptedQuantity: BigDecimal, unitCode: QuantityUnit, enabled: Boolean) {
        with(binding.bottomButton) {
            setNextBtn(
                textRes = R.string.supply_button_goods_completed,
            )
            setPrevVisibility(false)
            changeNextButtonText(
                getString(
                    R.string.supply_button_goods_completed,
                    context?.getQuantityWithType(unitCode, acceptedQuantity)
                )
            )
            setEnabledBtn(enabled)
            setClickableDisabled(!enabled)
            setVisibility(true)
        }
    }

    override fun showProgress() {
        // Only the toolbar shows progress here; the bottom button's progress is started by its own
        // click handler.
        binding.toolbarHeader.setProgress(true)
    }

    override fun hideProgress() {
        // Clears both indicators, so it also ends the progress started by an accept tap.
        binding.bottomButton.setProgress(false)
        binding.toolbarHeader.setProgress(false)
    }

    companion object {
        /**
         * With null args the fragment keeps no arguments, and onViewCreated then skips observing
         * the task.
         */
        fun create(args: Bundle?): SupplyGoodsRecordFragment =
            SupplyGoodsRecordFragment().apply {
                args?.let {
                    arguments = it
                }
            }
    }
}
