/*
 * Shows the cash payment of the current delivery order as a header line plus a payment field
 * holding the formatted total. Injection happens in onAttach and the binding is inflated in
 * onCreateView. onViewCreated then takes both view holders from the binding and subscribes to the
 * host view model's current order. Each order emitted with a non-null payment refills the holders
 * through observeOrderPayment.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.obvorio.common.interfaces.Analytics
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.utils.extentions.AndroidExtension
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderPaymentBinding
import app.obvorio.featureorder.domain.model.order.OrderPayment
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity

import javax.inject.Inject

internal class DeliveryCashPaymentFragment : Fragment() {

    companion object {
        fun create() = DeliveryCashPaymentFragment()
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var binding: FragmentOrderPaymentBinding

    private lateinit var headerHolder: HeaderFieldViewHolder
    private lateinit var paymentHolder: TextFieldViewHolder

    /**
     * Injection runs before super.onAttach and only when the host is a DeliveryTaskActivity; under
     * any other host analytics and imageLoader stay uninitialized and reading them throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        val activity = lifecycleActivity

        if (activity is DeliveryTaskActivity) {
            activity.activityComponent.inject(this)
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentOrderPaymentBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the observer below is registered, because observeOrderPayment
        // dereferences both lateinit holders.
        headerHolder = binding.fieldHeaderLayout.headerFieldViewHolder
        paymentHolder = binding.paymentField.textFieldViewHolder

        val activity = lifecycleActivity

        if (activity is DeliveryTaskActivity) {
            // Bound to viewLifecycleOwner rather than the fragment, so the subscription follows
            // this view's lifetime; an order whose payment is null leaves the fields untouched.
            activity.viewModel.currentOrder.observe(viewLifecycleOwner) { order ->
                order.payment?.let { observeOrderPayment(it) }
            }
        }
    }

    private fun observeOrderPayment(payment: OrderPayment) {
        val totalString = getString(
            R.string.picking_payment_total,
            AndroidExtension.quantityFormatter.format(payment.totalAmount)
        )

        headerHolder.setTextValue(
            R.string.delivery_order_header_payment
        )

        paymentHolder.isClickable = false

        // Top and bottom padding are set to an absolute dimension while left and right keep their
        // current values, so repeated emissions don't stack padding; getDimension returns pixels
        // as a float and toInt truncates, e.g. 12.75 becomes 12.
        paymentHolder.content.setPadding(
            paymentHolder.content.paddingLeft,
            resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
            paymentHolder.content.paddingRight,
            resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
        )

        paymentHolder.setHeaderValue(
            R.string.delivery_order_label_cash
        )

        paymentHolder.setTextValue(
            totalString,
            style = R.style.text_caption_bold_30_32
        )
    }
}
