/*
 * Names two notification kinds, DEFAULT and SILENT, as an enum.
 */
package ru.calvotor.darkstore.common.data

enum class NotificationType { DEFAULT, SILENT }
