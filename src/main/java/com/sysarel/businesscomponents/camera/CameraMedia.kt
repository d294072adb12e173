package com.sysarel.businesscomponents.camera

import java.io.File

/**
 * One picture to take: its texts on the camera screen and, once taken, the file.
 */
data class CameraMedia(
    val id: Int,
    val title: String? = null,
    val subtitle: String? = null,
    val hint: String? = null,
    var media: File? = null
)
