/*
 * Adds spacing around grid cells, choosing each cell's left and right offsets from its column so
 * the outer edges get full spacing and inner gaps are split in half between neighbours.
 */
package ru.calvotor.darkstore.featureattachments.presentation.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecorator(
    private val spanCount : Int,
    private val spacingLeft: Int,
    private val spacingRight : Int,
    private val spacingTop : Int,
    private val spacingBottom : Int,
    private val includeEdge : Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The column is the adapter position modulo spanCount: with spanCount 3, position 7 is
        // column 1.
        val position = parent.getChildAdapterPosition(view)%spanCount
        val params = view.layoutParams as RecyclerView.LayoutParams
        if (includeEdge){
            // With includeEdge, the view's own margins are subtracted, so margin plus offset
            // equals spacingTop or spacingBottom; without it, the raw spacing is added on top of
            // the margins.
            outRect.top = spacingTop - params.topMargin
            outRect.bottom = spacingBottom - params.bottomMargin

            // With spacingLeft and spacingRight of 16 and spanCount 3, the columns get left/right
            // offsets of 16/8, 8/8 and 8/16, so every inner gap is 8 + 8 = 16. When spanCount is
            // 1, the 0 branch matches first and both sides get full spacing.
            when (position) {
                0 -> {
                    outRect.left = spacingLeft
                    outRect.right = if (spanCount == 1) spacingRight else spacingRight / 2
                }
                spanCount - 1 -> {
                    outRect.left = spacingLeft / 2
                    outRect.right = spacingRight
                }
                else -> {
                    outRect.left = spacingLeft / 2
                    outRect.right = spacingRight / 2
                }
            }
        } else {
            outRect.top = spacingTop
            outRect.bottom = spacingBottom
            when (position) {
                0 -> {
                    outRect.left = spacingLeft
                    outRect.right = if (spanCount == 1) spacingRight else spacingRight / 2
                }
                spanCount - 1 -> {
                    outRect.left = spacingLeft / 2
                    outRect.right = spacingRight
                }
                else -> {
                    outRect.left = spacingLeft / 2
                    outRect.right = spacingRight / 2
                }
            }
        }
    }
}
