/*
 * Lets a screen react to one resource: the stateful view is updated first, and onSuccess runs only
 * for SUCCESS.
 */
package com.sysarel.businesscomponents.extension

import com.sysarel.businesscomponents.stateful.StatefulObject
import com.sysarel.businesscomponents.util.ResourceStateResolver
import com.sysarel.fleetapi.model.Resource

/**
 * Shows the resource's state on the stateful view (loading, error, empty or content) and hands
 * a successful resource to onSuccess.
 */
fun <T> Resource<T>.handleItWhenStateSuccess(state: StatefulObject, onSuccess: (Resource<T>) -> Unit) {
    // Runs for every status, so the view already shows content when onSuccess starts.
    ResourceStateResolver.resolveStatus(this, state)
    if (status == Resource.Status.SUCCESS) onSuccess(this)
}
