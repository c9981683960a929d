/*
 * Shows a single-row RecyclerView whose row is a guide panel, with each section's visibility
 * driven by integer flags in the "PREFERENCE" shared preferences and one boolean from a second
 * preferences file. onCreateViewHolder inflates ReminderDetailBinding, and onBindViewHolder reads
 * the flags, picks which sections are shown, starts one-time fade-ins and attaches click listeners
 * that receive MainActivity and an integer code. The two toggle icons write a flag back and call
 * notifyItemChanged(0), so the row is rebound and redrawn from the stored state. The hosting
 * context must be a MainActivity.
 */
package app.reminder.ui

import android.content.Context
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionClickListener
import app.callbacks.MenuClickListener
import app.settings.ActionClickListener6
import app.ui.binding.ReminderDetailBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity

class TutorialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TutorialViewHolder(val binding: ReminderDetailBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * There is always exactly one row, so its position is 0, which is why the toggles notify item
     * 0.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ReminderDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TutorialViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TutorialViewHolder.
        val binding = (holder as TutorialViewHolder).binding
        val context = holder.itemView.context
        val pref = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        // The footer fades in over 3000 ms only while this flag is still 0. Writing 1 makes later
        // binds skip the animation, and fillAfter keeps the final full opacity.
        if (pref.getInt("MainActivityJustCreated", 0) == 0) {
            val anim =
                AlphaAnimation(0f, 1f).apply { duration = 3000; fillAfter = true }
            binding.footerLayout.startAnimation(anim)
            pref.edit()?.putInt("MainActivityJustCreated", 1)?.apply()
        }
        // This reads a boolean from a separate preferences file. Its default of false keeps
        // firstIcon hidden until the value is stored as true.
        val showFirstIcon = context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
            .getBoolean("bxepx53sder", false)
        // This throws ClassCastException if the RecyclerView sits in a view whose context is not
        // MainActivity.
        val mainActivity = (context as MainActivity)
        val showStep1 = pref.getInt("showStep1", 0)

        // Any nonzero value sends control to the final else, which hides every section.
        if (pref.getInt("hideHatenaIcons2", 0) == 0) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // The result is reused below to decide whether headerText is replaced.
            val isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.packageName)
            if (isIgnoring) {
                binding.textFour.visibility = View.GONE
            } else {
                binding.textFour.visibility = View.VISIBLE
            }
            if (showFirstIcon) {
                binding.firstIcon.visibility = View.VISIBLE
                binding.firstIcon.setOnClickListener(ActionClickListener6(17, pref, mainActivity))
            } else {
                binding.firstIcon.visibility = View.GONE
            }
            binding.run {
                // Views sharing a listener class differ only in the integer code passed with the
                // activity: 18 to 26 for MenuClickListener and 18 to 25 for ActionClickListener.
                footerText.setOnClickListener(MenuClickListener(mainActivity, 18))
                textOne.setOnClickListener(MenuClickListener(mainActivity, 19))
                textTwo.setOnClickListener(ActionClickListener(mainActivity, 18))
                textSeven.setOnClickListener(MenuClickListener(mainActivity, 20))
                textThirteen.setOnClickListener(ActionClickListener(mainActivity, 19))
                extraLabelOne.setOnClickListener(MenuClickListener(mainActivity, 21))
                extraLabelTwo.setOnClickListener(ActionClickListener(mainActivity, 20))
                extraLabelThree.setOnClickListener(MenuClickListener(mainActivity, 22))

                textThree.setOnClickListener(MenuClickListener(mainActivity, 23))
                textFour.setOnClickListener(ActionClickListener(mainActivity, 21))
                textFive.setOnClickListener(ActionClickListener(mainActivity, 22))
                textSix.setOnClickListener(MenuClickListener(mainActivity, 24))
                textEight.setOnClickListener(ActionClickListener(mainActivity, 23))
                textNine.setOnClickListener(MenuClickListener(mainActivity, 25))
                textTen.setOnClickListener(ActionClickListener(mainActivity, 24))
                textEleven.setOnClickListener(MenuClickListener(mainActivity, 26))
                textTwelve.setOnClickListener(ActionClickListener(mainActivity, 25))
            }

            binding.run {
                // A value of 0 hides everything, 1 shows the cell plus the guide sections that are
                // switched on, and any other value shows the cell and footer without guides.
                when (showStep1) {
                    0 -> {
                        cellLayout.visibility = View.GONE
                        dividerOne.visibility = View.GONE
                        topLayout.visibility = View.GONE
                        dividerTwo.visibility = View.GONE
                        bottomLayout.visibility = View.GONE
                        // INVISIBLE keeps the footer's space in the layout, unlike the GONE
                        // sections.
                        footerLayout.visibility = View.INVISIBLE
                    }

                    1 -> {
                        footerLayout.visibility = View.VISIBLE
                        cellLayout.visibility = View.VISIBLE
                        // For each flag, 0 means its section is shown. Both default to 0, so both
                        // sections appear until a toggle is pressed.
                        val fukidashiWhatTick = pref.getInt("fukidashiWhatTick", 0)
                        val fukidashiTryRinging = pref.getInt("fukidashiTryRinging", 0)
                        if (fukidashiWhatTick == 0) {
                            topLayout.visibility = View.VISIBLE
                            dividerOne.visibility = View.VISIBLE
                        } else {
                            topLayout.visibility = View.GONE
                            dividerOne.visibility = View.GONE
                        }
                        if (fukidashiTryRinging == 0) {
                            bottomLayout.visibility = View.VISIBLE
                            dividerTwo.visibility = View.VISIBLE
                            // headerText is replaced only when the bottom section shows and the
                            // app is not exempt from battery optimization. Otherwise it keeps its
                            // current text.
                            if (!isIgnoring) binding.headerText.text =
                                mainActivity.getString(R.string.whentime3)
                        } else {
                            bottomLayout.visibility = View.GONE
                            dividerTwo.visibility = View.GONE
                        }
                        // The flag is set before the animation starts, so only the first bind in
                        // this state fades. anim2 waits 1500 ms and then fades over 3000 ms, and
                        // one instance is shared by every view it starts on.
                        if (pref.getInt("dontFadeInForCardTickGuide", 0) == 0) {
                            pref.edit().putInt("dontFadeInForCardTickGuide", 1).apply()
                            val anim2 =
                                AlphaAnimation(0f, 1f).apply { startOffset = 1500; duration = 3000; fillAfter = true }
                            if (fukidashiWhatTick == 0) {
                                dividerOne.startAnimation(anim2)
                                topLayout.startAnimation(anim2)
                            }
                            if (fukidashiTryRinging == 0) {
                                dividerTwo.startAnimation(anim2)
                                bottomLayout.startAnimation(anim2)
                            }
                        }

                        binding.run {
                            // The lambda captures the flag value read at this bind. Pressing with
                            // 0 stored hides bottomLayout at once and writes 1 - 0 = 1.
                            // notifyItemChanged(0) then rebinds, and the branch above recomputes
                            // the section and its divider from the new value.
                            secondIcon.setOnClickListener { v ->
                                when (fukidashiTryRinging) {
                                    0 -> bottomLayout.visibility = View.GONE
                                    1 -> bottomLayout.visibility = View.VISIBLE
                                }
                                pref.edit().putInt("fukidashiTryRinging", 1 - fukidashiTryRinging).apply()
                                notifyItemChanged(0)
                            }
                            // This mirrors secondIcon for the top section: it flips
                            // fukidashiWhatTick between 0 and 1 and rebinds.
                            thirdIcon.setOnClickListener { v ->
                                when (fukidashiWhatTick) {
                                    0 -> topLayout.visibility = View.GONE
                                    1 -> topLayout.visibility = View.VISIBLE
                                }
                                pref.edit().putInt("fukidashiWhatTick", 1 - fukidashiWhatTick).apply()
                                notifyItemChanged(0)
                            }
                            // This passes code 1 together with the context, not the cast activity.
                            subText.setOnClickListener(SettingsClickListener(context, 1))
                        }

                    }

                    else -> {
                        // The cell and footer show without guide sections, whatever the toggle
                        // flags hold.
                        topLayout.visibility = View.GONE
                        dividerOne.visibility = View.GONE
                        bottomLayout.visibility = View.GONE
                        dividerTwo.visibility = View.GONE
                        cellLayout.visibility = View.VISIBLE
                        footerLayout.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            binding.run {
                // This matches the showStep1 == 0 layout.
                cellLayout.visibility = View.GONE
                dividerOne.visibility = View.GONE
                topLayout.visibility = View.GONE
                dividerTwo.visibility = View.GONE
                bottomLayout.visibility = View.GONE
                footerLayout.visibility = View.INVISIBLE
            }

        }
    }
}
