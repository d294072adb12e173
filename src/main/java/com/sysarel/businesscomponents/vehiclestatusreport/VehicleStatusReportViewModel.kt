/*
 * Backs a vehicle status report screen. It keeps the list of report images and a live count of
 * those whose file exists on disk. It sends the damage report, its images and the
 * end-of-reservation request through the fleet API. Each request posts a loading state and then
 * its outcome into its own observable stream. Every subscription is added to one disposable
 * container, which is cleared when the view model goes away.
 */
package com.sysarel.businesscomponents.vehiclestatusreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.DamageReport
import com.sysarel.fleetapi.model.Reservation
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.repository.reservation.LatLng
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject

class VehicleStatusReportViewModel @Inject constructor(
    private val api: FleetAPI
) : ViewModel() {

    /**
     * Holds every request subscription so onCleared can dispose them together; once disposed, a
     * request still running no longer posts its result.
     */
    private val compositeDisposable = CompositeDisposable()

    /* Actual count of the image list, not taking into account items without an existing file */
    private val actualImageCountMutable = MutableLiveData<Int>()
    var actualImageCount: LiveData<Int> = actualImageCountMutable.asLiveData()

    /**
     * The backing list object is never replaced: assigning a different list copies its elements
     * into the existing one, so anyone holding this list sees the new contents, while assigning
     * the same list skips the copy but still recounts.
     */
    var imageItemList: MutableList<SummaryItemInfo> = ArrayList()
        set(value) {
            // Update the field with the new image list
            if (value !== field) {
                // Clearing before copying is only done for a different list, because clearing the
                // very list being copied from would leave it empty.
                field.clear()
                field.addAll(value)
            }
            // Update actual count of images
            val validImageList = getValidImageList(value)
            // For example, three items where one has no file and one points to a deleted file post
            // a count of 1.
            actualImageCountMutable.postValue(validImageList.size)
        }

    private val reportMutableLiveData = SingleLiveEvent<Resource<BaseResponse<DamageReport>>>()
    private val reportImagesMutableLiveData = SingleLiveEvent<Resource<BaseResponse<Any>>>()
    private val endReservationMutableLiveData = SingleLiveEvent<Resource<Reservation>>()

    val reportLiveData: LiveData<Resource<BaseResponse<DamageReport>>> =
        reportMutableLiveData.asLiveData()
    val reportImagesLiveData: LiveData<Resource<BaseResponse<Any>>> =
        reportImagesMutableLiveData.asLiveData()
    val endReservationLiveData: LiveData<Resource<Reservation>> =
        endReservationMutableLiveData.asLiveData()

    /* General comment by damage reports */
    fun sendReport(
        userId: Long,
        vehicleId: Long,
        reservationId: Long,
        report: String = ""
    ) {
        // The loading state carries the data of the last value, or null before any result;
        // postValue delivers later on the main thread, so the value read here can lag a post made
        // just before.
        reportMutableLiveData.postValue(Resource.loading(reportLiveData.value?.data))
        api.damageReport
            .sendDamageReports(
                DamageReport(
                    vehicleId = vehicleId,
                    reservationId = reservationId,
                    customerId = userId,
                    damageDescription = report
                )
            ).toResource { resource ->
                resource.handleStatus(
                    {
                        // The first handler posts success with the response data; the other two
                        // post an error that keeps the previous data, one with the error passed to
                        // it and one with the resource's own error.
                        reportMutableLiveData.postValue(
                            Resource.success(resource.data)
                        )
                    },
                    { error ->
                        reportMutableLiveData.postValue(
                            Resource.error(
                                error,
                                reportLiveData.value?.data
                            )
                        )
                    },
                    {
                        reportMutableLiveData.postValue(
                            Resource.error(
                                resource.error,
                                reportLiveData.value?.data
                            )
                        )
                    }
                )
            }.disposeWith(compositeDisposable)
    }

    /* All images of a specific damage report */
    fun sendImages(
        damageReportId: Long,
        images: List<File>
    ) {
        // Unlike sendReport, the resource built by toResource is posted as it is, whatever its
        // status.
        reportImagesMutableLiveData.postValue(Resource.loading(reportImagesLiveData.value?.data))
        api.damageReport
            .sendImages(
                damageReportId = damageReportId,
                images = images
            ).toResource { reportImagesMutableLiveData.postValue(it) }
            .disposeWith(compositeDisposable)
    }

    /* Updating a list with the changed imageItem */
    fun updateImage(item: SummaryItemInfo) {
        // Store count of the actual number of images. Only when there is image
        var count = 0
        // Items are matched by id, so every item sharing the given id is replaced and no match
        // leaves the contents unchanged; the count covers the files of the items before the swap.
        imageItemList
            .map { image ->
                image.file?.let { if (it.exists()) ++count }
                return@map if (image.id == item.id) item else image
            }
            .toMutableList()
            .also {
                // The assignment below goes through the setter, which copies the new items into
                // the kept list and posts a count again, taken from the new items.
                actualImageCountMutable.postValue(count)
                imageItemList = it
            }
    }

    /* End the current reservation */
    fun endReservation(
        userId: Long,
        reservationId: Long,
        userPosition: LatLng?
    ) {
        endReservationMutableLiveData.postValue(Resource.loading(endReservationLiveData.value?.data))
        api.reservation
            .endReservation(
                userId = userId,
                reservationId = reservationId,
                userPosition = userPosition
            ).toResource { endReservationMutableLiveData.postValue(it) }
            .disposeWith(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every request still running while leaving the container usable.
        compositeDisposable.clear()
    }

    /**
     * Keeps only items with a non-null file that exists on disk, in list order; an empty list or
     * one with no existing files yields an empty list.
     */
    fun getValidImageList(imageList: List<SummaryItemInfo>): List<File> {
        val validImageList = mutableListOf<File>()
        imageList.forEach { imageItem ->
            imageItem.file?.let { file -> if (file.exists()) validImageList.add(element = file) }
        }
        return validImageList
    }

}
