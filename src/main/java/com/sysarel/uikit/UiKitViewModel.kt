/*
 * ViewModel that exposes a constructor-injected UiKit to composables.
 */
package com.sysarel.uikit

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class UiKitViewModel @Inject constructor(
    val uiKit: UiKit
) : ViewModel()
