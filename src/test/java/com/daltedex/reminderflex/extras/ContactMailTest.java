/*
 * Checks that the settings contact form and the MainActivity survey dialog send mail. It runs a
 * GreenMail SMTP server on the host and port read from the app's own mail_smtp_host and
 * mail_smtp_port strings, so the app's sender reaches it unchanged. The server is started before
 * and stopped after every test, so each test sees only its own messages. waitForMails covers the
 * delay between a click and delivery by alternating looper runs with short sleeps.
 */
package com.daltedex.reminderflex.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.settings.SettingContactFragment;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.ObjectBox;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F23/B21: the contact form and the survey answer are mailed through the mail server of the settings. */
@RunWith(RobolectricTestRunner.class)
public class ContactMailTest {
    Application app;
    GreenMail smtp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ObjectBox.reloadData(app);
        // Integer.parseInt throws if the port string is not a whole number, which fails setUp.
        smtp = new GreenMail(new ServerSetup(Integer.parseInt(app.getString(R.string.mail_smtp_port)), app.getString(R.string.mail_smtp_host), ServerSetup.PROTOCOL_SMTP));
        smtp.start();
    }

    @After
    public void tearDown() {
        smtp.stop();
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, until at least count messages have
     * arrived. It then idles once more so UI updates posted after sending can run. It returns
     * everything received, which can be fewer or more than count.
     */
    MimeMessage[] waitForMails(int count) throws InterruptedException {
        for (int i = 0; i < 100 && smtp.getReceivedMessages().length < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return smtp.getReceivedMessages();
    }

    @Test
    public void contactFormMailsTheTypedTextAndRefusesAnEmptyMessage() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingContactFragment contact = new SettingContactFragment();
        // commitNow attaches the fragment synchronously, so its binding exists before the clicks
        // below.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.settingsFrame, contact).commitNow();

        contact.binding.button.performClick();               // nothing typed: nothing is sent
        // Waiting out the full five seconds for a mail that must not arrive is what proves nothing
        // was sent.
        assertEquals(0, waitForMails(1).length);
        assertTrue(contact.binding.button.isEnabled());

        contact.binding.editText.setText("user@mail.example");
        contact.binding.secondEditText.setText("The alarm rang twice.");
        contact.binding.button.performClick();
        MimeMessage[] mails = waitForMails(1);
        assertEquals(1, mails.length);
        // The recipient is the address typed into the first field.
        assertEquals("user@mail.example", mails[0].getAllRecipients()[0].toString());
        assertTrue(GreenMailUtil.getBody(mails[0]).contains("The alarm rang twice."));
        // The message field is empty again once the mail has gone out.
        assertEquals("", contact.binding.secondEditText.getText().toString());
    }

    @Test
    public void surveyAnswerFromTheNewsLineIsMailedAndABlankAnswerKeepsTheDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no survey answer stored yet, the news line is visible and opens the survey dialog
        // when tapped.
        assertEquals(View.VISIBLE, main.binding.emptyText.getVisibility());
        main.binding.emptyText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText answer = dialog.findViewById(R.id.surveyAnswer);
        View send = dialog.findViewById(R.id.surveySend);

        send.performClick();
        // A blank answer reveals surveyError and leaves the dialog open.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.surveyError).getVisibility());
        assertTrue(dialog.isShowing());

        answer.setText("More colours, please");
        send.performClick();
        MimeMessage[] mails = waitForMails(1);
        assertEquals(1, mails.length);
        // This recipient is a fixed feedback address, not one typed by the user.
        assertEquals("feedback@mail.example", mails[0].getAllRecipients()[0].toString());
        assertTrue(GreenMailUtil.getBody(mails[0]).contains("More colours, please"));
        // Mode 0 is the private mode; the answer is recorded as surveyAnswered 1 in the file named
        // PREFERENCE.
        assertEquals(1, main.getSharedPreferences("PREFERENCE", 0).getInt("surveyAnswered", 0));
        assertEquals(View.GONE, main.binding.emptyText.getVisibility());
        // answered once: the next start shows no survey
        assertEquals(View.GONE, Robolectric.buildActivity(MainActivity.class).setup().get().binding.emptyText.getVisibility());
    }
}
