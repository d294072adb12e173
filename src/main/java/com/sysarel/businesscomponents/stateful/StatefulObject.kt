/*
 * Shows one of four views at a time (content, loading, error or empty) according to state. Each
 * onX method first calls hideAll and then shows the view for its state. Any view left null is
 * skipped. Subclasses may override these methods.
 */
package com.sysarel.businesscomponents.stateful

import android.view.View
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.invisible
import com.sysarel.customcomponents.extension.show
import kotlin.properties.Delegates

open class StatefulObject(
        var contentView: View? = null,
        var loadingLayout: View? = null,
        var errorLayout: View? = null,
        var emptyLayout: View? = null) {

    open fun hideAll() {
        emptyLayout?.hide()
        loadingLayout?.hide()
        errorLayout?.hide()
        // Content is set invisible through a different extension than the other three views, which
        // use hide.
        contentView?.invisible()
    }

    open fun onLoading() {
        hideAll()
        loadingLayout?.show()
    }

    open fun onEmpty() {
        hideAll()
        emptyLayout?.show()
    }

    open fun onError() {
        hideAll()
        errorLayout?.show()
    }

    open fun onOk() {
        hideAll()
        contentView?.show()
    }

    enum class State {
        OK,
        ERROR,
        EMPTY,
        LOADING
    }

    var stateChangedCallback: ((state: State) -> Unit) = { }

    /**
     * State starts as EMPTY without calling onEmpty, so the views keep their initial visibility
     * until the first change. Setting the current state again does nothing and does not call the
     * callback.
     */
    var state: State by Delegates.observable(State.EMPTY, { property, oldValue, newValue ->
        if (oldValue == newValue) {
            // NO-OP
        } else {
            when (newValue) {
                State.OK -> {
                    onOk()
                }
                State.ERROR -> {
                    onError()
                }
                State.EMPTY -> {
                    onEmpty()
                }
                State.LOADING -> {
                    onLoading()
                }
            }
            // The callback runs only after the views for the new state are updated.
            stateChangedCallback.invoke(newValue)
        }
    })
}
