package com.solvevan.coolncamp.views.home.home_dynamique

/** The current stay's view model is the stay detail's one (detail_sejour), under the name the DI uses. */
typealias SejourViewModel = com.solvevan.coolncamp.views.detail_sejour.SejourViewModel
