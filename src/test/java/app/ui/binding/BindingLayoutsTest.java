package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltedex.reminderflex.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every data-binding layout and builds its binding class on it: every view the binding
 * keeps must be found in the layout, and the binding must tag the root so that DataBindingUtil
 * finds it. Each binding is built through DataBindingUtil.inflate, that is, by the app's mapper.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_billing2, PaywallBinding.class},
        {R.layout.activity_first_launch, FrameBinding2.class},
        {R.layout.activity_lockscreen, SnoozeStopBindingImpl.class},
        {R.layout.activity_main, MainActivityBinding.class},
        {R.layout.activity_set_reminder, SetReminderBinding.class},
        {R.layout.activity_settings, SettingsFrameBinding.class},
        {R.layout.cell, ReminderCellBinding.class},
        {R.layout.cell2, CalendarCellBindingImpl.class},
        {R.layout.cell3, HowToCheckBinding.class},
        {R.layout.cell4, TitleBindingImpl.class},
        {R.layout.cell5, TitleItemBinding.class},
        {R.layout.cell_pub, PublicationItemBinding.class},
        {R.layout.check_list1_widget_configure, WidgetBinding.class},
        {R.layout.fragment_active, CellListBinding.class},
        {R.layout.fragment_alarm_duration, RingDurationBinding.class},
        {R.layout.fragment_alarm_vol, VolumeSettingsBinding.class},
        {R.layout.fragment_alerttype_each, AlarmSettingsBindingImpl.class},
        {R.layout.fragment_done, CellListBinding2.class},
        {R.layout.fragment_first_optimize, ExplainBinding.class},
        {R.layout.fragment_game, AdWatchBindingImpl.class},
        {R.layout.fragment_pre_alarm, PreReminderBinding.class},
        {R.layout.fragment_pre_rep, PreReminderBinding2.class},
        {R.layout.fragment_repeat1, Repeat1DialogBinding.class},
        {R.layout.fragment_repeat2, RepeatDaysBinding.class},
        {R.layout.fragment_set_bulk, NewReminderBinding2.class},
        {R.layout.fragment_set_reminder, NewReminderBinding.class},
        {R.layout.fragment_setting_24hour, TimeFormatBinding.class},
        {R.layout.fragment_setting_adv, PreRepeatSettingsBinding.class},
        {R.layout.fragment_setting_alarm_duration, RingDurationBinding2.class},
        {R.layout.fragment_setting_alert_permission, BatteryGuideBinding.class},
        {R.layout.fragment_setting_alerttype, NotifySettingsBindingImpl.class},
        {R.layout.fragment_setting_backup, BackupSettingsBindingImpl.class},
        {R.layout.fragment_setting_category, ColorPickerBinding.class},
        {R.layout.fragment_setting_contact, ContactBinding.class},
        {R.layout.fragment_setting_dateformat, DateFormatBinding.class},
        {R.layout.fragment_setting_delete_all, DeleteDataBinding.class},
        {R.layout.fragment_setting_howto2, HowToBinding.class},
        {R.layout.fragment_setting_lang2, TtsScreenBinding.class},
        {R.layout.fragment_setting_newsinfo, NewsWebBinding.class},
        {R.layout.fragment_setting_onetap_snooze, AlarmEditBinding.class},
        {R.layout.fragment_setting_other_presets, OptionsSettingsBinding.class},
        {R.layout.fragment_setting_pretitle, TitleEditBinding.class},
        {R.layout.fragment_setting_pubholi_dl, LanguageBinding.class},
        {R.layout.fragment_setting_pubholi_rem, ReminderSetBindingImpl.class},
        {R.layout.fragment_setting_recover_pro, RecoverProBinding.class},
        {R.layout.fragment_setting_repair, RepairHistoryBindingImpl.class},
        {R.layout.fragment_setting_repeat2, RepeatBinding.class},
        {R.layout.fragment_setting_restore, BackupBinding.class},
        {R.layout.fragment_setting_settime, TimeUnitBinding.class},
        {R.layout.fragment_setting_snooze, RepeatSettingsBinding.class},
        {R.layout.fragment_setting_super_precise_mode, SettingsScreenBinding.class},
        {R.layout.fragment_setting_timepicktype, GameSettingsBinding.class},
        {R.layout.fragment_setting_titlememo, NoteEditorBindingImpl.class},
        {R.layout.fragment_setting_trypro, WatchAdsBinding.class},
        {R.layout.fragment_setting_ttslang, TtsSettingsBinding.class},
        {R.layout.fragment_setting_volume, VolumeBinding.class},
        {R.layout.fragment_setting_volumetts, VolumeSettingsBindingImpl.class},
        {R.layout.fragment_setting_week, DayPickerBinding.class},
        {R.layout.fragment_settings_main, SettingsBindingImpl.class},
        {R.layout.fragment_time_spinner, TimePickerBinding2.class},
        {R.layout.fragment_time_spinner_ori, TimePickerBinding3.class},
    };

    @Test
    public void everyLayoutBindsItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Object[] row : LAYOUTS) {
            int layout = (Integer) row[0];
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            View root = binding.getRoot();
            assertNotNull(name, binding);
            assertEquals(name, row[1], binding.getClass());
            assertSame(name, binding, root.getTag(androidx.databinding.library.R.id.dataBinding));
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        assertNotNull(name + "." + f.getName(), f.get(binding));
                    }
                }
            }
        }
    }
}
