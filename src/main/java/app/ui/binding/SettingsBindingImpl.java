/*
 * Builds the settings screen's binding from views that the caller has already resolved, forwarding
 * them in one fixed order to the SettingsBinding superclass; unlike the other Impl classes here,
 * it never calls mapBindings. idMap maps each view id of the layout to a consecutive slot index.
 * Binding state is the single dirtyFlags word: invalidateAll() sets it to 1 and requests a rebind,
 * executeBindings() resets it, and hasPendingBindings() reports whether it is nonzero. No
 * variables or observed fields exist, so a binding pass writes nothing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

/**
 * Extends SettingsBinding, which receives the views below; this class adds only the dirty-flag
 * bookkeeping and widens two protected methods to public.
 */
public final class SettingsBindingImpl extends SettingsBinding {

    /**
     * Starts at 0, not -1, so hasPendingBindings() reports nothing pending until a bit is set.
     */
    public long dirtyFlags;

    /**
     * Maps view ids to slot indices in the form mapBindings takes: a view whose id is a key lands
     * at that index of the returned array, so R.id.toolbar would land at 1. SparseIntArray.put
     * replaces an existing key, so putting one id twice would keep only its later index.
     */
    public static final SparseIntArray idMap;
    static {
        // Filled once in the static initializer when the class loads, before any instance exists.
        idMap = new SparseIntArray();
        // Each index is given explicitly, so reordering these lines changes nothing, while
        // changing a number moves that view to another slot.
        idMap.put(R.id.toolbar, 1);
        idMap.put(R.id.textNewReminder, 2);
        idMap.put(R.id.closeSettingsButton, 3);
        idMap.put(R.id.scrollLayout, 4);
        idMap.put(R.id.linearLayout, 5);
        idMap.put(R.id.superPreciseMode, 6);
        idMap.put(R.id.ttsVolText, 7);
        idMap.put(R.id.defaultRepeat, 8);
        idMap.put(R.id.defaultAdv, 9);
        idMap.put(R.id.defaultTitle, 10);
        idMap.put(R.id.defaultTitle2, 11);
        idMap.put(R.id.defaultTime, 12);
        idMap.put(R.id.oneTapSnooze, 13);
        idMap.put(R.id.categoryNames, 14);
        idMap.put(R.id.otherPresets, 15);
        idMap.put(R.id.theSettime, 16);
        idMap.put(R.id.defaultSnooze, 17);
        idMap.put(R.id.defaultAlertType, 18);
        idMap.put(R.id.ttslangText, 19);
        idMap.put(R.id.dayOfWeekText, 20);
        idMap.put(R.id.howToUseText, 21);
        idMap.put(R.id.warnOptiCard, 22);
        idMap.put(R.id.WarnOptimize1, 23);
        idMap.put(R.id.WarnOptimize2, 24);
        idMap.put(R.id.closeWarnOpti, 25);
        idMap.put(R.id.updateInfo, 26);
        idMap.put(R.id.hour24Wrap, 27);
        idMap.put(R.id.hour24Text, 28);
        idMap.put(R.id.the24hour, 29);
        idMap.put(R.id.timePickerType, 30);
        idMap.put(R.id.pubholiText, 31);
        idMap.put(R.id.dateFormatWrap, 32);
        idMap.put(R.id.dateFormatText, 33);
        idMap.put(R.id.theDateFormat, 34);
        idMap.put(R.id.dateAndTime, 35);
        idMap.put(R.id.instruction, 36);
        idMap.put(R.id.presetTitle, 37);
        idMap.put(R.id.alarmSetting, 38);
        idMap.put(R.id.alarmSetting2, 39);
        idMap.put(R.id.TTSSettingHead, 40);
        idMap.put(R.id.backup, 41);
        idMap.put(R.id.toRingProperly, 42);
        idMap.put(R.id.howtoRemoveAdshead, 43);
        idMap.put(R.id.backup3, 44);
        idMap.put(R.id.versionText, 45);
        idMap.put(R.id.privacyText, 46);
        idMap.put(R.id.privacyText2, 47);
        idMap.put(R.id.theDayOfWeek, 48);
        idMap.put(R.id.thePickerType, 49);
        idMap.put(R.id.theAlartType, 50);
        idMap.put(R.id.theSnooze, 51);
        idMap.put(R.id.theRepeat, 52);
        idMap.put(R.id.theAdv, 53);
        idMap.put(R.id.ttsLang, 54);
        idMap.put(R.id.ringDuration, 55);
        idMap.put(R.id.smBack, 56);
        idMap.put(R.id.ttsESMBack, 57);
        idMap.put(R.id.dndBack, 58);
        idMap.put(R.id.ringSMSwitch, 59);
        idMap.put(R.id.dndAlarmSwitch, 60);
        idMap.put(R.id.alarmRingtone, 61);
        idMap.put(R.id.alarmRingVolume, 62);
        idMap.put(R.id.vibrateTogether, 63);
        idMap.put(R.id.emAlStopBtnTextWrapper, 64);
        idMap.put(R.id.emAlStopBtnText, 65);
        idMap.put(R.id.emAlStopBtnOn, 66);
        idMap.put(R.id.vibrateTogether2, 67);
        idMap.put(R.id.comSoonNoti, 68);
        idMap.put(R.id.ttsBeepBack, 69);
        idMap.put(R.id.dndMuteNotify, 70);
        idMap.put(R.id.ttsMuteDND, 71);
        idMap.put(R.id.ttsEarphone, 72);
        idMap.put(R.id.ttsEarPremiumExp, 73);
        idMap.put(R.id.darkModePremiumExp, 74);
        idMap.put(R.id.backAndRestoreText, 75);
        idMap.put(R.id.alertRepearText, 76);
        idMap.put(R.id.optimizeWrap, 77);
        idMap.put(R.id.alertPermission, 78);
        idMap.put(R.id.alertWarnImage, 79);
        idMap.put(R.id.alertWarnText, 80);
        idMap.put(R.id.deleteAllDataText, 81);
        idMap.put(R.id.removeAds, 82);
        idMap.put(R.id.watchAdsTryPro, 83);
        idMap.put(R.id.contact, 84);
        idMap.put(R.id.writeReviewText, 85);
        idMap.put(R.id.darkModeText, 86);
        idMap.put(R.id.darkModeSwitch, 87);
        idMap.put(R.id.shareThisApp, 88);
        idMap.put(R.id.recoverPro, 89);
        idMap.put(R.id.langBtn, 90);
        idMap.put(R.id.emptySpaceInSettingsMain, 91);
        idMap.put(R.id.theRingDuration, 92);
        idMap.put(R.id.alarmMelodyName, 93);
        idMap.put(R.id.defAlVolLevel, 94);
        idMap.put(R.id.ttsVolLevel, 95);
        idMap.put(R.id.vibeSwitch, 96);
        idMap.put(R.id.dndNotiSwitch, 97);
        idMap.put(R.id.ttsSMSwitch, 98);
        idMap.put(R.id.ttsEarphoneSwitch, 99);
        idMap.put(R.id.ttsDNDSwitch, 100);
        idMap.put(R.id.vibeNotiBtn2, 101);
        idMap.put(R.id.cSoonSettings, 102);
        idMap.put(R.id.ttsSettings, 103);
        idMap.put(R.id.imageTakaraS, 104);
        idMap.put(R.id.imageProS, 105);
        // 106 is the top index, so an array filled through this map, sized as the other Impl
        // classes size theirs (ids plus one for slot 0), needs 107 slots.
        idMap.put(R.id.qaButton, 106);
    }

