/*
 * Rebuilds the shade path whenever the size changes and fills it in onDraw with one paint. The
 * path holds the whole view rectangle and the centred rounded window. With even-odd filling,
 * points inside both shapes are left unpainted, which is how the hole appears.
 */
package com.sysarel.customcomponents.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.extension.colorRes
import kotlin.math.min

/**
 * A shade laid over a camera preview with a clear rounded square in its middle, the window a code
 * is scanned through. The square is [CUT_OUT_FRACTION] of the view's shorter side.
 */
class CameraCutOut : View {

    private val shadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.colorRes(R.color.camera_cut_out_shade)
        style = Paint.Style.FILL
    }
    private val cornerRadius = resources.getDimension(R.dimen.camera_cut_out_corner_radius)
    private val shade = Path()
    private val window = RectF()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, a 1080×1920 view gives side 756 and a window from left 162, top 582 to
        // right 918, bottom 1338.
        val side = min(w, h) * CUT_OUT_FRACTION
        window.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
        // Reset first, so a resize does not add new shapes to the old ones.
        shade.reset()
        shade.fillType = Path.FillType.EVEN_ODD
        shade.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        shade.addRoundRect(window, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(shade, shadePaint)
    }

    companion object {
        private const val CUT_OUT_FRACTION = 0.7f
    }
}
