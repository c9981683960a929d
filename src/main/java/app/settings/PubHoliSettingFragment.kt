/*
 * Builds the holiday download screen and runs the download. onViewCreated adds one radio button
 * per row of pubholi_countries and writes the spinner position into labelText. It hands the chosen
 * row value and the application context to DialogActionListener through shared Ref holders.
 * PubHoliSyncCoroutine fetches the holidays through a one-off Volley queue and saves each one to
 * ObjectBox unless its year is already stored. It then adds the country to the user's download
 * list, schedules the weekly PubHoliWork job, and posts a notification and a back-stack pop to the
 * main thread.
 */
package app.settings

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.compat.viewBinding
import app.ui.binding.LanguageBinding
import com.android.volley.toolbox.Volley
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.receiver.PubHoliWork
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

/**
 * The holiday download screen: a country is picked from the radio list ("Name:ll_CC" rows), the
 * spinner picks the country's language or English, and the download button (DialogActionListener)
 * fetches the country's holidays into PubHoli and adds the country to User.dlHoliList.
 */
class PubHoliSettingFragment : Fragment() {

    @JvmField val logTag = "flextag PubHoliSettingFragment"
    val binding: LanguageBinding by viewBinding()
    /** The checked row's whole text, "Name:ll_CC". */
    @JvmField val selectedLabel = Ref.ObjectRef<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_setting_pubholi_dl, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.iconImage.setOnClickListener(ActionClickListener3(this, 6))

        // Starts as an empty string, so the holder is never null before a button is checked.
        // RadioCheckedChangeListener and DialogActionListener get this same holder object, so a
        // later check is what the download button reads.
        val selectedValue = Ref.ObjectRef<String>().apply { element = "" }
        for (row in resources.getStringArray(R.array.pubholi_countries)) {
            // generateViewId gives each added button a unique id. RadioGroup needs unique ids to
            // track the checked button and keep only one checked.
            binding.optionGroup.addView(RadioButton(requireContext()).apply { id = View.generateViewId(); text = row })
        }
        binding.optionGroup.setOnCheckedChangeListener(RadioCheckedChangeListener(this, selectedLabel, selectedValue))

        // Row 1 asks for the names in English: labelText "1" is what the download reads.
        binding.selectorSpinner.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_item,
            listOf(getString(R.string.pubholi_lang_local), getString(R.string.pubholi_lang_en))
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        binding.selectorSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // The position becomes the text, so labelText holds "0" for the local-language row
                // and "1" for the English row.
                binding.labelText.text = position.toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The holder carries the application context rather than the activity to the coroutine,
        // which reads it through contextRef.
        val contextRef = Ref.ObjectRef<Context>().apply { element = requireActivity().applicationContext }
        binding.actionButton.setOnClickListener(DialogActionListener(this, selectedValue, contextRef))
    }

    /**
     * Downloads the holidays of [countryCode] in [langCode.element] and stores those of each year
     * (this and next) that is not stored yet, stamped [checkedDate]; then lists the country in
     * User.dlHoliList (PubHoliWork keeps it up to date from there), notifies and goes back.
     */
    class PubHoliSyncCoroutine(
        private val fragment: PubHoliSettingFragment,
        private val countryCode: String,
        private val langCode: Ref.ObjectRef<String>,
        private val currentYear: Int,
        private val currentYearExists: Ref.IntRef,
        private val nextYear: Int,
        private val nextYearExists: Ref.IntRef,
        private val checkedDate: String,
        private val contextRef: Ref.ObjectRef<Context>,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            val context = contextRef.element
            // Suspends until TextResponseListener resumes cont with the response body. A new queue
            // is created for every download.
            val response: String = suspendCoroutine { cont ->
                val queue = Volley.newRequestQueue(context)
                val params = hashMapOf("country" to countryCode, "language" to langCode.element, "thisYear" to currentYear.toString())
                val request = PublicHolidayRequest(params, queue, TextResponseListener<String>(fragment, cont), FailureResponseListener(fragment))
                request.setShouldCache(false)
                // The finished listener runs once the request ends, whether it succeeded or
                // failed, and stops the queue so it does not outlive this single request.
                queue.addRequestFinishedListener<Any> { queue.stop() }
                queue.add(request)
            }
            val holidays = JSONArray(response)
            for (i in 0 until holidays.length()) {
                val holiday = holidays.getJSONObject(i)
                val year = holiday.getString("year").toInt()
                // A year whose IntRef is 1 is already stored, so its rows are skipped. All other
                // years are saved, including years that are neither this year nor next year.
                if ((year == currentYear && currentYearExists.element == 1) || (year == nextYear && nextYearExists.element == 1)) continue
                val month = holiday.getString("month").toInt()
                val day = holiday.getString("day").toInt()
                // The sort key packs the date as YYYYMMDD. For example, month 3 and day 5 of year
                // Y give Y*10000 + 305.
                ObjectBox.savePubHoli(
                    0L, langCode.element, countryCode, holiday.getString("name"), year, month, day,
                    checkedDate, checkedDate, null, "%04d%02d%02d".format(year, month, day).toLong(), null, 0
                )
            }

            // The list entry keeps the row's name, with the language actually downloaded.
            val entry = fragment.selectedLabel.element.substringBefore(":") + ":" + langCode.element + "_" + countryCode
            val saved = ObjectBox.store.boxFor(User::class.java).get(1L).dlHoliList.orEmpty()
            // Splitting on commas and matching the whole entry keeps a country from being listed
            // twice. A blank list gets the entry alone, so the stored list never starts with a
            // comma.
            if (!saved.split(",").contains(entry)) {
                ObjectBox.saveDLHoli(if (saved.isBlank()) entry else "$saved,$entry")
            }
            // From now on PubHoliWork keeps the downloaded lists up to date (new, moved and
            // abolished holidays).
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "pubHoliWork", ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequestBuilder<PubHoliWork>(7, TimeUnit.DAYS).build()
            )

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel("public_holiday_channel1", context.getString(R.string.public_holiday), NotificationManager.IMPORTANCE_HIGH)
            )
            val builder = NotificationCompat.Builder(context, "public_holiday_channel1")
                .setSmallIcon(R.drawable.my_flex_notification1)
                .setContentTitle(context.getString(R.string.public_holiday))
                .setContentText(entry.substringBefore(":"))
                .setAutoCancel(true)
            val handler = Handler(Looper.getMainLooper())
            // countryCode.hashCode() supplies the id passed to NotifyRunnable, and every download
            // of the same country passes the same id.
            handler.post(NotifyRunnable(manager, countryCode.hashCode().toLong(), builder, 0))
            // fragment.activity is null once the fragment is detached, and in that case nothing is
            // popped.
            handler.post { fragment.activity?.supportFragmentManager?.popBackStack() }
        }
    }
}
