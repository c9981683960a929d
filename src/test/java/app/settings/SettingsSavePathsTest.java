/*
 * Drives each settings screen through SettingsActivity under Robolectric. It taps the real views
 * that the screen's data binding exposes, then checks that the value lands in the ObjectBox User
 * record, the PREFERENCE preferences or another store. open builds the activity and can click one
 * hub row. view pulls a named field out of the fragment's binding by reflection. await idles the
 * main looper until a read matches. Every test starts from a store reloaded in store() and a
 * WorkManager that runs jobs synchronously. Tests that need the paid state call buyPro first,
 * because the table rows show some options gated for a free user.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestBilling;
import com.daltedex.reminderflex.BackendServer;
import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.SettingsMainFragment;
import com.daltedex.reminderflex.activity.BillingActivity;
import com.daltedex.reminderflex.activity.FirstLaunchActivity;
import com.daltedex.reminderflex.activity.LoadingActivity;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.History;
import com.daltedex.reminderflex.model.PreTitle;
import com.daltedex.reminderflex.model.Remind;
import com.daltedex.reminderflex.model.User;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Each settings screen opened from the hub: a tap on its real option view saves the User field or PREFERENCE key it names. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSavePathsTest {
    /**
     * A deferred read of the value under test, which await calls again on every poll. It may
     * throw, so lambdas can call view or reflective code directly.
     */
    interface Read { Object get() throws Exception; }

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The same PREFERENCE file the screens write to, read back by the assertions.
     */
    private final SharedPreferences prefs = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);

    @Before
    public void store() {
        // Runs first, so ObjectBox.store is ready for user() and for the box queries in the tests.
        ObjectBox.reloadData(ctx);
        // The synchronous executor runs enqueued work on the calling thread, so work a screen
        // schedules has finished before the assertions run.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    private static User user() {
        // Reads the User with id 1 fresh from the box on each call, so a lambda in await sees a
        // save made after the screen opened.
        return ObjectBox.store.boxFor(User.class).get(1L);
    }

    /**
     * The goHowto extra picks the first screen: 0 is the hub (the language test casts it to
     * SettingsMainFragment), 5 is the TTS language screen and 15 is the news page. A non-zero row
     * is then clicked on the hub to open that screen.
     */
    static SettingsActivity open(int goHowto, int row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("goHowto", goHowto);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Lets posted fragment work run before a hub row is looked up or clicked.
        idle();
        if (row != 0) {
            activity.findViewById(row).performClick();
            idle();
        }
        return activity;
    }

    static void idle() {
        // Runs the tasks currently queued on the main looper, which a click or transaction posts
        // rather than runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Polls until the IO-dispatched save lands. */
    static Object await(Read read, Object expected) throws Exception {
        // Polls at most 100 times with a 20 ms sleep, so about two seconds, and stops early once
        // the read equals expected. The comparison uses equals, so the boxed types must match: 2L
        // for a count, 90 for an int.
        for (int i = 0; i < 100 && !expected.equals(read.get()); i++) {
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // The last read is returned even when it never matched, so the caller's assertEquals
        // reports the actual value.
        return read.get();
    }

    /** The view the screen's binding names, so the test taps the very view the fragment wired. */
    static View view(SettingsActivity activity, String name) throws Exception {
        // The fragment shown in settingsFrame at the time of the call.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
        for (Method m : fragment.getClass().getDeclaredMethods()) {
            // Takes the first declared no-argument method whose return type is a ViewDataBinding
            // subtype, and treats it as the binding getter.
            if (m.getParameterCount() == 0 && ViewDataBinding.class.isAssignableFrom(m.getReturnType())) {
                m.setAccessible(true);
                Object binding = m.invoke(fragment);
                // The binding's public field with this name, for example "saveButton". If the
                // field is absent, getField throws NoSuchFieldException and the test fails with
                // it.
                return (View) binding.getClass().getField(name).get(binding);
            }
        }
        // Reached when the fragment declares no method returning a binding.
        throw new AssertionError("no binding in " + fragment);
    }

    private static Object[] c(int row, String option, Object expected, Read read) {
        // One table row: the hub row id, the space-separated steps to perform, the value expected
        // and how to read it back.
        return new Object[]{row, option, expected, read};
    }

    /** Robolectric's engine never binds, so its getAvailableLanguages is null; this one reports what a device's engine would. */
    @Implements(TextToSpeech.class)
    public static class ShadowEngineWithLanguages extends ShadowTextToSpeech {
        @Implementation
        protected Set<Locale> getAvailableLanguages() {
            // Exactly two locales, so the language group ends up with the two options the test
            // counts.
            return new HashSet<>(Arrays.asList(Locale.JAPAN, Locale.US));
        }
    }

    @Test
    @Config(shadows = ShadowEngineWithLanguages.class)
    public void ttsLanguagePickSavesTagAndNameThenReturnsToSettings() throws Exception {
        // Opens the TTS language screen directly, with no hub click.
        SettingsActivity activity = open(5, 0);
        RadioGroup group = (RadioGroup) view(activity, "languageGroup");
        // The shadow engine never reports readiness by itself, so SUCCESS is delivered to the
        // screen's init listener by hand. Only after that are the two options checked.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(2, group.getChildCount());
        group.getChildAt(0).performClick(); // en_US, first of the sorted names
        idle();
        // The tag and the display name sit under separate keys. Joining them checks both in one
        // assertion.
        assertEquals("en_US/English (United States)", prefs.getString("defaultTTSLang", "") + "/" + prefs.getString("radioLangName", ""));
        // After a pick, the frame holds the hub again.
        assertEquals(SettingsMainFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame).getClass());
    }

    @Test
    public void inAppLanguagePickStoresChineseAsLangAndCountryAndReloads() throws Exception {
        // Below API 33 the hub's language row shows this screen through showFragment; API 35 here, so it is put in the same frame.
        SettingsActivity activity = open(0, 0);
        ((SettingsMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame)).showFragment(new LanguageSettingsFragment());
        // Commits the transaction so the new fragment's binding exists before view reads it.
        idle();
        RadioGroup group = (RadioGroup) view(activity, "ttsRadioGroup");
        group.getChildAt(group.getChildCount() - 1).performClick(); // zh-Hant-TW, last of the sorted locales_list
        idle();
        // This screen writes to the default preferences, not to PREFERENCE.
        SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(ctx);
        // zh-Hant-TW is stored as language zh and country TW; the Hant part is not kept.
        assertEquals("zh/TW", def.getString("lang", "") + "/" + def.getString("country", ""));
        // A language pick starts LoadingActivity.
        assertEquals(LoadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsAndHowtoPagesLoad() throws Exception {
        // Each entry pairs the expected URL with a binding field name; only the URL is compared.
        String[][] pages = {{"https://app-maker.example/news-updates", "webView"}, {"https://howto.example/how-to-use-this-app/", "webView"}};
        // The news page opens straight from goHowto 15, and the how-to page through its hub row.
        SettingsActivity news = open(15, 0), howto = open(0, R.id.howToUseText);
        // The last loaded URL is polled until it matches.
        assertEquals(pages[0][0], await(() -> shadowOf((WebView) view(news, "webView")).getLastLoadedUrl(), pages[0][0]));
        assertEquals(pages[1][0], await(() -> shadowOf((WebView) view(howto, "webView")).getLastLoadedUrl(), pages[1][0]));
    }

    @Test
    public void firstLaunchMarksFirstRunDoneOnceBatteryOptimizationIsOff() {
        // With the app already exempt from battery optimisation, the first-launch screen clears
        // isFirstRun and moves on to MainActivity, as the asserts below check.
        shadowOf(ctx.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(ctx.getPackageName(), true);
        FirstLaunchActivity activity = Robolectric.buildActivity(FirstLaunchActivity.class).setup().get();
        idle();
        assertEquals(false, prefs.getBoolean("isFirstRun", true));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** PRO bought through the paywall, from Play's stand-in answering paid (the test hook). */
    private void buyPro() throws Exception {
        // The file holding the bxepx53sder boolean that this method waits to become true.
        SharedPreferences g9 = ctx.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE);
        // The local server answers the app's posts while the purchase runs. Closing it clears the
        // reminderflex.server property again.
        try (BackendServer server = new BackendServer()) {
            // From here on the billing client reports this purchase; its purchaseToken tok-s8 is
            // what the server records if the app posts it.
            TestBilling.setPaid(new Purchase("{\"orderId\":\"GPA.8\",\"productId\":\"onetimepay_1980en\",\"purchaseTime\":1700000000000,"
                    + "\"purchaseState\":0,\"purchaseToken\":\"tok-s8\",\"acknowledged\":false}", "sig"));
            BillingActivity paywall = Robolectric.buildActivity(BillingActivity.class).setup().get();
            idle();
            // The paywall's third purchase action starts the buy, and the boolean is polled until
            // it turns true.
            paywall.binding.thirdPurchaseAction.performClick();
            assertEquals(true, await(() -> g9.getBoolean("bxepx53sder", false), true));
        } finally {
            // Reset even when the purchase fails, so later code in the test run starts unpaid.
            TestBilling.setPaid(null);
        }
    }

    @Test
    public void titleSuggestionsAreAddedOnlyWithPro() throws Exception {
        // Opens the title suggestion screen as a free user.
        SettingsActivity free = open(0, R.id.defaultTitle2);
        view(free, "addButton").performClick();
        // For a free user, the add tap leaves the entry layout hidden.
        assertEquals(View.GONE, view(free, "topLayout").getVisibility());
        buyPro();
        SettingsActivity pro = open(0, R.id.defaultTitle2);
        view(pro, "addButton").performClick();
        assertEquals(View.VISIBLE, view(pro, "topLayout").getVisibility());
        ((TextView) view(pro, "titleField")).setText("Shop");
        // The menu button stores the typed title as a PreTitle.
        view(pro, "menuButton").performClick();
        boolean stored = false;
        // Any stored PreTitle with this title passes; the order and the other rows don't matter.
        for (PreTitle title : ObjectBox.store.boxFor(PreTitle.class).getAll()) stored |= "Shop".equals(title.getTitle());
        assertEquals(true, stored);
    }

    @Test
    public void savedTitlesAreListedThenOneIsEditedAndOneDeleted() throws Exception {
        // Starts from exactly these two titles, so the list shows two rows.
        ObjectBox.store.boxFor(PreTitle.class).removeAll();
        // Id 0 makes ObjectBox assign new ids on put.
        ObjectBox.store.boxFor(PreTitle.class).put(new PreTitle(0L, "Pay rent", 3, 0), new PreTitle(0L, "Call mum", 3, 0));
        buyPro();
        SettingsActivity screen = open(0, R.id.defaultTitle2);
        RecyclerView list = (RecyclerView) view(screen, "preTitleList");
        assertEquals(2, list.getChildCount());
        assertEquals("Pay rent", ((TextView) list.getChildAt(0).findViewById(R.id.titleField)).getText().toString());
        // Edit loads the first row into the shared titleField, so the menu button below saves over
        // "Pay rent" instead of adding a title.
        list.getChildAt(0).findViewById(R.id.editBtn).performClick();
        ((TextView) view(screen, "titleField")).setText("Pay the rent");
        view(screen, "menuButton").performClick();
        idle();
        // Deletes the second row, "Call mum", after the confirmation dialog's positive button is
        // pressed.
        list.getChildAt(1).findViewById(R.id.delBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        StringBuilder titles = new StringBuilder();
        for (PreTitle title : ObjectBox.store.boxFor(PreTitle.class).getAll()) titles.append(title.getTitle()).append('/');
        // Only the edited title is left, which shows the edit replaced the row and the delete
        // removed one.
        assertEquals("Pay the rent/", titles.toString());
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void paidUserSetsTheTimeOffsetAndTheNextReminderTakesTheDefaults() throws Exception {
        buyPro();
        SettingsActivity setTime = open(0, R.id.defaultTime);
        // After the purchase, the time-offset screen no longer shows its lock.
        assertEquals(View.GONE, view(setTime, "proLockView").getVisibility());
        ((TextView) view(setTime, "setTimeEdit")).setText("90");
        view(setTime, "saveButton").performClick();
        // The 90 typed in is saved on the User as the default time offset.
        assertEquals(90, await(() -> user().getDefSettime(), 90));
        // Alert type and snooze are each set through their own freshly opened screen.
        view(open(0, R.id.defaultAlertType), "secondAlertTypeButton").performClick();
        view(open(0, R.id.defaultSnooze), "rep1e5m").performClick();
        assertEquals("1/5", await(() -> user().getUserAlertType() + "/" + user().getDefSnoo(), "1/5"));

        // A reminder made afterwards from the main screen's add button.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.addButton.performClick();
        // The editor is built from the intent that MainActivity started.
        SetReminderActivity editorActivity = Robolectric.buildActivity(SetReminderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SetReminderFragment editor = (SetReminderFragment) editorActivity.getSupportFragmentManager().findFragmentById(R.id.setReminderFrame);
        // The first ten characters of the date are joined with the time. The time's pattern
        // depends on isNewReminder, in the same way the view model formats it.
        LocalDateTime proposed = LocalDateTime.of(LocalDate.parse(editor.getViewModel().reminderDate.getValue().substring(0, 10)),
                LocalTime.parse(editor.getViewModel().time.getValue(), DateTimeFormatter.ofPattern(editor.isNewReminder ? "HH:mm" : "hh:mm a", Locale.US)));
        // The proposed time should be now plus the 90-minute offset. toMinutes truncates, so for
        // example 89.7 minutes becomes 89, which the delta of 1 accepts.
        assertEquals(90, Duration.between(LocalDateTime.now(), proposed).toMinutes(), 1);
        long before = ObjectBox.store.boxFor(Remind.class).count();
        editor.getBinding().noteInput.setText("Tea");
        editor.getBinding().saveButton.performClick();
        // Saving adds exactly one Remind.
        assertEquals(before + 1, await(() -> ObjectBox.store.boxFor(Remind.class).count(), before + 1));
        List<Remind> all = ObjectBox.store.boxFor(Remind.class).getAll();
        Remind saved = all.get(all.size() - 1);
        // The new reminder carries the defaults set above: alert type 1 and snooze 5.
        assertEquals("Tea 1/5", saved.getTitle() + " " + saved.getAlertType() + "/" + saved.getSnooze());
    }

    @Test
    public void categoryNamesAreSavedUnderTheLabelsEveryReaderStrips() throws Exception {
        SettingsActivity screen = open(0, R.id.categoryNames);
        ((TextView) view(screen, "color1Text")).setText("Work");
        ((TextView) view(screen, "color3Text")).setText("Home");
        // Only fields 1 and 3 are filled before saving.
        view(screen, "setButton").performClick();
        // Each field under its "N:" label, so the empty second field keeps its slot.
        assertEquals("1:Work^2:^3:Home^4:^5:^6:^7:", await(() -> user().getCategory(), "1:Work^2:^3:Home^4:^5:^6:^7:"));
        // The screen goes back to the main screen, whose colour card shows the names.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The filter button shows the colour card, where the unnamed second colour reads Colour 2.
        main.binding.filterButton.performClick();
        idle();
        assertEquals("Work/Colour 2/Home", main.binding.detailText.getText() + "/" + main.binding.footerText.getText() + "/" + main.binding.labelText.getText());
        // Reopened, the screen fills its fields from the saved string, so the empty second slot
        // shows as empty text.
        SettingsActivity again = open(0, R.id.categoryNames);
        assertEquals("Work//Home", ((TextView) view(again, "color1Text")).getText() + "/" + ((TextView) view(again, "color2Text")).getText() + "/" + ((TextView) view(again, "color3Text")).getText());
        // The history editor labels its colour chips with the same names.
        SetReminderActivity editor = Robolectric.buildActivity(SetReminderActivity.class, new Intent(ctx, SetReminderActivity.class).putExtra("editHist", 1)).setup().get();
        // The editHist extra puts the history editor in the same frame the reminder editor uses.
        EditHistoryFragment history = (EditHistoryFragment) editor.getSupportFragmentManager().findFragmentById(R.id.setReminderFrame);
        assertEquals("Work/Home", history.getBinding().cate1Label.getText() + "/" + history.getBinding().cate3Label.getText());
    }

    @Test
    public void eachOptionSavesItsValue() throws Exception {
        // Rows run in order against one store, so later rows see earlier saves: the defaultAdv
        // rows build "120.", then "120.360.", then "15.120.360.". For the two history and time
        // rows, the expected value is what was there before the tap, because the option is locked
        // for a free user.
        Object[][] table = {
                c(R.id.defaultAlertType, "secondAlertTypeButton", 1, () -> user().getUserAlertType()),
                c(R.id.ringDuration, "durationOption3", 30, () -> user().getUserRingLength()),
                c(R.id.ringDuration, "durationOption4", 60, () -> prefs.getInt("defAlDur", 0)),
                c(R.id.dayOfWeekText, "statsLabelSeven", 0, () -> user().getStartWeek()),
                c(R.id.hour24Wrap, "secondOption", false, () -> user().isTime24()),
                c(R.id.dateFormatWrap, "dateformat1", 5, () -> user().getDateFormat()),
                c(R.id.timePickerType, "footerLabel", 1, () -> user().getTimePickerType()),
                c(R.id.defaultSnooze, "rep1e5m", 5, () -> user().getDefSnoo()),
                c(R.id.defaultRepeat, "labelText", 9, () -> user().getDefRep()),
                c(R.id.defaultAdv, "min120 vsave", "120.", () -> user().getDefAdv()),
                c(R.id.defaultTitle, "noteField=Milk nameField=Shop saveButton", "Milk/Shop", () -> user().getDefTitle() + "/" + user().getDefMemo()),
                c(R.id.defaultTitle2, "hideSuggestSwitch", 1, () -> prefs.getInt("hideTitleSuggestWindow", 0)),
                c(R.id.oneTapSnooze, "setButton", "15/1", () -> prefs.getInt("oneTapSnoozeForNotify1", 0) + "/" + prefs.getInt("hide2ndOneTapSnBtn", 0)),
                c(R.id.otherPresets, "silentSwitch", 1, () -> prefs.getInt("hideOnOffConfirmDialog", 0)),
                c(R.id.superPreciseMode, "notifySwitch doneButton", 0, () -> user().getSpmNotify()),
                c(R.id.alertRepearText, "primaryButton", 1, () -> ctx.getSharedPreferences("updateItems", 0).getInt("showDeleteDuplicateMenu", 0)),
                // Gated for a free user: the history purge only shows the PRO snackbar.
                c(R.id.deleteAllDataText, "deleteHistoryallBtn", 2L, () -> ObjectBox.store.boxFor(History.class).count()),
                c(R.id.deleteAllDataText, "deleteAllDataButton +", 0L, () -> ObjectBox.store.boxFor(Remind.class).count()),
                // Gated for a free user (120 shown checked from the row above): the locked 1440 offset only shows the PRO snackbar.
                c(R.id.defaultAdv, "min1440L min360 vsave", "120.360.", () -> user().getDefAdv()),
                c(R.id.defaultAdv, "min15 vsave", "15.120.360.", () -> user().getDefAdv()),
                c(R.id.defaultTime, "setTimeEdit=90 saveButton", 0, () -> user().getDefSettime()),
        };
        for (Object[] row : table) {
            // Each row opens a new activity at its own hub row.
            SettingsActivity activity = open(0, (Integer) row[0]);
            // Each step is one of three kinds: "+" presses the latest dialog's positive button,
            // "name=text" types into a binding field, and anything else taps the named view. The
            // looper is idled after each step.
            for (String step : ((String) row[1]).split(" ")) {
                if (step.equals("+")) ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
                else if (step.contains("=")) ((TextView) view(activity, step.split("=")[0])).setText(step.split("=")[1]);
                else view(activity, step).performClick();
                idle();
            }
            // The step string labels any failure.
            assertEquals((String) row[1], row[2], await((Read) row[3], row[2]));
        }
        // Nothing in the table bought anything, so the gated rows ran as a free user.
        assertEquals(false, ctx.getSharedPreferences("G9fe5b6tizrx", 0).getBoolean("bxepx53sder", false));
        // Reopened, the screens show what was saved.
        assertEquals("Milk", ((TextView) view(open(0, R.id.defaultTitle), "noteField")).getText().toString());
    }
}
