/*
 * Shows a contact form and sends its text, with device details, as an e-mail. The layout is
 * inflated through data binding, then click listeners are attached and back handling is installed.
 * On API 33 and later that handling is an OnBackInvokedCallback that calls goBack; on older
 * versions it is an OnBackPressedDispatcher callback. confirmLeave asks before leaving only when a
 * field holds text. goBack either pops the fragment back stack or finishes the activity.
 * sendFeedback builds the mail body, sends it through sendMail, and posts to the given Handler
 * before and after the send.
 */
package app.settings

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.background.ActionRunnable
import app.background.ActionTask
import app.callbacks.sendMail
import app.ui.binding.ReminderEditBinding3
import com.daltedex.reminderflex.R
import javax.mail.internet.InternetAddress

/**
 * Contact form: the user's e-mail address (editText), the message (secondEditText) and whether
 * device info is sent along (checkBox). SettingsActionListener validates and sends.
 */
class SettingContactFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ReminderEditBinding3
    /**
     * Kept so the exact instance that was registered can be unregistered later; it is only used on
     * API 33 and later.
     */
    private var backCallback: OnBackInvokedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_contact, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.textView.visibility = View.INVISIBLE
        binding.image?.setOnClickListener(UncheckConfirmClickListener(this, 0))
        binding.checkBox?.setOnClickListener(UncheckConfirmClickListener(this, 1))
        binding.layout.setOnClickListener(SettingsActionListener(this, 0))
        binding.button?.setOnClickListener(SettingsActionListener(this, 1))

        // onViewCreated runs again each time the view is recreated, for example on return from the
        // back stack. Unregistering the previous callback first keeps callbacks from piling up on
        // the dispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            backCallback?.let { requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it) }
            backCallback = OnBackInvokedCallback { goBack() }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback!!
            )
        } else {
            // Passing the fragment as owner ties this callback to its lifecycle, so the dispatcher
            // drops it when the fragment is destroyed; no manual removal is needed.
            requireActivity().onBackPressedDispatcher.addCallback(this) { LambdaDispatcher(this@SettingContactFragment, 9).invoke(this) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the API 33 path needs this, because the OnBackPressedDispatcher callback is
            // removed through its lifecycle owner.
            backCallback?.let { requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it) }
        }
    }

    /** Leaves at once when nothing was typed; otherwise asks first. */
    fun confirmLeave() {
        // isBlank also counts whitespace-only text as empty, so a form holding only spaces is left
        // without a prompt.
        if (binding.editText.text.isBlank() && binding.secondEditText.text.isBlank()) {
            goBack()
            return
        }
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.leave_set)
            .setMessage(R.string.leave_set2)
            .setPositiveButton(R.string.leave) { _, _ -> goBack() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun goBack() {
        // This is null when the fragment is detached; both branches then do nothing. With two
        // entries the top one is popped; with zero the whole activity finishes.
        val backStackCount = activity?.supportFragmentManager?.backStackEntryCount
        if (backStackCount != null && backStackCount != 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /**
     * Mails the message with the collected device info to [recipients] through the mail server of
     * the settings (mail_smtp_host / mail_smtp_port). The form shows "sending" first and is cleared
     * once the mail went out; a failure reaches the caller's exception handler.
     */
    suspend fun sendFeedback(
        handler: Handler, appBuild: Int, appVersionCode: Int, deviceInf: String, osVersion: String,
        orderId: String, ignoreBOptimization: String, optiDisabledDatetime: String, appVersion: String,
        bxEpx: String, pActivated: String, reminderInfo: String, userInfo: String, addr: String,
        message: String, fireBToken: String, fireBTokenNS: String, recipients: Array<InternetAddress>,
    ) {
        // Runs on the handler's thread, not on the coroutine's, before the mail is sent.
        handler.post(ActionRunnable(this, 15))
        val body = "$message\n\nEmail: $addr\n$appVersion build $appBuild (code $appVersionCode)\n" +
            "$deviceInf, $osVersion\norderId: $orderId, pro: $bxEpx, $pActivated\n" +
            "$ignoreBOptimization $optiDisabledDatetime\ntoken: $fireBToken / $fireBTokenNS\n" +
            "$userInfo$reminderInfo"
        // If sendMail throws, the post below is skipped and the form is not cleared.
        sendMail(requireContext(), recipients, "Reminder FLEX contact", body)
        handler.post(ActionTask(this, 14))
    }

    /**
     * capitalize uses uppercase(), which applies Locale.ROOT rules to the first character only.
     * This keeps the result the same whatever the device language is.
     */
    companion object {
        /** "samsung" -> "Samsung"; an empty text stays empty. */
        @JvmStatic
        fun capitalize(text: String): String =
            if (text.isEmpty()) text else text.substring(0, 1).uppercase() + text.substring(1)
    }
}
