package ru.calvotor.darkstore.featureattachments.presentation.viewmodel

const val MAX_ATTACHMENTS_AMOUNT = 30
/**
 * PDF uploads get twice the image timeout: 60_000 against 30_000.
 */
const val PDF_UPLOAD_TIMEOUT = 60_000L
const val IMAGE_UPLOAD_TIMEOUT = 30_000L
