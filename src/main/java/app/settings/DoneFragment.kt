/*
 * Shows the history list in a RecyclerView, keeps it in step with ObjectBox.historyResults and
 * tracks where the list is scrolled. onViewCreated adds a scroll listener that records the first
 * visible row, sets up the history observer through restoreScrollPosition, attaches a new
 * HistoryAdapter, jumps to savedScrollPosition and registers a receiver for two in-app actions.
 * restoreScrollPosition uses up a one-shot position stored in shared preferences. The companion
 * fields hold positions shared by every instance, and the receiver is unregistered in onDestroy.
 */
package app.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compat.CompatUtils
import app.reminder.ui.HistoryAdapter
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import app.ui.binding.CellListBinding2
import com.daltedex.reminderflex.model.ObjectBox

class DoneFragment : Fragment() {

    companion object {
        @JvmField
        var savedScrollPosition = 0
        @JvmField
        var lastFirstVisiblePosition = 0
    }

    private lateinit var receiver: BroadcastReceiver
    val binding: CellListBinding2 by CompatUtils.viewBinding(this)
    lateinit var adapter: HistoryAdapter

    /**
     * Runs from onViewCreated and again on each searchDone broadcast; it needs a created view
     * because it uses viewLifecycleOwner and binding.
     */
    fun restoreScrollPosition() {
        ObjectBox.historyResults.observe(viewLifecycleOwner) { histories ->
            // Every emission replaces the adapter's whole list.
            adapter.items.clear()
            adapter.items.addAll(histories)
            adapter.notifyDataSetChanged()
        }

        val preferences = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        // The stored position is used only once. For example, a stored 12 with pendingSearchMode 0
        // scrolls to row 12 and writes 0 back, so the next call does nothing. A null activity or a
        // stored 0 skips the scroll.
        preferences?.getInt("saveHistoryItemPosition", 0).let { pos ->
            if (pos != null && pos != 0 && MainActivity.pendingSearchMode == 0) run {
                // post defers the scroll to the view's message queue, after the layout work that
                // is currently pending.
                binding.recyclerView.post { binding.recyclerView.scrollToPosition(pos) }

                preferences?.edit()?.putInt("saveHistoryItemPosition", 0)?.apply()

            }}}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_done, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // receiver is assigned only in onViewCreated, so a fragment whose view was never created
        // skips unregistering instead of reading an uninitialized lateinit.
        if (this::receiver.isInitialized) {run {
            activity?.unregisterReceiver(receiver)
        }}
    }
    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the fragment returns to the foreground.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Throws ClassCastException unless the list's layout manager is a
                // LinearLayoutManager.
                lastFirstVisiblePosition = (binding.recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
            }
        })
        // The observer set up here reads adapter, which is assigned just below, so its callback
        // must not run before that assignment.
        restoreScrollPosition()

        adapter = HistoryAdapter()

        binding.recyclerView.adapter = adapter

        // Position 0 is the top of the list, so only a positive saved position needs a jump.
        if (savedScrollPosition > 0) run {

            binding.recyclerView.scrollToPosition(savedScrollPosition)

        }

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // String?.equals accepts a null receiver, so an intent with no action matches
                // neither branch.
                if (intent.action.equals("com.daltedex.reminderflex.action.searchDone", false)) run {
                    // Posting to the main looper runs restoreScrollPosition as a later main-thread
                    // message rather than inside onReceive.
                    Handler(Looper.getMainLooper()).post { restoreScrollPosition() }
                } else if (intent.action.equals("com.daltedex.reminderflex.action.scrollTopDone", false)) {
                    binding.recyclerView.post { binding.recyclerView.smoothScrollToPosition(0) }
                }
            }
        }
        requireActivity().let {  run {
            val intentFilter = IntentFilter("com.daltedex.reminderflex.action.searchDone")
            intentFilter.addAction("com.daltedex.reminderflex.action.scrollTopDone")
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(it,receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }}
    }
}
