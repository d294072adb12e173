/*
 * Builds the content of a paragraph list item inside a ConstraintLayoutScope by driving the
 * Composer directly. invoke resets the scope, creates three refs and emits up to two children: a
 * start Column when hasStartColumn is set, then either a tag when tagText is set or, failing that,
 * an end Column when hasEndColumn is set. Each Column shows its label and subline texts, or
 * shimmer placeholders while isLoading is true. Every startReplaceableGroup is paired with an
 * endReplaceableGroup, and constraint blocks are kept in remembered slots. The scope's helper hash
 * is read before the reset and compared at the end, so onHelpersChanged runs only when the helpers
 * differ.
 */
package com.sysarel.uikit.component.listitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.component.ShimmerAnimation
import com.sysarel.uikit.component.WunderTag
import com.sysarel.uikit.model.tag.TagType
import com.sysarel.uikit.model.tag.TagTypeTransparent
import com.sysarel.uikit.model.typography.toTextStyle

/**
 * Constraint layout content of the paragraph list item: an optional start column,
 * followed by either a tag or an optional end column.
 */
class ParagraphListItemLambda(
	private val scope: ConstraintLayoutScope,
	private val changed: Int,
	private val onHelpersChanged: () -> Unit,
	private val hasStartColumn: Boolean,
	private val hasEndColumn: Boolean,
	private val iconEndRes: Int?,
	private val padding: Float,
	private val iconTextPadding: Float,
	private val alignStart: Float,
	private val alignTop: Float,
	private val tagText: String?,
	private val isLoading: Boolean,
	private val label: String?,
	private val subline: String?,
	private val tagType: TagType?,
	private val isEnabled: Boolean,
	private val dirty: Int,
	private val dirty1: Int,
	private val iconStartRes: Int?,
	private val alignEnd: Float,
	private val contentColor: State<Color>,
	private val uiKit: Lazy<UiKit>,
	private val labelEnd: String?,
	private val sublineEnd: String?,
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, flags: Int) {
		// The whole body is skipped only when flags masked with 0xb equals exactly 2 and the
		// composer allows skipping. For example, flags 2 or 6 qualify, but flags 3 does not
		// because 3 and 0xb gives 3.
		if (((flags and 0xb) xor 2) == 0 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// The hash is captured before reset() clears the scope, so the check at the end can
			// tell whether rebuilding the constraints changed the helpers.
			val helpersHashCode = scope.helpersHashCode
			scope.reset()
			// For example, changed = 0x380 shifts to 0x70, stays 0x70 after the mask, and becomes
			// 0x78 once 8 is or-ed in.
			val scopeFlags = changed shr 3 and 0x70 or 8
			val scopeDirty = if ((scopeFlags and 0xe) == 0) {
				scopeFlags or (if (composer.changed(scope)) 4 else 2)
			} else {
				scopeFlags
			}
			if ((scopeDirty and 0x5b) == 18 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				// The refs are created again on every run because reset() has just cleared the
				// scope. Destructuring yields the start, end and tag refs in that order.
				val (startRef, endRef, tagRef) = scope.createRefs()
				// This group wraps the optional start column, so the group structure is the same
				// whether or not the column is emitted.
				composer.startReplaceableGroup(1690355222)
				if (hasStartColumn) {
					val arrangement = Arrangement.Top
					val alignment = Alignment.Start
					val start: Modifier = Modifier
					// Constraints are rebuilt whenever one of these inputs changes
					val keys = arrayOf<Any?>(
						hasEndColumn, endRef, iconEndRes, Dp(padding), Dp(iconTextPadding), alignStart, alignTop
					)
					composer.startReplaceableGroup(-568225417)
					sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
					// Keys are combined with a non-short-circuit `or`, so composer.changed runs
					// for every key on every pass and the number of checks stays the same.
					var keysChanged = false
					for (key in keys) {
						keysChanged = keysChanged or composer.changed(key)
					}
					var constrainBlock = composer.rememberedValue()
					// Composer.Empty means nothing has been stored in this slot yet, which is the
					// case on first composition. The block is also rebuilt when any key has
					// changed, so it always matches the current inputs.
					if (keysChanged || constrainBlock === Composer.Empty) {
						constrainBlock = WunderListItemParagraphHelper2(
							hasEndColumn, endRef, iconEndRes, padding, alignStart, alignTop, iconTextPadding
						)
						composer.updateRememberedValue(constrainBlock)
					}
					composer.endReplaceableGroup()
					@Suppress("UNCHECKED_CAST")
					val modifier = with(scope) {
						// The remembered value is held untyped, so it is cast back to a
						// ConstrainScope lambda before it is attached to startRef.
						start.constrainAs(startRef, constrainBlock as ConstrainScope.() -> Unit)
					}
					composer.startReplaceableGroup(-483455358)
					sourceInformation(composer, "C(Column)P(2,3,1)76@3834L61,77@3900L133:Column.kt#2w3rfo")
					// The start column stacks its children from the top and aligns them to the
					// start edge.
					val measurePolicy = columnMeasurePolicy(arrangement, alignment)
					composer.startReplaceableGroup(-1323940314)
					sourceInformation(
						composer,
						"C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
					)
					sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
					// Density, layout direction and view configuration are read from composition
					// locals and then pushed onto the layout node below.
					val density = composer.consume(LocalDensity)
					sourceInformationMarkerEnd(composer)
					sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
					val layoutDirection = composer.consume(LocalLayoutDirection)
					sourceInformationMarkerEnd(composer)
					sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
					val viewConfiguration = composer.consume(LocalViewConfiguration)
					sourceInformationMarkerEnd(composer)
					val constructor = ComposeUiNode.Constructor
					val materializer = materializerOf(modifier)
					if (composer.applier !is Applier<*>) {
						invalidApplier()
					}
					composer.startReusableNode()
					// A new node is created only while inserting. On recomposition the existing
					// node at this position is used again.
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					// Reusing is turned off while the updater sets the node's properties and
					// turned back on right after.
					composer.disableReusing()
					val updater = Updater<ComposeUiNode>(composer)
					updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
					updater.set(density, ComposeUiNode.SetDensity)
					updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
					updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
					composer.enableReusing()
					// The materializer applies the constrained modifier to the node that was just
					// created or reused.
					materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
					composer.startReplaceableGroup(2058660585)
					composer.startReplaceableGroup(-1163856341)
					sourceInformation(composer, "C78@3948L9:Column.kt#2w3rfo")
					if (isLoading) {
						composer.startReplaceableGroup(-1531980289)
						// While loading, two 18dp-high shimmer bars take the place of the label
						// and subline. They are 122dp and 73dp wide, with 2dp of padding between
						// them.
						ShimmerAnimation(Modifier.height(18.dp).width(122.dp).padding(bottom = 2.dp))
						ShimmerAnimation(Modifier.height(18.dp).width(73.dp).padding(top = 2.dp))
						composer.endReplaceableGroup()
					} else {
						composer.startReplaceableGroup(-1531979628)
						// The label gets its own group, so the optional label does not change the
						// group structure of the subline that follows it.
						composer.startReplaceableGroup(-1531979587)
						if (label != null) {
							Text(
								text = label,
								color = contentColor.value,
								style = uiKit.value.typographyProvider.bodySemibold.toTextStyle()
							)
						}
						composer.endReplaceableGroup()
						if (subline != null) {
							Text(
								text = subline,
								color = contentColor.value,
								style = uiKit.value.typographyProvider.bodyRegular.toTextStyle()
							)
						}
						composer.endReplaceableGroup()
					}
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()
					// The groups close in reverse order of opening: the content groups first, then
					// the node, then the Layout and Column groups.
					composer.endNode()
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()
				}
				composer.endReplaceableGroup()
				// A tag takes priority over the end column. When tagText is set, the end column is
				// not emitted even if hasEndColumn is true.
				if (tagText != null) {
					composer.startReplaceableGroup(1690357974)
					composer.startReplaceableGroup(-492369756)
					sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
					var remembered = composer.rememberedValue()
					// This remember has no keys, so the tag modifier is built once on first
					// composition and reused on every later pass.
					if (remembered === Composer.Empty) {
						remembered = with(scope) {
							Modifier.constrainAs(tagRef, WunderListItemParagraphHelper3(alignEnd))
						}
						composer.updateRememberedValue(remembered)
					}
					composer.endReplaceableGroup()
					val constrainAs = remembered as Modifier
					if (isLoading) {
						composer.startReplaceableGroup(1690358610)
						ShimmerAnimation(
							constrainAs
								.height(if (label != null && subline != null) 24.dp else 20.dp)
								.width(if (label != null && subline != null) 65.dp else 70.dp)
						)
						composer.endReplaceableGroup()
					} else {
						composer.startReplaceableGroup(1690358973)
						// When no tagType is given, a transparent tag type built from the resolved
						// UiKit is used.
						val tag = tagType ?: TagTypeTransparent(uiKit.value)
						WunderTag(
							text = tagText,
							type = tag,
							modifier = constrainAs,
							enabled = isEnabled
						)
						composer.endReplaceableGroup()
					}
					composer.endReplaceableGroup()
				} else if (hasEndColumn) {
					composer.startReplaceableGroup(1690359350)
					val arrangement2 = Arrangement.Top
					val alignment2 = Alignment.End
					// The end column is at least 40dp wide. It is capped at 100dp only when a
					// start column shares the row; otherwise its maximum width is unspecified.
					val widthIn = Modifier.widthIn(
						min = 40.dp,
						max = if (hasStartColumn) 100.dp else Dp.Unspecified
					)
					// Constraints are rebuilt whenever one of these inputs changes
					val keys2 = arrayOf<Any?>(
						hasStartColumn, startRef, iconStartRes, Dp(padding), Dp(iconTextPadding), alignEnd, alignTop
					)
					composer.startReplaceableGroup(-568225417)
					sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
					var keysChanged2 = false
					for (key in keys2) {
						keysChanged2 = keysChanged2 or composer.changed(key)
					}
					var constrainBlock2 = composer.rememberedValue()
					if (keysChanged2 || constrainBlock2 === Composer.Empty) {
						// This mirrors the start-column block, keyed on the start ref and end
						// alignment instead of the end ref and start alignment.
						constrainBlock2 = WunderListItemParagraphHelper4(
							hasStartColumn, startRef, iconStartRes, padding, alignEnd, alignTop, iconTextPadding
						)
						composer.updateRememberedValue(constrainBlock2)
					}
					composer.endReplaceableGroup()
					@Suppress("UNCHECKED_CAST")
					val modifier2 = with(scope) {
						widthIn.constrainAs(endRef, constrainBlock2 as ConstrainScope.() -> Unit)
					}
					composer.startReplaceableGroup(-483455358)
					sourceInformation(composer, "C(Column)P(2,3,1)76@3834L61,77@3900L133:Column.kt#2w3rfo")
					// The end column stacks its children from the top and aligns them to the end
					// edge.
					val measurePolicy2 = columnMeasurePolicy(arrangement2, alignment2)
					composer.startReplaceableGroup(-1323940314)
					sourceInformation(
						composer,
						"C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
					)
					sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
					val density2 = composer.consume(LocalDensity)
					sourceInformationMarkerEnd(composer)
					sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
					val layoutDirection2 = composer.consume(LocalLayoutDirection)
					sourceInformationMarkerEnd(composer)
					sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
					val viewConfiguration2 = composer.consume(LocalViewConfiguration)
					sourceInformationMarkerEnd(composer)
					val constructor2 = ComposeUiNode.Constructor
					val materializer2 = materializerOf(modifier2)
					if (composer.applier !is Applier<*>) {
						invalidApplier()
					}
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor2)
					} else {
						composer.useNode()
					}
					composer.disableReusing()
					val updater2 = Updater<ComposeUiNode>(composer)
					updater2.set(measurePolicy2, ComposeUiNode.SetMeasurePolicy)
					updater2.set(density2, ComposeUiNode.SetDensity)
					updater2.set(layoutDirection2, ComposeUiNode.SetLayoutDirection)
					updater2.set(viewConfiguration2, ComposeUiNode.SetViewConfiguration)
					composer.enableReusing()
					materializer2(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
					composer.startReplaceableGroup(2058660585)
					composer.startReplaceableGroup(-1163856341)
					sourceInformation(composer, "C78@3948L9:Column.kt#2w3rfo")
					if (isLoading) {
						composer.startReplaceableGroup(-1531975895)
						// While loading, the end column shows a single 24dp by 65dp shimmer
						// instead of two bars.
						ShimmerAnimation(Modifier.height(24.dp).width(65.dp))
						composer.endReplaceableGroup()
					} else {
						composer.startReplaceableGroup(-1531975609)
						composer.startReplaceableGroup(-1531975565)
						if (labelEnd != null) {
							Text(
								text = labelEnd,
								color = contentColor.value,
								textAlign = TextAlign.End,
								style = uiKit.value.typographyProvider.bodySemibold.toTextStyle()
							)
						}
						composer.endReplaceableGroup()
						if (sublineEnd != null) {
							Text(
								text = sublineEnd,
								color = contentColor.value,
								textAlign = TextAlign.End,
								style = uiKit.value.typographyProvider.bodyRegular.toTextStyle()
							)
						}
						composer.endReplaceableGroup()
					}
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()
					composer.endNode()
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()
					// This closes the end-column branch group opened at the start of the branch.
					composer.endReplaceableGroup()
				} else {
					// An empty group is still emitted when there is neither a tag nor an end
					// column, so each of the three outcomes has its own group.
					composer.startReplaceableGroup(1690362090)
					composer.endReplaceableGroup()
				}
			}
			// onHelpersChanged runs only when building the constraints changed the scope's
			// helpers, compared with the hash read before reset.
			if (scope.helpersHashCode != helpersHashCode) {
				onHelpersChanged()
			}
		}
	}
}
