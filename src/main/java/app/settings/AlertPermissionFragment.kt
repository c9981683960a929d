/*
 * Shows a settings screen that guides the user to exempt the app from battery optimization,
 * picking one of four instruction layouts by device brand and Android version. onViewCreated wires
 * the click handlers, installs a back handler and decides which warning and instruction views are
 * visible. requestAlertPermission opens the system settings through permissionLauncher, and its
 * result makes the host activity re-check its state. Leaving the screen goes through goBack, which
 * asks for confirmation while optimization still applies. The help icon and the brand dialog both
 * lead to openOptimizingHelp, which opens a localized help page or falls back to a toast and a
 * clipboard copy.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.compat.viewBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.SettingsActivity
import app.ui.binding.BatteryGuideBinding as FragmentSettingAlertPermissionBinding
import java.util.Locale

class AlertPermissionFragment : Fragment() {

    private val binding: FragmentSettingAlertPermissionBinding by viewBinding()

    /**
     * Kept so the same instance can be unregistered in onDestroy; it stays null below API 33,
     * where the fragment-owned dispatcher callback is used instead.
     */
    private var backCallback: android.window.OnBackInvokedCallback? = null

    /**
     * Registered in a field initializer so that registration happens before the fragment starts,
     * as the Activity Result API requires. The result code is ignored and the host activity
     * re-reads the setting instead. The as? cast yields null for any other host, so the callback
     * then does nothing.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        (activity as? SettingsActivity)?.checkAndUpdateAfterChange()
    }

    /**
     * Picks the help page by the default locale's language code: Japanese and Thai each get their
     * own page, and every other language gets the default one.
     */
    fun openOptimizingHelp() {
        try {
            if (Locale.getDefault().language == "ja") {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://app-vendor.example/ja/disable-optimizing-for-brand".toUri()
                    )
                )
            } else if (Locale.getDefault().language == "th") {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://app-vendor.example/th/disable-optimizing-for-brand".toUri()
                    )
                )
            } else {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://app-vendor.example/disable-optimizing-for-brand".toUri()
                    )
                )
            }
        } catch (_: Exception) {
            // When no app can open the link, the user is told so and the default page's address is
            // copied to the clipboard for pasting elsewhere. If the clipboard service is missing,
            // the clipboard is left untouched.
            Toast.makeText(
                activity,
                getString(R.string.couldnt_open),
                Toast.LENGTH_LONG
            ).show()
            val clipboard =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val urlClip =
                ClipData.newPlainText(
                    "url", "https://app-vendor.example/disable-optimizing-for-brand"
                )
            clipboard?.setPrimaryClip(urlClip)
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.helpImage.setOnClickListener {
            openOptimizingHelp()
        }
        binding.backText.setOnClickListener(BatteryOptimizationClickListener(this, 0))

        val sdkInt = Build.VERSION.SDK_INT
        // API 33 and later use the platform back-invoked dispatcher; the isAdded check keeps
        // requireActivity from throwing when the fragment is not attached.
        if (
            sdkInt >= Build.VERSION_CODES.TIRAMISU &&
            this.isAdded
        ) {
            backCallback = android.window.OnBackInvokedCallback {
                goBack()
            }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            // Passing this as lifecycle owner removes the callback automatically when the fragment
            // is destroyed, so only the API 33 path needs manual cleanup.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                goBack()
            }
        }

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // Both names are lowercased with Locale.ROOT so the prefix test ignores case and device
        // locale. For example, manufacturer "Google" with model "Pixel 7" gives "Google Pixel 7",
        // while a model that already begins with the manufacturer name is shown alone.
        val lowerModel = model.lowercase(Locale.ROOT)
        val lowerManufacturer = manufacturer.lowercase(Locale.ROOT)

        // Some models already carry the brand name, so it is not repeated
        val fullName = if (lowerModel.startsWith(lowerManufacturer)) {
            capitalizeFirst(model)
        } else {
            "${capitalizeFirst(manufacturer)} $model"
        }

        // Show the instructions matching the device brand and Android version
        if (sdkInt < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Exactly one of the four instruction layouts is left visible: below API 35 versus 35
            // and later, crossed with whether the name contains the checked brand. The contains
            // test is case-sensitive, so it relies on capitalizeFirst having raised a lowercase
            // manufacturer's first letter.
            if (fullName.contains("Samsung")) {
                binding.instructionsLayout.visibility = View.GONE
                binding.samsungInstructionsLayout.visibility = View.VISIBLE
                binding.instructionsLayoutV35.visibility = View.GONE
                binding.samsungInstructionsLayoutV35.visibility = View.GONE
            } else {
                binding.samsungInstructionsLayout.visibility = View.GONE
                binding.instructionsLayout.visibility = View.VISIBLE
                binding.instructionsLayoutV35.visibility = View.GONE
                binding.samsungInstructionsLayoutV35.visibility = View.GONE
            }
        } else {
            if (fullName.contains("Samsung")) {
                binding.instructionsLayout.visibility = View.GONE
                binding.samsungInstructionsLayout.visibility = View.GONE
                binding.instructionsLayoutV35.visibility = View.GONE
                binding.samsungInstructionsLayoutV35.visibility = View.VISIBLE
            } else {
                binding.samsungInstructionsLayout.visibility = View.GONE
                binding.instructionsLayout.visibility = View.GONE
                binding.instructionsLayoutV35.visibility = View.VISIBLE
                binding.samsungInstructionsLayoutV35.visibility = View.GONE
            }
        }

        binding.brandButton.setOnClickListener(BatteryOptimizationClickListener2(this, 0))

        binding.helpButton.setOnClickListener(BatteryOptimizationClickListener(this, 1))

        binding.brandHelpText.setOnClickListener {
            showBrandDialog()
        }

        // This code sets the warning views only here, once per created view.
        if (!(activity as SettingsActivity).isBatteryOptimizationIgnored()) {
            binding.warningText.visibility = View.VISIBLE
            binding.warningHintText.visibility = View.VISIBLE
            binding.warningImage.visibility = View.VISIBLE
        } else {
            binding.warningText.visibility = View.GONE
            binding.warningHintText.visibility = View.GONE
            binding.warningImage.visibility = View.GONE
        }
    }

    fun goBack() {
        // Leave pops one back-stack entry, or finishes the activity when the stack is empty so the
        // screen still closes; Stay only dismisses the dialog.
        if (!(activity as SettingsActivity).isBatteryOptimizationIgnored()) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.opti_leave1)
                .setMessage(R.string.opti_leave2)
                .setPositiveButton(
                    R.string.leave
                ) { _, _ ->
                    activity?.supportFragmentManager?.let {
                        if (it.backStackEntryCount != 0)
                            it.popBackStack()
                        else
                            activity?.finish()
                    }
                }
                .setNegativeButton(R.string.stay) { dialog, _ -> dialog.dismiss() }
                .setNeutralButton(R.string.moveto_settings, DialogButtonListener(this, 1))
                .show()
        } else {
            // When already exempt, the screen is left at once, using the same pop-or-finish rule
            // as the dialog's Leave button.
            activity?.supportFragmentManager?.let {
                if (it.backStackEntryCount != 0)
                    it.popBackStack()
                else
                    activity?.finish()
            }
        }
    }

    fun showBrandDialog() {
        // The dialog is cancelable, so back or an outside tap dismisses it just like Close.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.failed_permission)
            .setMessage(R.string.device_brand1)
            .setPositiveButton(R.string.taphereforbrand) { _: DialogInterface, _: Int ->
                openOptimizingHelp()
            }
            .setNegativeButton(
                R.string.close
            ) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .show()
    }

    /** Opens the battery-optimization settings; a device without that screen gets the brand dialog. */
    fun requestAlertPermission() {
        try {
            permissionLauncher.launch(Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"))
        } catch (_: Exception) {
            showBrandDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting_alert_permission, container, false)
    }

    companion object {
        /**
         * Uppercases only the first character and leaves the rest untouched, so "pixel 7" becomes
         * "Pixel 7". An empty string stays empty, and a string that already starts in uppercase is
         * returned as is.
         */
        private fun capitalizeFirst(s: String): String {
            if (s.isEmpty()) return ""
            val firstChar = s[0]
            if (firstChar.isUpperCase()) return s
            return firstChar.uppercaseChar() + s.substring(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the API 33 path registered a callback by hand, so only it needs unregistering here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }
}
