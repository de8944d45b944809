/*
 * Shows the record screen for a weighable product inside the supply task flow, where the user
 * enters a weight and confirms it with the add button. The fragment holds only the views. The
 * injected presenter supplies the list adapter, tracks the entered weight and drives the button
 * through updateAddButton. The presenter is linked in onCreateView, before onViewCreated hands it
 * the activity view model and the arguments written by create.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyDocumentReasonListBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.createSupplyWeightFragmentState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyGoodsRecordWeightFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyGoodsRecordWeightFragmentPresenter

class SupplyGoodsRecordWeightFragment :
    Fragment(),
    SupplyGoodsRecordWeightFragmentView {
    private lateinit var binding: FragmentSupplyDocumentReasonListBinding

    @Inject
    lateinit var presenter: SupplyGoodsRecordWeightFragmentPresenter

    /**
     * Injection runs only when the host is SupplyTaskActivity. Under any other host the lateinit
     * presenter stays unset, and the first access to it in onCreateView would throw.
     */
    override fun onAttach(context: Context) {
        if (activity is SupplyTaskActivity) {
            (activity as SupplyTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSupplyDocumentReasonListBinding.inflate(inflater)
        // Linking here, before onViewCreated calls setViewModel, gives the presenter a view to
        // call back by the time it receives data.
        presenter.linkView(this)
        return binding.root
    }

    override fun onDestroyView() {
        // The keyboard is hidden while binding is still usable, and the presenter is unlinked
        // before the view is torn down, so it keeps no reference to a destroyed view.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The activity background switches to the plain colour while this screen is started, and
        // onStop switches it back to the shadow colour.
        activity?.let { it.changeBackgroundProductRecord(R.attr.backgroundColor) }
    }

    override fun onStop() {
        super.onStop()
        activity?.let { it.changeBackgroundProductRecord(R.attr.backgroundShadowColor) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        if (activity is SupplyTaskActivity) {
            val viewModel = (activity as SupplyTaskActivity).viewModel

            // Both arguments come from create. If one is missing, null is passed to the presenter
            // in its place.
            val productId = arguments?.getString(WEIGHT_PRODUCT_ID)
            val state = arguments?.getString(WEIGHT_GOODS_FRAGMENT)?.createSupplyWeightFragmentState()
            presenter.setViewModel(viewModel, productId, state)
        }
    }

    private fun initUI() {
        with(binding) {
            toolbarHeader.setCloseBtn(true, 0, {
                toolbarHeader.context.hideKeyboard(toolbarHeader)
                requireActivity().onBackPressed()
            })

            bottomButton.setNextBtn({
                // If a SupplyProductDefectFragment is registered under its class simple name, the
                // weight in grams goes to that fragment. Otherwise the presenter records the
                // weight itself. In both cases the keyboard then closes and the screen goes back.
                val fragment =
                    activity?.supportFragmentManager?.findFragmentByTag(
                        SupplyProductDefectFragment::class.java.simpleName,
                    )
                if (fragment != null) {
                    (fragment as? SupplyProductDefectFragment)?.addWeightProduct(presenter.getCurrentWeightValueInGrams())
                } else {
                    presenter.addWeightProduct()
                }
                bottomButton.context.hideKeyboard(bottomButton)
                requireActivity().onBackPressed()
            }, R.string.supply_button_add)
            // The button starts enabled and clickable, and updateAddButton later flips both flags
            // together.
            bottomButton.prevVisibility = false
            bottomButton.visibility = true
            bottomButton.enabledBtn = true
            bottomButton.clickableDisabled = false

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = presenter.adapter
        }
    }

    /**
     * The two flags are always kept opposite. For example, false gives enabledBtn false and
     * clickableDisabled true.
     */
    override fun updateAddButton(enabled: Boolean) {
        with(binding) {
            bottomButton.enabledBtn = enabled
            bottomButton.clickableDisabled = !enabled
        }
    }

    companion object {
        const val WEIGHT_PRODUCT_ID = "weight_product_id"
        const val WEIGHT_GOODS_FRAGMENT = "weight_goods_fragment"

        /**
         * Puts the product id and the raw state string into the arguments; onViewCreated later
         * parses the state with createSupplyWeightFragmentState.
         */
        fun create(productId: String, resultState: String) = SupplyGoodsRecordWeightFragment().apply {
            arguments =
                Bundle().apply {
                    putString(WEIGHT_PRODUCT_ID, productId)
                    putString(WEIGHT_GOODS_FRAGMENT, resultState)
                }
        }
    }
}
