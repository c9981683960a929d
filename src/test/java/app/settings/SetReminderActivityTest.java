/*
 * Drives the reminder editor activity under Robolectric through its real views, then checks what
 * reaches the ObjectBox store and the shadow alarm manager. Each test opens the activity with
 * open(), reads the current screen from the setReminderFrame container with shown(), clicks views
 * or sets view-model values, and waits with settle() because saves finish off the main thread.
 * Alarm checks go through alarms() and alarmsOf(), which turn each scheduled alarm into a receiver
 * name and a local time, so a whole schedule compares as a list of strings. fire() triggers the
 * alarm whose request code is exactly a reminder's id, so a repeating reminder can be followed to
 * its next day. setUp and tearDown reload and close the shared store around every test, and tests
 * that use the adapters' static selections clear them first.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.media.RingtoneManager;
import android.os.Looper;
import android.speech.RecognizerIntent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.reminder.ui.PubHoliAdapter;
import app.reminder.ui.ReminderAdapter;
import org.robolectric.RuntimeEnvironment;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.MainScreenSupport;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.model.History;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.PreTitle;
import com.daltedex.reminderflex.model.PubHoli;
import com.daltedex.reminderflex.model.Remind;
import com.daltedex.reminderflex.receiver.ResetAllAlarmsService;
import com.daltedex.reminderflex.receiver.AlarmTestSupport;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The editor activity (SetReminderActivity) and its screens, driven through their own views.
 */
@RunWith(RobolectricTestRunner.class)
public class SetReminderActivityTest {
    /**
     * Application context from Robolectric, used for system services, shared preferences and
     * started-service checks.
     */
    private Application app;

    /**
     * Runs before each test; the store must be loaded here because every test reads
     * ObjectBox.store directly.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Saves can enqueue WorkManager work, which fails under Robolectric unless the test
        // WorkManager is initialised first.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // Allows exact alarms by default, so the editor schedules alarms instead of asking for
        // permission; one test turns this off before opening.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ObjectBox.reloadData(app);
    }

    /**
     * Closes the shared store after each test; setUp reloads it before the next one, so tests do
     * not see each other's open store.
     */
    @After
    public void tearDown() {
        ObjectBox.store.close();
    }

    /**
     * Builds and resumes the editor activity. Passing null sends a bare intent, while an empty
     * Intent adds no extras but still goes through putExtras.
     */
    private ActivityController<SetReminderActivity> open(Intent extras) {
        Intent intent = new Intent(app, SetReminderActivity.class);
        if (extras != null) intent.putExtras(extras);
        // setup() runs create, start, postCreate and resume, so the first screen is already in the
        // frame when this returns.
        return Robolectric.buildActivity(SetReminderActivity.class, intent).setup();
    }

