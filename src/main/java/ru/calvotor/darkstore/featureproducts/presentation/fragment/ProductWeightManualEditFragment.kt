/*
 * Shows a form for entering a product's weight by hand and passes the result to the host activity.
 * The host activity must implement ProductWeightManualEditFragmentContract, which injects the
 * presenter and date formatter and receives the final weight. The presenter is linked in
 * onCreateView and initialised in onViewCreated with the optional weight limit from the arguments.
 * It supplies the list adapter and the entered weight. It enables the add button through
 * updateAddButton, and pressing that button reports the weight and dates, then leaves the screen.
 */
package ru.calvotor.darkstore.featureproducts.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.hideKeyboard
import ru.calvotor.darkstore.feature_products.R
import ru.calvotor.darkstore.feature_products.databinding.FragmentProductWeightManualEditBinding
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductWeightManualEditFragmentContract
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductWeightManualEditFragmentView
import ru.calvotor.darkstore.featureproducts.presentation.presenter.ProductWeightManualEditFragmentPresenter
import javax.inject.Provider

class ProductWeightManualEditFragment : Fragment(), ProductWeightManualEditFragmentView {

    @Inject lateinit var presenter: ProductWeightManualEditFragmentPresenter
    @Inject lateinit var dateFormatter: Provider<SimpleDateFormat>

    private lateinit var binding: FragmentProductWeightManualEditBinding
    private lateinit var productId: String
    private var productionDate: Date? = null
    private var bestBeforeDate: Date? = null



    /**
     * Reads the weight from the presenter at the moment of the call and sends it with the dates
     * taken from the arguments.
     */
    private fun addWeightToRequestedProduct() {
        (activity as ProductWeightManualEditFragmentContract).addWeightToProduct(
            productId = productId,
            weight = presenter.getWeight(),
            productionDate = productionDate,
            bestBeforeDate = bestBeforeDate
        )
    }

    override fun onAttach(context: Context) {
        // Fails at attach time, rather than at the first add, if the host cannot receive the
        // result.
        if(activity !is ProductWeightManualEditFragmentContract)
            throw UnsupportedOperationException(
                "To use manual edit weight fragment, root activity must implement " +
                        ProductWeightManualEditFragmentContract::class.java.simpleName
            )

        (activity as ProductWeightManualEditFragmentContract)
            .injectWeightProductManualEditFragment(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductWeightManualEditBinding.inflate(inflater)

        // Linked before the view is returned; unlinkView in onDestroyView undoes this pairing.
        presenter.linkView(this)

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before unlinking, while the binding and its recycler view are still available.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // While this screen is started the host shows backgroundColor; onStop switches back to
        // backgroundShadowColor.
        activity?.let {
            it.changeBackgroundProductRecord(
                ru.calvotor.darkstore.core_ui.R.attr.backgroundColor
            )
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.let {
            it.changeBackgroundProductRecord(
                ru.calvotor.darkstore.core_ui.R.attr.backgroundShadowColor
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the argument is missing; create always stores it.
        productId = arguments?.getString(PRODUCT_ID)!!
        // A missing or non-Date value yields null rather than an exception.
        productionDate = arguments?.getSerializable(PRODUCT_PRODUCTION_DATE) as? Date
        bestBeforeDate = arguments?.getSerializable(PRODUCT_BEST_BEFORE_DATE) as? Date

        // A null limit is passed through when create was called without maxAllowedWeightKg.
        presenter.init(
            arguments?.getSerializable(PRODUCT_MAX_ALLOWED_WEIGHT_KG) as? BigDecimal
        )

        initUI()
    }

    private fun initUI() {
        with(binding.toolbarHeader) {
            // The toolbar title is only replaced when both dates are present; otherwise the
            // layout's own title stays.
            if (productionDate != null && bestBeforeDate != null)
                toolbarTitle.text =
                    context.getString(
                        R.string.product_weight_toolbar_date_format,
                        (dateFormatter.get() as SimpleDateFormat).format(productionDate!!),
                        (dateFormatter.get() as SimpleDateFormat).format(bestBeforeDate!!)
                    )

            setCloseBtn(true, 0, {
                context.hideKeyboard(this)
                requireActivity().onBackPressed()
            })
        }
        with(binding.bottomButton) {
            // Order matters: the weight is sent before onBackPressed leaves the screen.
            setNextBtn({
                addWeightToRequestedProduct()
                context.hideKeyboard(this)
                requireActivity().onBackPressed()
            }, R.string.product_weight_button_add)

            prevVisibility = false
            visibility = true
            // The button starts disabled until the presenter calls updateAddButton(true).
            enabledBtn = false
            clickableDisabled = true
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
        }
    }

    override fun updateAddButton(isBtnEnabled: Boolean) {
        with(binding.bottomButton) {
            enabledBtn = isBtnEnabled
            // clickableDisabled is always set to the inverse of enabledBtn.
            clickableDisabled = !isBtnEnabled
        }
    }

    companion object {
        private const val PRODUCT_ID = "product_id"
        private const val PRODUCT_PRODUCTION_DATE = "production_date"
        private const val PRODUCT_BEST_BEFORE_DATE = "best_before_date"
        private const val PRODUCT_MAX_ALLOWED_WEIGHT_KG =
            "max_allowed_weight_kg"

        fun create(
            productId: String,
            productionDate: Date? = null,
            bestBeforeDate: Date? = null,
            maxAllowedWeightKg: BigDecimal? = null
        ): ProductWeightManualEditFragment =
            ProductWeightManualEditFragment().apply {
                // Null dates and a null limit are stored as null entries, which onViewCreated
                // reads back as null.
                arguments = Bundle().apply {
                    putString(PRODUCT_ID, productId)
                    putSerializable(PRODUCT_PRODUCTION_DATE, productionDate)
                    putSerializable(PRODUCT_BEST_BEFORE_DATE, bestBeforeDate)
                    putSerializable(PRODUCT_MAX_ALLOWED_WEIGHT_KG, maxAllowedWeightKg)
                }
            }
    }
}
