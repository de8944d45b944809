/*
 * Shows a scrolling list that takes its adapter from the injected WriteOffProductTotalPresenter,
 * and gives that presenter the host activity's product view model. The host must be a
 * WriteOffTaskActivity. onAttach injects the presenter through that activity's component, and
 * onViewCreated passes its productViewModel with the view lifecycle owner before initUI attaches
 * the adapter.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffProductTotalLayoutBinding
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductTotalPresenter

class WriteOffProductTotalFragment : Fragment() {

    /**
     * Assigned in onCreateView, so initUI and anything else that touches it must run after that
     * callback.
     */
    private lateinit var binding: WriteOffProductTotalLayoutBinding

    /**
     * Filled by the activity component in onAttach; under any other host it stays unset and the
     * first read throws.
     */
    @Inject lateinit var presenter: WriteOffProductTotalPresenter

    private fun initUI() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Only the start of a user drag hides the keyboard; idle and settling
                        // transitions pass straight through.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            CommonUtils.hideKeyboard(activity, recyclerView)
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                }
            )
        }
    }

    /**
     * Injection runs before super.onAttach, so the presenter is ready before any later lifecycle
     * callback uses it.
     */
    override fun onAttach(context: Context) {
        (activity as? WriteOffTaskActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WriteOffProductTotalLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? WriteOffTaskActivity)?.also {
            presenter.setProductViewModel(it.productViewModel, viewLifecycleOwner)
        }

        initUI()
    }

    companion object {
        fun create() = WriteOffProductTotalFragment()
    }
}
