/*
 * Draws a divider strip over a RecyclerView below each visible child except the last, spanning
 * from the parent's left padding plus an optional inset to the parent's right padding edge.
 */
package com.tordario.tata.ui.widget.recycler

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.RecyclerView
import com.tordario.tata.R
import com.tordario.tata.tools.Injector

class HDDecoration(
    withPadding: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val resources by lazy { Injector.resources }

    private val divider = ColorDrawable(resources.getColor(R.color.divider))
    private val dividerSize = resources.getDimensionPixelSize(R.dimen.dividerSize)
    /**
     * The inset moves only the divider's left edge; the right edge always stops at the parent's
     * right padding.
     */
    private val dividerPadding = if (withPadding) {
        resources.getDimensionPixelSize(R.dimen.marginRegular)
    } else {
        0
    }

    override fun onDrawOver(c: Canvas?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.onDraw(c, parent, state)

        if (parent != null) {
            val dividerLeft = parent.paddingLeft + dividerPadding
            val dividerRight = parent.width - parent.paddingRight
            // No divider is drawn after the last child
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The strip starts just below the child's bottom margin, e.g. bottom 200 with
                // margin 8 and dividerSize 2 covers rows 208 to 210.
                val dividerTop = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + dividerSize
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider.draw(c)
            }
        }
    }

}
