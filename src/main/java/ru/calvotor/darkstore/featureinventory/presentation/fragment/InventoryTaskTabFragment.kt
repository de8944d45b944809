/*
 * Hosts a ViewPager of inventory task tabs linked to a TabLayout, and relays barcode and
 * product-id events to its child fragments. The pager adapter is given childFragmentManager, so
 * the pages become this fragment's children. Each handler searches that manager's fragments and
 * forwards to the first one that implements the matching contract. If no child matches, the event
 * is dropped.
 */
package ru.calvotor.darkstore.featureinventory.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.feature_inventory.databinding.FragmentInventoryTaskTabBinding
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryTaskTabAdapter

class InventoryTaskTabFragment : Fragment(), BarcodeHandlerContract, ProductIdHandlerContract {

    private lateinit var binding: FragmentInventoryTaskTabBinding

    companion object {
        fun create(): InventoryTaskTabFragment = InventoryTaskTabFragment()
    }

    private fun initViews() {
        with(binding) {
            // A new adapter is built each time the view is created, using the child fragment
            // manager and the current context.
            viewPager.adapter = InventoryTaskTabAdapter(childFragmentManager, requireContext())
            tabLayout.setupWithViewPager(binding.viewPager)
        }
    }

    override fun handleBarcode(barcode: String) {
        (childFragmentManager.fragments.firstOrNull { it is BarcodeHandlerContract } as? BarcodeHandlerContract)
                ?.handleBarcode(barcode)
    }

    override fun handleProductId(productId: String) {
        (childFragmentManager.fragments.firstOrNull { it is ProductIdHandlerContract } as? ProductIdHandlerContract)
                ?.handleProductId(productId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInventoryTaskTabBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initViews()
    }
}
