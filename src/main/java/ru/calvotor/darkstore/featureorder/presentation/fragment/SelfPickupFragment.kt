/*
 * Shows a self-pickup order in a RecyclerView whose adapter belongs to the presenter. onAttach
 * injects the presenter from the host activity's component, and onCreateView links the presenter
 * to this view and inflates the layout. onViewCreated installs the adapter and starts observing
 * the host's view model, and onDestroyView unlinks.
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
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderDeliveryTaskBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.SelfPickupFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.SelfPickupFragmentPresenter

/**
 * Заказ самовывоза: упаковки, коробки и товары заказа. Данные приходят из вью модели
 * SelfPickupTaskActivity.
 */
class SelfPickupFragment : Fragment(), SelfPickupFragmentView {

    companion object {
        fun create(): SelfPickupFragment {
            return SelfPickupFragment()
        }
    }

    @Inject
    lateinit var presenter: SelfPickupFragmentPresenter

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentOrderDeliveryTaskBinding

    /**
     * The safe cast skips injection for any other host; onCreateView's presenter access then
     * throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        (activity as? SelfPickupTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.linkView(this)
        binding = FragmentOrderDeliveryTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
        }
        (activity as? SelfPickupTaskActivity)?.let {
            presenter.observeTask(it.viewModel, viewLifecycleOwner)
        }
    }

    /**
     * Unlinks before the superclass tears the view down, pairing with linkView in onCreateView.
     */
    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }
}
