/*
 * Extension helpers on a Compose DrawScope that draw parts of selection controls: a bordered
 * square, an animated checkmark, a ring and a filled dot. Each call draws only into the current
 * scope and keeps no state. drawCheck rebuilds its path on every call, so callers animate it by
 * redrawing with a new checkFraction.
 */
package com.sysarel.uikit.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

fun DrawScope.drawBox(
    boxColor: Color,
    borderColor: Color,
    strokeWidth: Float,
) {
    // Both rects use size.width for width and height, so the box is square even in a non-square
    // scope. For width 20 and stroke 2, the fill is 16x16 at (2,2). The border rect is 18x18 at
    // (1,1), so its centered stroke reaches exactly 0..20.
    val stroke = Stroke(strokeWidth)
    //box
    drawRect(
        color = boxColor,
        size = Size(size.width - 2 * strokeWidth, size.width - 2 * strokeWidth),
        topLeft = Offset(strokeWidth, strokeWidth),
        style = Fill
    )
    //border
    drawRect(
        color = borderColor,
        size =
        Size(size.width - strokeWidth, size.width - strokeWidth),
        topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
        style = stroke
    )

}

/**
 * At a crossCenterGravitationFraction of 0 this draws the plain check. At 1, every y fraction and
 * the mid x become 0.5, leaving a flat line from 0.2 to 0.8 of the width.
 */
fun DrawScope.drawCheck(
    checkColor: Color,
    checkFraction: Float,
    crossCenterGravitationFraction: Float,
    strokeWidthPx: Float,
) {
    val stroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Square)
    val width = size.width

    // Fractions of the width for the mid-point of the checkmark, pulled towards the center.
    val xOffsetCheckMidFraction = lerp(
        0.4f,
        crossCenterGravitationFraction
    )
    val yOffsetCheckMidFraction = lerp(
        0.7f,
        crossCenterGravitationFraction
    )

    // Y fractions of the width for the start and end points of the checkmark, pulled towards the center.
    val yOffsetCheckStartFraction = lerp(
        0.5f,
        crossCenterGravitationFraction
    )
    val yOffsetCheckEndFraction =
        lerp(
            0.3f,
            crossCenterGravitationFraction
        )
    // A fresh cache is built for each call.
    with(
        CheckDrawingCache()
    ) {
        checkPath.reset()
        checkPath.moveTo(width * 0.2f, width * yOffsetCheckStartFraction)
        checkPath.lineTo(width * xOffsetCheckMidFraction, width * yOffsetCheckMidFraction)
        checkPath.lineTo(width * 0.8f, width * yOffsetCheckEndFraction)

        // Scale length of path based on current portion of animation that is completed.
        pathMeasure.setPath(checkPath, forceClosed = false)
        pathToDraw.reset()
        // Only the first checkFraction of the path length is copied: 0.5 draws half the check, and
        // 1 draws all of it.
        pathMeasure.getSegment(
            startDistance = 0f,
            stopDistance = pathMeasure.length * checkFraction,
            destination = pathToDraw,
            startWithMoveTo = true
        )

        drawPath(path = pathToDraw, color = checkColor, style = stroke)
    }
}


fun DrawScope.drawRadio(color: Color, strokeWidth: Dp, radioButtonSize: Dp) {
    // Subtracting half the stroke keeps the ring's outer edge on radioButtonSize / 2. For 20dp
    // with a 2dp stroke, the radius is 9dp and the ring spans 8..10dp.
    val halfSize = radioButtonSize / 2f
    val strokeWidthPx = strokeWidth.toPx()
    drawCircle(
        color = color,
        radius = halfSize.toPx() - strokeWidthPx / 2f,
        style = Stroke(width = strokeWidthPx)
    )
}

fun DrawScope.drawCycle(color: Color, cycleSize: Dp) {
    drawCircle(
        color = color,
        radius = (cycleSize / 2).toPx(),
    )
}

/**
 * Moves a toward 0.5 by percentage. For a = 0.7 and percentage 0.5, it gives 0.6.
 */
private fun lerp(a: Float, percentage: Float): Float {
    return a + percentage * (0.5f - a)
}