    /**
     * Whatever screen currently fills the editor's frame; it changes as sub-screens replace the
     * editor, so callers re-read it after each navigation.
     */
    private static Fragment shown(SetReminderActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.setReminderFrame);
    }

    /** Runs the main looper until the store's saves on the IO dispatcher have landed. */
    private static void settle(Runnable check) throws InterruptedException {
        // Keeps the most recent failure so a timeout reports the real mismatch rather than a
        // generic error.
        AssertionError last = null;
        // Makes at most 100 tries with a 20 ms sleep between them, about two seconds in all,
        // before giving up. Only AssertionError is retried; any other exception from check escapes
        // at once.
        for (int i = 0; i < 100; i++) {
            // Idling first lets posted main-thread callbacks run, such as finishing the activity
            // or arming alarms after the background save returns.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                check.run();
                return;
            } catch (AssertionError e) {
                last = e;
                Thread.sleep(20);
            }
        }
        throw last;
    }

    /**
     * Tomorrow in the editor's date format: the ISO date, a space, then the English short weekday
     * name. Locale.US keeps the weekday text the same on any machine.
     */
    private static String tomorrow() {
        return LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US));
    }

    @Test
    public void oneOffsRingOnceWithTheirSnoozesPreAlarmAndAdvanceNoticeAndListByTime() throws Exception {
        // a reminder kept the app's way (datetime yyyyMMddHHmm), the day after tomorrow at 08:00
        AlarmTestSupport.INSTANCE.saveReminder("Bakery", LocalDate.now().plusDays(2).atTime(8, 0), 0, 0, 0, 0);
        // Tomorrow at 09:30; Dentist is placed 90 minutes later at 11:00, so both fall on the same
        // day string used below.
        LocalDateTime milkAt = LocalDate.now().plusDays(1).atTime(9, 30);
        // the main screen's add button opens the editor: snoozes every 5 minutes, twice
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking add starts the editor; the started intent is taken from the shadow and used to
        // build the activity, the same as the app's own navigation.
        main.binding.addButton.performClick();
        SetReminderActivity activity = Robolectric.buildActivity(SetReminderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Snooze every 5 minutes, twice, no advance notice: the alarms expected below are 09:30,
        // 09:35 and 09:40.
        Remind milk = save((SetReminderFragment) shown(activity), "Buy milk", milkAt, e -> {
            e.getViewModel().repeatMode.setValue(5);
            e.getViewModel().repeatInterval.setValue(2);
            e.getViewModel().memo.setValue("");
        });
        // The editor must finish itself after a successful save of a new reminder.
        settle(() -> assertTrue(activity.isFinishing()));
        // The stored datetime is the local time written as yyyyMMddHHmm and read as one long, so
        // 09:30 ends in 0930 after the date digits.
        assertEquals(Long.parseLong(milkAt.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"))), milk.getDatetime());
        // a pre-alarm 10 minutes and an advance notice 60 minutes before, no snoozes
        Remind dentist = save((SetReminderFragment) shown(open(null).get()), "Dentist", milkAt.plusMinutes(90), e -> {
            e.getViewModel().repeatMode.setValue(0);
            e.getViewModel().ringVolume.setValue(10);
            e.getViewModel().memo.setValue("60.");
        });

        // each rings once (no recheck that would arm it again on later days)
        String day = milkAt.format(DateTimeFormatter.ofPattern("MM-dd "));
        // Exactly three alarms for Buy milk, and no RepeatReceiver entry, shows a one-off is not
        // armed again for later days.
        settle(() -> assertEquals(Arrays.asList("AlarmReceiver " + day + "09:30", "AlarmReceiver " + day + "09:35",
                "AlarmReceiver " + day + "09:40"), alarmsOf(milk)));
        assertEquals(Arrays.asList("SoonReceiver " + day + "10:00", "AlarmReceiver " + day + "10:50", "AlarmReceiver " + day + "11:00"),
                alarmsOf(dentist));

        // the active list orders them by time with the reminder kept the app's way
        MainActivity list = MainScreenSupport.INSTANCE.open();
        // Collects titles in adapter order; titles starting with "Sample" are skipped so only the
        // three saved here are compared.
        List<String> titles = new ArrayList<>();
        // The list's adapter is a ConcatAdapter; the first part that is a ReminderAdapter holds
        // the reminders, and get() fails if there is none.
        for (Remind r : ((ReminderAdapter) ((ConcatAdapter) MainScreenSupport.INSTANCE.list(list).getAdapter()).getAdapters().stream()
                .filter(a -> a instanceof ReminderAdapter).findFirst().get()).items) if (!r.getTitle().startsWith("Sample")) titles.add(r.getTitle());
        // Order by time: tomorrow 09:30, tomorrow 11:00, then the day after tomorrow at 08:00,
        // saved outside the editor.
        assertEquals(Arrays.asList("Buy milk", "Dentist", "Bakery"), titles);
    }

    /** Fills [editor] with [title] at [at] and [extra], saves it and returns the saved reminder. */
    private static Remind save(SetReminderFragment editor, String title, LocalDateTime at, Consumer<SetReminderFragment> extra) throws Exception {
        // The title is typed into the view, not set on the view model, so the save reads it the
        // way it reads user input.
        editor.getBinding().noteInput.setText(title);
        editor.getViewModel().reminderDate.setValue(at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US)));
        // The time text format depends on isNewReminder: "HH:mm" when true, otherwise "hh:mm a".
        // For example 17:15 becomes "17:15" or "05:15 PM".
        editor.getViewModel().time.setValue(at.format(DateTimeFormatter.ofPattern(editor.isNewReminder ? "HH:mm" : "hh:mm a", Locale.US)));
        // Lets each caller set snooze, early ring and notice values before the save click.
        extra.accept(editor);
        editor.getBinding().saveButton.performClick();
        // Waits for the background save; titles must be unique within a test, because the lookup
        // below returns the first match in getAll order.
        settle(() -> assertTrue(ObjectBox.store.boxFor(Remind.class).getAll().stream().anyMatch(r -> r.getTitle().equals(title))));
        return ObjectBox.store.boxFor(Remind.class).getAll().stream().filter(r -> r.getTitle().equals(title)).findFirst().get();
    }

    /** The alarms armed for [remind], by time: "receiver MM-dd HH:mm". */
    private List<String> alarmsOf(Remind remind) {
        // Renders each alarm as "ShortName MM-dd HH:mm", keeping the order of alarms(), so whole
        // schedules compare with equals.
        List<String> found = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            int code = shadowOf(alarm.operation).getRequestCode();
            // An alarm belongs to the reminder when its request code equals the id or, divided by
            // 10000, equals it. For id 7 that matches 7 and 70000 to 79999.
            if (code / 10000 != remind.getId() && code != remind.getId()) continue;
            // The regex drops everything up to the last dot, leaving the bare receiver class name
            // such as AlarmReceiver.
            found.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                    + LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.triggerAtTime), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
        }
        return found;
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        // Copies the shadow's list so sorting does not touch the alarm manager's own state.
        List<ShadowAlarmManager.ScheduledAlarm> all = new ArrayList<>(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms());
        // Sorted by trigger time so expected lists can be written in clock order whatever the
        // order of scheduling.
        all.sort(java.util.Comparator.comparingLong(a -> a.triggerAtTime));
        return all;
    }

    @Test
    public void dailyAndWeekdayRemindersReArmThroughTheRecheckAndAMovedTimeRingsThen() throws Exception {
        // Tomorrow keeps every time in the future, whatever hour the test runs.
        LocalDate day = LocalDate.now().plusDays(1);
        // No snooze, no early ring, no notice, so the only alarms come from the repeat setting.
        Consumer<SetReminderFragment> plain = e -> {
            e.getViewModel().repeatMode.setValue(0);
            e.getViewModel().ringVolume.setValue(0);
            e.getViewModel().memo.setValue("");
        };
        // repeatYear 1 is every day. A daily reminder arms no ring at first, only a RepeatReceiver
        // recheck 5 minutes before: 18:00 gives 17:55.
        Remind daily = save((SetReminderFragment) shown(open(null).get()), "Stretch", day.atTime(18, 0),
                plain.andThen(e -> e.getViewModel().repeatYear.setValue(1)));
        String md = day.format(DateTimeFormatter.ofPattern("MM-dd "));
        settle(() -> assertEquals(Arrays.asList("RepeatReceiver " + md + "17:55"), alarmsOf(daily)));

        // moved from 18:00 to 17:15: the next occurrence follows
        Intent edit = new Intent().putExtra("remindId", daily.getId()).putExtra("aTitle", "Stretch").putExtra("aYmd", daily.getYmd())
                .putExtra("aHm", "18:00").putExtra("aRepeat2", 1).putExtra("aRep2Date", daily.getRep2Date());
        SetReminderFragment again = (SetReminderFragment) shown(open(edit).get());
        // Same format rule as save(): "17:15" for a new reminder's format, "05:15 PM" otherwise.
        again.getViewModel().time.setValue(again.isNewReminder ? "17:15" : "05:15 PM");
        again.getBinding().saveButton.performClick();
        // Rep2Date holds the next occurrence as the date text, a space and HH:mm, so it must now
        // end in 17:15.
        settle(() -> assertEquals(daily.getYmd() + " 17:15", ObjectBox.store.boxFor(Remind.class).get(daily.getId()).getRep2Date()));
        // The recheck moves along with the time, to 5 minutes before, at 17:10.
        settle(() -> assertEquals(Arrays.asList("RepeatReceiver " + md + "17:10"), alarmsOf(daily)));
        // the recheck arms the ring at 17:15 and the next recheck for the day after
        fire(daily);
        String next = day.plusDays(1).format(DateTimeFormatter.ofPattern("MM-dd "));
        assertEquals(Arrays.asList("AlarmReceiver " + md + "17:15", "RepeatReceiver " + next + "17:10"), alarmsOf(daily));

        // weekdays: from a weekday to the next one
        LocalDate workday = day;
        while (workday.getDayOfWeek().getValue() > 5) workday = workday.plusDays(1);
        // getValue() above 5 is Saturday or Sunday, so both loops skip weekends. If tomorrow is a
        // Friday, workday is that Friday and nextWorkday the Monday after.
        LocalDate nextWorkday = workday.plusDays(1);
        while (nextWorkday.getDayOfWeek().getValue() > 5) nextWorkday = nextWorkday.plusDays(1);
        // repeatYear 2 is weekdays; saved at 09:00 on the first weekday from tomorrow on.
        Remind weekday = save((SetReminderFragment) shown(open(null).get()), "Standup", workday.atTime(9, 0),
                plain.andThen(e -> e.getViewModel().repeatYear.setValue(2)));
        // Before firing, only the recheck is armed.
        settle(() -> assertEquals(1, alarmsOf(weekday).size()));
        // Firing arms the 09:00 ring for that weekday and the next recheck at 08:55 on the
        // following weekday, skipping a weekend.
        fire(weekday);
        assertEquals(Arrays.asList("AlarmReceiver " + workday.format(DateTimeFormatter.ofPattern("MM-dd ")) + "09:00",
                "RepeatReceiver " + nextWorkday.format(DateTimeFormatter.ofPattern("MM-dd ")) + "08:55"), alarmsOf(weekday));
    }

    /** Fires the recheck alarm of [remind]. */
    private void fire(Remind remind) {
        // Goes in trigger-time order and fires the first alarm whose request code equals the id
        // exactly; in these tests that is the recheck. Derived codes in the id*10000 range never
        // match here.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == remind.getId()) {
                // Firing only delivers the PendingIntent; the idle that follows lets the
                // receiver's main-thread work run before the caller reads the alarms again.
                shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(alarm);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails loudly when the reminder has no alarm coded with its bare id, for example a
        // one-off.
        throw new AssertionError("no recheck for " + remind.getTitle());
    }

    @Test
    public void subScreensHandTheirValuesBackToTheEditor() {
        // Each sub-screen replaces the editor in the frame and hands its choice back through the
        // editor's view model.
        SetReminderActivity activity = open(null).get();
        SetReminderFragment editor = (SetReminderFragment) shown(activity);
        editor.getBinding().noteInput.setText("Tea");

        // pre-alarm: 10 minutes
        editor.getBinding().timeLabel.performClick();
        // Fragment transactions are committed asynchronously, so the looper must idle before the
        // new screen can be read from the frame.
        shadowOf(Looper.getMainLooper()).idle();
        PreAlarmFragment preAlarm = (PreAlarmFragment) shown(activity);
        preAlarm.getBinding3().row10Min.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 10-minute row writes 10 into ringVolume.
        assertEquals(Integer.valueOf(10), editor.getViewModel().ringVolume.getValue());

        // alert type: alarm
        editor = (SetReminderFragment) shown(activity);
        editor.getBinding().autoDeleteCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertTypeFragment) shown(activity)).getBinding().textAlarm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing alarm as alert type stores 1 in editTimes.
        assertEquals(Integer.valueOf(1), editor.getViewModel().editTimes.getValue());

        // ring length: 30 s
        editor = (SetReminderFragment) shown(activity);
        editor.getBinding().mondayLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlarmDurationFragment2) shown(activity)).getBinding().durationButton4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 30-second button stores 30 in titleColor.
        assertEquals(Integer.valueOf(30), editor.getViewModel().titleColor.getValue());

        // repeat: every day
        editor = (SetReminderFragment) shown(activity);
        editor.getBinding().targetCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RepeatFragment2) shown(activity)).getBinding().actionRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every day stores 1 in repeatYear, the same value the daily reminder in the repeat test
        // uses.
        assertEquals(Integer.valueOf(1), editor.getViewModel().repeatYear.getValue());

        // snooze: 15 minutes
        editor = (SetReminderFragment) shown(activity);
        editor.getBinding().morningNightCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RepeatFragment) shown(activity)).getBinding().preset15MinText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 15-minute preset stores 15 in repeatMode, the same field save() uses for snooze
        // minutes.
        assertEquals(Integer.valueOf(15), editor.getViewModel().repeatMode.getValue());

        // alarm volume: step 5, the device's own level given back on leaving
        editor = (SetReminderFragment) shown(activity);
        android.media.AudioManager audio = app.getSystemService(android.media.AudioManager.class);
        // The alarm stream level is read before the volume screen opens so it can be compared
        // after leaving.
        int deviceLevel = audio.getStreamVolume(android.media.AudioManager.STREAM_ALARM);
        editor.getBinding().dateText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View volume = shown(activity).requireView();
        ((android.widget.SeekBar) volume.findViewById(R.id.volSeekBar1)).setProgress(5);
        volume.findViewById(R.id.backText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen step 5 is kept in silentVolume.
        assertEquals(Integer.valueOf(5), editor.getViewModel().silentVolume.getValue());
        assertEquals(deviceLevel, audio.getStreamVolume(android.media.AudioManager.STREAM_ALARM));

        // time spinner: 07:05, the earlier choices kept
        editor = (SetReminderFragment) shown(activity);
        // The listener is called directly with a null view; the screen it opens must be the time
        // spinner, since the next lines cast to it.
        new ReminderActionClickListener(editor, 13).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        timepicker.TimeSpinnerFragment spinner = (timepicker.TimeSpinnerFragment) shown(activity);
        spinner.binding.timePicker.setHour(7);
        spinner.binding.timePicker.setMinute(5);
        // The description view confirms the picker and returns to the editor with the picked time.
        spinner.binding.descriptionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // startsWith accepts the time in either the 24-hour or the AM/PM form.
        assertTrue(editor.getViewModel().time.getValue().startsWith("07:05"));
        // The pre-alarm value chosen at the start survives the trip through the spinner.
        assertEquals(Integer.valueOf(10), editor.getViewModel().ringVolume.getValue());
        assertTrue(shown(activity) instanceof SetReminderFragment);

        // advance notices: back through a new editor, which takes the title from the draft
        editor = (SetReminderFragment) shown(activity);
        editor.getBinding().autoSaveCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Navigating from the advance-notice screen builds a new editor rather than showing the
        // earlier instance again.
        new FragmentNavClickListener((PreRepFragment) shown(activity), 1).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        SetReminderFragment back = (SetReminderFragment) shown(activity);
        // A different fragment instance must still show the draft title and the snooze chosen
        // earlier.
        assertTrue(back != editor);
        assertEquals("Tea", back.getBinding().noteInput.getText().toString());
        assertEquals(Integer.valueOf(15), back.getViewModel().repeatMode.getValue());
    }

    @Test
    public void aChosenOptionIsTickedInItsOwnRow() {
        SetReminderActivity activity = open(null).get();
        // pre-alarm 15 min, snooze every 15 min, repeat every day; each screen opened again from the editor
        tap(activity, ((PreAlarmFragment) tap(activity, editor(activity).timeLabel)).getBinding3().row15Min);
        app.ui.binding.PreReminderBindingBase preAlarm = ((PreAlarmFragment) tap(activity, editor(activity).timeLabel)).getBinding3();
        // Reopening must show the tick on the row that matches the saved choice, not on a default
        // one.
        assertTickedBeside(preAlarm.row15Min, preAlarm.check15Min);
        // Back returns to the editor so the next screen can be opened from it.
        tap(activity, preAlarm.backButton);

        // Same pattern for snooze: choose the 15-minute preset, then reopen and check its tick.
        tap(activity, ((RepeatFragment) tap(activity, editor(activity).morningNightCard)).getBinding().preset15MinText);
        app.ui.binding.ReminderEditBindingBase2 snooze = ((RepeatFragment) tap(activity, editor(activity).morningNightCard)).getBinding();
        assertTickedBeside(snooze.preset15MinText, snooze.check15Min);
        tap(activity, snooze.backButton);

        // Same pattern for repeat: choose every day, then reopen and check its tick.
        tap(activity, ((RepeatFragment2) tap(activity, editor(activity).targetCard)).getBinding().actionRow);
        app.ui.binding.RepeatBaseBinding repeat = ((RepeatFragment2) tap(activity, editor(activity).targetCard)).getBinding();
        assertTickedBeside(repeat.actionRow, repeat.checkmode);
    }

    @Test
    public void aCustomSnoozeInHoursIsSavedInMinutes() {
        // Sets a boolean in a shared preferences file before the editor opens; the custom snooze
        // inputs are used only with this flag set.
        app.getSharedPreferences("G9fe5b6tizrx", 0).edit().putBoolean("bxepx53sder", true).commit();
        SetReminderActivity activity = open(null).get();
        app.ui.binding.ReminderEditBindingBase2 snooze = ((RepeatFragment) tap(activity, editor(activity).morningNightCard)).getBinding();
        snooze.customIntervalInput.setText("2");
        // Unit index 1 is hours, so 2 becomes 2 × 60 = 120 minutes.
        snooze.spinnerForUnit.setSelection(1);
        snooze.customCountInput.setText("3");
        tap(activity, snooze.customSetButton);
        SetReminderFragment editor = (SetReminderFragment) shown(activity);
        // The interval in minutes and the count are joined as "120/3" so a single assertion checks
        // both.
        assertEquals("120/3", editor.getViewModel().repeatMode.getValue() + "/" + editor.getViewModel().repeatInterval.getValue());
    }

    private static app.ui.binding.NewReminderBinding editor(SetReminderActivity activity) {
        return ((SetReminderFragment) shown(activity)).getBinding();
    }

    /** Clicks view and returns the screen that the editor's frame shows then. */
    private static Fragment tap(SetReminderActivity activity, View view) {
        // The click posts a fragment transaction; idling commits it before the frame is read.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    /** The tick is shown, in the same line as the option it marks. */
    private static void assertTickedBeside(View option, View tick) {
        // The tick must be visible.
        assertEquals(View.VISIBLE, tick.getVisibility());
        // Same parent means the tick sits in the option's own row, not in a neighbouring one.
        assertSame(option.getParent(), tick.getParent());
        // The cast fails with ClassCastException if the shared parent is not a LinearLayout, which
        // also fails the test.
        assertEquals(android.widget.LinearLayout.HORIZONTAL, ((android.widget.LinearLayout) tick.getParent()).getOrientation());
    }

    @Test
    public void exactAlarmPromptTitleSuggestionsVoiceInputAndRingtonePicker() {
        // without exact alarms the editor asks for them first
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // Exact alarms are turned off first, so the editor shows its permission dialog while it
        // opens.
        SetReminderActivity activity = open(null).get();
        SetReminderFragment editor = (SetReminderFragment) shown(activity);
        // The latest alert dialog is the exact-alarm prompt; null means the editor did not ask.
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must start the system screen for the schedule-exact-alarm
        // permission, for a result.
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // the saved titles are offered while the title is typed: a tap takes one
        String saved = ObjectBox.store.boxFor(PreTitle.class).getAll().get(0).getTitle();
        editor.getBinding().noteInput.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offered = editor.getBinding().attachmentList;
        // Measure and layout are forced because a RecyclerView binds no view holders until laid
        // out, and findViewHolderForAdapterPosition would return null.
        offered.measure(0, 0);
        offered.layout(0, 0, 600, 800);
        ((app.reminder.ui.PreTitleAdapter2.PreTitleViewHolder) offered.findViewHolderForAdapterPosition(0)).binding.statusText.performClick();
        assertEquals(saved, editor.getBinding().noteInput.getText().toString());
        // Clears the title so the voice result below is the only text.
        editor.getBinding().noteInput.setText("");

        // the title's microphone: the first match goes into the title, first letter capital
        editor.getBinding().checkIcon.performClick();
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        ArrayList<String> said = new ArrayList<>(java.util.Arrays.asList("buy milk", "by milk"));
        // The result list holds two matches; only the first, "buy milk", is used, with its first
        // letter made capital.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, said));
        assertEquals("Buy milk", editor.getBinding().noteInput.getText().toString());

        // the ringtone picker opens for a result (the test device has no tones to hand back)
        editor.getBinding().attachmentCount.performClick();
        // Only the started intent is checked; no pick is returned.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
    }

    @Test
    public void editingKeepsTheReminderAndCloningMakesAnother() throws Exception {
        // Counts are compared as differences from this start, because the store may already hold
        // reminders.
        long before = ObjectBox.store.boxFor(Remind.class).count();
        // An empty Intent rather than null, so the activity opens with an extras bundle that holds
        // no keys.
        SetReminderActivity first = open(new Intent()).get();
        SetReminderFragment editor = (SetReminderFragment) shown(first);
        editor.getBinding().noteInput.setText("Dentist");
        editor.getViewModel().reminderDate.setValue(tomorrow());
        editor.getBinding().saveButton.performClick();
        settle(() -> assertEquals(before + 1, ObjectBox.store.boxFor(Remind.class).count()));
        List<Remind> all = ObjectBox.store.boxFor(Remind.class).getAll();
        // The newest reminder is taken as the last in getAll order.
        Remind saved = all.get(all.size() - 1);
        long total = ObjectBox.store.boxFor(Remind.class).count();

        // The extras the app sends when opening an existing reminder; remindId picks the record
        // that is updated.
        Intent edit = new Intent().putExtra("remindId", saved.getId()).putExtra("aTitle", "Dentist")
                .putExtra("aYmd", saved.getYmd()).putExtra("aHm", saved.getHm());
        SetReminderFragment again = (SetReminderFragment) shown(open(edit).get());
        assertEquals("Dentist", again.getBinding().noteInput.getText().toString());
        again.getBinding().noteInput.setText("Dentist at 10");
        again.getBinding().saveButton.performClick();
        settle(() -> assertEquals("Dentist at 10", ObjectBox.store.boxFor(Remind.class).get(saved.getId()).getTitle()));
        // Editing updates the record in place, so the count does not change.
        assertEquals(total, ObjectBox.store.boxFor(Remind.class).count());

        // The same edit extras plus "clone" make a save insert a new reminder, raising the count
        // by one.
        SetReminderFragment clone = (SetReminderFragment) shown(open(new Intent(edit).putExtra("clone", "clone")).get());
        clone.getBinding().saveButton.performClick();
        settle(() -> assertEquals(total + 1, ObjectBox.store.boxFor(Remind.class).count()));
    }

    @Test
    public void historyNoteIsAddedAndEdited() throws Exception {
        long before = ObjectBox.store.boxFor(History.class).count();
        // editHist 1 opens the history editor instead of the reminder editor.
        SetReminderActivity activity = open(new Intent().putExtra("editHist", 1)).get();
        EditHistoryFragment history = (EditHistoryFragment) shown(activity);
        history.getBinding().titleEdit.setText("Called mum");
        history.getBinding().setButton.performClick();
        settle(() -> assertEquals(before + 1, ObjectBox.store.boxFor(History.class).count()));
        List<History> all = ObjectBox.store.boxFor(History.class).getAll();
        History note = all.get(all.size() - 1);
        assertEquals("Called mum", note.getTitle());

        // editing the entry keeps it and saves the new title
        String[] at = note.getYmdhm().split(" ");
        Intent edit = new Intent().putExtra("editHist", 1).putExtra("historyId", note.getId())
                .putExtra("remindId", note.getRemindId()).putExtra("dYmd", at[0] + " " + at[1]).putExtra("dHm", at[2])
                .putExtra("aTitle", note.getTitle()).putExtra("aMemo", note.getMemo()).putExtra("donedate", note.getDonedate());
        EditHistoryFragment again = (EditHistoryFragment) shown(open(edit).get());
        assertEquals("Called mum", again.getBinding().titleEdit.getText().toString());
        // a tapped colour card closes itself and leaves the other one open
        again.getBinding().colorView.setVisibility(View.VISIBLE);
        again.getBinding().colorViewNote.setVisibility(View.VISIBLE);
        again.getBinding().colorView.performClick();
        assertEquals(View.GONE, again.getBinding().colorView.getVisibility());
        assertEquals(View.VISIBLE, again.getBinding().colorViewNote.getVisibility());
        again.getBinding().titleEdit.setText("Called mum back");
        again.getBinding().setButton.performClick();
        settle(() -> assertEquals("Called mum back", ObjectBox.store.boxFor(History.class).get(note.getId()).getTitle()));
        // One entry more than at the start shows the edit updated the note in place.
        assertEquals(before + 1, ObjectBox.store.boxFor(History.class).count());
    }

    @Test
    public void holidaysBecomeRemindersForProUsers() throws Exception {
        // Sets the same preferences flag as the custom snooze test before opening; without it the
        // next test gets a dialog and no reminder.
        app.getSharedPreferences("G9fe5b6tizrx", 0).edit().putBoolean("bxepx53sder", true).commit();
        int year = LocalDate.now().getYear() + 1;
        // A holiday one year ahead on January 1st keeps the date in the future whatever day the
        // test runs.
        long holidayId = ObjectBox.store.boxFor(PubHoli.class).put(new PubHoli(0L, "en", "US", "New Year", year, 1, 1,
                "", "", 0L, 0L, 0, true, 0));
        // selectedKeys is static and outlives single tests, so it is cleared before this test's
        // key is added.
        PubHoliAdapter.selectedKeys.clear();
        // A selection key is "0:" followed by the holiday id, the form the holiday screen reads.
        PubHoliAdapter.selectedKeys.add("0:" + holidayId);
        long before = ObjectBox.store.boxFor(Remind.class).count();

        SetReminderActivity activity = open(new Intent().putExtra("editHist", 2)).get();
        SetHolidayFragment holiday = (SetHolidayFragment) shown(activity);
        // The time format depends on isPremium: "08:00" when true, otherwise "08:00 AM"; either
        // way the reminder stores hm "08:00".
        holiday.getViewModel().setTime(holiday.isPremium ? "08:00" : "08:00 AM");
        holiday.getBinding().saveButton.performClick();

        settle(() -> assertEquals(before + 1, ObjectBox.store.boxFor(Remind.class).count()));
        List<Remind> all = ObjectBox.store.boxFor(Remind.class).getAll();
        Remind saved = all.get(all.size() - 1);
        assertEquals("New Year", saved.getTitle());
        // pubholi 1 marks the reminder as made from a holiday.
        assertEquals(Integer.valueOf(1), saved.getPubholi());
        assertEquals("08:00", saved.getHm());
        // every alarm is re-armed by the repair service
        settle(() -> assertNotNull(shadowOf(app).peekNextStartedService()));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ResetAllAlarmsService.class.getName(), service.getComponent().getClassName());
        // The reset service is started with repair 1, with 0 as the default if the extra is
        // missing.
        assertEquals(1, service.getIntExtra("repair", 0));
    }

    @Test
    public void holidaysNeedProOrATrial() {
        // The key refers to id 1 whether or not a holiday with that id exists; the save must stop
        // before any reminder is made.
        PubHoliAdapter.selectedKeys.clear();
        PubHoliAdapter.selectedKeys.add("0:1");
        SetReminderActivity activity = open(new Intent().putExtra("editHist", 2)).get();
        SetHolidayFragment holiday = (SetHolidayFragment) shown(activity);
        long before = ObjectBox.store.boxFor(Remind.class).count();
        holiday.getBinding().saveButton.performClick();
        // No settle: the dialog is shown on the main thread, so one idle is enough for it and for
        // the unchanged count.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertEquals(before, ObjectBox.store.boxFor(Remind.class).count());
    }

    @Test
    public void bulkEditShiftsTheSelectedReminders() throws Exception {
        app.getSharedPreferences("G9fe5b6tizrx", 0).edit().putBoolean("bxepx53sder", true).commit();
        long before = ObjectBox.store.boxFor(Remind.class).count();
        SetReminderFragment editor = (SetReminderFragment) shown(open(new Intent()).get());
        editor.getBinding().noteInput.setText("Gym");
        editor.getViewModel().reminderDate.setValue(tomorrow());
        // Same format rule as save(): "07:00" for a new reminder's format, "07:00 AM" otherwise.
        editor.getViewModel().time.setValue(editor.isNewReminder ? "07:00" : "07:00 AM");
        editor.getBinding().saveButton.performClick();
        settle(() -> assertEquals(before + 1, ObjectBox.store.boxFor(Remind.class).count()));
        List<Remind> all = ObjectBox.store.boxFor(Remind.class).getAll();
        Remind gym = all.get(all.size() - 1);

        // selectedIds is static, so it is cleared and given only the new reminder; the bulk screen
        // acts on what it holds.
        ReminderAdapter.selectedIds.clear();
        ReminderAdapter.selectedIds.add(gym.getId());
        // editHist 3 opens the bulk editor.
        SetBulkFragment bulk = (SetBulkFragment) shown(open(new Intent().putExtra("editHist", 3).putExtra("haveRep", 1)).get());
        // Shifting by 1 day moves the reminder from tomorrow to the day after, in the same date
        // format as tomorrow().
        bulk.getBinding().daysInput.setText("1");
        bulk.getBinding().saveButton.performClick();
        String dayAfter = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US));
        settle(() -> assertEquals(dayAfter, ObjectBox.store.boxFor(Remind.class).get(gym.getId()).getYmd()));
    }

    @Test
    public void aTurnedEditorShowsOneScreen() {
        // Recreating destroys and rebuilds the activity, like a screen turn.
        SetReminderActivity activity = open(null).recreate().get();
        // The frame must hold exactly one fragment; a second would mean the editor added its
        // screen again on top of the restored one.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.setReminderFrame).count());
    }

    @Test
    public void gameDialogOpensTheGameScreen() {
        SetReminderActivity activity = open(null).get();
        // The dialog is opened directly instead of through the UI path that leads to it.
        activity.showGameDialog(activity);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.playBtnForGameDialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof GameFragment);
        // Opening the game also dismisses the dialog.
        assertTrue(!dialog.isShowing());
    }
}
