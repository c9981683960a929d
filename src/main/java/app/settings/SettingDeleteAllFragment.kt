/*
 * Builds the settings screen for deleting data. It reads two boolean flags from shared
 * preferences, greys out the five history-deletion buttons when both are false, and passes both
 * flags to each of those buttons' listeners. deleteDoneHistory, which DeleteRecordsTask calls,
 * removes History rows older than a cutoff. deleteReminders cancels alarms of unfinished reminders
 * and then wipes all reminder and history data. Both suspend functions work on ObjectBox first and
 * then switch to the main thread, where they show a Toast or dialog only while the fragment is
 * still attached.
 */
package app.settings

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import kotlin.coroutines.Continuation
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.daltedex.reminderflex.R
import app.ui.binding.DeleteDataBinding as FragmentSettingDeleteAllBinding
import com.daltedex.reminderflex.model.History
import com.daltedex.reminderflex.model.HistoryEntityInfo
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.RemindEntityInfo
import com.daltedex.reminderflex.model.ReminderHelper
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.compat.viewBinding

class SettingDeleteAllFragment : Fragment() {

    private val binding: FragmentSettingDeleteAllBinding by viewBinding()
    /**
     * Held so that a later onViewCreated or onDestroy can unregister this same instance; it is
     * only set on API 33 and above.
     */
    private var backCallback: OnBackInvokedCallback? = null
    private val logTag = "flextag SettingDeleteAllFragment"
    /**
     * Kept in a field so that onStop can dismiss a snackbar that is still showing.
     */
    private var proSnack: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-binding expressions observe against the view's lifecycle, which is shorter
        // than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner


        /* ***** 画面最上部中央のBACKタップ ***** */
        binding.backText.setOnClickListener(SettingsMenuClickListener(this, 1))


