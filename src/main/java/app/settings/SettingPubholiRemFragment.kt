/*
 * Lists stored public holidays from ObjectBox, filtered by date-stamp range and by the downloaded
 * list chosen in a spinner. dlList is read from the dlHoliList of User 1, and the spinner adapter
 * shares that same list object. loadItems runs one query, keeps the rows that
 * LambdaDispatcher(this, 14) accepts for their "ll_CC" key, and swaps them into the adapter. The
 * two nested tasks act on the list stored in deleteTarget, which CountrySpinnerListener sets from
 * the delete dialog. Both tasks reload the whole range when they finish. The companion holds
 * static display thresholds that every instance shares.
 */
package app.settings

import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.compat.viewBinding
import app.reminder.ui.PubHoliAdapter
import app.ui.binding.RecyclerBindingBase
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.PubHoli
import com.daltedex.reminderflex.model.PubHoliEntityInfo
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.User
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Public-holiday reminders: the holidays of the downloaded lists (User.dlHoliList, one
 * "Name:ll_CC" entry each, picked in the spinner) with a check box per row. Checked rows can be
 * marked as the user's own holidays (skipped by repeats) or turned into reminders
 * (SetReminderActivity, editHist 2). The download icon opens PubHoliSettingFragment.
 */
class SettingPubholiRemFragment : Fragment() {

