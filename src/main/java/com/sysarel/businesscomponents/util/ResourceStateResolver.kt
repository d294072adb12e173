/*
 * Maps a Resource's status onto a StatefulObject's state, and folds several resources into one
 * combined status along with an error.
 */
package com.sysarel.businesscomponents.util

import com.sysarel.businesscomponents.stateful.StatefulObject
import com.sysarel.fleetapi.model.Resource

object ResourceStateResolver {
    fun resolveStatus(resource: Resource<*>, view: StatefulObject) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                view.state = StatefulObject.State.LOADING
            }
            Resource.Status.ERROR -> {
                view.state = StatefulObject.State.ERROR
            }
            Resource.Status.SUCCESS -> {
                (resource.data as? Collection<*>)?.let {
                    if (it.isEmpty()) {
                        view.state = StatefulObject.State.EMPTY
                    } else {
                        view.state = StatefulObject.State.OK
                    }
                } ?: run {
                    view.state = StatefulObject.State.OK
                }

            }
        }
    }


    fun resourceCombinedState(resourceList: List<Any>): Pair<Resource.Status, Throwable?> {
        var status: Resource.Status = Resource.Status.SUCCESS
        var data: Throwable? = null
        // Later non-success entries overwrite earlier ones, and items that are not Resources are
        // skipped, so [SUCCESS, ERROR(e), LOADING] gives LOADING together with e.
        resourceList.map {

            if (it is Resource<*>) {
                if (it.status != Resource.Status.SUCCESS) {
                    status = it.status
                }
                if (it.status == Resource.Status.ERROR) {
                    data = it.error
                }
            }
        }
        return status to data
    }
}
