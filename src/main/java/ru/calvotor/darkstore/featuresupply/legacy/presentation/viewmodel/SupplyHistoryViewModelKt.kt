package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel
