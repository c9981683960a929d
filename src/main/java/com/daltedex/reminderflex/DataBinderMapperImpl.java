package com.daltedex.reminderflex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.AdWatchBindingImpl;
import app.ui.binding.AlarmEditBinding;
import app.ui.binding.AlarmSettingsBindingImpl;
import app.ui.binding.BackupBinding;
import app.ui.binding.BackupSettingsBindingImpl;
import app.ui.binding.BatteryGuideBinding;
import app.ui.binding.CalendarCellBindingImpl;
import app.ui.binding.CellListBinding;
import app.ui.binding.CellListBinding2;
import app.ui.binding.ColorPickerBinding;
import app.ui.binding.ContactBinding;
import app.ui.binding.DateFormatBinding;
import app.ui.binding.DayPickerBinding;
import app.ui.binding.DeleteDataBinding;
import app.ui.binding.ExplainBinding;
import app.ui.binding.FrameBinding2;
import app.ui.binding.HowToBinding;
import app.ui.binding.HowToCheckBinding;
import app.ui.binding.LanguageBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.NewReminderBinding;
import app.ui.binding.NewReminderBinding2;
import app.ui.binding.NewsWebBinding;
import app.ui.binding.NotifySettingsBindingImpl;
import app.ui.binding.NoteEditorBindingImpl;
import app.ui.binding.OptionsSettingsBinding;
import app.ui.binding.PaywallBinding;
import app.ui.binding.PreRepeatSettingsBinding;
import app.ui.binding.PreReminderBinding;
import app.ui.binding.PreReminderBinding2;
import app.ui.binding.PublicationItemBinding;
import app.ui.binding.RecoverProBinding;
import app.ui.binding.RepairHistoryBindingImpl;
import app.ui.binding.Repeat1DialogBinding;
import app.ui.binding.RepeatBinding;
import app.ui.binding.RepeatDaysBinding;
import app.ui.binding.RepeatSettingsBinding;
import app.ui.binding.ReminderCellBinding;
import app.ui.binding.ReminderEditBinding2;
import app.ui.binding.ReminderSetBinding;
import app.ui.binding.ReminderSetBindingImpl;
import app.ui.binding.RingDurationBinding;
import app.ui.binding.RingDurationBinding2;
import app.ui.binding.SetReminderBinding;
import app.ui.binding.SettingsBindingImpl;
import app.ui.binding.SettingsFrameBinding;
import app.ui.binding.SettingsScreenBinding;
import app.ui.binding.SnoozeStopBindingImpl;
import app.ui.binding.TimeFormatBinding;
import app.ui.binding.TimePickerBinding2;
import app.ui.binding.TimePickerBinding3;
import app.ui.binding.GameSettingsBinding;
import app.ui.binding.TitleBindingImpl;
import app.ui.binding.TitleEditBinding;
import app.ui.binding.TitleItemBinding;
import app.ui.binding.TtsScreenBinding;
import app.ui.binding.TtsSettingsBinding;
import app.ui.binding.VolumeBinding;
import app.ui.binding.VolumeSettingsBinding;
import app.ui.binding.VolumeSettingsBindingImpl;
import app.ui.binding.WatchAdsBinding;
import app.ui.binding.WidgetBinding;
import app.ui.binding.TimeUnitBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

/**
 * Maps this module's layout resources to their binding classes. One table turns a resource id into
 * a local number, and another turns a tag string back into a resource id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 63 without gaps or repeats. 0 is kept free because the
   * lookup returns 0 for unknown ids. The number also picks the group in getDataBinder, so
   * renumbering can move a layout into the other switch.
   */
  private static final int LAYOUT_ACTIVITYBILLING2 = 1;

  private static final int LAYOUT_ACTIVITYFIRSTLAUNCH = 2;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSETREMINDER = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_CELL = 7;

  private static final int LAYOUT_CELL2 = 8;

  private static final int LAYOUT_CELL3 = 9;

  private static final int LAYOUT_CELL4 = 10;

  private static final int LAYOUT_CELL5 = 11;

  private static final int LAYOUT_CELLPUB = 12;

  private static final int LAYOUT_CHECKLIST1WIDGETCONFIGURE = 13;

  private static final int LAYOUT_FRAGMENTACTIVE = 14;

  private static final int LAYOUT_FRAGMENTALARMDURATION = 15;

  private static final int LAYOUT_FRAGMENTALARMVOL = 16;

  private static final int LAYOUT_FRAGMENTALERTTYPEEACH = 17;

  private static final int LAYOUT_FRAGMENTDONE = 18;

  private static final int LAYOUT_FRAGMENTEDITHISTORY = 19;

  private static final int LAYOUT_FRAGMENTFIRSTOPTIMIZE = 20;

  private static final int LAYOUT_FRAGMENTGAME = 21;

  private static final int LAYOUT_FRAGMENTPREALARMSETTING = 22;

  private static final int LAYOUT_FRAGMENTPREREPSETTING = 23;

  private static final int LAYOUT_FRAGMENTREPEAT1 = 24;

  private static final int LAYOUT_FRAGMENTREPEAT2 = 25;

  private static final int LAYOUT_FRAGMENTSETBULK = 26;

  private static final int LAYOUT_FRAGMENTSETHOLIDAY = 27;

  private static final int LAYOUT_FRAGMENTSETREMINDER = 28;

  private static final int LAYOUT_FRAGMENTSETTING24HOUR = 29;

  private static final int LAYOUT_FRAGMENTSETTINGADV = 30;

  private static final int LAYOUT_FRAGMENTSETTINGALARMDURATION = 31;

  private static final int LAYOUT_FRAGMENTSETTINGALERTPERMISSION = 32;

  private static final int LAYOUT_FRAGMENTSETTINGALERTTYPE = 33;

  private static final int LAYOUT_FRAGMENTSETTINGBACKUP = 34;

  private static final int LAYOUT_FRAGMENTSETTINGCATEGORY = 35;

  private static final int LAYOUT_FRAGMENTSETTINGCONTACT = 36;

  private static final int LAYOUT_FRAGMENTSETTINGDATEFORMAT = 37;

  private static final int LAYOUT_FRAGMENTSETTINGDELETEALL = 38;

  private static final int LAYOUT_FRAGMENTSETTINGHOWTO2 = 39;

  private static final int LAYOUT_FRAGMENTSETTINGLANG2 = 40;

  private static final int LAYOUT_FRAGMENTSETTINGNEWSINFO = 41;

  private static final int LAYOUT_FRAGMENTSETTINGONETAPSNOOZE = 42;

  private static final int LAYOUT_FRAGMENTSETTINGOTHERPRESETS = 43;

  private static final int LAYOUT_FRAGMENTSETTINGPRETITLE = 44;

  private static final int LAYOUT_FRAGMENTSETTINGPUBHOLIDL = 45;

  private static final int LAYOUT_FRAGMENTSETTINGPUBHOLIREM = 46;

  private static final int LAYOUT_FRAGMENTSETTINGRECOVERPRO = 47;

  private static final int LAYOUT_FRAGMENTSETTINGREPAIR = 48;

  private static final int LAYOUT_FRAGMENTSETTINGREPEAT2 = 49;

  private static final int LAYOUT_FRAGMENTSETTINGRESTORE = 50;

  private static final int LAYOUT_FRAGMENTSETTINGSETTIME = 51;

  private static final int LAYOUT_FRAGMENTSETTINGSNOOZE = 52;

  private static final int LAYOUT_FRAGMENTSETTINGSUPERPRECISEMODE = 53;

  private static final int LAYOUT_FRAGMENTSETTINGTIMEPICKTYPE = 54;

  private static final int LAYOUT_FRAGMENTSETTINGTITLEMEMO = 55;

  private static final int LAYOUT_FRAGMENTSETTINGTRYPRO = 56;

  private static final int LAYOUT_FRAGMENTSETTINGTTSLANG = 57;

  private static final int LAYOUT_FRAGMENTSETTINGVOLUME = 58;

  private static final int LAYOUT_FRAGMENTSETTINGVOLUMETTS = 59;

  private static final int LAYOUT_FRAGMENTSETTINGWEEK = 60;

  private static final int LAYOUT_FRAGMENTSETTINGSMAIN = 61;

  private static final int LAYOUT_FRAGMENTTIMESPINNER = 62;

  private static final int LAYOUT_FRAGMENTTIMESPINNERORI = 63;

  /**
   * The capacity of 63 equals the number of LAYOUT_ constants. A SparseIntArray grows past its
   * initial capacity when more keys are put, so a new layout does not fail here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // The keys are R.layout resource ids and the values are the small local constants. A layout
    // left out of this block looks up as 0 and is treated as belonging to another mapper, even if
    // a case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.activity_billing2, LAYOUT_ACTIVITYBILLING2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.activity_first_launch, LAYOUT_ACTIVITYFIRSTLAUNCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.activity_lockscreen, LAYOUT_ACTIVITYLOCKSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.activity_set_reminder, LAYOUT_ACTIVITYSETREMINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.cell, LAYOUT_CELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.cell2, LAYOUT_CELL2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.cell3, LAYOUT_CELL3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.cell4, LAYOUT_CELL4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.cell5, LAYOUT_CELL5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.cell_pub, LAYOUT_CELLPUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.check_list1_widget_configure, LAYOUT_CHECKLIST1WIDGETCONFIGURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_active, LAYOUT_FRAGMENTACTIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_alarm_duration, LAYOUT_FRAGMENTALARMDURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_alarm_vol, LAYOUT_FRAGMENTALARMVOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_alerttype_each, LAYOUT_FRAGMENTALERTTYPEEACH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_done, LAYOUT_FRAGMENTDONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_edit_history, LAYOUT_FRAGMENTEDITHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_first_optimize, LAYOUT_FRAGMENTFIRSTOPTIMIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_pre_alarm, LAYOUT_FRAGMENTPREALARMSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_pre_rep, LAYOUT_FRAGMENTPREREPSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_repeat1, LAYOUT_FRAGMENTREPEAT1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_repeat2, LAYOUT_FRAGMENTREPEAT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_set_bulk, LAYOUT_FRAGMENTSETBULK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_set_holiday, LAYOUT_FRAGMENTSETHOLIDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_set_reminder, LAYOUT_FRAGMENTSETREMINDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_24hour, LAYOUT_FRAGMENTSETTING24HOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_adv, LAYOUT_FRAGMENTSETTINGADV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_alarm_duration, LAYOUT_FRAGMENTSETTINGALARMDURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_alert_permission, LAYOUT_FRAGMENTSETTINGALERTPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_alerttype, LAYOUT_FRAGMENTSETTINGALERTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_backup, LAYOUT_FRAGMENTSETTINGBACKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_category, LAYOUT_FRAGMENTSETTINGCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_contact, LAYOUT_FRAGMENTSETTINGCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_dateformat, LAYOUT_FRAGMENTSETTINGDATEFORMAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_delete_all, LAYOUT_FRAGMENTSETTINGDELETEALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_howto2, LAYOUT_FRAGMENTSETTINGHOWTO2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_lang2, LAYOUT_FRAGMENTSETTINGLANG2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_newsinfo, LAYOUT_FRAGMENTSETTINGNEWSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_onetap_snooze, LAYOUT_FRAGMENTSETTINGONETAPSNOOZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_other_presets, LAYOUT_FRAGMENTSETTINGOTHERPRESETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_pretitle, LAYOUT_FRAGMENTSETTINGPRETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_pubholi_dl, LAYOUT_FRAGMENTSETTINGPUBHOLIDL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_pubholi_rem, LAYOUT_FRAGMENTSETTINGPUBHOLIREM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_recover_pro, LAYOUT_FRAGMENTSETTINGRECOVERPRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_repair, LAYOUT_FRAGMENTSETTINGREPAIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_repeat2, LAYOUT_FRAGMENTSETTINGREPEAT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_restore, LAYOUT_FRAGMENTSETTINGRESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_settime, LAYOUT_FRAGMENTSETTINGSETTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_snooze, LAYOUT_FRAGMENTSETTINGSNOOZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_super_precise_mode, LAYOUT_FRAGMENTSETTINGSUPERPRECISEMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_timepicktype, LAYOUT_FRAGMENTSETTINGTIMEPICKTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_titlememo, LAYOUT_FRAGMENTSETTINGTITLEMEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_trypro, LAYOUT_FRAGMENTSETTINGTRYPRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_ttslang, LAYOUT_FRAGMENTSETTINGTTSLANG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_volume, LAYOUT_FRAGMENTSETTINGVOLUME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_volumetts, LAYOUT_FRAGMENTSETTINGVOLUMETTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_setting_week, LAYOUT_FRAGMENTSETTINGWEEK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_settings_main, LAYOUT_FRAGMENTSETTINGSMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_time_spinner, LAYOUT_FRAGMENTTIMESPINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltedex.reminderflex.R.layout.fragment_time_spinner_ori, LAYOUT_FRAGMENTTIMESPINNERORI);
  }

  /**
   * Builds the binding for layouts 1 through 50. It returns null for any other id and throws
   * IllegalArgumentException when the tag does not match the layout. The caller has already
   * rejected a null tag. A direct call with null passes the equals checks as false and so throws
   * IllegalArgumentException, not RuntimeException.
   */
  public static ViewDataBinding getDataBinderFirstGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Each layout accepts exactly one tag string: "layout/", the layout name, then "_0". Any
        // other non-null tag, including another suffix of the same name, throws
        // IllegalArgumentException rather than returning null. The tag string is passed first and
        // the fixed text second.
        case  LAYOUT_ACTIVITYBILLING2: {
          if ("layout/activity_billing2_0".equals(tag)) {
            // The binding class for each layout is fixed only by this switch. Class names need not
            // echo layout names, as this case shows: activity_billing2 builds PaywallBinding.
            return new PaywallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTLAUNCH: {
          if ("layout/activity_first_launch_0".equals(tag)) {
            return new FrameBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if ("layout/activity_lockscreen_0".equals(tag)) {
            return new SnoozeStopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lockscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETREMINDER: {
          if ("layout/activity_set_reminder_0".equals(tag)) {
            return new SetReminderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_CELL: {
          if ("layout/cell_0".equals(tag)) {
            return new ReminderCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CELL2: {
          if ("layout/cell2_0".equals(tag)) {
            return new CalendarCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CELL3: {
          if ("layout/cell3_0".equals(tag)) {
            return new HowToCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CELL4: {
          if ("layout/cell4_0".equals(tag)) {
            return new TitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell4 is invalid. Received: " + tag);
        }
        case  LAYOUT_CELL5: {
          if ("layout/cell5_0".equals(tag)) {
            return new TitleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell5 is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPUB: {
          if ("layout/cell_pub_0".equals(tag)) {
            return new PublicationItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell_pub is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKLIST1WIDGETCONFIGURE: {
          if ("layout/check_list1_widget_configure_0".equals(tag)) {
            return new WidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for check_list1_widget_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVE: {
          if ("layout/fragment_active_0".equals(tag)) {
            return new CellListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMDURATION: {
          if ("layout/fragment_alarm_duration_0".equals(tag)) {
            return new RingDurationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMVOL: {
          if ("layout/fragment_alarm_vol_0".equals(tag)) {
            return new VolumeSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm_vol is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALERTTYPEEACH: {
          if ("layout/fragment_alerttype_each_0".equals(tag)) {
            return new AlarmSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alerttype_each is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDONE: {
          if (!"layout/fragment_done_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_done is invalid. Received: " + tag);
          }
          return new CellListBinding2(bindingComponent, view);
        }
        case  LAYOUT_FRAGMENTEDITHISTORY: {
          if ("layout/fragment_edit_history_0".equals(tag)) {
            return new ReminderEditBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTOPTIMIZE: {
          if ("layout/fragment_first_optimize_0".equals(tag)) {
            return new ExplainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new AdWatchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREALARMSETTING: {
          if ("layout/fragment_pre_alarm_0".equals(tag)) {
            return new PreReminderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREREPSETTING: {
          if ("layout/fragment_pre_rep_0".equals(tag)) {
            return new PreReminderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_rep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPEAT1: {
          if ("layout/fragment_repeat1_0".equals(tag)) {
            return new Repeat1DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repeat1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPEAT2: {
          if ("layout/fragment_repeat2_0".equals(tag)) {
            return new RepeatDaysBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repeat2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETBULK: {
          if ("layout/fragment_set_bulk_0".equals(tag)) {
            return new NewReminderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_bulk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETHOLIDAY: {
          if ("layout/fragment_set_holiday_0".equals(tag)) {
            return new ReminderSetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETREMINDER: {
          if (!"layout/fragment_set_reminder_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_set_reminder is invalid. Received: " + tag);
          }
          return new NewReminderBinding(bindingComponent, view);
        }
        case  LAYOUT_FRAGMENTSETTING24HOUR: {
          if ("layout/fragment_setting_24hour_0".equals(tag)) {
            return new TimeFormatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_24hour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGADV: {
          if ("layout/fragment_setting_adv_0".equals(tag)) {
            return new PreRepeatSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGALARMDURATION: {
          if ("layout/fragment_setting_alarm_duration_0".equals(tag)) {
            return new RingDurationBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_alarm_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGALERTPERMISSION: {
          if ("layout/fragment_setting_alert_permission_0".equals(tag)) {
            return new BatteryGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_alert_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGALERTTYPE: {
          if (!"layout/fragment_setting_alerttype_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting_alerttype is invalid. Received: " + tag);
          }
          return new NotifySettingsBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_FRAGMENTSETTINGBACKUP: {
          if ("layout/fragment_setting_backup_0".equals(tag)) {
            return new BackupSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCATEGORY: {
          if ("layout/fragment_setting_category_0".equals(tag)) {
            return new ColorPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCONTACT: {
          if ("layout/fragment_setting_contact_0".equals(tag)) {
            return new ContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGDATEFORMAT: {
          if ("layout/fragment_setting_dateformat_0".equals(tag)) {
            return new DateFormatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_dateformat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGDELETEALL: {
          if ("layout/fragment_setting_delete_all_0".equals(tag)) {
            return new DeleteDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_delete_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGHOWTO2: {
          if ("layout/fragment_setting_howto2_0".equals(tag)) {
            return new HowToBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_howto2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGLANG2: {
          if ("layout/fragment_setting_lang2_0".equals(tag)) {
            return new TtsScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_lang2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNEWSINFO: {
          if ("layout/fragment_setting_newsinfo_0".equals(tag)) {
            return new NewsWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_newsinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGONETAPSNOOZE: {
          if ("layout/fragment_setting_onetap_snooze_0".equals(tag)) {
            return new AlarmEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_onetap_snooze is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGOTHERPRESETS: {
          if ("layout/fragment_setting_other_presets_0".equals(tag)) {
            return new OptionsSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_other_presets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPRETITLE: {
          if (!"layout/fragment_setting_pretitle_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting_pretitle is invalid. Received: " + tag);
          }
          return new TitleEditBinding(bindingComponent, view);
        }
        case  LAYOUT_FRAGMENTSETTINGPUBHOLIDL: {
          if ("layout/fragment_setting_pubholi_dl_0".equals(tag)) {
            return new LanguageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_pubholi_dl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPUBHOLIREM: {
          if ("layout/fragment_setting_pubholi_rem_0".equals(tag)) {
            return new ReminderSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_pubholi_rem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGRECOVERPRO: {
          if ("layout/fragment_setting_recover_pro_0".equals(tag)) {
            return new RecoverProBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_recover_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGREPAIR: {
          if ("layout/fragment_setting_repair_0".equals(tag)) {
            return new RepairHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_repair is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGREPEAT2: {
          if ("layout/fragment_setting_repeat2_0".equals(tag)) {
            return new RepeatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_repeat2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGRESTORE: {
          if ("layout/fragment_setting_restore_0".equals(tag)) {
            return new BackupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_restore is invalid. Received: " + tag);
        }
        // Every id from 1 to 50 has a case above, so this null is reached only if a constant below
        // 51 is added without a matching case. Ids of 51 and up never get here, because the caller
        // sends them elsewhere.
        default:
          return null;
      }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list with a new mapper instance is built on every call. The mapper of the
    // com.wada811.databinding library (a delegate library without layouts of its own) is not
    // listed: that library is not on the build path.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key that was never put, and every LAYOUT_ constant is at
    // least 1. So 0 here means the layout id is not one of this module's layouts. Such ids skip
    // the tag check entirely and reach the null at the end, which lets another mapper handle them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry a tag. A missing tag throws RuntimeException here, before any
      // group is chosen, while a present but wrong tag throws IllegalArgumentException inside the
      // switch. Callers can therefore tell the two failures apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts 1..50 are handled by getDataBinderFirstGroup, 51..100 below
      int group = (localizedLayoutId - 1) / 50;
      // The integer division sorts the ids into two groups: 1 through 50 give 0 and 51 through 63
      // give 1. For example, 50 gives 49 / 50 = 0 and 51 gives 50 / 50 = 1. A new constant must
      // get its case in the switch that matches its group. Otherwise it is passed to a switch with
      // no case for it and the method returns null without any error.
      if(group == 0) {
        return getDataBinderFirstGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      if(group == 1) {
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSETTINGSETTIME: {
          if ("layout/fragment_setting_settime_0".equals(tag)) {
            return new TimeUnitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_settime is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSNOOZE: {
          if ("layout/fragment_setting_snooze_0".equals(tag)) {
            return new RepeatSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_snooze is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSUPERPRECISEMODE: {
          if ("layout/fragment_setting_super_precise_mode_0".equals(tag)) {
            return new SettingsScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_super_precise_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGTIMEPICKTYPE: {
          if ("layout/fragment_setting_timepicktype_0".equals(tag)) {
            return new GameSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_timepicktype is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGTITLEMEMO: {
          if ("layout/fragment_setting_titlememo_0".equals(tag)) {
            return new NoteEditorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_titlememo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGTRYPRO: {
          if ("layout/fragment_setting_trypro_0".equals(tag)) {
            return new WatchAdsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_trypro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGTTSLANG: {
          if ("layout/fragment_setting_ttslang_0".equals(tag)) {
            return new TtsSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_ttslang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGVOLUME: {
          if ("layout/fragment_setting_volume_0".equals(tag)) {
            return new VolumeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGVOLUMETTS: {
          if ("layout/fragment_setting_volumetts_0".equals(tag)) {
            return new VolumeSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_volumetts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGWEEK: {
          if (!"layout/fragment_setting_week_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting_week is invalid. Received: " + tag);
          }
          return new DayPickerBinding(bindingComponent, view);
        }
        case  LAYOUT_FRAGMENTSETTINGSMAIN: {
          if (!"layout/fragment_settings_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_settings_main is invalid. Received: " + tag);
          }
          return new SettingsBindingImpl(bindingComponent, view);
        }
        case  LAYOUT_FRAGMENTTIMESPINNER: {
          if (!"layout/fragment_time_spinner_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_time_spinner is invalid. Received: " + tag);
          }
          return new TimePickerBinding2(bindingComponent, view);
        }
        case  LAYOUT_FRAGMENTTIMESPINNERORI: {
          if (!"layout/fragment_time_spinner_ori_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_time_spinner_ori is invalid. Received: " + tag);
          }
          return new TimePickerBinding3(bindingComponent, view);
        }
        // Every id from 51 to 63 has a case above, so breaking here happens only for a new
        // constant in this range without a case. It then falls through to the null after both
        // groups.
        default:
          break;
      }
      }
    }
    // Reached for ids not in INTERNAL_LAYOUT_ID_LOOKUP, for group numbers above 1, and for a
    // missing case. A tagless view of a known layout never reaches this line, because it throws
    // first.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard lets the empty array return null before views[0] is read, which would otherwise
    // throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view method, so ids unknown to this module skip the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view has no tag throws
      // RuntimeException, as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // 0 is the not-found value for both a null and an unknown tag, the same value SparseIntArray
    // uses for a missing key above.
    if (tag == null) {
      return 0;
    }
    // The keys are the same "layout/<name>_0" strings the switches compare against. A tag that
    // resolves here therefore also passes the matching case in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Returning tmpVal directly when the tag is absent
    // would throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(com.daltedex.reminderflex.BR.model, "model");
      sKeys.put(com.daltedex.reminderflex.BR.reminder, "reminder");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a capacity of 63 rounds up to 64 buckets, which
     * hold 48 entries before the table grows. Filling all 63 entries grows it once.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Each call is given a resource id, the map, a tag, a second resource id and a second tag,
      // in that order. A new layout added in pairs must follow the same argument order.
      sKeys.put("layout/activity_billing2_0", com.daltedex.reminderflex.R.layout.activity_billing2);
      sKeys.put("layout/activity_first_launch_0", com.daltedex.reminderflex.R.layout.activity_first_launch);
      sKeys.put("layout/activity_lockscreen_0", com.daltedex.reminderflex.R.layout.activity_lockscreen);
      sKeys.put("layout/activity_main_0", com.daltedex.reminderflex.R.layout.activity_main);
      sKeys.put("layout/activity_set_reminder_0", com.daltedex.reminderflex.R.layout.activity_set_reminder);
      sKeys.put("layout/activity_settings_0", com.daltedex.reminderflex.R.layout.activity_settings);
      sKeys.put("layout/cell_0", com.daltedex.reminderflex.R.layout.cell);
      sKeys.put("layout/cell2_0", com.daltedex.reminderflex.R.layout.cell2);
      sKeys.put("layout/cell3_0", com.daltedex.reminderflex.R.layout.cell3);
      sKeys.put("layout/cell4_0", com.daltedex.reminderflex.R.layout.cell4);
      sKeys.put("layout/cell5_0", com.daltedex.reminderflex.R.layout.cell5);
      sKeys.put("layout/cell_pub_0", com.daltedex.reminderflex.R.layout.cell_pub);
      sKeys.put("layout/check_list1_widget_configure_0", com.daltedex.reminderflex.R.layout.check_list1_widget_configure);
      sKeys.put("layout/fragment_active_0", com.daltedex.reminderflex.R.layout.fragment_active);
      sKeys.put("layout/fragment_alarm_duration_0", com.daltedex.reminderflex.R.layout.fragment_alarm_duration);
      sKeys.put("layout/fragment_alarm_vol_0", com.daltedex.reminderflex.R.layout.fragment_alarm_vol);
      sKeys.put("layout/fragment_alerttype_each_0", com.daltedex.reminderflex.R.layout.fragment_alerttype_each);
      sKeys.put("layout/fragment_done_0", com.daltedex.reminderflex.R.layout.fragment_done);
      sKeys.put("layout/fragment_edit_history_0", com.daltedex.reminderflex.R.layout.fragment_edit_history);
      sKeys.put("layout/fragment_first_optimize_0", com.daltedex.reminderflex.R.layout.fragment_first_optimize);
      sKeys.put("layout/fragment_game_0", com.daltedex.reminderflex.R.layout.fragment_game);
      sKeys.put("layout/fragment_pre_alarm_0", com.daltedex.reminderflex.R.layout.fragment_pre_alarm);
      sKeys.put("layout/fragment_pre_rep_0", com.daltedex.reminderflex.R.layout.fragment_pre_rep);
      sKeys.put("layout/fragment_repeat1_0", com.daltedex.reminderflex.R.layout.fragment_repeat1);
      sKeys.put("layout/fragment_repeat2_0", com.daltedex.reminderflex.R.layout.fragment_repeat2);
      sKeys.put("layout/fragment_set_bulk_0", com.daltedex.reminderflex.R.layout.fragment_set_bulk);
      sKeys.put("layout/fragment_set_holiday_0", com.daltedex.reminderflex.R.layout.fragment_set_holiday);
      sKeys.put("layout/fragment_set_reminder_0", com.daltedex.reminderflex.R.layout.fragment_set_reminder);
      sKeys.put("layout/fragment_setting_24hour_0", com.daltedex.reminderflex.R.layout.fragment_setting_24hour);
      sKeys.put("layout/fragment_setting_adv_0", com.daltedex.reminderflex.R.layout.fragment_setting_adv);
      sKeys.put("layout/fragment_setting_alarm_duration_0", com.daltedex.reminderflex.R.layout.fragment_setting_alarm_duration);
      sKeys.put("layout/fragment_setting_alert_permission_0", com.daltedex.reminderflex.R.layout.fragment_setting_alert_permission);
      sKeys.put("layout/fragment_setting_alerttype_0", com.daltedex.reminderflex.R.layout.fragment_setting_alerttype);
      sKeys.put("layout/fragment_setting_backup_0", com.daltedex.reminderflex.R.layout.fragment_setting_backup);
      sKeys.put("layout/fragment_setting_category_0", com.daltedex.reminderflex.R.layout.fragment_setting_category);
      sKeys.put("layout/fragment_setting_contact_0", com.daltedex.reminderflex.R.layout.fragment_setting_contact);
      sKeys.put("layout/fragment_setting_dateformat_0", com.daltedex.reminderflex.R.layout.fragment_setting_dateformat);
      sKeys.put("layout/fragment_setting_delete_all_0", com.daltedex.reminderflex.R.layout.fragment_setting_delete_all);
      sKeys.put("layout/fragment_setting_howto2_0", com.daltedex.reminderflex.R.layout.fragment_setting_howto2);
      sKeys.put("layout/fragment_setting_lang2_0", com.daltedex.reminderflex.R.layout.fragment_setting_lang2);
      sKeys.put("layout/fragment_setting_newsinfo_0", com.daltedex.reminderflex.R.layout.fragment_setting_newsinfo);
      sKeys.put("layout/fragment_setting_onetap_snooze_0", com.daltedex.reminderflex.R.layout.fragment_setting_onetap_snooze);
      sKeys.put("layout/fragment_setting_other_presets_0", com.daltedex.reminderflex.R.layout.fragment_setting_other_presets);
      sKeys.put("layout/fragment_setting_pretitle_0", com.daltedex.reminderflex.R.layout.fragment_setting_pretitle);
      sKeys.put("layout/fragment_setting_pubholi_dl_0", com.daltedex.reminderflex.R.layout.fragment_setting_pubholi_dl);
      sKeys.put("layout/fragment_setting_pubholi_rem_0", com.daltedex.reminderflex.R.layout.fragment_setting_pubholi_rem);
      sKeys.put("layout/fragment_setting_recover_pro_0", com.daltedex.reminderflex.R.layout.fragment_setting_recover_pro);
      sKeys.put("layout/fragment_setting_repair_0", com.daltedex.reminderflex.R.layout.fragment_setting_repair);
      sKeys.put("layout/fragment_setting_repeat2_0", com.daltedex.reminderflex.R.layout.fragment_setting_repeat2);
      sKeys.put("layout/fragment_setting_restore_0", com.daltedex.reminderflex.R.layout.fragment_setting_restore);
      sKeys.put("layout/fragment_setting_settime_0", com.daltedex.reminderflex.R.layout.fragment_setting_settime);
      sKeys.put("layout/fragment_setting_snooze_0", com.daltedex.reminderflex.R.layout.fragment_setting_snooze);
      sKeys.put("layout/fragment_setting_super_precise_mode_0", com.daltedex.reminderflex.R.layout.fragment_setting_super_precise_mode);
      sKeys.put("layout/fragment_setting_timepicktype_0", com.daltedex.reminderflex.R.layout.fragment_setting_timepicktype);
      sKeys.put("layout/fragment_setting_titlememo_0", com.daltedex.reminderflex.R.layout.fragment_setting_titlememo);
      sKeys.put("layout/fragment_setting_trypro_0", com.daltedex.reminderflex.R.layout.fragment_setting_trypro);
      sKeys.put("layout/fragment_setting_ttslang_0", com.daltedex.reminderflex.R.layout.fragment_setting_ttslang);
      sKeys.put("layout/fragment_setting_volume_0", com.daltedex.reminderflex.R.layout.fragment_setting_volume);
      sKeys.put("layout/fragment_setting_volumetts_0", com.daltedex.reminderflex.R.layout.fragment_setting_volumetts);
      sKeys.put("layout/fragment_setting_week_0", com.daltedex.reminderflex.R.layout.fragment_setting_week);
      sKeys.put("layout/fragment_settings_main_0", com.daltedex.reminderflex.R.layout.fragment_settings_main);
      sKeys.put("layout/fragment_time_spinner_0", com.daltedex.reminderflex.R.layout.fragment_time_spinner);
      // The 31 calls above pass two layouts each, 62 in all. This single put brings the total to
      // 63, one per LAYOUT_ constant.
      sKeys.put("layout/fragment_time_spinner_ori_0", com.daltedex.reminderflex.R.layout.fragment_time_spinner_ori);
    }
  }
}
