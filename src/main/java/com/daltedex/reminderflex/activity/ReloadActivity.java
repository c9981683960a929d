/*
 * Pass-through screen. When its intent carries recoverDraft 1, it brings SetReminderActivity to
 * the front with that same flag. Otherwise it reloads stored data through ObjectBox and opens
 * MainActivity with hideColorSearchPicker 1. It finishes itself in both cases.
 */
package com.daltedex.reminderflex.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltedex.reminderflex.model.ObjectBox;

public final class ReloadActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent().getIntExtra("recoverDraft", 0) == 1) {
            getIntent().removeExtra("recoverDraft");
            startActivity(new Intent(this, SetReminderActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("recoverDraft", 1));
            finish();
            return;
        }
        ObjectBox.INSTANCE.reloadData(this);
        startActivity(new Intent(this, MainActivity.class).putExtra("hideColorSearchPicker", 1));
        finish();
    }
}
