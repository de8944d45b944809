/*
 * Shows supply-package fields in a RecyclerView, picking a view holder for each field type and
 * binding headers, hints, buttons and product rows. New lists arrive through replaceWithDiffUtil.
 * It compares the defect product rows with the current ones by product id and package id,
 * splitting them into newly added rows and rows whose defective quantity changed. Depending on
 * those counts, it either dispatches a DiffUtil result at once or first scrolls the affected row
 * into full view and dispatches once scrolling stops. A generation counter shared by these
 * deferred steps lets any later replaceWithDiffUtil call cancel a pending one.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldSubheaderProductsBinding
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskFragmentAdapter
import ru.calvotor.darkstore.featuresupply.presentation.adapter.diff.SupplyPackageProductDiffCallback
import ru.calvotor.darkstore.featuresupply.presentation.adapter.holder.SupplyPackageTaskProductItemHolder
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.*

class SupplyPackageDefectAdapter(
   private val imageLoader: ImageLoader
) : SwipeableAbstractAdapter<SupplyPackageTaskFragmentField>() {

   // Counts replaceWithDiffUtil calls. Each deferred dispatch captures the value current when it
   // was scheduled and runs only if no newer call has incremented it since.
   private var updateGeneration = 0

   // The enum ordinal serves as the view type, and onCreateViewHolder turns it back through
   // values(), so both sides depend on the same enum order.
   override fun getItemViewType(position: Int): Int {
      return list[position].viewType.ordinal
   }

   // The branch depends on two counts: inserts (new defect rows) and changes (defect rows whose
   // quantity differs). When both counts are 1, or neither is 1, the diff is dispatched at once.
   // For example, 0 inserts and 0 changes, or 1 and 1, dispatch directly. 0 inserts with 1 change,
   // or 3 inserts with 1 change, take the change branch. 1 insert with 0 changes takes the insert
   // branch.
   fun replaceWithDiffUtil(fragmentFields: List<SupplyPackageTaskFragmentField>) {
      // The counter is incremented before any early return, so even a direct dispatch invalidates
      // callbacks still waiting from an earlier call.
      val generation = ++updateGeneration
      // With no current items there is nothing to compare against, so the whole list is dispatched
      // without scrolling.
      if (list.isEmpty()) {
         calculateDiffAndDispatch(fragmentFields)
         return
      }

      val inserts: List<SupplyPackageTaskFragmentField> = calculateAddedProductFields(fragmentFields)
      val changes: List<SupplyPackageTaskFragmentField> = calculateUpdatedProductField(fragmentFields)

      val hasMakeNotSingleChange = inserts.isNotEmpty() && inserts.size == 1
      val hasUpdateSingleChange = changes.isNotEmpty() && changes.size == 1
      val hasSingleChange = hasMakeNotSingleChange == hasUpdateSingleChange

      if (hasSingleChange) {
         calculateDiffAndDispatch(fragmentFields)
      } else {
         if (changes.isNotEmpty()) {
            // The index is looked up in the new list because the diff has not been applied yet.
            // The dispatch with sendUpdate = true waits until the scroll to that row has settled.
            scrollToPositionAndExecute(fragmentFields.indexOf(changes.first())) {
               // Skips the dispatch if another replaceWithDiffUtil call ran while the scroll was
               // in progress, because a newer list has already been dispatched.
               if (generation == updateGeneration) {
                  calculateDiffAndDispatch(fragmentFields, sendUpdate = true)
               }
            }
         } else if (inserts.isNotEmpty()) {
            // The added product is first shown with a zero defect quantity and switched
            // to its real value once scrolled into view, so the change is visible
            val safeList = fragmentFields.toMutableList()
            val updateOld = inserts.first()
            // The added row's index in the new list is used both to scroll and, later, to put the
            // real row back.
            val updateOldIndex = safeList.indexOf(updateOld)
            val updateOldValue = updateOld.value as SupplyPackageTaskProduct
            // The copy differs from the real row only in defectiveQuantity, so it keeps the same
            // product id and package id.
            val updateNew = updateOld.copy(value = updateOldValue.copy(defectiveQuantity = 0))

            safeList[updateOldIndex] = updateNew
            // The runnable fires on the pre-draw that follows this dispatch, so the scroll starts
            // once the zero-quantity row has been laid out.
            calculateDiffAndDispatch(safeList) {
               scrollToPositionAndExecute(updateOldIndex) {
                  if (generation == updateGeneration) {
                     safeList[updateOldIndex] = updateOld
                     calculateDiffAndDispatch(safeList, sendUpdate = true)
                  }
               }
            }
         } else {
            calculateDiffAndDispatch(fragmentFields)
         }
      }
   }

   // If the adapter is not attached, execute is called at once.
   private fun scrollToPositionAndExecute(position: Int, execute: () -> Unit) {
      val rv = recyclerView ?: return execute()
      // Throws ClassCastException if the RecyclerView uses any other kind of layout manager.
      val layoutManager = rv.layoutManager as LinearLayoutManager

      // Only completely visible rows count, so a row cut off at an edge still triggers a scroll.
      // When no row is completely visible, both calls return RecyclerView.NO_POSITION (-1), the
      // range is -1..-1, and any real position takes the scroll branch.
      val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
      val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

      if (position in firstVisible..lastVisible) {
         execute()
      } else {
         val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
               super.onScrollStateChanged(recyclerView, newState)

               // The listener removes itself before running execute, so later scrolls by the user
               // do not run it again.
               if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                  rv.removeOnScrollListener(this)
                  execute()
               }
            }
         }

         rv.addOnScrollListener(listener)
         // Smooth scrolling is asynchronous, so the listener is added before the scroll starts and
         // execute waits for the idle state.
         rv.smoothScrollToPosition(position)
      }
   }

   // Applies updateList through a DiffUtil result and runs externalRunnable once the change
   // reaches the pre-draw stage, or at once when the adapter is not attached.
   private fun calculateDiffAndDispatch(
      updateList: List<SupplyPackageTaskFragmentField>,
      sendUpdate: Boolean = false,
      externalRunnable: (() -> Unit)? = null
   ) {
      // The diff is built from list and updateList, so it is computed before replaceNoNotify
      // receives updateList. sendUpdate is passed to the callback unchanged.
      val diff = SupplyPackageProductDiffCallback(list, updateList, sendUpdate)
      // calculateDiff runs on the calling thread and, with this overload, also detects moved rows.
      val result = DiffUtil.calculateDiff(diff)
      // The one-shot pre-draw hook is registered before the notifications, so it runs on the pass
      // that draws these updates. With no RecyclerView the ?. call registers nothing.
      recyclerView?.doOnPreDraw { externalRunnable?.invoke() }
      result.dispatchUpdatesTo(this)
      replaceNoNotify(updateList)
      // Covers the unattached case, where no pre-draw hook could be registered above.
      if (recyclerView == null) externalRunnable?.invoke()
   }

   // Returns the defect rows of updateList whose product id and package id pair matches no defect
   // row in list. For example, if list holds product 5 in package 1 and updateList holds products
   // 5 and 7 in package 1, only the row for 7 is returned. Rows of other view types are never
   // returned and never matched.
   private fun calculateAddedProductFields(updateList: List<SupplyPackageTaskFragmentField>): List<SupplyPackageTaskFragmentField> {
      return updateList.filter {
         if (it.viewType != SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM) return@filter false
         list.none { current ->
            if (current.viewType != SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM) return@none false
            // Both casts assume every defect row carries a SupplyPackageTaskProduct; any other
            // value throws ClassCastException.
            val product = current.value as SupplyPackageTaskProduct
            val newProduct = it.value as SupplyPackageTaskProduct

            val isSameProduct = product.productInfo.productId == newProduct.productInfo.productId
            val isSamePackage = product.packageId == newProduct.packageId
            return@none isSameProduct && isSamePackage
         }
      }
   }

   // Returns the defect rows of updateList that match a current defect row by product id and
   // package id but differ in defectiveQuantity. For example, product 5 in package 1 going from 2
   // to 3 defective is returned, while an unchanged quantity or a new pair is not. The returned
   // instances come from updateList, so indexOf can find them there.
   private fun calculateUpdatedProductField(updateList: List<SupplyPackageTaskFragmentField>): List<SupplyPackageTaskFragmentField> {
      return updateList.filter {
         if (it.viewType != SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM) return@filter false
         list.any { current ->
            if (current.viewType != SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM) return@any false
            val product = current.value as SupplyPackageTaskProduct
            val newProduct = it.value as SupplyPackageTaskProduct

            val isSameProduct = product.productInfo.productId == newProduct.productInfo.productId
            val isSamePackage = product.packageId == newProduct.packageId
            val isChangeDefect = product.defectiveQuantity != newProduct.defectiveQuantity
            return@any isSameProduct && isSamePackage && isChangeDefect
         }
      }
   }

   // Maps the ordinal from getItemViewType back to the enum. The three product row types share one
   // layout and holder class, and bindContent tells them apart by the viewType it receives.
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
      val inflater = LayoutInflater.from(parent.context)

      return when (SupplyPackageTaskViewType.values()[viewType]) {
         SUPPLY_PACKAGE_INFORMER -> {
            val itemBinding = FieldInformerBinding.inflate(inflater, parent, false)
            InformerFieldViewHolder(itemBinding)
         }

         SUPPLY_PACKAGE_HEADER -> {
            val itemBinding = FieldHeaderListBinding.inflate(inflater, parent, false)
            HeaderFieldViewHolder(itemBinding)
         }

         SUPPLY_PACKAGE_TEMPERATURE_TITLE -> {
            val itemBinding = FieldSubheaderProductsBinding.inflate(inflater, parent, false)
            SupplyTaskFragmentAdapter.ProductSubheaderViewHolder(itemBinding)
         }

         SUPPLY_PACKAGE_TASK_PRODUCT_ITEM -> {
            val itemBinding = RowEditOrderBinding.inflate(inflater, parent, false)
            SupplyPackageTaskProductItemHolder(itemBinding)
         }

         SUPPLY_PACKAGE_TASK_PRODUCT_DISCREPANCY_ITEM -> {
            val itemBinding = RowEditOrderBinding.inflate(inflater, parent, false)
            SupplyPackageTaskProductItemHolder(itemBinding)
         }

         SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM -> {
            val itemBinding = RowEditOrderBinding.inflate(inflater, parent, false)
            SupplyPackageTaskProductItemHolder(itemBinding)
         }

         SUPPLY_PACKAGE_HIVE_BUTTON -> {
            val itemBinding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
            InteractionButtonViewHolder(itemBinding, inflater)
         }

         SUPPLY_PACKAGE_TASK_HINT -> {
            val itemBinding = FieldTextAttributeBinding.inflate(inflater, parent, false)
            TextFieldViewHolder(itemBinding)
         }

         SUPPLY_PACKAGE_DEFECT_HINT -> {
            val itemBinding = FieldTextAttributeBinding.inflate(inflater, parent, false)
            TextFieldViewHolder(itemBinding)
         }
      }
   }

   // Full binds go through the payload overload with an empty list, so each branch handles both
   // kinds of bind in one place.
   override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
      onBindViewHolder(holder, position, emptyList())
   }

   // Each branch casts holder and item.value to the types its view type implies; a field whose
   // value does not match throws ClassCastException.
   override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: List<Any?>) {
      val item = list[position]

      when (item.viewType) {
         SUPPLY_PACKAGE_INFORMER -> {}

         SUPPLY_PACKAGE_HEADER -> {
            val headerViewHolder = holder as HeaderFieldViewHolder
            // For headers, value is a string resource id rather than text.
            val title = item.value as Int
            headerViewHolder.setTextValue(title)
         }

         SUPPLY_PACKAGE_TEMPERATURE_TITLE -> {
            val headerViewHolder = holder as SupplyTaskFragmentAdapter.ProductSubheaderViewHolder
            val headerResId = item.value as Int
            headerViewHolder.headerView.setText(headerResId)

            // Only the cooling and freezing subheaders get an icon; any other resource id hides
            // the image.
            when (headerResId) {
               R.string.supply_goods_subheader_cooling -> {
                  headerViewHolder.setImageResource(R.drawable.ic_cooling)
               }

               R.string.supply_goods_subheader_freezing -> {
                  headerViewHolder.setImageResource(R.drawable.ic_freezing)
               }

               else -> {
                  headerViewHolder.image.visibility = View.GONE
               }
            }
         }

         SUPPLY_PACKAGE_TASK_PRODUCT_ITEM -> {
            val productViewHolder = holder as SupplyPackageTaskProductItemHolder
            val product = item.value as SupplyPackageTaskProduct

            // The payloads are forwarded unchanged, so the holder decides between a partial and a
            // full bind.
            productViewHolder.bindContent(
               product = product,
               adapterPosition = position,
               imageLoader = imageLoader,
               viewType = item.viewType,
               clickListener = item.clickListener,
               swipeCallback = item.swipeListener,
               payloads = payloads
            )
         }

         SUPPLY_PACKAGE_TASK_PRODUCT_DISCREPANCY_ITEM -> {
            val productViewHolder = holder as SupplyPackageTaskProductItemHolder
            val product = item.value as SupplyPackageTaskProduct

            productViewHolder.bindContent(
               product = product,
               adapterPosition = position,
               imageLoader = imageLoader,
               viewType = item.viewType,
               clickListener = item.clickListener,
               swipeCallback = item.swipeListener,
               payloads = payloads
            )
         }

         SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM -> {
            val productViewHolder = holder as SupplyPackageTaskProductItemHolder
            val product = item.value as SupplyPackageTaskProduct

            productViewHolder.bindContent(
               product = product,
               adapterPosition = position,
               imageLoader = imageLoader,
               viewType = item.viewType,
               clickListener = item.clickListener,
               swipeCallback = item.swipeListener,
               payloads = payloads
            )
         }

         SUPPLY_PACKAGE_HIVE_BUTTON -> {
            val buttonViewHolder = holder as InteractionButtonViewHolder
            // The list is unchecked, so filterIsInstance drops any element that is not an
            // InteractBtn instead of failing.
            val btnList = item.value as List<*>
            buttonViewHolder.bindButtons(list = btnList.filterIsInstance<HiveInteractButtonView.InteractBtn>())
            val container = buttonViewHolder.rootView

            val paddingTop = buttonViewHolder.context.resources.getDimensionPixelSize(R.dimen.padding_xl)

            val paddingBottom = buttonViewHolder.context.resources.getDimensionPixelSize(R.dimen.hub_boxing_list_padding_bottom)

            // Left and right padding keep the layout's values; only top and bottom come from the
            // two dimension resources.
            container.setPadding(container.paddingLeft, paddingTop, container.paddingRight, paddingBottom)
         }

         SUPPLY_PACKAGE_TASK_HINT -> {
            val textFieldViewHolder = holder as TextFieldViewHolder
            val hintId = item.value as Int

            textFieldViewHolder.clickable = false
            val container = textFieldViewHolder.content

            // getDimension returns a float and toInt truncates it, whereas the other branches use
            // getDimensionPixelSize, which rounds.
            val paddingTop =
               textFieldViewHolder.content.resources.getDimension(R.dimen.padding_activity_side)
                  .toInt()

            container.setPadding(
               container.paddingLeft,
               paddingTop,
               container.paddingRight,
               container.paddingBottom
            )

            textFieldViewHolder.setTextValue(hintId, R.attr.text2Color)
         }

         SUPPLY_PACKAGE_DEFECT_HINT -> {
            val textFieldViewHolder = holder as TextFieldViewHolder
            val hintId = item.value as Int

            // The same padding above and below, together with the centring further down, places
            // the hint in the middle of its row.
            val paddingPx = textFieldViewHolder.content.resources
               .getDimensionPixelSize(R.dimen.padding_xxxl)

            textFieldViewHolder.clickable = false
            val container = textFieldViewHolder.content
            container.setPadding(container.paddingLeft, paddingPx, container.paddingRight, paddingPx)
            textFieldViewHolder.setTextValue(hintId, R.attr.text2Color)

            val textView = textFieldViewHolder.textView
            // Assumes the text view sits in a RelativeLayout; any other layout params throw
            // ClassCastException. CENTER_IN_PARENT centres the view, and gravity centres the text
            // inside it.
            val params = (textView.layoutParams as RelativeLayout.LayoutParams)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            textView.gravity = Gravity.CENTER
         }
      }
   }
}