        /* ***** バックボタン/ジェスチャー 共通 ***** */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && isAdded
        ) {
            // onViewCreated can run again on the same fragment when its view is recreated, so the
            // old callback is removed first; otherwise two callbacks would each call goBack.
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
            backCallback = OnBackInvokedCallback {
                goBack()
            }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            // Below API 33 the callback goes through the AndroidX dispatcher and is tied to this
            // fragment's lifecycle rather than the view's.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                goBack()
            }
        }


        /* **** Backup画面へのボタン *** */
        binding.goToBackup.setOnClickListener(
            ActionClickListener3(this, 2)
        )


        /* ***** Prefs ***** */

        val date11prefs2 =
            activity?.getSharedPreferences(
                "d724dufr3Z",
                Context.MODE_PRIVATE
            )
        // Both flags are nullable: when activity is null, the safe calls yield null instead of
        // false.
        val tryBx5prefs3133 = date11prefs2?.getBoolean("trybx53sder", false)

        val proPrefs =
            activity?.getSharedPreferences(
                "G9fe5b6tizrx",
                Context.MODE_PRIVATE
            )
        val proPrefs4sih41 = proPrefs?.getBoolean("bxepx53sder", false)


        /* ***** 削除ボタンのタッチ背景、色 ***** */

        val greyOut = ContextCompat.getColor(requireActivity(), R.color.greyout_btn)
        val greyText = ContextCompat.getColor(requireActivity(), R.color.text_second)


        // Greys out the buttons only when both flags are exactly false. A null from a detached
        // activity, or either flag being true, keeps the default colors.
        if (proPrefs4sih41 == false && tryBx5prefs3133 == false) {
            binding.deleteHistory1dBtn.setBackgroundColor(greyOut)
            binding.deleteHistory1wBtn.setBackgroundColor(greyOut)
            binding.deleteHistory1mBtn.setBackgroundColor(greyOut)
            binding.deleteHistory3mBtn.setBackgroundColor(greyOut)
            binding.deleteHistoryallBtn.setBackgroundColor(greyOut)
            binding.deleteDoneTitle.setTextColor(greyText)
            binding.deleteDoneExp.setTextColor(greyText)
        }


        /* ***  日付けで完了履歴を削除 *** */

        binding.deleteHistory1dBtn.setOnClickListener(
            AlarmToggleClickListener(
                proPrefs4sih41, tryBx5prefs3133, this, 1
            )
        )

        binding.deleteHistory1wBtn.setOnClickListener(
            DelayedClickListener(
                proPrefs4sih41, tryBx5prefs3133, this, 2
            )

        )
        binding.deleteHistory1mBtn.setOnClickListener(
            AlarmToggleClickListener(
                proPrefs4sih41, tryBx5prefs3133, this, 0
            )

        )
        binding.deleteHistory3mBtn.setOnClickListener(
            DelayedClickListener(
                proPrefs4sih41, tryBx5prefs3133, this, 0
            )

        )
        binding.deleteHistoryallBtn.setOnClickListener(
            DelayedClickListener(
                proPrefs4sih41, tryBx5prefs3133, this, 1
            )
        )


        /* *** 全データ削除ボタン *** */
        binding.deleteAllDataButton.setOnClickListener(
            SettingsMenuClickListener(this, 2)
        )


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_setting_delete_all,
            container, false
        )
    }


    /* ************************************************
    *  バックボタンを押したときの戻り先
    ************************************** */
    fun goBack() {
        // ***** バックスタックがあれば戻り、なければActivityを閉じる ****
        val fragmentManager = activity?.supportFragmentManager
        // This stays null when the fragment is detached, which leads to the finish branch; there
        // getActivity() is also null, so nothing happens.
        val backStackCount = fragmentManager?.backStackEntryCount

        if (backStackCount != null && backStackCount != 0) {
            // Pops one entry, so a count of 2 becomes 1 and the previous fragment shows; with a
            // count of 0 the activity closes instead.
            getActivity()?.supportFragmentManager?.popBackStack()
        } else {
            getActivity()?.finish()
        }
    }


    /* ***** 他の削除ボタンと同じConfirmダイアログ Historyの削除バージョン ****** */
    fun showDeleteDialog(errorCode: Long) {
        // errorCode is handed unchanged to the positive-button listener, and nothing is deleted
        // until that button is tapped.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.delete_done_history)
            .setPositiveButton(
                R.string.delete, PurgeOldRecordsListener(errorCode, this)
            )
            .setNegativeButton(R.string.cancel, DismissClickListener(5))
            .show()
    }


    /* ***** 指定した時刻より前の完了履歴を削除し、完了をToastで知らせる ***** */
    suspend fun deleteDoneHistory(threshold: Long) {
        // The query and the removal run on the IO dispatcher so that the main thread is not
        // blocked.
        withContext(Dispatchers.IO) {
            // less is strict: with a threshold of 100, a donedate of 99 is removed and 100 is
            // kept.
            val query = ObjectBox.store.boxFor(History::class.java)
                .query()
                .less(HistoryEntityInfo.donedate, threshold)
                .order(HistoryEntityInfo.donedate, 0)
                .build()
            // The rows are loaded only to tell the empty case apart for logging; query.remove()
            // deletes the matches by itself.
            val histories = query.find()

            if (histories.isEmpty()) {
                Log.d(logTag, "検索結果がEmptyでやんす")
            } else {
                query.remove()
            }
            // Releases the query's resources once both the find and the remove are done.
            query.close()
        }
        // The Toast is shown on the main thread and is skipped if the fragment was detached while
        // the delete ran.
        withContext(Dispatchers.Main) {
            if (activity != null) {
                Toast.makeText(activity, R.string.comp, Toast.LENGTH_SHORT).show()
            }
        }
    }


    /* ***** 日付を指定して完了履歴を削除 で使うSnackBarメソッド **** */
    fun showProSnackbar() {
        proSnack = Snackbar.make(
            requireView(),
            requireActivity().getString(R.string.pro_only),
            Snackbar.LENGTH_LONG
        )
        proSnack!!.apply {
            setAction(
                R.string.pro_only_action,
                SettingsMenuClickListener(this@SettingDeleteAllFragment, 0)
            )
        }
        proSnack!!.show()
    }


    /*  ********************************************************
        未完了のリマインドのアラームを解除してから、
        すべてのリマインドと履歴を削除する
   ********************************************************/
    suspend fun deleteReminders() {

        // This query runs on whatever dispatcher calls deleteReminders. Only reminders whose done
        // property is 0 are loaded, so finished reminders get no alarm cancel.
        val reminders = ObjectBox.store.boxFor(Remind::class.java)
            .query()
            .equal(RemindEntityInfo.doneProperty, 0L)
            .order(RemindEntityInfo.datetimeProperty, 0)
            .build()
            .find()

        if (reminders.isEmpty()) {
            Log.d(logTag, "クエリ結果はNullでした")
        } else {
            // デバイスのアラーム機能からも消さないとなので
            for (reminder in reminders) {
                // Each cancel is wrapped on its own, so an exception for one reminder skips only
                // that reminder. If the fragment is detached, requireActivity throws inside the
                // try, so no alarm is cancelled, but the deletes below still run.
                try {
                    ReminderHelper
                        .cancelAlarms(
                            requireActivity(),
                            reminder.id,
                            requireActivity().getSystemService(
                                Context.ALARM_SERVICE
                            )  as AlarmManager,
                            reminder.preAlarm,
                            reminder.snzRpTime,
                            0,
                            reminder.comSoon,
                        )
                } catch (e: java.lang.Exception) {
                    // 何もしない
                }
            }
        }


        // Runs after the alarm loop, so each reminder's id and alarm fields are read before the
        // rows are gone.
        ObjectBox.deleteAllRemindData()
        ObjectBox.deleteAllHistoryData()
     // The dialog is skipped when the fragment is detached. It is not cancelable, so the user can
     // only leave it through OK.
     if (activity != null) {
     withContext(Dispatchers.Main) {
         AlertDialog.Builder(requireActivity())
             .setTitle(R.string.reboot_device)
             .setMessage(R.string.zombie2)
             .setPositiveButton(
                 R.string.ok,
                 DialogConfirmListener(this@SettingDeleteAllFragment, 3)
             )
             .setCancelable(false)
             .show()
         }
     }




    }


    override fun onStop() {
        super.onStop()
        // Dismisses a pending snackbar so that it does not stay on screen after the fragment
        // stops.
        proSnack?.dismiss()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the API 33 callback; otherwise the activity's dispatcher would keep calling
        // goBack on a destroyed fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }



    /** Deletes the done history older than the cutoff (yyyyMMddHHmmss), for PurgeOldRecordsListener. */
    class DeleteRecordsTask(
        private val cutoff: Long,
        private val fragment: SettingDeleteAllFragment,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Invoking the task runs deleteDoneHistory with the stored cutoff, and the scope argument
         * is not used.
         */
        override suspend fun invoke(scope: CoroutineScope) = fragment.deleteDoneHistory(cutoff)
    }
}
