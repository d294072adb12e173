/*
 * A dialog fragment that lists actions given as pairs: the second value is shown as the label, and
 * the first is passed to onItemClick. Tapping an action reports it and closes the dialog, while
 * the cancel button only closes it. The title and cancel texts and both colors come from the
 * constructor and are applied when the view is built.
 */
package com.sysarel.customcomponents.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.ActionDialogBinding
import com.sysarel.customcomponents.databinding.ActionDialogItemBinding
import com.sysarel.customcomponents.extension.setUp

class ActionDialog(
  private val title: String,
  private val cancelText: String,
  @ColorInt private val titleColor: Int,
  @ColorInt private val actionColor: Int,
  private val actionList: List<Pair<String, String>>
) : DialogFragment() {

  /**
   * For the fragment manager, which recreates a shown dialog (rotation, process restore) through
   * this constructor; that dialog closes in onCreate.
   */
  constructor() : this("", "", 0, 0, emptyList())

  /**
   * The default does nothing, so a caller must assign this before any action is tapped.
   */
  var onItemClick: (String) -> Unit = {}

  private var binding: ActionDialogBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Recreated by the system: the texts, the actions and onItemClick are gone, so it closes
    // before its view is made.
    if (savedInstanceState != null) dismiss()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // With a transparent window background, only the inflated layout's own drawing is visible.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val view = inflater.inflate(R.layout.action_dialog, container)
    binding = ActionDialogBinding.bind(view)
    binding?.run {
      actionDialogTitle.run {
        text = title
        setTextColor(titleColor)
      }
      // The list view is nullable in the binding, and when it is absent no actions are shown.
      actionDialogButtonList?.let { setupRecyclerView(it) }
      actionDialogCancelButton.run {
        text = cancelText
        setTextColor(actionColor)
        setOnClickListener { dialog?.dismiss() }
      }
    }
    return view
  }

  private fun setupRecyclerView(recyclerView: RecyclerView) {
    // The adapter gets a copy of the actions. On a tap, the callback runs before the dialog is
    // dismissed.
    recyclerView.setUp(
      items = actionList.toList(),
      defineViewType = { R.layout.action_dialog_item },
      bindHolder = { itemView, item, _ ->
        ActionDialogItemBinding.bind(itemView).actionDialogButtonText.run {
          text = item.second
          setTextColor(actionColor)
        }
      },
      itemClick = { item, _, _ ->
        onItemClick(item.first)
        dismiss()
      }
    )
  }
}
