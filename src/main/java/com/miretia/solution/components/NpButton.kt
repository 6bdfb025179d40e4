package com.miretia.solution.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.miretia.solution.R

/**
 * The app's button. Its default look comes from the theme attribute npButtonStyle
 * (style NpButtonStyle).
 */
class NpButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.npButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
