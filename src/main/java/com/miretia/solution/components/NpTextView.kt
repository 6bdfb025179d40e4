package com.miretia.solution.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.miretia.solution.R

/**
 * The app's text view. The attribute app:type picks the weight of its text: regular (0, the
 * default) or bold (1).
 */
class NpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NpTextView, defStyleAttr, 0)
        if (typedArray.getInt(R.styleable.NpTextView_type, 0) == 1) {
            setTypeface(typeface, Typeface.BOLD)
        }
        typedArray.recycle()
    }
}
