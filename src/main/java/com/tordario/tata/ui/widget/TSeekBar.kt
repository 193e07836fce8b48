/*
 * Draws in and out timecode markers on a seek bar, with a coloured line between them. The
 * constructor turns the `verticalBar` drawable into a bitmap. `draw` paints the stock bar and then
 * adds the overlays. Marker x positions come from the frame number, `frameRate`, `max` and the
 * track width, and nothing extra is drawn while `frameRate` is 0.
 */
package com.tordario.tata.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.AppCompatSeekBar
import android.util.AttributeSet
import com.tordario.tata.R
import com.tordario.tata.tools.DateUtils

class TSeekBar(context: Context?, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    /**
     * Always assigned by the constructor, which throws instead of returning without it.
     */
    lateinit var verticalBar: Bitmap
    /**
     * Frame numbers, where null hides that marker.
     */
    var tcIn : Int? = null
    var tcOut : Int? = null
    /**
     * Frames per second, and the value 0 switches off every overlay so `getLeft` never divides by
     * it.
     */
    var frameRate = 0f

    init {
        val typedArray = context?.theme?.obtainStyledAttributes(
                attrs,
                R.styleable.TSeekBar, 0, 0);

        try {
            // A missing verticalBar attribute yields id 0 and the drawable lookup fails.
            val drawable = AppCompatResources.getDrawable(context!!, typedArray!!.getResourceId(R.styleable.TSeekBar_verticalBar, 0))
            // Construction fails here rather than leaving `verticalBar` unset.
            if (drawable == null) throw NullPointerException()

            verticalBar = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(verticalBar)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        } finally {
            // The `finally` block recycles the typed array even when the drawable lookup throws.
            typedArray?.recycle()
        }

    }

    // Converts a timecode in frames to an x position on the track
    fun getLeft(tc: Int): Float = (tc * (DateUtils.SECOND / frameRate) * ((measuredWidth - paddingLeft - paddingRight).toFloat() / (max))).toFloat() + (thumb.intrinsicWidth /2) - 3

    fun addBar(canvas: Canvas?, tc: Int) {
        // Frames divided by `frameRate` give seconds, times `DateUtils.SECOND`, so the progress
        // `max` must use that same unit.
        val left = getLeft(tc)
        // The bitmap is centred on x and drawn above the view's top edge by the thumb height plus
        // 4 px.
        canvas?.drawBitmap(verticalBar, left - (verticalBar.width / 2), -thumb.intrinsicHeight.toFloat() - 4, null)
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        // The overlays are painted after `super` so they sit on top of the track and thumb.
        if (tcIn != null && frameRate != 0f) addBar(canvas, tcIn!!)
        if (tcOut != null && frameRate != 0f) addBar(canvas, tcOut!!)

        if (tcIn != null && tcOut != null && frameRate != 0f) {
            val  paint = Paint()
            paint.color = ContextCompat.getColor(context, R.color.COLOR_PRIMARY)
            paint.strokeWidth = 6f
            // The line is only drawn when both markers exist, at a fixed y of 23 px.
            canvas?.drawLine(getLeft(tcIn!!), 23f, getLeft(tcOut!!), 23f, paint)
        }
    }
}
