/*
 * Submits a damage report, and uploads its photos as a separate multipart request against a report
 * id; both Singles subscribe on the IO scheduler.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.DamageReport
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.DamageReportService
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class DamageReportRepository @Inject constructor(private val service: DamageReportService) {

    fun sendDamageReports(damageReport: DamageReport): Single<BaseResponse<DamageReport>> =
        service.sendDamageReports(damageReport).subscribeOnIO()

    /**
     * Each file goes as one JPEG part named "images", under its own file name.
     */
    fun sendImages(damageReportId: Long, images: List<File>): Single<BaseResponse<Any>> =
        service.sendImages(
            damageReportId,
            images.map { file ->
                MultipartBody.Part.createFormData(
                    IMAGES_PART,
                    file.name,
                    file.asRequestBody(IMAGE_MEDIA_TYPE.toMediaTypeOrNull())
                )
            }
        ).subscribeOnIO()

    /**
     * asRequestBody reads each file only when the request body is written, so the files must still
     * exist when the Single runs.
     */
    companion object {
        // Two photos a.jpg and b.jpg become two parts, both named images, with file names a.jpg
        // and b.jpg.
        private const val IMAGES_PART = "images"
        // Every part is labelled with this type whatever the file's real format, and
        // toMediaTypeOrNull parses it again for each file.
        private const val IMAGE_MEDIA_TYPE = "image/jpeg"
    }
}