    /**
     * Clears all pending bits under the same lock that hasPendingBindings() reads them with.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view property is set in a pass; resetting the word is all the work, and
            // afterwards hasPendingBindings() returns false until invalidateAll() runs again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same monitor that invalidateAll() and executeBindings() write under, so
        // a caller on another thread sees the latest value.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // No observable fields are registered, so every change notification is reported as not
        // handled and the library requests no rebind for it.
        return false;
    }

    /**
     * Takes every view already resolved by the caller. Nothing here looks views up, tags the root
     * or sets a dirty bit, so a new instance reports no pending bindings until invalidateAll() is
     * called.
     */
    public SettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root
            , TextView warnOptimize1
            , TextView warnOptimize2
            , TextView alarmMelodyName
            , TextView alarmRingVolume
            , TextView alarmRingtone
            , TextView alertPermission
            , TextView alertRepearText
            , ImageView alertWarnImage
            , TextView alertWarnText
            , TextView backAndRestoreText
            , TextView backup3
            , MaterialButton cSoonSettings
            , TextView categoryNames
            , ImageButton closeSettingsButton
            , ImageView closeWarnOpti
            , TextView contact
            , TextView darkModePremiumExp
            , SwitchCompat darkModeSwitch
            , TextView dateFormatText
            , ConstraintLayout dateFormatWrap
            , TextView dayOfWeekText
            , TextView defAlVolLevel
            , TextView defaultAdv
            , TextView defaultAlertType
            , TextView defaultRepeat
            , TextView defaultSnooze
            , TextView defaultTime
            , TextView defaultTitle
            , TextView defaultTitle2
            , TextView deleteAllDataText
            , SwitchCompat dndAlarmSwitch
            , TextView dndBack
            , TextView dndMuteNotify
            , SwitchCompat dndNotiSwitch
            , TextView emAlStopBtnOn
            , TextView emAlStopBtnText
            , ConstraintLayout emAlStopBtnTextWrapper
            , ConstraintLayout hour24Wrap
            , TextView howToUseText
            , TextView howtoRemoveAdshead
            , ImageView imageProS
            , ImageView imageTakaraS
            , TextView langBtn
            , TextView oneTapSnooze
            , ConstraintLayout optimizeWrap
            , TextView otherPresets
            , TextView presetTitle
            , TextView privacyText
            , TextView privacyText2
            , TextView pubholiText
            , MaterialButton qaButton
            , TextView recoverPro
            , TextView removeAds
            , TextView ringDuration
            , SwitchCompat ringSMSwitch
            , ScrollView scrollLayout
            , TextView textNewReminder
            , TextView the24hour
            , TextView theAdv
            , TextView theAlartType
            , TextView theDateFormat
            , TextView theDayOfWeek
            , TextView thePickerType
            , TextView theRepeat
            , TextView theRingDuration
            , TextView theSettime
            , TextView theSnooze
            , TextView timePickerType
            , TextView toRingProperly
            , TextView ttsBeepBack
            , SwitchCompat ttsDNDSwitch
            , TextView ttsEarPremiumExp
            , TextView ttsEarphone
            , SwitchCompat ttsEarphoneSwitch
            , TextView ttsLang
            , TextView ttsMuteDND
            , SwitchCompat ttsSMSwitch
            , MaterialButton ttsSettings
            , TextView ttsVolLevel
            , TextView ttsVolText
            , TextView ttslangText
            , TextView updateInfo
            , TextView versionText
            , MaterialButton vibeNotiBtn2
            , SwitchCompat vibeSwitch
            , TextView vibrateTogether2
            , CardView warnOptiCard
            , TextView watchAdsTryPro
            , TextView writeReviewText) {
        // Arguments go up strictly by position, in the same order as the parameters. Most are
        // TextViews, so swapping two of them still compiles but puts a view in the wrong
        // superclass field with no error at run time; keep both lists in step when a view is added
        // or removed.
        super(bindingComponent, root
                , warnOptimize1
                , warnOptimize2
                , alarmMelodyName
                , alarmRingVolume
                , alarmRingtone
                , alertPermission
                , alertRepearText
                , alertWarnImage
                , alertWarnText
                , backAndRestoreText
                , backup3
                , cSoonSettings
                , categoryNames
                , closeSettingsButton
                , closeWarnOpti
                , contact
                , darkModePremiumExp
                , darkModeSwitch
                , dateFormatText
                , dateFormatWrap
                , dayOfWeekText
                , defAlVolLevel
                , defaultAdv
                , defaultAlertType
                , defaultRepeat
                , defaultSnooze
                , defaultTime
                , defaultTitle
                , defaultTitle2
                , deleteAllDataText
                , dndAlarmSwitch
                , dndBack
                , dndMuteNotify
                , dndNotiSwitch
                , emAlStopBtnOn
                , emAlStopBtnText
                , emAlStopBtnTextWrapper
                , hour24Wrap
                , howToUseText
                , howtoRemoveAdshead
                , imageProS
                , imageTakaraS
                , langBtn
                , oneTapSnooze
                , optimizeWrap
                , otherPresets
                , presetTitle
                , privacyText
                , privacyText2
                , pubholiText
                , qaButton
                , recoverPro
                , removeAds
                , ringDuration
                , ringSMSwitch
                , scrollLayout
                , textNewReminder
                , the24hour
                , theAdv
                , theAlartType
                , theDateFormat
                , theDayOfWeek
                , thePickerType
                , theRepeat
                , theRingDuration
                , theSettime
                , theSnooze
                , timePickerType
                , toRingProperly
                , ttsBeepBack
                , ttsDNDSwitch
                , ttsEarPremiumExp
                , ttsEarphone
                , ttsEarphoneSwitch
                , ttsLang
                , ttsMuteDND
                , ttsSMSwitch
                , ttsSettings
                , ttsVolLevel
                , ttsVolText
                , ttslangText
                , updateInfo
                , versionText
                , vibeNotiBtn2
                , vibeSwitch
                , vibrateTogether2
                , warnOptiCard
                , watchAdsTryPro
                , writeReviewText);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock before the rebind request, because the library skips a pass
                // when hasPendingBindings() is false; setting it afterwards could let a pass run,
                // find nothing and end.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No binding variables are declared; any variableId is reported as set and the value is
        // not kept.
        boolean variableSet = true;
            return variableSet;
    }

    /** Public so that DataBinderMapperImpl, in another package, can tag the root it has mapped. */
    @Override
    public void setRootTag(View view) {
        // Delegates unchanged; the override only widens ViewDataBinding's protected method to
        // public.
        super.setRootTag(view);
    }

    /** Public so that DataBinderMapperImpl can schedule the first pass of a binding it has built. */
    @Override
    public void requestRebind() {
        // Delegates unchanged; scheduling the pass, and ignoring a request while one is already
        // pending, stay with ViewDataBinding.
        super.requestRebind();
    }
}
