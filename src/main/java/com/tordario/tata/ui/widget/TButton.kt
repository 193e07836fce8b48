/*
 * Styles a button from one boolean XML attribute, `small`, which picks a typeface, padding and
 * text size. The init block reads the attribute and applies that styling once during construction.
 * `onMeasure` then keeps the measured width but forces the height to a dimension resource chosen
 * by the same flag.
 */
package com.tordario.tata.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import com.tordario.tata.R

/**
 * Attribute defaults come from defStyleAttr only, the theme's button style unless another is
 * given; no default style resource is passed.
 */
class TButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle) : Button(context, attrs, defStyleAttr) {

    /**
     * Set only while the constructor runs, so later calls keep the size chosen from XML, and
     * `onMeasure` relies on it for the forced height.
     */
    private var small = false

    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        includeFontPadding = false
        gravity = Gravity.CENTER
        // The elevation property only exists from API 21, so older devices keep a flat button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = resources.getDimension(R.dimen.buttonElevation)
        }

        if (attrs != null) {
            // `defStyle` is the style attribute to look up in the theme, and 0 means there is no
            // fallback style resource.
            val styledAttributes = context.obtainStyledAttributes(
                    attrs, R.styleable.TButton, defStyle, 0)

            // Without the attribute, the flag keeps its initial false, giving the regular bold
            // style.
            small = styledAttributes.getBoolean(
                    R.styleable.TButton_small, small)

            styledAttributes.recycle()
        }

        // Each branch applies its typeface and padding, then yields the text-size resource id used
        // below.
        val textDimen = if (small) {
            typeface = Typeface.DEFAULT
            val hpadding = resources.getDimensionPixelSize(R.dimen.buttonSmallHorizontalPadding)
            val vpadding = resources.getDimensionPixelSize(R.dimen.buttonSmallVerticalPadding)
            setPadding(hpadding, vpadding, hpadding, vpadding)
            R.dimen.textSmall
        } else {
            typeface = Typeface.DEFAULT_BOLD
            val hpadding = resources.getDimensionPixelSize(R.dimen.buttonHorizontalPadding)
            val vpadding = resources.getDimensionPixelSize(R.dimen.buttonVerticalPadding)
            setPadding(hpadding, vpadding, hpadding, vpadding)
            R.dimen.textRegular
        }

        // The size is given in pixels because `getDimension` has already converted to pixels, and
        // the default SP unit would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textDimen))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val dimen = if (small) R.dimen.buttonSmallSize else R.dimen.buttonSize
        // The height comes from a resource no matter what `heightMeasureSpec` or `layout_height`
        // requested.
        setMeasuredDimension(measuredWidth, resources.getDimensionPixelSize(dimen))
    }
}
