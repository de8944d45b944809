/*
 * Items are matched across updates by listId; the payload defaults to none.
 */
package ru.calvotor.darkstore.featuredemoui.presentation.adapterdelegate

interface ListItem {
    val listId: String
    fun calculatePayload(oldItem: Any): Any? = null
}
