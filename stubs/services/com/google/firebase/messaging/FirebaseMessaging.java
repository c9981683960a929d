// Plain stand-in for Firebase Cloud Messaging (FirebaseMessaging), which can't be had here: the
// registration token is made once on this device (a random id) and kept in the app's shared
// preferences. A token just made is handed to the app's messaging service (the one that handles
// MESSAGING_EVENT) with a NEW_TOKEN intent, which the service passes to its onNewToken.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        try {
            // The app's process context, which Firebase takes from its own start-up provider.
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            SharedPreferences kept = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            String token = kept.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                kept.edit().putString("token", token).commit();
                Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
                for (ResolveInfo service : context.getPackageManager().queryIntentServices(event, 0)) {
                    context.startService(new Intent(NEW_TOKEN).setClassName(context, service.serviceInfo.name).putExtra("token", token));
                }
            }
            return Tasks.forResult(token);
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(e);
        }
    }
}
