/*
 * Shows a supply-task list whose adapter and data come from SupplyDefectReasonFragmentPresenter.
 * The screen is hosted by SupplyTaskActivity, whose component injects the presenter in onAttach.
 * Once the view exists, the presenter observes the activity's view model with the view lifecycle
 * owner. Unlike the defect list screen, this fragment implements no view interface and never links
 * itself to the presenter. Data reaches the screen only through the adapter the presenter owns.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyTaskBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDefectReasonFragmentPresenter

class SupplyDefectReasonFragment : Fragment() {
    companion object {
        fun create(): SupplyDefectReasonFragment {
            return SupplyDefectReasonFragment()
        }
    }

    @Inject
    lateinit var presenter: SupplyDefectReasonFragmentPresenter

    private lateinit var binding: FragmentSupplyTaskBinding

    /**
     * Injected before super.onAttach and only under SupplyTaskActivity; initView reads presenter
     * regardless, so any other host fails there on an uninitialized lateinit.
     */
    override fun onAttach(context: Context) {
        if (activity is SupplyTaskActivity) {
            (activity as SupplyTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSupplyTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before observeTask, so the RecyclerView already has the presenter's
        // adapter when observation starts.
        initView()
        if (activity is SupplyTaskActivity) {
            presenter.observeTask((activity as SupplyTaskActivity).viewModel, viewLifecycleOwner)
        }
    }

    private fun initView() = with(binding) {
        recyclerView.apply {
            // A plain LinearLayoutManager, so unlike the defect list this one keeps the default
            // scrolling toward a focused child.
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.fragmentAdapter
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){})
    }

}
