/*
 * Shows a list of packages for packed orders in a RecyclerView whose adapter is held by the
 * presenter, while the presenter follows the task of the host DeliveryTaskActivity. In onAttach
 * the activity's component injects the presenter. The view is linked to the presenter in
 * onCreateView and unlinked in onDestroyView. The list is set up and the task observation started
 * in onViewCreated.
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
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderDeliveryTaskBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryPickupCourierPackFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryPickupCourierPackFragmentPresenter

/**
 * Фрагмент c упаковками зафасованных заказов
 */
class DeliveryPickupCourierPackFragment : Fragment(),
    DeliveryPickupCourierPackFragmentView {
    /**
     * Set only by injection in onAttach. If the host is not a DeliveryTaskActivity it stays unset,
     * and onCreateView then throws on first access.
     */
    @Inject
    lateinit var presenter: DeliveryPickupCourierPackFragmentPresenter

    /**
     * Assigned in onCreateView and not cleared in onDestroyView, so it keeps the last inflated
     * view until a new one replaces it.
     */
    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    private fun initView(){
        binding.recyclerView.apply {
            // Builds a vertical list, and takes the presenter's single adapter instead of creating
            // one here.
            layoutManager = LinearLayoutManager(binding.recyclerView.context)
            adapter = presenter.fragmentAdapter
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter is ready before any later
        // lifecycle callback uses it.
        if (activity is DeliveryTaskActivity) {
            (activity as DeliveryTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.linkView(this)
        binding = FragmentOrderDeliveryTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        if (activity is DeliveryTaskActivity) {
            // Passes viewLifecycleOwner rather than the fragment, so the observation is tied to
            // the view's life, which ends at onDestroyView.
            presenter.observeTask((activity as DeliveryTaskActivity).viewModel, viewLifecycleOwner)
        }
    }

    companion object {
        /**
         * Takes no arguments and sets no Bundle; all data reaches the fragment through the host
         * activity's viewModel.
         */
        fun create(): DeliveryPickupCourierPackFragment = DeliveryPickupCourierPackFragment()
    }

}
