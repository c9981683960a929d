/*
 * Turns a layout resource id and its inflated root view into the binding object for that layout,
 * and answers the reverse lookups the data binding runtime asks of a mapper. Each layout id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * splits those numbers into two groups of fifty, checks the root view's tag string against the one
 * expected for that layout, and builds the binding. For fifty-five layouts the binding is made
 * from the view alone. For eight layouts (fragment_done, fragment_set_reminder,
 * fragment_setting_alerttype, fragment_setting_pretitle, fragment_setting_week,
 * fragment_settings_main and the two time spinners) child views come from
 * MapperSupport.mapBindings, are cast by array index and passed to the constructor, and the
 * binding's flags and tags are set here before a first rebind is requested. getLayoutId and
 * convertBrIdToString read fixed tables filled in static initializers.
 */
package com.daltedex.reminderflex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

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
import app.ui.binding.MapperSupport;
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

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Extends the library's DataBinderMapper so the runtime can ask it for bindings by layout id, for
 * layout ids by tag string, and for names of BR ids. All of its tables are static and are filled
 * once, when the class or its nested classes are first used, so every instance answers the same
 * way. The class has no instance fields, so an instance holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 63 with no gaps. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any number not above
   * zero as an unknown layout. A number from 1 to 50 must have a case in getDataBinderFirstGroup,
   * and one from 51 to 100 must have a case in the second switch of getDataBinder. A number with
   * no case there makes the lookup return null rather than fail.
   */
  private static final int LAYOUT_ACTIVITYBILLING2 = 1;

  private static final int LAYOUT_ACTIVITYFIRSTLAUNCH = 2;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSETREMINDER = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  /**
   * The five cell constants and cell_pub are list item layouts. Their cases each build the binding
   * from the item view alone, so only the tag check in the switch guards them.
   */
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

  /**
   * Constant names do not always follow the resource name. This one is 26 for fragment_set_bulk.
   * The pairing made in the static block, not the spelling of the constant, decides which case a
   * layout reaches.
   */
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

  /**
   * 50 is the highest number that getDataBinder sends to getDataBinderFirstGroup, because (50 - 1)
   * / 50 is 0 in integer division.
   */
  private static final int LAYOUT_FRAGMENTSETTINGRESTORE = 50;

  /**
   * 51 is the first number of the second group: (51 - 1) / 50 is 1. From here on the cases live in
   * the switch inside getDataBinder.
   */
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

  /**
   * 63 is the last local number in use. A new layout would take 64, which still falls in group 1
   * because (64 - 1) / 50 is 1. It needs a matching case in getDataBinder's second switch.
   */
  private static final int LAYOUT_FRAGMENTTIMESPINNERORI = 63;

  /**
   * Maps R.layout ids to the local numbers above. It is sized for its 63 entries and is public, so
   * any put made elsewhere changes how getDataBinder dispatches. A layout id that was never put
   * here reads back as 0 and is treated as not handled by this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // The order of these puts does not matter, but each R.layout id must appear once: a second put
    // with the same key would silently replace the first local number. Every layout listed here
    // also needs its tag string in InnerLayoutIdLookup, or getLayoutId cannot map that tag back to
    // the layout.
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
        // The resource fragment_pre_alarm is paired with LAYOUT_FRAGMENTPREALARMSETTING, and
        // fragment_pre_rep on the next line with LAYOUT_FRAGMENTPREREPSETTING. The constant names
        // here are longer than the resource names.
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
   * Builds the binding for local numbers 1 to 50. getDataBinder only calls it after confirming the
   * tag is not null. A recognised number with a mismatched tag throws IllegalArgumentException
   * naming the layout and the received tag. Any other number, including one from the second group
   * passed in by a direct caller, reaches the default branch and yields null. The method is public
   * and static, so it can be called without a mapper instance.
   */
  public static ViewDataBinding getDataBinderFirstGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBILLING2: {
          // The string literal is the receiver of equals, so a tag that is not a String, or not
          // this exact text, fails the match and leads to the throw rather than to a
          // ClassCastException or NullPointerException.
          if ("layout/activity_billing2_0".equals(tag)) {
            // In the simple cases the binding class takes only the component and the root view,
            // and nothing further is set here. The layout and binding class names often do not
            // line up; for example, activity_billing2 is served by PaywallBinding. Find the pair
            // in this switch rather than deriving either name from the other.
            return new PaywallBinding(bindingComponent, view);
          }
          // The message embeds the received tag through string concatenation, so a tag from
          // another layout shows up in the exception text and points at which layout was actually
          // inflated.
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
            // activity_lockscreen is served by SnoozeStopBindingImpl. Any change to which class
            // serves a layout must also keep the tag string in InnerLayoutIdLookup in step.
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
            // cell2 maps to a class whose name ends in Impl while its neighbours do not. Both
            // kinds are created the same way here, from the component and view alone.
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
            // fragment_active uses CellListBinding, built from the view alone, while fragment_done
            // below uses CellListBinding2, which is built field by field in its own case. The two
            // must not be swapped, because their constructors take different arguments.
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
          // Unlike the simple cases, the guard is inverted: a mismatched tag throws at once, and
          // the rest of the block builds the binding by hand.
          if (!"layout/fragment_done_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_done is invalid. Received: " + tag);
          }
          // The number passed with the view-id table is one more than the highest index read from
          // the result (2 here, index 1 at most). If views are added to the layout and read at
          // higher indices, this count has to grow with them, or the reads below go past the end
          // of the array.
          Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 2, CellListBinding2.viewIdMap);
          // Each cast must match the type of the view stored at that slot. A layout change that
          // puts another kind of view there fails here with a ClassCastException when the binding
          // is created.
          RecyclerView recyclerAt1 = (RecyclerView) bindings[1];
          // Slot 0 holds the root view of the layout, here a LinearLayout. In every inline case in
          // this file, the root is read from index 0.
          LinearLayout root = (LinearLayout) bindings[0];
          // Unlike the simple cases, the constructor receives the views directly, in the order it
          // declares: the list first, then the root.
          CellListBinding2 binding = new CellListBinding2(bindingComponent, view, recyclerAt1, root);
          // Every bit of the flags is set while the binding's views are being prepared. The
          // synchronized block below then replaces the value with the starting flags for the first
          // rebind.
          binding.dirtyFlags = -1L;
          // Clears the plain tag on this view after the views have been mapped, so a later
          // getTag() on it returns null.
          binding.listContainer.setTag(null);
          // Records the binding on the root view through the library's setRootTag, so the binding
          // can later be found from that view.
          binding.setRootTag(view);
          // The starting flags are written while holding the binding's own monitor, so the write
          // cannot interleave with other code that changes the flags under the same lock.
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          // Requests the first binding pass, which runs from the flags set just above. Until it
          // runs, the views still show what inflation gave them.
          binding.requestRebind();
          return binding;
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
          // As with fragment_done, a wrong tag throws before any view is read. This keeps the long
          // run of casts below from running on a view tree that belongs to another layout.
          if (!"layout/fragment_set_reminder_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_set_reminder is invalid. Received: " + tag);
          }
          // This layout has 140 mapped views, so the count is 140 and the highest index read is
          // 139. NewReminderBinding.sViewIds supplies the table that the mapping step uses for
          // this layout.
          Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 140, NewReminderBinding.sViewIds);
          // The local names record the type and the array slot. The casts are listed in no numeric
          // order, and they must each agree with the view the layout places at that slot.
          TextView textAt50 = (TextView) bindings[50];
          ImageView imageAt24 = (ImageView) bindings[24];
          ImageView imageAt18 = (ImageView) bindings[18];
          ImageButton imageButtonAt134 = (ImageButton) bindings[134];
          ImageView imageAt127 = (ImageView) bindings[127];
          ConstraintLayout layoutAt54 = (ConstraintLayout) bindings[54];
          MaterialCardView cardAt104 = (MaterialCardView) bindings[104];
          MaterialCardView cardAt46 = (MaterialCardView) bindings[46];
          MaterialCardView cardAt49 = (MaterialCardView) bindings[49];
          MaterialCardView cardAt14 = (MaterialCardView) bindings[14];
          MaterialCardView cardAt27 = (MaterialCardView) bindings[27];
          MaterialCardView cardAt43 = (MaterialCardView) bindings[43];
          MaterialCardView cardAt40 = (MaterialCardView) bindings[40];
          TextView textAt69 = (TextView) bindings[69];
          TextView textAt70 = (TextView) bindings[70];
          TextView textAt71 = (TextView) bindings[71];
          TextView textAt72 = (TextView) bindings[72];
          TextView textAt73 = (TextView) bindings[73];
          TextView textAt74 = (TextView) bindings[74];
          TextView textAt75 = (TextView) bindings[75];
          TextView textAt84 = (TextView) bindings[84];
          TextView textAt85 = (TextView) bindings[85];
          TextView textAt86 = (TextView) bindings[86];
          TextView textAt87 = (TextView) bindings[87];
          TextView textAt88 = (TextView) bindings[88];
          TextView textAt89 = (TextView) bindings[89];
          TextView textAt90 = (TextView) bindings[90];
          ImageView imageAt67 = (ImageView) bindings[67];
          ImageView imageAt92 = (ImageView) bindings[92];
          ImageView imageAt111 = (ImageView) bindings[111];
          TextView textAt32 = (TextView) bindings[32];
          ImageView imageAt58 = (ImageView) bindings[58];
          ImageView imageAt59 = (ImageView) bindings[59];
          ImageView imageAt60 = (ImageView) bindings[60];
          ImageView imageAt61 = (ImageView) bindings[61];
          ImageView imageAt62 = (ImageView) bindings[62];
          ImageView imageAt63 = (ImageView) bindings[63];
          ImageView imageAt64 = (ImageView) bindings[64];
          ImageView imageAt55 = (ImageView) bindings[55];
          ImageView imageAt29 = (ImageView) bindings[29];
          CardView cardViewAt57 = (CardView) bindings[57];
          CardView cardViewAt76 = (CardView) bindings[76];
          ConstraintLayout layoutAt15 = (ConstraintLayout) bindings[15];
          TextView textAt125 = (TextView) bindings[125];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt3 = (TextView) bindings[3];
          TextView textAt7 = (TextView) bindings[7];
          EditText editAt28 = (EditText) bindings[28];
          EditText editAt12 = (EditText) bindings[12];
          TextView textAt37 = (TextView) bindings[37];
          TextView textAt36 = (TextView) bindings[36];
          TextView textAt108 = (TextView) bindings[108];
          TextView textAt106 = (TextView) bindings[106];
          TextView textAt107 = (TextView) bindings[107];
          ImageView imageAt131 = (ImageView) bindings[131];
          ImageView imageAt101 = (ImageView) bindings[101];
          ImageView imageAt52 = (ImageView) bindings[52];
          ImageView imageAt68 = (ImageView) bindings[68];
          SwitchCompat toggleAt102 = (SwitchCompat) bindings[102];
          TextView textAt20 = (TextView) bindings[20];
          TextView textAt130 = (TextView) bindings[130];
          ImageView imageAt39 = (ImageView) bindings[39];
          ImageView imageAt109 = (ImageView) bindings[109];
          ImageView imageAt110 = (ImageView) bindings[110];
          ConstraintLayout layoutAt10 = (ConstraintLayout) bindings[10];
          View viewAt25 = (View) bindings[25];
          LinearLayout linearAt9 = (LinearLayout) bindings[9];
          TextView textAt31 = (TextView) bindings[31];
          ImageView imageAt56 = (ImageView) bindings[56];
          ImageView imageAt30 = (ImageView) bindings[30];
          ImageView imageAt17 = (ImageView) bindings[17];
          TextView textAt35 = (TextView) bindings[35];
          TextView textAt11 = (TextView) bindings[11];
          View viewAt13 = (View) bindings[13];
          TextView textAt19 = (TextView) bindings[19];
          SwitchCompat toggleAt94 = (SwitchCompat) bindings[94];
          TextView textAt97 = (TextView) bindings[97];
          SwitchCompat toggleAt95 = (SwitchCompat) bindings[95];
          TextView textAt103 = (TextView) bindings[103];
          ImageView imageAt77 = (ImageView) bindings[77];
          ImageView imageAt78 = (ImageView) bindings[78];
          ImageView imageAt79 = (ImageView) bindings[79];
          ImageView imageAt80 = (ImageView) bindings[80];
          ImageView imageAt81 = (ImageView) bindings[81];
          ImageView imageAt82 = (ImageView) bindings[82];
          ImageView imageAt83 = (ImageView) bindings[83];
          TextView textAt51 = (TextView) bindings[51];
          TextView textAt65 = (TextView) bindings[65];
          TextView textAt91 = (TextView) bindings[91];
          ImageView imageAt16 = (ImageView) bindings[16];
          TextView textAt33 = (TextView) bindings[33];
          TextView textAt34 = (TextView) bindings[34];
          TextView textAt22 = (TextView) bindings[22];
          ImageView imageAt23 = (ImageView) bindings[23];
          ConstraintLayout layoutAt21 = (ConstraintLayout) bindings[21];
          TextView textAt26 = (TextView) bindings[26];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt47 = (TextView) bindings[47];
          ImageView imageAt99 = (ImageView) bindings[99];
          TextView textAt126 = (TextView) bindings[126];
          TextView textAt48 = (TextView) bindings[48];
          TextView textAt41 = (TextView) bindings[41];
          TextView textAt44 = (TextView) bindings[44];
          TextView textAt45 = (TextView) bindings[45];
          View viewAt139 = (View) bindings[139];
          ScrollView scrollAt8 = (ScrollView) bindings[8];
          Button buttonAt135 = (Button) bindings[135];
          TextView textAt100 = (TextView) bindings[100];
          ConstraintLayout layoutAt98 = (ConstraintLayout) bindings[98];
          TextView textAt42 = (TextView) bindings[42];
          View viewAt128 = (View) bindings[128];
          TextView textAt66 = (TextView) bindings[66];
          SwitchCompat toggleAt93 = (SwitchCompat) bindings[93];
          TextView textAt96 = (TextView) bindings[96];
          TextView textAt53 = (TextView) bindings[53];
          TextView textAt133 = (TextView) bindings[133];
          TextView textAt105 = (TextView) bindings[105];
          TextView textAt1 = (TextView) bindings[1];
          RecyclerView recyclerAt138 = (RecyclerView) bindings[138];
          ConstraintLayout layoutAt136 = (ConstraintLayout) bindings[136];
          LinearLayout linearAt137 = (LinearLayout) bindings[137];
          TextView textAt6 = (TextView) bindings[6];
          ConstraintLayout layoutAt132 = (ConstraintLayout) bindings[132];
          View viewAt129 = (View) bindings[129];
          TextView textAt38 = (TextView) bindings[38];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt119 = (TextView) bindings[119];
          TextView textAt122 = (TextView) bindings[122];
          TextView textAt123 = (TextView) bindings[123];
          TextView textAt124 = (TextView) bindings[124];
          TextView textAt112 = (TextView) bindings[112];
          TextView textAt115 = (TextView) bindings[115];
          TextView textAt117 = (TextView) bindings[117];
          TextView textAt113 = (TextView) bindings[113];
          TextView textAt114 = (TextView) bindings[114];
          TextView textAt116 = (TextView) bindings[116];
          TextView textAt121 = (TextView) bindings[121];
          TextView textAt118 = (TextView) bindings[118];
          TextView textAt120 = (TextView) bindings[120];
          // The root, at slot 0, is a ConstraintLayout here and is passed as the constructor's
          // last argument.
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          // Arguments are positional and many neighbouring parameters share a type, for example
          // long runs of TextView and ImageView. Swapping two of them still compiles, but it binds
          // the wrong view to a field. The order must follow the constructor's parameter list, not
          // the order of the casts above.
          NewReminderBinding binding = new NewReminderBinding(bindingComponent, view, imageAt24, imageButtonAt134,
              imageAt127, cardAt104, cardAt46, cardAt49, cardAt14, cardAt43, cardAt40,
              textAt69, textAt70, textAt71, textAt72, textAt73, textAt74, textAt75, textAt84, textAt85, textAt86, textAt87,
              textAt88, textAt89, textAt90, imageAt111, textAt32, imageAt58, imageAt59, imageAt60, imageAt61, imageAt62, imageAt63,
              imageAt64, imageAt55, imageAt29, cardViewAt57, cardViewAt76, textAt125, textAt2, textAt3, textAt7, editAt28, editAt12, textAt36,
              textAt107, imageAt131, imageAt101, imageAt52, imageAt68, toggleAt102, textAt20, textAt130, imageAt39, layoutAt10, viewAt25,
              linearAt9, textAt31, imageAt56, imageAt30, imageAt17, textAt35, textAt11, viewAt13, textAt19, toggleAt94, textAt97,
              toggleAt95, textAt103, imageAt77, imageAt78, imageAt79, imageAt80, imageAt81, imageAt82, imageAt83, textAt51, textAt65,
              textAt91, imageAt16, textAt33, textAt34, imageAt23, layoutAt21, textAt26, textAt4, imageAt99, textAt126, textAt48,
              textAt45, viewAt139, scrollAt8, buttonAt135, layoutAt98, textAt42, viewAt128, textAt66, toggleAt93, textAt96, textAt53,
              textAt133, textAt1, recyclerAt138, layoutAt136, textAt6, layoutAt132, viewAt129, textAt38, textAt5, textAt119,
              textAt122, textAt123, textAt124, textAt112, textAt115, textAt117, textAt113, textAt114, textAt116, textAt121,
              textAt118, textAt120, root);
          // This binding class names its flag field mDirtyFlags, while most others in this file
          // use dirtyFlags. Each case has to use the name its own class declares.
          binding.mDirtyFlags = -1L;
          // Only these eight views, from soundLabel to footerLayout, have their plain tags cleared
          // after mapping. The other views passed to the constructor keep whatever tag they had.
          binding.soundLabel.setTag(null);
          binding.snoozeLabel.setTag(null);
          binding.vibrateLabel.setTag(null);
          binding.dateLabel.setTag(null);
          binding.archiveLabel.setTag(null);
          binding.attachmentCount.setTag(null);
          binding.emptySubtitle.setTag(null);
          binding.footerLayout.setTag(null);
          // The root is linked to the binding only after the child views' tags are cleared, and
          // before the starting flags and the rebind request.
          binding.setRootTag(view);
          synchronized (binding) {
            // The starting flags here are 512, a single bit (1L << 9), not the 1 used by the other
            // inline cases. The first rebind starts from this value.
            binding.mDirtyFlags = 512L;
          }
          binding.requestRebind();
          return binding;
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
          // This case follows the same inverted guard. Only fragment_setting_alerttype_0 as the
          // tag lets the mapping below run.
          if (!"layout/fragment_setting_alerttype_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting_alerttype is invalid. Received: " + tag);
          }
          // The count is 9 and indices 0 to 8 are read. NotifySettingsBindingImpl.sViewsWithIds
          // supplies the view-id table.
          Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 9, NotifySettingsBindingImpl.sViewsWithIds);
          ImageView imageAt3 = (ImageView) bindings[3];
          TextView textAt2 = (TextView) bindings[2];
          Toolbar toolbarAt1 = (Toolbar) bindings[1];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt8 = (TextView) bindings[8];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          // The constructor takes textAt2, then textAt5 before textAt4, then 6, 7 and 8, and
          // finally the root. The argument order is fixed by the constructor, not by the index
          // numbers.
          NotifySettingsBindingImpl binding = new NotifySettingsBindingImpl(bindingComponent, view, imageAt3, textAt2,
              textAt5, textAt4, textAt6, textAt7, textAt8, root);
          binding.mDirtyFlags = -1L;
          // Only containerLayout has its plain tag cleared here. The starting flags of 1 then
          // apply to the first rebind.
          binding.containerLayout.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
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
          // This case also throws before any view is read when the tag does not match.
          if (!"layout/fragment_setting_pretitle_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting_pretitle is invalid. Received: " + tag);
          }
          // The count is 19 and the highest index read is 18. TitleEditBinding.viewIdMap is the
          // table for this layout.
          Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 19, TitleEditBinding.viewIdMap);
          ImageView imageAt3 = (ImageView) bindings[3];
          ConstraintLayout layoutAt1 = (ConstraintLayout) bindings[1];
          ImageView imageAt18 = (ImageView) bindings[18];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          View viewAt9 = (View) bindings[9];
          ImageView imageAt4 = (ImageView) bindings[4];
          SwitchCompat toggleAt8 = (SwitchCompat) bindings[8];
          ConstraintLayout layoutAt6 = (ConstraintLayout) bindings[6];
          ConstraintLayout layoutAt13 = (ConstraintLayout) bindings[13];
          LinearLayout linearAt11 = (LinearLayout) bindings[11];
          ImageView imageAt17 = (ImageView) bindings[17];
          SwitchCompat toggleAt16 = (SwitchCompat) bindings[16];
          ConstraintLayout layoutAt10 = (ConstraintLayout) bindings[10];
          TextView textAt7 = (TextView) bindings[7];
          ImageView imageAt5 = (ImageView) bindings[5];
          TextView textAt2 = (TextView) bindings[2];
          ImageView imageAt15 = (ImageView) bindings[15];
          EditText editAt14 = (EditText) bindings[14];
          RecyclerView recyclerAt12 = (RecyclerView) bindings[12];
          // Here the root is the third argument, not the last as in most other inline cases. The
          // constructor's parameter list, and not the habit of the other cases, fixes where each
          // view goes.
          TitleEditBinding binding = new TitleEditBinding(bindingComponent, view, imageAt3, imageAt18, root, viewAt9,
              imageAt4, toggleAt8, layoutAt13, toggleAt16, imageAt5, imageAt15, editAt14, recyclerAt12);
          binding.dirtyFlags = -1L;
          // hideTitleCard is the only view whose plain tag is cleared for this layout.
          binding.hideTitleCard.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        case  LAYOUT_FRAGMENTSETTINGPUBHOLIDL: {
          if ("layout/fragment_setting_pubholi_dl_0".equals(tag)) {
            return new LanguageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_pubholi_dl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPUBHOLIREM: {
          if ("layout/fragment_setting_pubholi_rem_0".equals(tag)) {
            // fragment_setting_pubholi_rem is served by ReminderSetBindingImpl, a different class
            // from ReminderSetBinding, which fragment_set_holiday uses above. The two must not be
            // confused when either layout is edited.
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
        // Any number with no case in 1 to 50 ends here, and null tells the caller that this group
        // has no binding for it.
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

  /**
   * Returns the name stored for a BR id, for example "_all" for 0. For an id not in the table,
   * SparseArray.get returns null, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys runs its static initializer. The table is therefore
    // only built the first time a name is asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * This is the main entry for a single root view. The layout id is turned into a local number, a
   * tag is required, and the work is sent to one of two groups. Example:
   * R.layout.fragment_setting_week gives local number 60, and (60 - 1) / 50 = 1, so the second
   * switch below builds a DayPickerBinding. A layout id not in the lookup returns null without
   * looking at the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout id that was never put, SparseIntArray.get returns 0. The check below then skips
    // all the work.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and the same object is used for both the null check and the string
      // compare in each case.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException, before either
      // group is tried. An unknown layout never reaches this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts 1..50 are handled by getDataBinderFirstGroup, 51..100 below
      int group = (localizedLayoutId - 1) / 50;
      if(group == 0) {
        return getDataBinderFirstGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 1 covers local numbers 51 to 100. Only 51 to 63 are in use, each with its own case
      // below.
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
            // fragment_setting_timepicktype is served by GameSettingsBinding. As elsewhere, this
            // switch is the place that records which class serves which layout.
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
          // This case also throws before any view is read when the tag does not match.
          if (!"layout/fragment_setting_week_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting_week is invalid. Received: " + tag);
          }
          // The count is 12 and indices 0 to 11 are read. DayPickerBinding.viewIdIndex is the
          // table for this layout.
          Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 12, DayPickerBinding.viewIdIndex);
          ImageView imageAt3 = (ImageView) bindings[3];
          TextView textAt8 = (TextView) bindings[8];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt2 = (TextView) bindings[2];
          Toolbar toolbarAt1 = (Toolbar) bindings[1];
          TextView textAt9 = (TextView) bindings[9];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt10 = (TextView) bindings[10];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt11 = (TextView) bindings[11];
          // The constructor takes nine views and no root argument. The root is still read from
          // slot 0 further down.
          DayPickerBinding binding = new DayPickerBinding(bindingComponent, view, imageAt3, textAt8, textAt5, textAt9,
              textAt4, textAt10, textAt6, textAt7, textAt11);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        case  LAYOUT_FRAGMENTSETTINGSMAIN: {
          // This case also throws before any view is read when the tag does not match.
          if (!"layout/fragment_settings_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_settings_main is invalid. Received: " + tag);
          }
          // This layout has 107 mapped views, so the count is 107 and the highest index read is
          // 106. SettingsBindingImpl.idMap is the table for this layout.
          Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 107, SettingsBindingImpl.idMap);
          TextView textAt40 = (TextView) bindings[40];
          TextView textAt23 = (TextView) bindings[23];
          TextView textAt24 = (TextView) bindings[24];
          TextView textAt93 = (TextView) bindings[93];
          TextView textAt62 = (TextView) bindings[62];
          TextView textAt61 = (TextView) bindings[61];
          TextView textAt38 = (TextView) bindings[38];
          TextView textAt39 = (TextView) bindings[39];
          TextView textAt78 = (TextView) bindings[78];
          TextView textAt76 = (TextView) bindings[76];
          ImageView imageAt79 = (ImageView) bindings[79];
          TextView textAt80 = (TextView) bindings[80];
          TextView textAt75 = (TextView) bindings[75];
          TextView textAt41 = (TextView) bindings[41];
          TextView textAt44 = (TextView) bindings[44];
          MaterialButton materialButtonAt102 = (MaterialButton) bindings[102];
          TextView textAt14 = (TextView) bindings[14];
          ImageButton imageButtonAt3 = (ImageButton) bindings[3];
          ImageView imageAt25 = (ImageView) bindings[25];
          TextView textAt68 = (TextView) bindings[68];
          TextView textAt84 = (TextView) bindings[84];
          TextView textAt74 = (TextView) bindings[74];
          SwitchCompat toggleAt87 = (SwitchCompat) bindings[87];
          TextView textAt86 = (TextView) bindings[86];
          TextView textAt35 = (TextView) bindings[35];
          TextView textAt33 = (TextView) bindings[33];
          ConstraintLayout layoutAt32 = (ConstraintLayout) bindings[32];
          TextView textAt20 = (TextView) bindings[20];
          TextView textAt94 = (TextView) bindings[94];
          TextView textAt9 = (TextView) bindings[9];
          TextView textAt18 = (TextView) bindings[18];
          TextView textAt8 = (TextView) bindings[8];
          TextView textAt17 = (TextView) bindings[17];
          TextView textAt12 = (TextView) bindings[12];
          TextView textAt10 = (TextView) bindings[10];
          TextView textAt11 = (TextView) bindings[11];
          TextView textAt81 = (TextView) bindings[81];
          SwitchCompat toggleAt60 = (SwitchCompat) bindings[60];
          TextView textAt58 = (TextView) bindings[58];
          TextView textAt70 = (TextView) bindings[70];
          SwitchCompat toggleAt97 = (SwitchCompat) bindings[97];
          TextView textAt66 = (TextView) bindings[66];
          TextView textAt65 = (TextView) bindings[65];
          ConstraintLayout layoutAt64 = (ConstraintLayout) bindings[64];
          TextView textAt91 = (TextView) bindings[91];
          TextView textAt28 = (TextView) bindings[28];
          ConstraintLayout layoutAt27 = (ConstraintLayout) bindings[27];
          TextView textAt21 = (TextView) bindings[21];
          TextView textAt43 = (TextView) bindings[43];
          ImageView imageAt105 = (ImageView) bindings[105];
          ImageView imageAt104 = (ImageView) bindings[104];
          TextView textAt36 = (TextView) bindings[36];
          TextView textAt90 = (TextView) bindings[90];
          LinearLayout linearAt5 = (LinearLayout) bindings[5];
          TextView textAt13 = (TextView) bindings[13];
          ConstraintLayout layoutAt77 = (ConstraintLayout) bindings[77];
          TextView textAt15 = (TextView) bindings[15];
          TextView textAt37 = (TextView) bindings[37];
          TextView textAt46 = (TextView) bindings[46];
          TextView textAt47 = (TextView) bindings[47];
          TextView textAt31 = (TextView) bindings[31];
          MaterialButton materialButtonAt106 = (MaterialButton) bindings[106];
          TextView textAt89 = (TextView) bindings[89];
          TextView textAt82 = (TextView) bindings[82];
          TextView textAt55 = (TextView) bindings[55];
          SwitchCompat toggleAt59 = (SwitchCompat) bindings[59];
          ScrollView scrollAt4 = (ScrollView) bindings[4];
          TextView textAt88 = (TextView) bindings[88];
          TextView textAt56 = (TextView) bindings[56];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt29 = (TextView) bindings[29];
          TextView textAt53 = (TextView) bindings[53];
          TextView textAt50 = (TextView) bindings[50];
          TextView textAt34 = (TextView) bindings[34];
          TextView textAt48 = (TextView) bindings[48];
          TextView textAt49 = (TextView) bindings[49];
          TextView textAt52 = (TextView) bindings[52];
          TextView textAt92 = (TextView) bindings[92];
          TextView textAt16 = (TextView) bindings[16];
          TextView textAt51 = (TextView) bindings[51];
          TextView textAt30 = (TextView) bindings[30];
          TextView textAt42 = (TextView) bindings[42];
          Toolbar toolbarAt1 = (Toolbar) bindings[1];
          TextView textAt69 = (TextView) bindings[69];
          SwitchCompat toggleAt100 = (SwitchCompat) bindings[100];
          TextView textAt57 = (TextView) bindings[57];
          TextView textAt73 = (TextView) bindings[73];
          TextView textAt72 = (TextView) bindings[72];
          SwitchCompat toggleAt99 = (SwitchCompat) bindings[99];
          TextView textAt54 = (TextView) bindings[54];
          TextView textAt71 = (TextView) bindings[71];
          SwitchCompat toggleAt98 = (SwitchCompat) bindings[98];
          MaterialButton materialButtonAt103 = (MaterialButton) bindings[103];
          TextView textAt95 = (TextView) bindings[95];
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt19 = (TextView) bindings[19];
          TextView textAt26 = (TextView) bindings[26];
          TextView textAt45 = (TextView) bindings[45];
          MaterialButton materialButtonAt101 = (MaterialButton) bindings[101];
          SwitchCompat toggleAt96 = (SwitchCompat) bindings[96];
          TextView textAt63 = (TextView) bindings[63];
          TextView textAt67 = (TextView) bindings[67];
          CardView cardViewAt22 = (CardView) bindings[22];
          TextView textAt83 = (TextView) bindings[83];
          TextView textAt85 = (TextView) bindings[85];
          // This long positional list mixes TextView, SwitchCompat, MaterialButton, ImageView,
          // ConstraintLayout, CardView and ScrollView arguments. Each position must match the
          // parameter type and the intended field in SettingsBindingImpl.
          SettingsBindingImpl binding = new SettingsBindingImpl(bindingComponent, view, textAt40, textAt93, textAt62,
              textAt61, textAt38, textAt39, textAt76, imageAt79,
              textAt80, textAt75, textAt44, materialButtonAt102, textAt14, imageButtonAt3, imageAt25, textAt84, textAt74, toggleAt87,
              textAt86, layoutAt32, textAt20, textAt94, textAt9, textAt18, textAt8, textAt17, textAt12, textAt10,
              textAt11, textAt81, toggleAt60, textAt58, textAt70, toggleAt97, textAt66, textAt65, layoutAt64, layoutAt27,
              textAt21, textAt43, imageAt105, imageAt104, textAt90, textAt13, layoutAt77, textAt15, textAt37, textAt46,
              textAt47, textAt31, materialButtonAt106, textAt89, textAt82, textAt55, toggleAt59, scrollAt4, textAt88, textAt6,
              textAt29, textAt53, textAt50, textAt34, textAt48, textAt49, textAt52, textAt92, textAt16, textAt51,
              textAt30, textAt69, toggleAt100, textAt57, textAt73, toggleAt99, textAt54, textAt71, toggleAt98, materialButtonAt103,
              textAt95, textAt7, textAt19, textAt26, textAt45, materialButtonAt101, toggleAt96, textAt63, cardViewAt22, textAt83,
              textAt85);
          // All flags are set while the root's tag is cleared and the root is linked. They are
          // then narrowed to 1 for the first rebind, the same sequence the other inline cases
          // follow.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        case  LAYOUT_FRAGMENTTIMESPINNER: {
          // This case also throws before any view is read when the tag does not match.
          if (!"layout/fragment_time_spinner_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_time_spinner is invalid. Received: " + tag);
          }
          // The count is 6 and indices 0 to 5 are read. TimePickerBinding2.idIndexMap is the table
          // for this layout, and the TimePicker sits at slot 2.
          Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 6, TimePickerBinding2.idIndexMap);
          TextView textAt5 = (TextView) bindings[5];
          MaterialCardView cardAt1 = (MaterialCardView) bindings[1];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView textAt4 = (TextView) bindings[4];
          TimePicker pickerAt2 = (TimePicker) bindings[2];
          Toolbar toolbarAt3 = (Toolbar) bindings[3];
          TimePickerBinding2 binding = new TimePickerBinding2(bindingComponent, view, textAt5, cardAt1, root, textAt4,
              pickerAt2);
          binding.dirtyFlags = -1L;
          // layout is the field on TimePickerBinding2 whose plain tag is cleared. The _ori variant
          // below clears its pickerLayout field in the same step.
          binding.layout.setTag(null);
          // This case does not call setRootTag. It stores the binding on the root view under the
          // keyed tag R.id.dataBinding, and the keyed tag leaves the plain tag untouched.
          view.setTag(com.daltedex.reminderflex.R.id.dataBinding, binding);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        case  LAYOUT_FRAGMENTTIMESPINNERORI: {
          if (!"layout/fragment_time_spinner_ori_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_time_spinner_ori is invalid. Received: " + tag);
          }
          // Same shape as fragment_time_spinner: the count is 6 and the slot types are the same,
          // but the view-id table is TimePickerBinding3.viewIdMap.
          Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 6, TimePickerBinding3.viewIdMap);
          TextView textAt5 = (TextView) bindings[5];
          MaterialCardView cardAt1 = (MaterialCardView) bindings[1];
          ConstraintLayout root = (ConstraintLayout) bindings[0];
          TextView textAt4 = (TextView) bindings[4];
          TimePicker pickerAt2 = (TimePicker) bindings[2];
          Toolbar toolbarAt3 = (Toolbar) bindings[3];
          TimePickerBinding3 binding = new TimePickerBinding3(bindingComponent, view, textAt5, cardAt1, root, textAt4,
              pickerAt2);
          binding.dirtyFlags = -1L;
          binding.pickerLayout.setTag(null);
          // Like the other spinner case, this one stores the binding under the R.id.dataBinding
          // keyed tag instead of calling setRootTag.
          view.setTag(com.daltedex.reminderflex.R.id.dataBinding, binding);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        default:
          // A number from 51 to 100 with no case breaks out of the switch and reaches the shared
          // return of null below.
          break;
      }
      }
    }
    // This return is reached for layout ids not in the lookup and for second-group numbers without
    // a case.
    return null;
  }

  /**
   * The overload for several root views. It returns null for an empty array, and for a known
   * layout it requires a tag on the first view. After those checks the result is null in every
   * case.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning before the lookup means views[0] is never read from an empty array. A null array
    // itself fails with a NullPointerException on views.length.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the other views in the array are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag checks in getDataBinder: it maps a tag string such as "layout/cell_0"
   * to R.layout.cell. A null tag, or one not in the table, gives 0, the same value the internal
   * lookup uses for an unknown layout. A 0 passed back into getDataBinder therefore yields null.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer, so the 63 tag strings are
    // only loaded when a layout id is first asked for by tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Without it, a missing key would make the conversion of
    // the Integer to int throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the BR id names. As a nested class, its static block runs on first access rather than
   * when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Three entries: the reserved id 0 and the two BR fields model and reminder. Any BR id outside
     * these reads back as null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is set by a literal, not a BR field, and its name is "_all". The other two ids come
      // from the generated BR class.
      sKeys.put(0, "_all");
      sKeys.put(com.daltedex.reminderflex.BR.model, "model");
      sKeys.put(com.daltedex.reminderflex.BR.reminder, "reminder");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id, for getLayoutId. It is public, and its
   * static block runs on first access. The keys must match the literals in the getDataBinder cases
   * character for character. A tag changed in only one place makes getLayoutId and getDataBinder
   * disagree about that layout.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * It is sized for its 63 entries, one per local layout number. Each value is an R.layout id,
     * which INTERNAL_LAYOUT_ID_LOOKUP then turns into a local number.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Each put pairs a tag with the same layout id that the static block of the outer class maps
      // to a local number. Adding a layout needs an entry in both tables and a case in the
      // matching switch group.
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
      sKeys.put("layout/fragment_time_spinner_ori_0", com.daltedex.reminderflex.R.layout.fragment_time_spinner_ori);
    }
  }
}
