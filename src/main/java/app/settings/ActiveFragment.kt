/*
 * Shows the active reminders in a RecyclerView, with a reminder adapter followed by a tutorial
 * footer, and keeps that list current. onViewCreated loads prefs and calls handleWidgetIntent,
 * which subscribes to reminder updates and restores a scroll position taken from prefs or from a
 * widget's date and time. It then builds the adapters, registers a receiver for refresh and
 * scroll-to-top actions, and asks the widget to update when the intent says so. wasStopped is set
 * in onStop and makes onResume refresh the list and check night mode. The receiver stays
 * registered until onDestroy.
 */
package app.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import app.compat.CompatUtils
import app.reminder.ui.ReminderAdapter
import app.reminder.ui.TutorialAdapter
import app.ui.binding.CellListBinding
import com.daltedex.reminderflex.model.DividerItemDecoration
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.RemindEntityInfo
import com.daltedex.reminderflex.widget.CheckList1Widget
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.objectbox.query.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActiveFragment : Fragment() {
	
	@Suppress("PropertyName")
	val LOG_TAG: String = "flextag ActiveFragment"
	
	val binding: CellListBinding by CompatUtils.viewBinding(this)
	
	lateinit var mainAdapter: ReminderAdapter
	private lateinit var footerAdapter: TutorialAdapter
	
	private lateinit var receiver: BroadcastReceiver
	/**
	 * 1 between onStop and the next onResume, otherwise 0; onResume only refreshes after a real
	 * stop.
	 */
	private var wasStopped = 0
	@JvmField var prefs: SharedPreferences? = null
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_active, container, false)
	}
	
	/**
	 * Needs prefs to be set first, and mainAdapter must be assigned before the observer below
	 * first delivers, because the observer writes into it.
	 */
	fun handleWidgetIntent() {
		val clickedId = activity?.intent?.getLongExtra("clickedIdforWidget", 0)
		val widgetDatetime = activity?.intent?.getLongExtra("widgetDatetime", 0)
		
		// The id is stored for later use, and the extra is removed so a later call on the same
		// intent does not store it again.
		if (clickedId != null && clickedId != 0L) {
			prefs?.edit()?.putLong("setReminderItemRemindId", clickedId)?.apply()
			activity?.intent?.removeExtra("clickedIdforWidget")
		}
		
		ObjectBox.remindResults.observe(viewLifecycleOwner) { reminders ->
			// Every emission replaces the adapter's whole list. Only filterMode 0 shows the
			// emitted list; any other value reloads it from MainActivity's filter type and text.
			mainAdapter.items.clear()
			if (MainActivity.filterMode == 0) {
				mainAdapter.items.addAll(reminders)
				// From the third load on, the long-tap hint is shown once when the list holds more
				// than five items. The counter stops at 2.
				val loadCount = prefs?.getInt("liveDataLoadCount", 0) ?: 0
				if (loadCount >= 2) {
					if (prefs?.getInt("longTapInstructionShown", 0) == 0 && mainAdapter.items.size > 5) {
						prefs?.edit()?.putInt("longTapInstructionShown", 1)?.apply()
						(activity as? MainActivity)?.showBulkTapHint()
					}
				} else {
					// With a stored 0 the counter becomes 1, then 2; only after that does the hint
					// check run.
					prefs?.edit()?.putInt("liveDataLoadCount", loadCount + 1)?.apply()
				}
			} else {
				// The emitted list is ignored here, and the result of the search replaces it.
				mainAdapter.items.addAll(ObjectBox.searchReminds(requireActivity(), MainActivity.filterType, MainActivity.filterText))
			}
			// A full refresh, because the whole list was swapped.
			mainAdapter.notifyDataSetChanged()
		}
		
		val scrollActiveListTo = prefs?.getInt("setReminderItemPosition", 0) ?: 0
		val showScrollToTopFukidashiAlready = prefs?.getInt("showScrollToTopFukidashiAlready", 0)
		val broadcastIntent = Intent("com.daltedex.reminderflex.action.scrollTopFukidashi")
		broadcastIntent.setPackage("com.daltedex.reminderflex")
		// A stored position of 0 means there is none. It is not used while a search is pending,
		// and it is reset below so it applies only once.
		if (scrollActiveListTo != 0 && MainActivity.pendingSearchMode == 0) {
			// Posted so the scroll runs after the list has laid out its new adapter data.
			binding.cellList.post {
				binding.cellList.scrollToPosition(scrollActiveListTo)
			}
			prefs?.edit()?.putInt("setReminderItemPosition", 0)?.apply()
			// The scroll-to-top broadcast goes out at most once ever: only for jumps past position
			// 20, and only while the flag is still 0.
			if (showScrollToTopFukidashiAlready == 0 && scrollActiveListTo > 20) {
				prefs?.edit()?.putInt("showScrollToTopFukidashiAlready", 1)?.apply()
				activity?.sendBroadcast(broadcastIntent)
			}
		} else if (widgetDatetime != null && widgetDatetime != 0L) {
			val hideColorFromList = prefs?.getInt("hideColorFromList", 0) ?: 0
			
			val query: Query<Remind>
			
			// Count the reminders placed before the widget's date and time
			if (hideColorFromList == 0) {
				// Undone reminders in ascending datetime order.
				val builder = ObjectBox.store.boxFor(Remind::class.java).query(RemindEntityInfo.doneProperty.equal(0))
				builder.order(RemindEntityInfo.datetimeProperty, 0)
				builder.less(RemindEntityInfo.datetimeProperty, widgetDatetime)
				query = builder.build()
			} else {
				val box = ObjectBox.store.boxFor(Remind::class.java)
				val doneCondition = RemindEntityInfo.doneProperty.equal(0)
				// When a hidden color is set, reminders of that color are left out of the count,
				// so the count matches the shown list.
				val colorCondition = RemindEntityInfo.noteColorProperty.notEqual(hideColorFromList.toLong())
				val builder = box.query(doneCondition.and(colorCondition))
				builder.order(RemindEntityInfo.datetimeProperty, 0)
				builder.less(RemindEntityInfo.datetimeProperty, widgetDatetime)
				query = builder.build()
			}
			// The count is the index of the first reminder at or after the widget time. For
			// example, with 25 earlier undone reminders the list scrolls to 25, and 25 > 20 may
			// also trigger the broadcast.
			val count = query.count().toInt()
			binding.cellList.post {
				binding.cellList.scrollToPosition(count)
			}
			activity?.intent?.removeExtra("widgetDatetime")
			if (showScrollToTopFukidashiAlready == 0 && count > 20) {
				prefs?.edit()?.putInt("showScrollToTopFukidashiAlready", 1)?.apply()
				activity?.sendBroadcast(broadcastIntent)
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// onDestroy can run without onViewCreated having set the receiver.
		if (::receiver.isInitialized) {
			activity?.unregisterReceiver(receiver)
		}
		
		wasStopped = 0
	}
	
	override fun onResume() {
		super.onResume()
		if (wasStopped == 1) {
			mainAdapter.notifyDataSetChanged()
			wasStopped = 0
			lifecycleScope.launch(Dispatchers.Default) {
				// Runs off the main thread. Only the night-mode change itself is switched back to
				// Main.
				val noLimit = prefs?.getInt("trialDarkMode", 0)
				
				if(!requireActivity()
						.getSharedPreferences("G9fe5b6tizrx",
							Context.MODE_PRIVATE)
						.getBoolean("bxepx53sder", false)
					&& noLimit == 2
					&& AppCompatDelegate.getDefaultNightMode() == 2) {
						withContext(Dispatchers.Main) {
							// 2 and 1 are AppCompatDelegate's MODE_NIGHT_YES and MODE_NIGHT_NO.
							AppCompatDelegate.setDefaultNightMode(1)
						}
				}
			}
		}
	}
	
	override fun onStop() {
		super.onStop()
		wasStopped = 1
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.lifecycleOwner = viewLifecycleOwner

		wasStopped = 0
		// Must be set before handleWidgetIntent, which reads it throughout.
		prefs = requireActivity().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
		handleWidgetIntent()
		
		mainAdapter = ReminderAdapter()
		footerAdapter = TutorialAdapter()
		
		// Reminders followed by the footer
		val concatAdapter = ConcatAdapter()
		concatAdapter.addAdapter(mainAdapter)
		concatAdapter.addAdapter(footerAdapter)
		binding.cellList.adapter = concatAdapter
		
		// Returning false leaves every touch to the list's normal scrolling and click handling.
		binding.cellList.setOnTouchListener { _, _ ->
			false
		}
		
		receiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				if (intent.action == "com.daltedex.reminderflex.action.alarmed" ||
					intent.action == "com.daltedex.reminderflex.renotifyIsActive") {
					// Alarm and renotify actions refresh after a 3000 ms delay on the main thread;
					// a search refreshes on the next main-loop turn.
					Handler(Looper.getMainLooper()).postDelayed({
						mainAdapter.notifyDataSetChanged()
					}, 3000)
				} else if (intent.action == "com.daltedex.reminderflex.action.searchActive") {
					Handler(Looper.getMainLooper()).postDelayed({
						mainAdapter.notifyDataSetChanged()
					}, 0)
				} else if (intent.action == "com.daltedex.reminderflex.action.scrollTopActive") {
					binding.cellList.post {
						binding.cellList.scrollToPosition(0)
					}
				}
			}
		}
		
		var filter = IntentFilter("com.daltedex.reminderflex.action.searchActive")
		filter.addAction("com.daltedex.reminderflex.action.alarmed")
		filter.addAction("com.daltedex.reminderflex.renotifyIsActive")
		filter.addAction("com.daltedex.reminderflex.action.scrollTopActive")
		// Not exported, so only broadcasts from within the app reach it.
		ContextCompat.registerReceiver(requireActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
		
		lifecycleScope.launch(Dispatchers.IO) {
			try {
				// Only reads the daily-set work state
				val timeDailySet = prefs?.getString("dailySetTime", "")
				val threadName = Thread.currentThread().name
				val timesObserversDsetSet = prefs?.getInt("timesObsDsetStarted", 0) // 0 by default
				val continueDailySet = prefs?.getInt("dailySetWorkStarted", 0) // 0 by default
				val roundRobinTime = prefs?.getLong("betweenHoursInObsDsetWork", 0) // 0 by default
				val obsDsetStarted = prefs?.getString("obsDsetStartedTime", "") ?: ""
			} catch (e: Exception) {
				FirebaseCrashlytics.getInstance().recordException(e)
			}
		}
		
		val dividerDrawable = context?.let { CompatUtils.getDrawableCompat(it, R.drawable.divider) }
		// Throws if the fragment has no context or the drawable is missing.
		binding.cellList.addItemDecoration(DividerItemDecoration(dividerDrawable!!))
		
		lifecycleScope.launch(Dispatchers.Default) {
			val syncWidget = activity?.intent?.getIntExtra("syncWidget", 0)
			
			// The extra is only read here and is not removed, so a recreated view with the same
			// intent sends the update again.
			if (syncWidget == 1) {
				CheckList1Widget.sendUpdateBroadcast(requireActivity())
			}
		}
	}
	
}
