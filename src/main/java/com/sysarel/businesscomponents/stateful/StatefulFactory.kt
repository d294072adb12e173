/*
 * Inflates the standard stateful layout into the given ViewGroup and wraps its loading, empty and
 * error views, plus the caller's content view, in a StatefulObject.
 */
package com.sysarel.businesscomponents.stateful

import android.view.View
import android.view.ViewGroup
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.StandardStatefulViewBinding

object StatefulFactory {
    fun getStateful(
            viewGroup: ViewGroup,
            contentView: View? = null,
            emptyStringRes: Int = R.string.component_default_empty_message,
            errorStringRes: Int = R.string.component_error_message
    ): StatefulObject {
        // With a non-null root, View.inflate attaches the layout to viewGroup and returns
        // viewGroup itself, so the binding is resolved against the caller's container.
        val view = View.inflate(viewGroup.context, R.layout.standard_stateful_view, viewGroup)
        val binding = StandardStatefulViewBinding.bind(view)
        val loadingLayout = binding.standardLoadingLayout
        val emptyLayout = binding.standardEmptyLayout.apply {
            setText(emptyStringRes)
        }
        val errorLayout = binding.standardErrorLayout.apply {
            loadErrorMessage.setText(errorStringRes)
        }.root

        return StatefulObject(contentView, loadingLayout, errorLayout, emptyLayout)
    }

}
