package app.fragment.damagereport

import androidx.annotation.LayoutRes
import app.fragment.BasePanelFragment

/**
 * Base of the damage report screens: panel screens that inflate their layout by id.
 */
open class BaseFragment(@LayoutRes contentLayoutId: Int) : BasePanelFragment(contentLayoutId)
