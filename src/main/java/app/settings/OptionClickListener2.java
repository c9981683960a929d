/*
 * Click handler whose four Object slots mean different things depending on type. Type 0 takes a
 * SettingPubholiRemFragment, a reminder count, a holiday list and a country string, and opens a
 * popup menu whose choices go to HolidayMenuAction. Any other type takes a message EditText, an
 * error view, the feedback Dialog and a MainActivity. It sends a non-blank message by email in a
 * coroutine, then marks the survey as answered.
 */
package app.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LifecycleOwnerKt;

import app.callbacks.CoroutineErrorHandler;
import app.callbacks.SendEmailTask;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;

import java.util.ArrayList;

import javax.mail.internet.InternetAddress;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

public final class OptionClickListener2 implements View.OnClickListener {
    public final int type;
    /**
     * Each slot is cast according to type in onClick; a wrong object for the type throws
     * ClassCastException on click.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public OptionClickListener2(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: {
                SettingPubholiRemFragment holidayFragment = (SettingPubholiRemFragment) first;
                Integer count = (Integer) second;
                ArrayList currentList = (ArrayList) third;
                String currentCountryString = (String) fourth;
                PopupMenu popup = new PopupMenu(holidayFragment.requireActivity(), holidayFragment.getBinding().imageView3);
                Menu menu = popup.getMenu();
                // Item 10 is offered only when the count is exactly 0; a null count or any other
                // value leaves just item 20.
                if (count != null) {
                    if (count.intValue() == 0) {
                        menu.add(0, 10, 0, R.string.remove_rem);
                    }
                }

                menu.add(0, 20, 0, R.string.remove_holilist);
                popup.setOnMenuItemClickListener(new HolidayMenuAction(holidayFragment, currentList, currentCountryString));
                // The menu button (the gear icon) is the anchor the PopupMenu was built with.
                popup.show();
                break;
            }
            default: {
                EditText editText = (EditText) first;
                View textMsgDesErr = (TextView) second;
                Dialog dialogSend = (Dialog) third;
                MainActivity activity = (MainActivity) fourth;

                int startMode = MainActivity.startMode;
                String editText2Str = editText.getText().toString();
                // A blank message, whether empty or whitespace only, shows the error view (0 is
                // VISIBLE) and keeps the dialog open; nothing is sent.
                if (StringsKt.isBlank(editText2Str)) {
                    textMsgDesErr.setVisibility(0);
                } else {
                    // INVISIBLE (4) hides the error but keeps its layout space.
                    textMsgDesErr.setVisibility(4);
                    dialogSend.dismiss();
                    InternetAddress toEmail = new InternetAddress();
                    toEmail.setAddress("feedback@mail.example");
                    int sdkInt = Build.VERSION.SDK_INT;
                    String osLabel;
                    // Maps API levels 26 to 33 to a readable label stored on the activity, so 32
                    // gives "OS 12 ver2 S API32". Lower or higher levels give "Unknown OS
                    // version".
                    switch (sdkInt) {
                        case 26:
                        case 27:
                            osLabel = "OS 8 OREO API26-27";
                            break;
                        case 28:
                            osLabel = "OS 9 Pie API28";
                            break;
                        case 29:
                            osLabel = "OS 10 Q API29";
                            break;
                        case 30:
                            osLabel = "OS 11 R API30";
                            break;
                        case 31:
                            osLabel = "OS 12 S API31";
                            break;
                        case 32:
                            osLabel = "OS 12 ver2 S API32";
                            break;
                        case 33:
                            osLabel = "OS 13 T API33";
                            break;
                        default:
                            osLabel = "Unknown OS version";
                    }

                    activity.osVersion = osLabel;
                    if (!StringsKt.isBlank(editText2Str)) {
                        InternetAddress[] emailToArr = new InternetAddress[]{toEmail};
                        SharedPreferences appSettings = activity.getSharedPreferences("G9fe5b6tizrx", 0);
                        // A missing entry reads as "empty", and String.valueOf turns a null stored
                        // value into "null".
                        String fireBToken = String.valueOf(appSettings.getString("fireBToken", "empty"));
                        String fireBTokenAsID = String.valueOf(appSettings.getString("fireBTokenAsID", "empty"));
                        CoroutineErrorHandler errMessage = new CoroutineErrorHandler(CoroutineExceptionHandler.Key);
                        // launch returns at once; the send task runs in the activity's lifecycle
                        // scope, so it is cancelled if the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), errMessage, CoroutineStart.DEFAULT, new SendEmailTask(emailToArr, editText2Str, activity, fireBToken, fireBTokenAsID, null));
                    }

                    // Runs right after launching, so the survey is marked answered and the short
                    // thank-you toast is shown whether or not the send later succeeds.
                    SharedPreferences preferences = activity.getSharedPreferences("PREFERENCE", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("surveyAnswered", 1);
                    editor.apply();
                    Toast.makeText(activity, R.string.thankyou, 0).show();
                }
                break;
            }
        }
    }
}
