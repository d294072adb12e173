package app.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the panel screens that inflate their layout by id (through the Fragment constructor)
 * and bind their views with a view binding in onViewCreated.
 */
open class BindingFragment(@LayoutRes contentLayoutId: Int) : BasePanelFragment(contentLayoutId)
