/*
 * Gives ViewPager pages a cover-flow look by shrinking and fading each page by its distance from a
 * point shifted right by paddingFactor; getFloat clamps the scale to [0.3, 1].
 */
package com.zalrador.comedychampion.ui.custom

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal const val SCALE = 0.05f

internal const val SCALE_MIN = 0.3f

internal const val SCALE_MAX = 1.0f

internal const val MIN_ALPHA = 0.5f

class CoverFlowTransformer : ViewPager.PageTransformer {

    var paddingFactor = 0.08f

    override fun transformPage(page: View, position: Float) {
        val offset = position - paddingFactor

        // Update the scale of the page
        val scale = getFloat(1 - abs(offset * SCALE), SCALE_MIN, SCALE_MAX)
        page.scaleX = scale
        page.scaleY = scale

        // Update the alpha of the page
        if (offset != 0f) {
            // Alpha maps 1 - |offset| from [0.3, 1] onto [0.5, 1]. For example, offset 0.5 gives
            // 0.5 + 0.2/0.7 × 0.5 ≈ 0.64, and any |offset| of 0.7 or more gives 0.5.
            page.alpha = (max(SCALE_MIN, 1 - abs(offset)) - SCALE_MIN) / (1 - SCALE_MIN) * (1 - MIN_ALPHA) + MIN_ALPHA
        }
    }

    private fun getFloat(value: Float, minValue: Float, maxValue: Float): Float {
        return min(maxValue, max(minValue, value))
    }
}
