/*
 * A linear layout manager that pins the last adapter item to the bottom padding edge whenever the
 * list is shorter than the RecyclerView. All other items keep their normal positions, so the free
 * space ends up above that last item.
 */
package ru.calvotor.darkstore.coreui.widget

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FooterLinearLayoutManager(context: Context): LinearLayoutManager(context) {

    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val position = (child.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        // Only the item at the last adapter position gets shifted.
        val lastElement = position >= itemCount - 1
        if (lastElement) {
            // Example: with a height of 1000 and a bottom padding of 20, the target is 980. A last
            // item ending at 700 is moved down by 280, and `top` moves by the same amount so the
            // item keeps its height.
            val bottomPosition = height - paddingBottom
            if (bottom < bottomPosition) {
                val offset = bottomPosition - bottom
                super.layoutDecoratedWithMargins(child, left, top + offset, right, bottom + offset)
            } else {
                super.layoutDecoratedWithMargins(child, left, top, right, bottom)
            }
        } else {
            super.layoutDecoratedWithMargins(child, left, top, right, bottom)
        }
    }
}