    val binding: RecyclerBindingBase by viewBinding()
    /**
     * Created with the fragment rather than the view, so it outlives view recreation. Its items
     * are always replaced as a whole.
     */
    val adapter = PubHoliAdapter()
    /** The downloaded lists, "Name:ll_CC". */
    val dlList = ArrayList<String>()
    /**
     * "0" means no date filter, and reloads use the full range. Any other value makes reloads use
     * filterFrom and filterTo.
     */
    @JvmField var filterId = "0"
    @JvmField var filterText = ""
    @JvmField var filterFrom = 0L
    @JvmField var filterTo = Long.MAX_VALUE
    @JvmField var scrollPosition = 0L
    /** 1: the next select-all tap selects every row, 2: it deselects them. */
    @JvmField var selectState = 1
    /** The list chosen in the delete dialog's spinner. */
    @JvmField var deleteTarget: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_setting_pubholi_rem, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        val today = LocalDate.now()
        // The yyyyMMdd pattern turns a day into an eight-digit number that sorts in calendar
        // order. Locale.US keeps the digits ASCII so toLong can parse them.
        minActiveTime = today.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)).toLong()
        highlightYear = today.year
        // selectedKeys is shared by all adapter instances, so checks left over from an earlier
        // view would survive without this clear.
        PubHoliAdapter.selectedKeys.clear()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.imageView1.setOnClickListener(SelectionClickListener(this, 0))
        binding.imageView2.setOnClickListener(SelectionClickListener(this, 1))
        binding.imageView4.setOnClickListener(ActionClickListener6(8, ReminderHelper(), this))
        binding.imageView5.setOnClickListener { ReminderHelper.showInfoDialog(requireActivity(), 5) }
        binding.button1.setOnClickListener(HolidayClickListener(this, 1))
        binding.button2.setOnClickListener(SelectionClickListener(this, 2))
        binding.textView.setOnClickListener(SelectionClickListener(this, 3))
        binding.saveButton.setOnClickListener(HolidayClickListener(this, 0))

        dlList.clear()
        // A null list becomes "". Splitting "" gives [""], and isNotBlank drops that entry, so no
        // download leaves dlList empty. For example, "A:de_DE,B:en_US" gives two entries.
        ObjectBox.store.boxFor(User::class.java).get(1L).dlHoliList.orEmpty().split(",").filterTo(dlList) { it.isNotBlank() }
        // getOrNull yields null when the spinner has no selection (position -1) or dlList is
        // empty.
        binding.imageView3.setOnClickListener { OptionClickListener2(this, 0, dlList, dlList.getOrNull(binding.spinner.selectedItemPosition), 0).onClick(it) }
        binding.spinner.adapter = LocalLabelSpinnerAdapter(dlList, requireActivity())
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // "Holidays:de_DE" becomes "de_DE". Text with no colon is kept whole.
                filterText = dlList[position].substringAfter(":")
                // Reloads under whichever date filter is active, so changing the list keeps the
                // range.
                if (filterId == "0") loadAllItems() else loadItems(filterFrom, filterTo)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Set before the first load so the initial rows match spinner position 0. An empty dlList
        // gives "".
        filterText = dlList.firstOrNull()?.substringAfter(":") ?: ""
        loadAllItems()
    }

    fun loadAllItems() = loadItems(0L, Long.MAX_VALUE)

    /** Shows the rows of the chosen list whose date stamp lies between [from] and [to]. */
    fun loadItems(from: Long, to: Long) {
        val rows = ObjectBox.store.boxFor(PubHoli::class.java).query()
            .between(PubHoliEntityInfo.holiStampProperty, from, to)
            .order(PubHoliEntityInfo.holiStampProperty)
            .build().find()
            .filter { LambdaDispatcher(this, 14).invoke("${it.langCode}_${it.countryCode}") == true }
        adapter.items.clear()
        adapter.items.addAll(rows)
        // The whole list is redrawn, because the new rows may share nothing with the old ones.
        adapter.notifyDataSetChanged()
    }

    /** Marks (0) or unmarks (1) the checked rows as the user's own holidays. */
    fun pressedMyHoliBtn(unmark: Int) {
        // Each selected key is a String whose text after the colon is the row id, so "x:42" gives
        // 42. A non-numeric tail throws NumberFormatException.
        val ids = PubHoliAdapter.selectedKeys.map { (it as String).substringAfter(":").toLong() }
        // The ids are captured before the launch, so selection changes made during the save have
        // no effect. lifecycleScope follows the fragment, not its view.
        lifecycleScope.launch {
            // Only the twelfth argument carries a value: 1 when marking (unmark is 0) and 0 when
            // unmarking.
            for (id in ids) ObjectBox.savePubHoli(id, null, null, null, null, null, null, null, null, null, null, if (unmark == 0) 1 else 0, null)
            if (filterId == "0") loadAllItems() else loadItems(filterFrom, filterTo)
        }
    }

    fun handleAction(action: Int) {
        // Every other action value is ignored.
        if (action == 1) pressedMyHoliBtn(1)
    }

    /** Removes the reminders made from the holidays of the list chosen in the dialog. */
    class CancelHolidayAlarmsTask(
        private val fragment: SettingPubholiRemFragment,
        @Suppress("UNUSED_PARAMETER") helper: ReminderHelper,
        private val dialog: Dialog,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // With no list chosen, the dialog just closes and nothing is removed.
            val code = fragment.deleteTarget?.substringAfter(":") ?: return dialog.dismiss()
            val context = fragment.requireActivity().applicationContext
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            for (holi in listRows(code)) {
                val remindId = holi.remindId ?: 0L
                // Rows without a reminder, whether null or 0, are skipped.
                if (remindId == 0L) continue
                val remind = ObjectBox.store.boxFor(Remind::class.java).get(remindId)
                // The reminder may already be gone; the holiday row below is still saved with 0L
                // in the tenth position.
                if (remind != null) {
                    ReminderHelper.cancelAlarms(context, remindId, alarmManager, remind.preAlarm, remind.snzRpTime, 0, remind.comSoon)
                    ObjectBox.removeRemind(remindId)
                }
                ObjectBox.savePubHoli(holi.id, null, null, null, null, null, null, null, null, 0L, null, null, null)
            }
            dialog.dismiss()
            // Reloads the full range whatever filterId holds.
            fragment.loadAllItems()
        }
    }

    /** Removes the list chosen in the dialog: its holidays and its User.dlHoliList entry. */
    class SaveHolidaySelectionTask(
        private val fragment: SettingPubholiRemFragment,
        private val id: String?,
        private val dialog: Dialog,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The dialog's choice takes precedence over the id passed in; with neither set, the
            // dialog just closes.
            val target = fragment.deleteTarget ?: id ?: return dialog.dismiss()
            // "Name:ll_CC" gives the code ll_CC, so every stored holiday of that language and
            // country is removed.
            for (holi in listRows(target.substringAfter(":"))) ObjectBox.removePubholi(holi.id)
            fragment.dlList.remove(target)
            // Removing the last list stores "".
            ObjectBox.saveDLHoli(fragment.dlList.joinToString(","))
            // The spinner adapter was built over this same dlList object, so the notify call that
            // follows shows the entry already removed.
            dialog.dismiss()
            (fragment.binding.spinner.adapter as LocalLabelSpinnerAdapter).notifyDataSetChanged()
            fragment.loadAllItems()
        }
    }

    /**
     * These statics are overwritten by each onViewCreated. listRows splits a code at the first
     * "_", so "de_DE" matches language "de" and country "DE" case-sensitively. A code without "_"
     * uses the whole text for both parts.
     */
    companion object {
        /** Rows stamped before this day (yyyyMMdd) are shown greyed out. */
        @JvmField var minActiveTime = 0L
        /** The current year, whose rows get the base colour. */
        @JvmField var highlightYear = 0

        /** The stored holidays of the list "ll_CC". */
        fun listRows(code: String): List<PubHoli> =
            ObjectBox.store.boxFor(PubHoli::class.java).query()
                .equal(PubHoliEntityInfo.langCodeProperty, code.substringBefore("_"), io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE)
                .equal(PubHoliEntityInfo.countryCodeProperty, code.substringAfter("_"), io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build().find()
    }
}

/** Shows the name part of each "Name:ll_CC" list entry. */
class LocalLabelSpinnerAdapter(entries: List<String>, context: Context) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, entries) {
    /**
     * The cast assumes simple_spinner_item's root is a TextView. An entry with no colon is shown
     * whole.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { (it as android.widget.TextView).text = getItem(position)?.substringBefore(":") }

    /**
     * The drop-down rows get the same name-only text as the closed spinner.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { (it as android.widget.TextView).text = getItem(position)?.substringBefore(":") }
}

/** The delete dialog's spinner: the chosen list becomes the fragment's deleteTarget. */
class CountrySpinnerListener(private val fragment: SettingPubholiRemFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The dialog's spinner must hold Strings, or this cast throws.
        fragment.deleteTarget = parent?.getItemAtPosition(position) as String?
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Clearing it makes both tasks close the dialog without deleting anything.
        fragment.deleteTarget = null
    }
}
