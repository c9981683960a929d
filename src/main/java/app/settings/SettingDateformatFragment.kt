/*
 * Shows today's date in twelve styles, one per row, so the user can pick how dates are displayed.
 * onViewCreated builds every string from the current date and adjusts three of them for the app
 * language stored under "lang". It also wires each row to a RepeatClickListener or
 * RepeatClickListener2 carrying an integer code. On Android 13 and later, back navigation uses the
 * platform back-invoked dispatcher, with the callback held in backCallback until onDestroy;
 * earlier versions use the androidx back-pressed dispatcher. setFormat passes a chosen value to
 * ObjectBox, asks CheckList1Widget to broadcast an update, and pops the back stack.
 */
package app.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltedex.reminderflex.R
import app.ui.binding.DateFormatBinding as FragmentSettingDateformatBinding
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.widget.CheckList1Widget
import app.compat.viewBinding
import kotlinx.coroutines.launch
import androidx.preference.PreferenceManager
import java.time.LocalDate
import java.time.chrono.JapaneseDate
import java.time.chrono.ThaiBuddhistDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@Suppress("DEPRECATION")
class SettingDateformatFragment : Fragment() {

    val binding: FragmentSettingDateformatBinding by viewBinding()
    /**
     * Belongs to the fragment instance and outlives view recreation, which lets onViewCreated
     * remove the previous callback and onDestroy remove the last one.
     */
    private var backCallback: OnBackInvokedCallback? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_setting_dateformat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        binding.benefit.setOnClickListener(RepeatClickListener2(this, 2))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded()) {
            val callback = OnBackInvokedCallback {
                // This path pops parentFragmentManager directly rather than going through
                // navigateBack.
                parentFragmentManager.popBackStack()
            }
            // Removes a callback left from an earlier view before registering the new one, so
            // repeated onViewCreated calls do not stack handlers.
            backCallback?.let { requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it) }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback
            )
            backCallback = callback
        } else {
            // Tied to this fragment's lifecycle: androidx enables it only while the fragment is
            // started and removes it when the fragment is destroyed, so no manual cleanup is
            // needed.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateBack()
                    }
                }
            )
        }

        // In row order, RepeatClickListener gets codes 0 to 6. RepeatClickListener2 gets 0, 1, 3,
        // 4 and 5 here, and 2 on benefit above.
        binding.erffsdfdfsf.setOnClickListener(RepeatClickListener(this, 0))
        binding.dateformat0.setOnClickListener(RepeatClickListener2(this, 0))
        binding.verylong1.setOnClickListener(RepeatClickListener(this, 1))
        binding.dateformat.setOnClickListener(RepeatClickListener2(this, 1))
        binding.dateformat1.setOnClickListener(RepeatClickListener(this, 2))
        binding.dateformat2.setOnClickListener(RepeatClickListener(this, 3))
        binding.dateformat3.setOnClickListener(RepeatClickListener2(this, 3))
        binding.dateformat4.setOnClickListener(RepeatClickListener(this, 4))
        binding.dateformat5.setOnClickListener(RepeatClickListener2(this, 4))
        binding.dateformat6.setOnClickListener(RepeatClickListener(this, 5))
        binding.dateformat7.setOnClickListener(RepeatClickListener2(this, 5))
        binding.dateformat8.setOnClickListener(RepeatClickListener(this, 6))

        val thaiDate = ThaiBuddhistDate.now()
        val thaiDate2 = thaiDate.toString()
        // Buddhist-calendar date with Thai names for weekday and month.
        val thaiDate3 = thaiDate.format(DateTimeFormatter.ofPattern("EEE dd MMM yyyy", Locale("th")))

        val japaneseDate = JapaneseDate.now()
        val localDate = LocalDate.now()
        // Era name plus two-digit year in parentheses, such as "(令和06)": characters 1 to 2 hold
        // the era name and characters 3 to 4 the year.
        val japaneseEra = japaneseDate.format(DateTimeFormatter.ofPattern("(Gyy)", Locale.JAPAN))
        val japaneseDateReiwa = japaneseEra.substring(3, 5).toInt()

        // 判断令暦的元号，并格式化输出
        val japaneseDateReiwa3 = japaneseEra.substring(1, 3)

        // A Heisei year is shifted by 30 onto the Reiwa count, so 31 becomes 1. A Reiwa year up to
        // 9 loses its leading zero, so 06 prints as 6. Later years keep the era text exactly as
        // formatted.
        val japaneseDateReiwa2 = if ("平成" == japaneseDateReiwa3) {
            "(令和${(japaneseDateReiwa - 30)})"
        } else {
            if (japaneseDateReiwa <= 9) {
                "(令和$japaneseDateReiwa)"
            } else {
                japaneseEra
            }
        }

        // Fixed-width text whose slices are reused below: year and 年 at 0 to 4, month at 5 to 6,
        // day at 8 to 9, and the bracketed weekday at 12 to 14.
        val japaneseDateReiwa1 =
            localDate.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 (EEE)", Locale.JAPAN))

        // Passing the month and day through Int drops leading zeros, so 03 prints as 3.
        var japaneseDateReiwa4 =
            japaneseDateReiwa1.substring(0, 5) + japaneseDateReiwa1.substring(5, 7)
                .toInt().toString() + "月" + japaneseDateReiwa1.substring(8, 10)
                .toInt().toString() + "日 " + japaneseDateReiwa1.substring(12, 15)

        val japaneseDateChinese = japaneseDateReiwa2 + " " + japaneseDateReiwa4

        val chineseDate =
            localDate.format(DateTimeFormatter.ofPattern("EEEE", Locale.CHINA))
        // Same prefix as the Japanese form, but followed by the full Chinese weekday name instead
        // of the bracketed Japanese one.
        val chineseDate1 =
            japaneseDateReiwa1.substring(0, 5) + japaneseDateReiwa1.substring(5, 7)
                .toInt().toString() + "月" + japaneseDateReiwa1.substring(8, 10)
                .toInt().toString() + "日 " + chineseDate

        // Only the digits are taken from the Japanese string, with a space after each Korean unit;
        // the weekday comes from the Korean locale on the next line.
        val korchineseDate1 =
            japaneseDateReiwa1.substring(0, 4) + "년 " + japaneseDateReiwa1.substring(
                5, 7
            ).toInt().toString() + "월 " + japaneseDateReiwa1.substring(8, 10)
                .toInt().toString() + "일 "

        val korchineseDate2 =
            localDate.format(DateTimeFormatter.ofPattern("(EEE)", Locale.KOREA))

        val korchineseDate = korchineseDate1 + korchineseDate2

        // These seven Latin-script styles use US English names unless the language switch below
        // replaces one of them.
        val era = Locale.US
        val format1 = localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", era))
        val format2 = localDate.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", era))
        var format3 = localDate.format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", era))
        val format4 = localDate.format(DateTimeFormatter.ofPattern("yyyy/MM/dd EEE", era))
        val format5 = localDate.format(DateTimeFormatter.ofPattern("EEE, dd-MM-yyyy", era))
        var format6 = localDate.format(DateTimeFormatter.ofPattern("EEE, dd.MM.yyyy", era))
        var format7 = localDate.format(DateTimeFormatter.ofPattern("EEE, dd/MM/yyyy", era))

        // 应用内设置的语言，默认为系统语言
        val appLanguage = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            .getString("lang", Locale.getDefault().language)

        // 部分语言使用各自的日期格式
        when (appLanguage) {
            "tr" -> { // 土耳其语
                // Turkish puts the weekday after the numbers.
                format6 = localDate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy EEE", Locale("tr")))
            }
            "de" -> { // 德语
                format6 = localDate.format(DateTimeFormatter.ofPattern("EEE, dd.MM.yyyy", Locale("de")))
                // German also gets a dot after the day in the month-name style.
                format3 = localDate.format(DateTimeFormatter.ofPattern("EEE, dd. MMM yyyy", Locale("de")))
            }
            "fr" -> { // 法语
                // French drops the comma after the weekday.
                format7 = localDate.format(DateTimeFormatter.ofPattern("EEE dd/MM/yyyy", Locale("fr")))
            }
        }


        // The Japanese-era string goes to dateformat1, the plain Japanese one to dateformat4, and
        // the Korean one to dateformat8.
        binding.erffsdfdfsf.setText(format1)
        binding.dateformat0.setText(format2)
        binding.verylong1.setText(format3)
        binding.dateformat.setText(format4)
        binding.dateformat1.setText(japaneseDateChinese)
        binding.dateformat2.setText(thaiDate3)
        binding.dateformat3.setText(format5)
        binding.dateformat4.setText(japaneseDateReiwa4)
        binding.dateformat5.setText(chineseDate1)
        binding.dateformat6.setText(format6)
        binding.dateformat7.setText(format7)
        binding.dateformat8.setText(korchineseDate)

    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Runs only on Android 13 and later, matching the branch that set backCallback.
            backCallback?.let { requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it) }
        }
    }

    fun navigateBack() {
        // With no activity the count is null, which is not 0, so only the null-safe pop runs and
        // does nothing; with an empty back stack the activity finishes instead.
        if (activity?.supportFragmentManager?.backStackEntryCount != 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }

    fun setFormat(format: Int) {
        // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is destroyed
        // first; requireActivity inside it throws if the fragment is detached by then.
        lifecycleScope.launch {
            ObjectBox.setDateFormat(format)
            CheckList1Widget()
            // The update broadcast uses the activity as its context and is sent after the new
            // format has gone to ObjectBox.
            CheckList1Widget.sendUpdateBroadcast(requireActivity())
            // Pops the activity's manager, whereas the Android 13 back callback pops
            // parentFragmentManager.
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
