/*
 * Shows a roll cage evaluation form in a RecyclerView built from RollCageEvaluationFragmentField
 * items, each drawn by a holder picked by its ViewType. getItemViewType turns the ViewType into
 * its ordinal, and onCreateViewHolder turns that number back into the ViewType to build the
 * holder, so the enum order is the key both sides share. Full binds dispatch on the item's
 * ViewType. Partial binds use EvaluationDiffUtil payloads to call the same bind methods only for
 * the named parts. Each field carries its own value and callback, which are handed to the holder
 * on every bind.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.coreui.holder.RadioEditViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldExpandableListBinding
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldRatingBarBinding
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EvaluationCategory
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.diffutil.EvaluationDiffUtil
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.ExpandableListViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.RatingViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEvaluationFragmentField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEvaluationFragmentField.ViewType

/**
 * Limit handed to the comment input's character counter in bindComment.
 */
const val CHARACTER_COUNT = 500

class RollCageEvaluationAdapter : ListAdapter<RollCageEvaluationFragmentField,
        RecyclerView.ViewHolder>(EvaluationDiffUtil()) {

    /**
     * The enum ordinal is the view type, so HEADER and QUESTION get separate recycling pools even
     * though both use TextFieldViewHolder with the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch hands the raw item to a bind method that casts the holder, and the item's
        // value, to the types its view type implies.
        when (item.viewType) {
            ViewType.HEADER -> bindHeader(item, holder)
            ViewType.STARTS -> bindStars(item, holder)
            ViewType.QUESTION -> bindQuestion(item, holder)
            ViewType.CATEGORIES_LIST -> bindCategoryList(item, holder as ExpandableListViewHolder)
            ViewType.COMMENT -> bindComment(item, holder)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Indexes ViewType.values() with the ordinal from getItemViewType; both read the same
        // enum, so they stay in step.
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ViewType.STARTS -> RatingViewHolder(
                FieldRatingBarBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ViewType.QUESTION -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ViewType.CATEGORIES_LIST -> ExpandableListViewHolder(
                FieldExpandableListBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ViewType.COMMENT -> RadioEditViewHolder(
                RowCancelOrderBinding.inflate(inflater, parent, false)
            )
        }
    }

    private fun bindHeader(field: RollCageEvaluationFragmentField, holder: RecyclerView.ViewHolder) {
        (holder as TextFieldViewHolder).run {
            // The value is a string resource id, resolved with the holder's context and shown in
            // the headline style; the holder's own header view is hidden on every bind.
            setTextValue(context.getString(field.value as Int), styleRes = R.style.text_headline_bold_44_48)
            headerView.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * A value that is not a Float reaches the rating holder as null, and onRatingChanged is passed
     * along with it on every bind.
     */
    private fun bindStars(field: RollCageEvaluationFragmentField, holder: RecyclerView.ViewHolder) {
        (holder as RatingViewHolder).bindRating(field.value as? Float, field.onRatingChanged)
    }

    private fun bindQuestion(field: RollCageEvaluationFragmentField, holder: RecyclerView.ViewHolder) {
        with(holder as TextFieldViewHolder) {
            setTextValue(context.getString(field.value as Int), styleRes = R.style.text_headline_bold_32_36)
            headerView.visibility = View.GONE
            // Sets both vertical paddings on each bind, padding_xl above and padding_m below, and
            // keeps the holder's existing left and right paddings.
            rootView.setPadding(
                rootView.paddingLeft,
                context.resources.getDimensionPixelOffset(R.dimen.padding_xl),
                rootView.paddingRight,
                context.resources.getDimensionPixelOffset(R.dimen.padding_m)
            )
        }
    }

    /**
     * The value is cast unchecked to List<EvaluationCategory> and passed, together with
     * field.callback, to bindParentCategories.
     */
    private fun bindCategoryList(field: RollCageEvaluationFragmentField, holder: RecyclerView.ViewHolder) {
        (holder as ExpandableListViewHolder).bindParentCategories(
            field.value as List<EvaluationCategory>,
            field.callback
        )
    }

    private fun bindComment(field: RollCageEvaluationFragmentField, holder: RecyclerView.ViewHolder) {
        with(holder as RadioEditViewHolder) {
            setHint(R.string.roll_cage_evaluation_comment)
            // A value that is not a String is passed as null text; the counter is then capped at
            // CHARACTER_COUNT.
            setTextValue(field.value as? String)
            setCharacterCounter(CHARACTER_COUNT, true)
            // Hides the radio parts of the shared row layout so only the text input is left, then
            // clears the top padding of both the row and the input.
            radioBtn.visibility = View.GONE
            radioContent.visibility = View.GONE
            inputMargin.visibility = View.GONE
            rootView.setPadding(
                rootView.paddingLeft,
                context.resources.getDimensionPixelOffset(R.dimen.zero_padding),
                rootView.paddingRight,
                rootView.paddingBottom
            )
            inputContent.setPadding(
                inputContent.paddingLeft,
                context.resources.getDimensionPixelOffset(R.dimen.zero_padding),
                inputContent.paddingRight,
                inputContent.paddingBottom
            )
            // A new callback object is set on every bind, so edits go to the callback of the field
            // bound last; a null text is passed on as an empty string.
            fieldCallback = (object : RadioEditViewHolder.InputHolderCallback {
                override fun onInputFieldChanged(text: String?) {
                    field.callback.invoke(text.orEmpty())
                }
            })
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, a full bind runs: the Adapter's payload version calls the two-argument
        // onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // The parts named in every payload are rebound
            @Suppress("UNCHECKED_CAST")
            val listPayload = payloads.flatMap { (it as? List<*>).orEmpty() }
                .filterIsInstance<EvaluationDiffUtil.Payload>().distinct()
            val item = getItem(position)
            // A payload that is not a list adds no part.
            listPayload.forEach { payload ->
                when (payload) {
                    // Each part calls the same bind method as a full bind, and that method casts
                    // the holder to the part's type, so a payload has to match the item's view
                    // type. For example, payloads [[STARTS], [STARTS]] reduce to a single STARTS
                    // bind after distinct().
                    EvaluationDiffUtil.Payload.HEADER -> bindHeader(item, holder)
                    EvaluationDiffUtil.Payload.STARTS -> bindStars(item, holder)
                    EvaluationDiffUtil.Payload.CATEGORIES_LIST -> bindCategoryList(item, holder)
                    EvaluationDiffUtil.Payload.COMMENT -> bindComment(item, holder)
                    EvaluationDiffUtil.Payload.QUESTION -> bindQuestion(item, holder)
                }
            }
        }
    }
}
