/*
 * Shows the alarm-duration screen: six buttons, each given a click listener built from this
 * fragment and a variant index, and a ReminderViewModel fetched lazily from the hosting activity's
 * store. applyDuration writes a chosen value into the view model's titleColor and then pops the
 * back stack to leave the screen.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.compat.CompatUtils;
import app.binding.ViewBindingDelegate;
import com.daltedex.reminderflex.R;
import app.ui.binding.RingDurationBinding;
import com.daltedex.reminderflex.model.ReminderViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AlarmDurationFragment2 extends Fragment {
   /**
    * Property metadata for binding, passed as the second argument of binding$delegate.getValue;
    * getBinding reads entry 0, the only one.
    */
   public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(AlarmDurationFragment2.class, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentAlarmDurationBinding;", 0))};
   public final ViewModelLazy<ReminderViewModel> viewModel$delegate;
   public final ViewBindingDelegate binding$delegate;

   public AlarmDurationFragment2() {
      // The view model is shared with the hosting activity
      this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ReminderViewModel.class), new Function0<ViewModelStore>() {
         @Override
         public ViewModelStore invoke() {
            // Each of the three suppliers calls requireActivity, which throws if the fragment is
            // not attached, so getViewModel may only run while attached; the constructor only
            // stores the suppliers and touches no activity.
            return AlarmDurationFragment2.this.requireActivity().getViewModelStore();
         }
      }, new Function0<ViewModelProvider.Factory>() {
         @Override
         public ViewModelProvider.Factory invoke() {
            return AlarmDurationFragment2.this.requireActivity().getDefaultViewModelProviderFactory();
         }
      }, new Function0<CreationExtras>() {
         @Override
         public CreationExtras invoke() {
            return AlarmDurationFragment2.this.requireActivity().getDefaultViewModelCreationExtras();
         }
      });
      this.binding$delegate = CompatUtils.viewBinding(this);
   }

   /**
    * The first call creates or fetches the view model through the suppliers above; later calls
    * return the instance ViewModelLazy has cached.
    */
   private ReminderViewModel getViewModel() {
      return this.viewModel$delegate.getValue();
   }

   public final RingDurationBinding getBinding() {
      return (RingDurationBinding)this.binding$delegate.getValue(this, $$delegatedProperties[0]);
   }

   /**
    * titleColor is set before the pop, so the value is stored even when there is no activity and
    * the pop is skipped.
    */
   public final void applyDuration(int newValue) {
      this.getViewModel().titleColor.setValue(newValue);
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if (fragmentManager != null) {
            fragmentManager.popBackStack();
         }
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to container
      // itself.
      return inflater.inflate(R.layout.fragment_alarm_duration, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Uses the view's lifecycle rather than the fragment's, so binding updates end when the view
      // is destroyed even if the fragment instance lives on.
      this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
      ReminderViewModel vm = this.getViewModel();
      // Buttons 1, 2 and 6 get NavigationClickListener and buttons 5, 4 and 3 get
      // DurationClickListener3, with variants 0, 1 and 2 in that order; the variant number is what
      // tells the shared listener class which button fired.
      this.getBinding().durationButton1.setOnClickListener(new NavigationClickListener(this, 0));
      this.getBinding().durationButton5.setOnClickListener(new DurationClickListener3(this, 0));
      this.getBinding().durationButton2.setOnClickListener(new NavigationClickListener(this, 1));
      this.getBinding().durationButton4.setOnClickListener(new DurationClickListener3(this, 1));
      this.getBinding().durationButton6.setOnClickListener(new NavigationClickListener(this, 2));
      this.getBinding().durationButton3.setOnClickListener(new DurationClickListener3(this, 2));
   }
}
