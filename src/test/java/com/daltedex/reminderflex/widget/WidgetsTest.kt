/*
 * Robolectric tests of the two home-screen widget providers: the checklist widget with its list
 * factory, and the two-button widget. Widgets are created through the shadow AppWidgetManager,
 * their rendered views are read back, and clicks are performed on them to see which activity
 * starts. Trial state is kept in PREFERENCE as one int per widget: 1 once the trial has started
 * and 2 to end it. Starting a trial also enqueues unique work, tp3 or tp5.
 */
package com.daltedex.reminderflex.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.BillingActivity
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.activity.SetReminderActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.receiver.AlarmTestSupport
import com.daltedex.reminderflex.receiver.AlarmTestSupport.context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    @Before fun setUp() = AlarmTestSupport.openStore()
    @After fun tearDown() = AlarmTestSupport.closeStore()

    /**
     * Getters, so each access uses the current test's application.
     */
    private val awm get() = shadowOf(AppWidgetManager.getInstance(context))
    private val prefs get() = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

    @Test
    fun checklistWidgetListsTheRemindersAndStartsItsTrial() {
        AlarmTestSupport.saveReminder("Buy milk", LocalDateTime.now().plusHours(1))
        AlarmTestSupport.saveReminder("Hidden", LocalDateTime.now().plusHours(2))
        val hidden = ObjectBox.store.boxFor(Remind::class.java).all.single { it.title == "Hidden" }
        // noOnWidget 1 hides this reminder from the widget list.
        ObjectBox.updateRemind(hidden.id, noOnWidget = 1)
        // onEnabled runs before createWidget, as the system calls it when the first instance is
        // added.
        CheckList1Widget().onEnabled(context)
        val id = awm.createWidget(CheckList1Widget::class.java, R.layout.check_list1_widget)

        val view = awm.getViewFor(id)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.widgetListView).visibility)
        // The trial is recorded as 1, and its work tp3 is waiting to run.
        assertEquals(1, prefs.getInt("trialCheckList1Widget", 0))
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context).getWorkInfosForUniqueWork("tp3").get().single().state)

        // The list rows come from the RemoteViewsFactory the service hands out, and
        // onDataSetChanged loads them before count and getViewAt are read.
        val factory = Robolectric.buildService(CheckListViewService::class.java).create().get().onGetViewFactory(Intent())
        factory.onDataSetChanged()
        // Expected rows are those not done and not hidden, so Hidden drops out and the count
        // follows whatever else the store holds.
        val notDone = ObjectBox.store.boxFor(Remind::class.java).all.filter { it.done == 0 && it.noOnWidget != 1 }
        assertEquals(notDone.size, factory.count)
        // The row is looked up by its position in store order, which the factory is expected to
        // keep; apply inflates the RemoteViews into a real view.
        val row = factory.getViewAt(notDone.indexOfFirst { it.title == "Buy milk" }).apply(context, null)
        assertEquals("Buy milk", row.findViewById<TextView>(R.id.widgetItemTitle).text.toString())
    }

    @Test
    fun checklistWidgetLocksAfterTheTrialEnds() {
        // A value of 2 ends the trial before the widget exists.
        prefs.edit().putInt("trialCheckList1Widget", 2).commit()
        val id = awm.createWidget(CheckList1Widget::class.java, R.layout.check_list1_widget)

        val view = awm.getViewFor(id)
        assertEquals(View.GONE, view.findViewById<View>(R.id.widgetListView).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.premFeatForCLW1).visibility)
        // On the locked widget the plus button leads to BillingActivity.
        view.findViewById<View>(R.id.plusButtonL1W).performClick()
        assertEquals(BillingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun twoButtonWidgetOpensTheAppAndTheEditorDuringItsTrial() {
        val id = awm.createWidget(Ways2Widget::class.java, R.layout.ways2_widget)
        val view = awm.getViewFor(id)

        // During the trial the plus button opens the editor, and the main button opens
        // MainActivity with a flag set.
        view.findViewById<View>(R.id.plusBtnForW2W).performClick()
        assertEquals(SetReminderActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        view.findViewById<View>(R.id.mainBtnForW2W).performClick()
        val main = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(1, main.getIntExtra("mainBtnOfWidgetPressed", 0))
        assertEquals(1, prefs.getInt("trialWays2Widget", 0))
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context).getWorkInfosForUniqueWork("tp5").get().single().state)

        // Ending the trial and broadcasting an update must lock the buttons again; idleMainLooper
        // delivers the broadcast before the view is read again.
        prefs.edit().putInt("trialWays2Widget", 2).commit()
        Ways2Widget.sendUpdateBroadcast(context)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        awm.getViewFor(id).findViewById<View>(R.id.plusBtnForW2W).performClick()
        assertEquals(BillingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
