/*
 * Turns text marked with * for bold and _ for underline into a SpannableString with those styles.
 * preFormat first tidies each marked section so the markers enclose its trimmed text.
 * formatFleetPattern then strips all markers to build the displayed text. findIndexes reruns
 * preFormat on the same input and records each span's start and end in marker-free positions. When
 * the text contains *_, the asterisks are dropped and the underline spans are reused for bold.
 */
@file:JvmName("StringKt")

package com.sysarel.customcomponents.extension

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

private fun String.replaceWithRightFormat(start: Int, end: Int, char: Char): String {
  // The range includes both markers: for "x_ hi _y" with range 1 to 7, "_ hi _" becomes "_hi_",
  // giving "x_hi_y", so the string can get shorter.
  val result = substring(start, end)
    .replace(char, ' ')
    .trim()
    .let {
      "$char$it$char"
    }
  return removeRange(start, end).run {
    StringBuilder(this)
      .insert(start, result)
      .toString()
  }
}

// Normalises each marked section so the markers directly enclose the trimmed text
private fun String.preFormat(patternList: List<Char>): String {
  var result = this
  for (pattern: Char in patternList) {
    var index = result.indexOf(pattern)
    while (index > -1) {
      val indexLast = result.indexOf(pattern, index)
      val lastIndex = result.lastIndexOf(pattern) + 1
      // A range from the first to the last marker that holds no space is normalised in one step;
      // otherwise the marker is paired with the next one, so "* a *" becomes "*a*".
      if (!result.substring(indexLast, lastIndex).contains(" ") && lastIndex - indexLast > 1) {
        result = result.replaceWithRightFormat(indexLast, lastIndex, pattern)
        index = result.indexOf(pattern, lastIndex)
        continue
      }
      val indexNext = result.indexOf(pattern, indexLast + 1)
      when {
        indexLast == -1 || indexNext == -1 -> index = -1
        else -> {
          val end = indexNext + 1
          result = result.replaceWithRightFormat(indexLast, end, pattern)
          index = result.indexOf(pattern, end)
        }
      }
    }
  }
  return result
}

private fun String.findIndexes(
  doublePattern: Char,
  singlePattern: Char,
  patternList: List<Char>
): Map<Char, List<Pair<Int, Int>>> {
  val result = mutableMapOf<Char, List<Pair<Int, Int>>>()
  var value = preFormat(patternList)
  val pList = patternList.toMutableList()
  val isDoublePattern = value.indexOf("$doublePattern$singlePattern") > -1
  //Find the double indexes of * and _
  if (isDoublePattern) {
    value = value.replace(doublePattern.toString(), "")
    pList.remove(doublePattern)
  }

  //Find the indexes of your patterns
  for (pattern: Char in pList) {
    // Other markers are stripped first so the indexes match the fully stripped text.
    var value = value.filter { it == pattern || it !in patternList }
    val indexList = mutableListOf<Pair<Int, Int>>()
    while (value.indexOf(pattern) != -1) {
      val spanStart = value.indexOf(pattern)
      // Each marker is removed as soon as it is found, so the next marker's index is already a
      // position in the stripped text: "a_bc_d" yields (1, 3), which covers "bc". An unmatched
      // marker is removed and recorded nowhere.
      value = value.removeRange(spanStart..spanStart)
      val spanEnd = value.indexOf(pattern).run {
        if (this > -1)
          value = value.removeRange(this..this)
        this
      }
      if (spanStart != -1 && spanEnd != -1) {
        indexList.add(Pair(spanStart, spanEnd))
      }
    }
    result[pattern] = indexList
    if (isDoublePattern) result[doublePattern] = indexList
  }
  return result
}

fun String.formatFleetPattern(): SpannableString {
  val patternList = listOf('*', '_')
  val formattedString = this.preFormat(patternList)
    .filter { it !in patternList }
  return SpannableString(formattedString).apply {
    this@formatFleetPattern.findIndexes('*', '_', patternList).forEach { (char, indexList) ->
      when (char) {
        '*' -> indexList.forEach {
          // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at a span's edges is not styled.
          setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        '_' -> indexList.forEach {
          setSpan(UnderlineSpan(), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }
    }
  }
}
