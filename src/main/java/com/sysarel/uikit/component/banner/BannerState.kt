/*
 * Two positions a banner can rest in or animate between.
 */
package com.sysarel.uikit.component.banner

enum class BannerState {
  COLLAPSED,
  EXPANDED,
}
