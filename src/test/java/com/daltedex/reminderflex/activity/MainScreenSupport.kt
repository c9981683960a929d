package com.daltedex.reminderflex.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.receiver.AlarmTestSupport
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The main screen as the tests here reach it: the store open, past the first run, started from the launcher. */
object MainScreenSupport {
    private val ctx get() = AlarmTestSupport.context

    /** Opens the store, clears the main screen's search and filter modes and marks the first run as done. */
    fun setUp() {
        AlarmTestSupport.openStore()
        MainActivity.pendingSearchMode = 0; MainActivity.filterMode = 0
        ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit()
    }

    fun idle(rounds: Int = 20) = repeat(rounds) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)) }

    /** Starts the app from the launcher and returns the main screen it leads to. */
    fun open(): MainActivity = openScreen().get()

    /** As [open], with the controller that the system's recreate of the main screen goes through. */
    fun openScreen(): ActivityController<MainActivity> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(ctx, LoadingActivity::class.java)
        val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launcher).setup().get()).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().also { idle() }
    }

    fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    /** The list of [main]'s active/done pane, laid out. */
    fun list(main: MainActivity): RecyclerView =
        find(main.findViewById(R.id.activeDoneFragment), RecyclerView::class.java)!!.apply { measure(0, 0); layout(0, 0, 720, 1280) }
}
