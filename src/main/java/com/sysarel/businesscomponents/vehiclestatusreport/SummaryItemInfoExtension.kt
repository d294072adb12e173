package com.sysarel.businesscomponents.vehiclestatusreport

import com.sysarel.businesscomponents.camera.CameraMedia

/**
 * The picture this summary item asks for, with its file if already taken.
 */
fun SummaryItemInfo.toCameraMedia(): CameraMedia = CameraMedia(
    id = id,
    title = title,
    subtitle = subtitle,
    hint = hint,
    media = file
)
