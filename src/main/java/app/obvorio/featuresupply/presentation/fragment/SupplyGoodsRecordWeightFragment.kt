/*
 * Shows a screen for recording a weighed product in a supply task, using a list and an add button
 * whose logic lives in an injected presenter. The host SupplyTaskActivity supplies both the
 * injector and the shared view model. The presenter is linked when the view is created. It then
 * receives the view model, the product id and a state decoded from the fragment arguments. The add
 * button asks the presenter to add the product, then closes the screen. The presenter in turn
 * enables or disables that button through updateAddButton.
 */
package app.obvorio.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.utils.extentions.changeBackgroundProductRecord
import app.obvorio.coreui.utils.extentions.hideKeyboard
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FragmentSupplyDocumentReasonListBinding
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.createSupplyWeightFragmentState
import app.obvorio.featuresupply.presentation.interfaces.SupplyGoodsRecordWeightFragmentView
import app.obvorio.featuresupply.presentation.presenter.SupplyGoodsRecordWeightFragmentPresenter

import javax.inject.Inject

internal class SupplyGoodsRecordWeightFragment : Fragment(), SupplyGoodsRecordWeightFragmentView {
    private lateinit var binding: FragmentSupplyDocumentReasonListBinding

    @Inject
    lateinit var presenter: SupplyGoodsRecordWeightFragmentPresenter

    /**
     * Injection runs before super.onAttach so the presenter exists by the time onCreateView links
     * to it. If the host is not a SupplyTaskActivity, nothing is injected and the later presenter
     * access throws.
     */
    override fun onAttach(context: Context) {
        (lifecycleActivity as? SupplyTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is linked right after inflation. This lets it call back into the view,
        // which needs binding, from here on.
        binding = FragmentSupplyDocumentReasonListBinding.inflate(inflater)
        presenter.linkView(this)
        return  binding.root
    }

    override fun onDestroyView() {
        // The keyboard is hidden while binding is still valid and before the presenter is
        // unlinked.
        CommonUtils.hideKeyboard(lifecycleActivity, binding.recyclerView)
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The host's background switches to the normal colour while this screen is visible, and to
        // the shadow colour once it stops.
        lifecycleActivity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onStop() {
        super.onStop()
        lifecycleActivity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs first so the adapter is attached before the presenter receives its data. The
        // state argument is a string turned into a state object by
        // createSupplyWeightFragmentState, and it stays null if the argument is missing.
        initUI()
        (lifecycleActivity as? SupplyTaskActivity)?.viewModel?.let { model ->
            presenter.setViewModel(model, arguments?.getString(WEIGHT_PRODUCT_ID), arguments?.getString(WEIGHT_GOODS_FRAGMENT)?.createSupplyWeightFragmentState())
        }
    }

    private fun initUI() {
        binding.toolbarHeader.run {
            setCloseBtn(true, 0, callback = {
                context.hideKeyboard(this@run)
                requireActivity().onBackPressed()
            })
        }
        binding.bottomButton.run {
            // The order here matters: the product is added before the screen is closed with a back
            // press.
            setNextBtn({
                presenter.addWeightProduct()
                context.hideKeyboard(this@run)
                requireActivity().onBackPressed()
            }, R.string.supply_button_add)
            setPrevVisibility(false)
            setVisibility(true)
            setEnabledBtn(true)
            setClickableDisabled(false)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.getAdapter()
        }
    }

    /**
     * Enabled and "clickable while disabled" are always set as opposites, so a disabled button is
     * also not clickable.
     */
    override fun updateAddButton(enabled: Boolean) {
        binding.bottomButton.run {
            setEnabledBtn(enabled)
            setClickableDisabled(!enabled)
        }
    }

    companion object {
        const val WEIGHT_PRODUCT_ID = "weight_product_id"
        const val WEIGHT_GOODS_FRAGMENT = "weight_goods_fragment"

        /**
         * Stores the product id and the serialized result state under the two keys that
         * onViewCreated reads back.
         */
        fun create(
            productId: String,
            resultState: String
        ): SupplyGoodsRecordWeightFragment {
            return SupplyGoodsRecordWeightFragment().apply {
                arguments = Bundle().apply {
                    putString(WEIGHT_PRODUCT_ID, productId)
                    putString(WEIGHT_GOODS_FRAGMENT, resultState)
                }
            }
        }
    }
}
