/*
 * Keeps at most one bottom dialog on screen through a queue shared across this file. Showing a
 * dialog with a new tag hides the current one and takes its place. The hide functions hide the
 * head of the queue and empty it.
 */
package com.sysarel.businesscomponents.extension

import com.sysarel.customcomponents.bottomdialog.BottomDialogContainer
import java.util.Deque
import java.util.LinkedList
import java.util.UUID

private val queue: Deque<BottomDialogContainer> = LinkedList()

fun BottomDialogContainer.showDialogQueue(tag: String = UUID.randomUUID().toString()) {
    this.tag = tag
    val currentItem = queue.peek()
    // Tags are compared as text, so calling again with the tag of the dialog already showing does
    // nothing.
    val alreadyShowing = "${currentItem?.tag}" == tag
    if (!alreadyShowing) {
        currentItem?.hide(true)
        queue.clear()
        // The queue was just cleared, so wasEmpty is always true here and the new dialog is shown
        // at once.
        val wasEmpty = queue.isEmpty()
        queue.add(this)
        if (wasEmpty) {
            showNextDialog()
        }
    }
}

fun BottomDialogContainer.hideDialogQueue() {
    this.hide(true)
    queue.clear()
}

private fun showNextDialog() {
    queue.peekFirst()?.show(true) ?: return
}

fun hideAll() {
    queue.peek()?.hide(true)
    queue.clear()
}
