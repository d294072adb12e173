package com.sysarel.customcomponents

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysarel.customcomponents.databinding.MultipleChoiceBinding

class MultipleChoice : ConstraintLayout {
    private val binding: MultipleChoiceBinding

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.multiple_choice, this)
        binding = MultipleChoiceBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.multiple_choice, this)
        binding = MultipleChoiceBinding.bind(this)
    }

    /**
     * The picker is indexed from 0, so the last index is size - 1.
     */
    private val offsetZeroIndex = 1
    var value: Int = 0
        get() = binding.multipleChoiceAnswerPicker.value
        set(value) {
            field = value
            binding.multipleChoiceAnswerPicker.value = value
        }

    var onValueChangeListener : ((Int) -> Unit) = {}
        set(value) {
            field = value
            // The wrapper calls whatever listener is stored at the time of the change and passes
            // the new index.
            binding.multipleChoiceAnswerPicker.setOnValueChangedListener { _, _, newValue ->
                onValueChangeListener.invoke(newValue)
            }
        }
    
    var question: String = ""
        set(value) {
            field = value
            binding.multipleChoiceQuestion.text = value
        }
    var answers: List<String> = listOf()
        set(value) {
            field = value
            // maxValue is set first so the range is already sized when displayedValues is set,
            // because NumberPicker rejects arrays shorter than the range. For 3 answers, maxValue
            // is 2; for an empty list, it stays 0 and no values are displayed.
            binding.multipleChoiceAnswerPicker.displayedValues = null
            binding.multipleChoiceAnswerPicker.maxValue = maxOf(answers.size - offsetZeroIndex, 0)
            if (answers.isNotEmpty()) {
                binding.multipleChoiceAnswerPicker.displayedValues = answers.toTypedArray()
            }
        }
}
