package app.callbacks

import android.content.Context
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import java.util.Date
import java.util.Properties
import javax.mail.Message
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mails the survey answer [text] to [emailTo], with the OS label the activity stored and the
 * Firebase tokens, through the mail server of the settings (mail_smtp_host / mail_smtp_port).
 * Run with launch; a failure goes to the launching scope's exception handler.
 */
class SendEmailTask(
    private val emailTo: Array<InternetAddress>,
    private val text: String,
    private val activity: MainActivity,
    private val fireBToken: String,
    private val fireBTokenAsID: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sendMail(activity, emailTo, "Reminder FLEX survey", "$text\n\n${activity.osVersion}\ntoken: $fireBToken / $fireBTokenAsID")
    }
}

/** Mails [body] under [subject] to [to] through the mail server of the settings, on Dispatchers.IO. */
suspend fun sendMail(context: Context, to: Array<InternetAddress>, subject: String, body: String) {
    val props = Properties()
    props["mail.smtp.host"] = context.getString(R.string.mail_smtp_host)
    props["mail.smtp.port"] = context.getString(R.string.mail_smtp_port)
    withContext(Dispatchers.IO) {
        val mail = MimeMessage(Session.getInstance(props))
        mail.setFrom(InternetAddress("feedback@mail.example"))
        mail.setRecipients(Message.RecipientType.TO, to)
        mail.subject = subject
        mail.sentDate = Date()
        mail.setText(body, "UTF-8")
        Transport.send(mail)
    }
}
