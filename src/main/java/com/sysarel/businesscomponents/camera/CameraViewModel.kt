/*
 * Tracks a capture sequence: each captured file is attached to the next expected item of
 * inputCameraMediaList and appended to an output list, whose size acts as the cursor for both the
 * current item and the progress text. fillCameraMediaList pads the remaining items with copies
 * that have no media.
 */
package com.sysarel.businesscomponents.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import java.io.File
import javax.inject.Inject

class CameraViewModel @Inject constructor(
) : ViewModel() {
    private companion object {
        private const val DEFAULT_MEDIA_ID = 1
        private const val CURRENT_PROGRESS_DELIMITER = "|"
        private const val CURRENT_PROGRESS_SEPARATOR = "/"
    }

    private val outputCameraMediaList: MutableList<CameraMedia> = mutableListOf()

    private val cameraMediaListMutableLiveData: MutableLiveData<List<CameraMedia>> = MutableLiveData()
    val cameraMediaListLiveData: LiveData<List<CameraMedia>> = cameraMediaListMutableLiveData.asLiveData()

    var inputCameraMediaList: List<CameraMedia> = listOf(CameraMedia(DEFAULT_MEDIA_ID))

    val currentProgress
        get() = """${(outputCameraMediaList.size + 1)}$CURRENT_PROGRESS_SEPARATOR${inputCameraMediaList.size} $CURRENT_PROGRESS_DELIMITER """

    val currentCameraMedia: CameraMedia
        get() = inputCameraMediaList[outputCameraMediaList.size]

    fun addMedia(media: File) {
        // Sets media on the input item itself and appends that same instance, so both lists share
        // it.
        outputCameraMediaList.add(currentCameraMedia.apply { this.media = media })
        cameraMediaListMutableLiveData.postValue(outputCameraMediaList)
    }

    fun fillCameraMediaList(): List<CameraMedia> {
        val inputMediaListToBeAppendedToOutputMediaList = inputCameraMediaList.subList(
            fromIndex = outputCameraMediaList.size, toIndex = inputCameraMediaList.size
        ).map { inputCameraMedia ->
            CameraMedia(
                id = inputCameraMedia.id,
                title = inputCameraMedia.title,
                subtitle = inputCameraMedia.subtitle,
                hint = inputCameraMedia.hint,
                media = null
            )
        }

        outputCameraMediaList.addAll(inputMediaListToBeAppendedToOutputMediaList)
        return outputCameraMediaList
    }
}
