@file:JvmName("CoverFlowTransformerKt")

package com.zalrador.comedychampion.ui.custom

/**
 * Scale drops 0.05 per page of offset; offset 2 gives 0.9.
 */
internal const val SCALE = 0.05f

internal const val SCALE_MIN = 0.3f

internal const val SCALE_MAX = 1.0f

internal const val MIN_ALPHA = 0.5f
