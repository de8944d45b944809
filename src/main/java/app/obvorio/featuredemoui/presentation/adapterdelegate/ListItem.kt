/*
 * Diffable list item: listId identifies it, calculatePayload defaults to no payload.
 */
package app.obvorio.featuredemoui.presentation.adapterdelegate

interface ListItem {
    val listId: String

    fun calculatePayload(oldItem: Any): Any? = null
}
