package app.settings;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.DismissButtonListener;
import com.daltedex.reminderflex.model.ReminderHelper;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;

/**
 * This class has two roles, and the meaning of the fields depends on the entry point. As a
 * critical section, they are the scheduler, transport context and event. As a menu listener, they
 * are the fragment, the label list and the string handed to the delete action.
 */
public final class HolidayMenuAction implements androidx.appcompat.widget.w0_2.a_2, SynchronizationGuard.CriticalSection {
    public final Object owner;
    public final Object items;
    public final Object tag;

    public HolidayMenuAction(Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.items = obj2;
        this.tag = obj3;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // All three fields are cast here, so an instance built for the menu throws
        // ClassCastException if executed, and a scheduler instance does the same in
        // onMenuItemClick.
        return DefaultScheduler.a((DefaultScheduler) owner, (TransportContext) items, (EventInternal) tag);
    }

    @Override // androidx.appcompat.widget.w0_2.a_2
    public boolean onMenuItemClick(MenuItem menuItem) {
        SettingPubholiRemFragment settingPubholiRemFragment = (SettingPubholiRemFragment) owner;
        ArrayList arrayList = (ArrayList) items;
        String str = (String) tag;
        SettingPubholiRemFragment.Companion companion = SettingPubholiRemFragment.companion;
        int itemId = menuItem.getItemId();
        // Ids 10 and 20 open the same delete dialog layout. They differ in prompt text, spinner
        // adapter, selection listener and DialogActionListener arguments: a new ReminderHelper
        // with mode 1, or tag with mode 2.
        if (itemId == 10) {
            Dialog dialog = new Dialog(settingPubholiRemFragment.requireActivity());
            dialog.setContentView(R.layout.delete_holi_reminder_dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                com.google.firebase.inappmessaging.internal.k_2.o(0, window);
            }
            // Views are used without null checks, so the dialog layout must contain all four ids.
            Button button = (Button) dialog.findViewById(R.id.delBtnForDelHoliRem);
            TextView textView = (TextView) dialog.findViewById(R.id.cancelForDelHoliRem);
            ((TextView) dialog.findViewById(R.id.delHoliRemDisc)).setText(settingPubholiRemFragment.getString(R.string.select_delete));
            Spinner spinner = (Spinner) dialog.findViewById(R.id.spinnerForDelHoliRem);
            LocalLabelSpinnerAdapter localLabelSpinnerAdapter = new LocalLabelSpinnerAdapter(arrayList, settingPubholiRemFragment.requireActivity());
            localLabelSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(localLabelSpinnerAdapter);
            spinner.setOnItemSelectedListener(new CountrySpinnerListener(settingPubholiRemFragment));
            button.setOnClickListener(new DialogActionListener(settingPubholiRemFragment, new ReminderHelper(), dialog, 1));
            textView.setOnClickListener(new DismissButtonListener(dialog, 3));
            // Cancelable, so back closes the dialog without running the delete action.
            dialog.setCancelable(true);
            dialog.show();
            return true;
        } else if (itemId != 20) {
            // Other ids return false, reporting the click as not handled.
            return false;
        } else {
            Dialog dialog2 = new Dialog(settingPubholiRemFragment.requireActivity());
            dialog2.setContentView(R.layout.delete_holi_reminder_dialog);
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                com.google.firebase.inappmessaging.internal.k_2.o(0, window2);
            }
            Button button2 = (Button) dialog2.findViewById(R.id.delBtnForDelHoliRem);
            TextView textView2 = (TextView) dialog2.findViewById(R.id.cancelForDelHoliRem);
            ((TextView) dialog2.findViewById(R.id.delHoliRemDisc)).setText(settingPubholiRemFragment.getString(R.string.select_delete2));
            Spinner spinner2 = (Spinner) dialog2.findViewById(R.id.spinnerForDelHoliRem);
            PubHoliLabelSpinnerAdapter pubHoliLabelSpinnerAdapter = new PubHoliLabelSpinnerAdapter(arrayList, settingPubholiRemFragment.requireActivity());
            pubHoliLabelSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner2.setAdapter(pubHoliLabelSpinnerAdapter);
            spinner2.setOnItemSelectedListener(new RegionSpinnerListener(settingPubholiRemFragment));
            button2.setOnClickListener(new DialogActionListener(settingPubholiRemFragment, str, dialog2, 2));
            textView2.setOnClickListener(new DismissButtonListener(dialog2, 4));
            dialog2.setCancelable(true);
            dialog2.show();
            return true;
        }
    }
}
