package com.payu.ui.model.models

/** What a field's tooltip shows: a title, a message and an optional image resource. */
data class ToolTipModel(val title: String?, val message: String?, val image: Int?)
