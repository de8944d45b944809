/*
 * Hosts the unpacking list and leaves its behaviour to the presenter. onAttach injects through the
 * UnpackTaskActivity component, and onCreateView links the presenter to this view before
 * inflating. onViewCreated gives the list the presenter's adapter and starts observing the
 * activity's view model on the view lifecycle, and onDestroyView unlinks again.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderPickingTaskBinding
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.presentation.activity.UnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.UnpackProductsFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.UnpackProductsFragmentPresenter

/**
 * Позиции заказа при разборе: каждую позицию возвращают на место сканированием или вручную.
 * Данные приходят из вью модели UnpackTaskActivity.
 */
class UnpackProductsFragment : Fragment(), UnpackProductsFragmentView {

    @Inject
    lateinit var presenter: UnpackProductsFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    /**
     * Assigned in onCreateView; any read before that throws.
     */
    private lateinit var binding: FragmentOrderPickingTaskBinding

    companion object {
        fun create(): UnpackProductsFragment {
            return UnpackProductsFragment()
        }
    }

    /**
     * Only an UnpackTaskActivity host injects; under any other activity the presenter stays unset
     * and the first presenter call in onCreateView throws.
     */
    override fun onAttach(context: Context) {
        (activity as? UnpackTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.linkView(this)
        // One-argument inflate uses no parent, so the root gets no layout params from container.
        binding = FragmentOrderPickingTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
        }
        (activity as? UnpackTaskActivity)?.let {
            // Passes the view's lifecycle, not the fragment's, as the owner for the presenter's
            // observation; without an UnpackTaskActivity host nothing is observed.
            presenter.observeTask(it.viewModel, viewLifecycleOwner)
        }
    }

    override fun displayUnpackItemBarcodeDialog(orderProductItem: OrderProductItem, confirmListener: View.OnClickListener) {
        // Shows a closable dialog with a header and one button wired to confirmListener; with no
        // activity attached nothing appears and the listener never runs.
        activity?.let {
            ActionDialog.Builder<Any>(it)
                .setCloseBtn()
                .setTextHeader(R.string.dialog_unpicking_position_barcode_title)
                .setInteractBtns(
                    listOf(HiveInteractButtonView.InteractBtn(confirmListener, R.string.dialog_unpicking_item_negative_btn))
                )
                .show()
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }
}
