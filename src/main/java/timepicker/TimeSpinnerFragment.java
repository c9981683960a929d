/*
 * Shows a time picker preset from the shared ReminderViewModel's time field and lets the user
 * confirm or leave. The constructor builds a ViewModelLazy whose store, factory and extras all
 * come from the hosting activity. The view model is therefore resolved on the first getValue call,
 * after the fragment is attached. onCreateView inflates the layout, reads the 24-hour preference
 * from the User record with id 1, and wires the title, layout, card and description views. It then
 * splits the stored time into hour and minute for the picker. Confirming through the description
 * view hands off to TimeSetClickListener, which writes time back and closes the picker.
 */
package timepicker;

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

import app.ui.binding.TimePickerBinding;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TimeSpinnerFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by both click listeners, so it must be set before any
     * click arrives.
     */
    public TimePickerBinding binding;
    /**
     * Resolved on the first getValue; calling that before the fragment has an activity fails
     * inside requireActivity.
     */
    public final ViewModelLazy viewModel;

    public TimeSpinnerFragment() {
        // Tells ViewModelLazy which view model class to create or fetch from the store.
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
        // The view model is shared with the hosting activity
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TimeSpinnerFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        final class CreationExtrasProducer extends Lambda implements Function0 {
            public CreationExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TimeSpinnerFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        CreationExtrasProducer creationExtrasProducer = new CreationExtrasProducer();
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TimeSpinnerFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // ViewModelLazy takes its producers in the order store, factory, then creation extras.
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, creationExtrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The attachToParent argument is false because the fragment manager attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_time_spinner, viewGroup, false);
        // When no User with id 1 exists, is24Hour is false and the picker runs in 12-hour mode.
        User user = ObjectBox.getStore().boxFor(User.class).get(1L);
        boolean is24Hour = user != null && user.isTime24();

        TimePickerBinding binding2 = binding;
        if (binding2 != null) {
            binding2.timePicker.setIs24HourView(is24Hour);
            TimePickerBinding bindingToken = binding;
            if (bindingToken != null) {
                bindingToken.titleView.setOnClickListener(new TimeSpinnerClickListener(this, 0));
                TimePickerBinding requireLayout = binding;
                // The empty listener makes the layout consume its clicks, so taps there do
                // nothing.
                if (requireLayout != null)
                    requireLayout.layout.setOnClickListener(v -> { });
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TimePickerBinding requireCard = binding;
                if(requireCard !=null)
                    requireCard.cardView.setOnClickListener(new TimeSpinnerClickListener(this, 1));
                else{
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Holds either "HH:mm" (5 chars) or "hh:mm a" (8 chars), depending on which format
                // TimeSetClickListener wrote. For example, "02:30 PM" is converted to "14:30"
                // below.
                String time = ((ReminderViewModel) viewModel.getValue()).time.getValue();
                // A stored 12-hour time ("hh:mm a") is turned into 24-hour form before it is split
                if (time != null && time.length() == 8) {
                    Locale locale = Locale.US;
                    LocalTime parse = LocalTime.parse(time, DateTimeFormatter.ofPattern("hh:mm a", locale));
                    time = parse.format(DateTimeFormatter.ofPattern("HH:mm", locale));
                }
                Integer hour;
                if (time != null) {
                    // Fixed positions need a two-digit hour and minute: "14:30" gives hour 14 from
                    // 0..2 and minute 30 from 3..5.
                    String substring = time.substring(0, 2);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    hour = Integer.parseInt(substring);
                } else {
                    hour = null;
                }
                Integer minute;
                if (time != null) {
                    String substring2 = time.substring(3, 5);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    minute = Integer.parseInt(substring2);
                } else {
                    minute = null;
                }
                // A null time leaves the picker at its own default.
                if (hour != null) {
                    TimePickerBinding binding3 = binding;
                    if (binding3 != null) {
                        binding3.timePicker.setHour(hour);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (minute != null) {
                    TimePickerBinding binding5 = binding;
                    if (binding5 != null) {
                        binding5.timePicker.setMinute(minute);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                TimePickerBinding binding6 = binding;
                if (binding6 != null) {
                    // Confirming via descriptionView saves the picked time with kind 0, which
                    // writes the time field and closes the picker.
                    binding6.descriptionView.setOnClickListener(new TimeSetClickListener(this, is24Hour, 0));
                    TimePickerBinding binding7 = binding;
                    if (binding7 != null) {
                        View root = binding7.getRoot();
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
}
