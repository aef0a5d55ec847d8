package com.pelridex.mersal.data

/** The trend listener's name for the search trend model. */
typealias SearchTrendModel = app.model.SearchTrendModel
