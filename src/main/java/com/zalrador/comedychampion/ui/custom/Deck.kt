package com.zalrador.comedychampion.ui.custom

/**
 * Private to this file, so only Deck.kt can read it.
 */
private const val DEFAULT_PERCENTAGE_PADDING = 8
