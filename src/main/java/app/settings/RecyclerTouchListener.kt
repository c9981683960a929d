/*
 * Touch listener shared by two fragments, chosen by dataType. For type 0 it sits on
 * ActiveFragment's RecyclerView: pressing or dragging across rows ticks each row's selectBox
 * checkbox and flips the matching Remind's checkedOrNot in mainAdapter, and it claims the gesture
 * from parents while the finger is over a checkbox cell. For other types it sits on a view in
 * SetReminderFragment and stops parents from intercepting while the title has six or more lines,
 * releasing them on finger up. The fragment passed in must match dataType, or the cast throws.
 */
package app.settings

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.Remind

/**
 * dataType 0 needs an ActiveFragment and a RecyclerView as the touched view; any other value needs
 * a SetReminderFragment.
 */
class RecyclerTouchListener(private val fragment: Fragment,private val dataType:Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when(dataType) {
            0 -> {
                val activeFragment = fragment as ActiveFragment
                // The point counts as empty only if both it and the pixel just below it hit no
                // child; returning true there skips the RecyclerView's own handling of that event.
                val recyclerView = v as RecyclerView
                // No item under the touch point: keep the parent from intercepting and consume the event
                if (recyclerView.findChildViewUnder(event!!.x, event.y) == null &&
                    recyclerView.findChildViewUnder(event.x, event.y + 1) == null
                ) {
                    recyclerView.requestDisallowInterceptTouchEvent(true)
                    true
                } else {
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> {
                            val child = recyclerView.findChildViewUnder(event.x, event.y)
                            if (child != null) {
                                // Check if touch is on selectBoxCell
                                val selectBoxCell = child.findViewById<View>(R.id.selectBoxCell)
                                if (selectBoxCell != null) {
                                    // Both the cell bounds from getLocationOnScreen and rawX/rawY
                                    // are screen coordinates, so the hit test ignores scrolling
                                    // and parent offsets. Example: a 60x60 cell at screen (40,
                                    // 300) gives rect 40..100 by 300..360, and a touch at raw (70,
                                    // 320) is inside it.
                                    val location = IntArray(2)
                                    selectBoxCell.getLocationOnScreen(location)
                                    val rect = Rect(
                                        location[0],
                                        location[1],
                                        location[0] + selectBoxCell.width,
                                        location[1] + selectBoxCell.height
                                    )
                                    if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                                        val checkBox = child.findViewById<CheckBox>(R.id.selectBox)
                                        // Only unchecked, visible boxes are ticked, so dragging
                                        // back over a ticked row leaves it alone.
                                        if (!checkBox.isChecked && checkBox.visibility == View.VISIBLE) {
                                            checkBox.isChecked = true
                                            // Also update data model
                                            val position = recyclerView.getChildAdapterPosition(child)
                                            val adapter = activeFragment.mainAdapter
                                            val items = adapter.items
                                            // getChildAdapterPosition returns -1 for a child that
                                            // has no adapter position, which this bounds check
                                            // skips.
                                            if (position >= 0 && position < items.size) {
                                                val remind = items[position] as Remind
                                                // The model flag is flipped once per newly ticked
                                                // box, and notifyItemChanged rebinds the row from
                                                // it.
                                                remind.checkedOrNot = !remind.checkedOrNot
                                                adapter.notifyItemChanged(position)
                                            }
                                        }
                                        // Consuming the event while over a checkbox keeps the list
                                        // from scrolling during a selection drag.
                                        recyclerView.requestDisallowInterceptTouchEvent(true)
                                        return true
                                    }
                                }
                            }
                            // Outside a checkbox, parents may intercept again and the event falls
                            // through to the RecyclerView for normal scrolling.
                            recyclerView.requestDisallowInterceptTouchEvent(false)
                            false
                        }
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            recyclerView.requestDisallowInterceptTouchEvent(false)
                            false
                        }
                        else -> false
                    }.also {
                        // Runs after every branch of the inner when; on finger up performClick
                        // lets click handling and accessibility click events still fire.
                        if (event.action == MotionEvent.ACTION_UP) {
                            recyclerView.performClick()
                        }
                    }
                }
            }

            else -> {
                val targetFragment = fragment as SetReminderFragment
                // Below six title lines nothing is blocked and parents scroll as usual.
                if (targetFragment.titleLineCount >= 6) {
                    v!!.parent.requestDisallowInterceptTouchEvent(true)
                    // Masking strips the pointer index bits so the up check matches multi-touch
                    // encodings.
                    if ((event!!.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Always false, so the touched view still handles the event itself; only parent
                // interception changes.
                false
            }
        }
    }
}
