/*
 * Restore screen: the user picks a file, and the restore starts after a confirmation dialog. The
 * constructor registers three activity-result launchers, because registration has to happen before
 * the fragment is created. openFilePicker sends a GET_CONTENT chooser through pickFileLauncher,
 * and its result goes to ExactAlarmAndFileResultHandler with index 1. getFileName turns a content
 * URI into a display name. confirmRestore takes the name shown in fileNameText and, if it is not
 * blank, passes it to ConfirmClickListener from a dialog.
 */
package app.settings;

import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.binding.ViewBindingDelegate;
import app.compat.CompatUtils;
import app.ui.binding.DaysInputBindingBase;
import com.daltedex.reminderflex.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class RestoreFragment extends Fragment {

    /**
     * Its result goes to ExactAlarmAndFileResultHandler with index 0.
     */
    public final ActivityResultLauncher<Intent> restoreLauncher;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ActivityResultLauncher<Intent> pickFileLauncher;
    public final ViewBindingDelegate bindingProperty = CompatUtils.viewBinding(this);

    public AlarmManager alarmManager;

    public static final KProperty<Object>[] bindingProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(RestoreFragment.class, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSettingRestoreBinding;", 0))
    };

    public RestoreFragment() {
        super();
        restoreLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ExactAlarmAndFileResultHandler(this, 0));
        // With read access granted the file picker opens; a refusal leaves the screen as it is.
        permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) openFilePicker();
        });
        pickFileLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ExactAlarmAndFileResultHandler(this, 1));
    }

    public final DaysInputBindingBase getBinding() {
        return (DaysInputBindingBase) bindingProperty.getValue(this, bindingProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_restore, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        // Both file-name views start hidden, before any file has been picked.
        getBinding().fileNameText.setVisibility(View.GONE);
        getBinding().fileNameLabel.setVisibility(View.GONE);
        getBinding().backButton.setOnClickListener(new AlarmActionListener(this, 0));
        // The choose button gets ActionClickListener3 with index 9; the back and restore buttons
        // get AlarmActionListener with indices 0 and 1.
        getBinding().chooseFileButton.setOnClickListener(new ActionClickListener3(this, 9));
        getBinding().restoreButton.setOnClickListener(new AlarmActionListener(this, 1));
    }

    public final void openFilePicker() {
        Intent openIntent = new Intent("android.intent.action.GET_CONTENT");
        openIntent.setType("*/*");
        openIntent.addCategory("android.intent.category.OPENABLE");
        Intent chooserIntent = Intent.createChooser(openIntent, "Choose a file");
        pickFileLauncher.launch(chooserIntent);
    }

    /**
     * Queries with a null projection and reads "_display_name" from the first row. A null cursor
     * makes getColumnIndex throw; a missing column gives index -1, which makes getString throw.
     * Both cases return "". The finally block closes the cursor only when it is non-null.
     */
    public final String getFileName(Uri uri) {
        ContentResolver resolver = requireActivity().getApplicationContext().getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        try {
            int nameIndex = cursor.getColumnIndex("_display_name");
            cursor.moveToFirst();
            return cursor.getString(nameIndex);
        } catch (Exception err) {
            err.toString();
            return "";
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public final void confirmRestore() {
        // The restore uses the name text shown on screen, not the URI itself.
        String fileName = getBinding().fileNameText.getText().toString();
        // isBlank treats empty and whitespace-only text alike, so "   " shows the error toast,
        // provided an activity is attached.
        if (StringsKt.isBlank(fileName)) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), R.string.restore_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            // The positive button passes the file name to ConfirmClickListener with index 5; the
            // negative button uses NoOpDialogClickListener with index 8.
            new AlertDialog.Builder(requireActivity()).setTitle(R.string.restore2).setMessage(R.string.restore_confirm)
                    .setPositiveButton(R.string.restore, new ConfirmClickListener(fileName, this, 5))
                    .setNegativeButton(R.string.cancel, new NoOpDialogClickListener(8)).show();
        }
    }
}
