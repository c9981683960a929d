/*
 * Shows a time picker from a different layout, preset from the shared ReminderViewModel's
 * displayTime field. A string extra named "aHm" in the hosting activity's intent can override that
 * preset. The constructor builds a ViewModelLazy whose store, factory and extras come from the
 * hosting activity, so it resolves to the activity's instance on first use. onCreateView inflates
 * the layout and reads the 24-hour preference from the User record with id 1. It wires the header,
 * layout and card, then fills the picker from displayTime and finally from the extra. Clicking
 * cancelLabel hands off to TimeSetClickListener with kind 1, which writes displayTime and closes
 * the picker.
 */
package timepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.ReminderViewModel;
import com.daltedex.reminderflex.model.User;

import app.ui.binding.PickerBindingBase;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

public final class TimeSpinnerOriFragment extends Fragment {
    /**
     * Assigned in onCreateView and read by both listener classes, so clicks before then throw.
     */
    public PickerBindingBase binding;
    /**
     * Resolved on the first getValue; before attachment requireActivity fails.
     */
    public final ViewModelLazy viewModel;

    public TimeSpinnerOriFragment() {
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
        // The view model is shared with the hosting activity
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TimeSpinnerOriFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class CreationExtrasProducer extends Lambda implements Function0 {
            public CreationExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TimeSpinnerOriFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        CreationExtrasProducer creationExtrasProducer = new CreationExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TimeSpinnerOriFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The producer order matches ViewModelLazy's constructor: store, factory, then creation
        // extras.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, creationExtrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String stringExtra;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The attachToParent argument is false because the fragment manager attaches the returned
        // root.
        PickerBindingBase bindingToken = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_time_spinner_ori, viewGroup, false);
        this.binding = bindingToken;
        User user = ObjectBox.getStore().boxFor(User.class).get(1L);
        // With no User record of id 1, the picker defaults to 12-hour mode.
        boolean is24Hour = user != null && user.isTime24();

        PickerBindingBase bBinding = this.binding;
        if (bBinding != null) {
            bBinding.timePicker.setIs24HourView(is24Hour);
            Activity activity = getActivity();
            Intent intent;
            Integer hour = null;
            Integer minute = null;
            // The extra is null when the fragment has no activity or the intent carries no "aHm"
            // value.
            if (activity != null && (intent = activity.getIntent()) != null) {
                stringExtra = intent.getStringExtra("aHm");
            } else {
                stringExtra = null;
            }
            PickerBindingBase buttonToken = this.binding;
            if (buttonToken != null) {
                // The header text closes the picker without saving.
                buttonToken.headerText.setOnClickListener(new TimeSpinnerOriClickListener(this, 0));
                PickerBindingBase pickerBindingBase = this.binding;
                if (pickerBindingBase != null) {
                    // The empty listener makes the layout consume its clicks.
                    pickerBindingBase.pickerLayout.setOnClickListener(v -> { });
                    PickerBindingBase pickerBindingBase2 = this.binding;
                    if (pickerBindingBase2 != null) {
                        pickerBindingBase2.pickerCard.setOnClickListener(new TimeSpinnerOriClickListener(this, 1));
                        // Holds "HH:mm" or "hh:mm a", as written by TimeSetClickListener's second
                        // branch. For example, "09:15 AM" is converted to "09:15" below.
                        String time = ((ReminderViewModel) this.viewModel.getValue()).displayTime.getValue();
                        // A stored 12-hour time ("hh:mm a") is turned into 24-hour form before it is split
                        if (time != null && time.length() == 8) {
                            Locale locale = Locale.US;
                            LocalTime parse = LocalTime.parse(time, DateTimeFormatter.ofPattern("hh:mm a", locale));
                            time = parse.format(DateTimeFormatter.ofPattern("HH:mm", locale));
                        }
                        if (time != null) {
                            // Fixed positions need two digits each: "21:05" gives hour 21 and
                            // minute 5.
                            String substring = time.substring(0, 2);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            hour = Integer.parseInt(substring);
                        }
                        if (time != null) {
                            String substring2 = time.substring(3, 5);
                            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                            minute = Integer.parseInt(substring2);
                        }
                        // A time passed with the intent takes precedence over the stored one
                        if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
                            // The extra is split at the same fixed positions but with no AM/PM
                            // conversion, so it is read as 24-hour text: "07:45" gives hour 7 and
                            // minute 45. A non-blank value shorter than 5 characters throws
                            // StringIndexOutOfBoundsException.
                            String substring3 = stringExtra.substring(0, 2);
                            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                            hour = Integer.parseInt(substring3);
                            String substring4 = stringExtra.substring(3, 5);
                            Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                            minute = Integer.parseInt(substring4);
                        }
                        // Hour and minute stay null only when both displayTime and the extra are
                        // missing, leaving the picker at its default.
                        if (hour != null) {
                            PickerBindingBase pickerBindingBase3 = this.binding;
                            if (pickerBindingBase3 != null) {
                                pickerBindingBase3.timePicker.setHour(hour);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        if (minute != null) {
                            PickerBindingBase pickerBindingBase4 = this.binding;
                            if (pickerBindingBase4 != null) {
                                pickerBindingBase4.timePicker.setMinute(minute);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        PickerBindingBase pickerBindingBase5 = this.binding;
                        if (pickerBindingBase5 != null) {
                            // Clicking cancelLabel saves the picked hour and minute with kind 1,
                            // writing displayTime and closing the picker.
                            pickerBindingBase5.cancelLabel.setOnClickListener(new TimeSetClickListener(this, is24Hour, 1));
                            PickerBindingBase pickerBindingBase6 = this.binding;
                            if (pickerBindingBase6 != null) {
                                View root = pickerBindingBase6.getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached only if inflation produced no binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
