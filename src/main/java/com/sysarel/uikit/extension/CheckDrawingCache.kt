package com.sysarel.uikit.extension

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

/**
 * The paths drawCheck works on: the whole checkmark, a measure of it, and the part of it that is
 * drawn for the current check fraction.
 */
internal class CheckDrawingCache(
    val checkPath: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val pathToDraw: Path = Path()
)
