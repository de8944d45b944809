/*
 * Shows a task list whose adapter comes from a presenter injected through the hosting
 * SupplyTaskActivity's component. The presenter then observes that activity's view model for the
 * life of the view. Injection in onAttach comes before any view callback, so the presenter is set
 * by the time onViewCreated reads it.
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

import app.obvorio.featuresupply.databinding.FragmentSupplyTaskBinding
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.presenter.SupplyDefectReasonFragmentPresenter

import javax.inject.Inject

class SupplyDefectReasonFragment : Fragment() {

	private lateinit var binding: FragmentSupplyTaskBinding

	@Inject
	lateinit var presenter: SupplyDefectReasonFragmentPresenter

	override fun onAttach(context: Context) {
		// Hosting in a SupplyTaskActivity is a precondition: with any other host the lateinit
		// presenter stays unset, and the first read of it throws.
		if (lifecycleActivity is SupplyTaskActivity) {
			(lifecycleActivity as SupplyTaskActivity).activityComponent.inject(this)
		}
		super.onAttach(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentSupplyTaskBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initView()
		// The view lifecycle owner is passed rather than the fragment itself, so anything tied to
		// it ends when this view is destroyed, even though the fragment may live on.
		if (lifecycleActivity is SupplyTaskActivity) {
			presenter.observeTask((lifecycleActivity as SupplyTaskActivity).viewModel, viewLifecycleOwner)
		}
	}

	/**
	 * Sets a vertical linear layout and uses the presenter's adapter, so the rows shown are
	 * whatever the presenter puts into it.
	 */
	private fun initView() {
		binding.recyclerView.apply {
			layoutManager = LinearLayoutManager(context)
			adapter = presenter.fragmentAdapter
			addOnScrollListener(object : RecyclerView.OnScrollListener() {})

		}
	}

	companion object {
		fun create(): SupplyDefectReasonFragment {
			return SupplyDefectReasonFragment()
		}
	}
}
