/*
 * Two notification kinds, DEFAULT and SILENT, with no fields or methods.
 */
package app.obvorio.common.data

enum class NotificationType {
    DEFAULT,
    SILENT,
}
