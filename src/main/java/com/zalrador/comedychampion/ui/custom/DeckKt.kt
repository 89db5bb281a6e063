@file:JvmName("DeckKt")

package com.zalrador.comedychampion.ui.custom

/**
 * Private to this file, so only DeckKt.kt can read it.
 */
private const val DEFAULT_PERCENTAGE_PADDING = 8
