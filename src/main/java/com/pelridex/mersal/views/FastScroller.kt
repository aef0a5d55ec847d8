package com.pelridex.mersal.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A thumb beside a long list that follows its scroll; dragging it jumps the list to that share of its items. */
class FastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private val paint = Paint().apply { color = 0x99888888.toInt() }

    fun setRecyclerView(view: RecyclerView) {
        recyclerView = view
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) = invalidate()
        })
    }

    override fun onDraw(canvas: Canvas) {
        val list = recyclerView ?: return
        val range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent()
        val thumb = height / 8f
        val top = if (range <= 0) 0f else (height - thumb) * list.computeVerticalScrollOffset() / range
        canvas.drawRect(0f, top, width.toFloat(), top + thumb, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = recyclerView?.adapter?.itemCount ?: return false
        if (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_MOVE) return true
        recyclerView!!.scrollToPosition((event.y / height * count).toInt().coerceIn(0, maxOf(count - 1, 0)))
        invalidate()
        return true
    }
}
