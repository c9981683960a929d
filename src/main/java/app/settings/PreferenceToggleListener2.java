/*
 * Saves a switch's new state as the int 1 (on) or 0 (off) in SharedPreferences, under one key
 * chosen by the index given at construction. Index 0 writes hideOnOffConfirmDialog, 1
 * cheerMessage, 2 hideMemoExcerptForActive, 3 hideTitleSuggestWindow, 4 showDeleteDuplicateMenu,
 * and any other index muteNotifyDND. Each change is written through apply, so the call returns
 * before the disk write and reports no result.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

public final class PreferenceToggleListener2 implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Chosen once at construction; the index, not the button, decides which key a change lands on.
     */
    public final int index;
    /**
     * In cases 0 to 4 a null here means nothing is written.
     */
    public final android.content.SharedPreferences preferences;

    public PreferenceToggleListener2(android.content.SharedPreferences sharedPreferences, int i) {
        this.index = i;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean z) {
        android.content.SharedPreferences sharedPreferences = this.preferences;
        switch (this.index) {
            case 0:
                // Intrinsics.checkNotNullParameter throws when the button argument is null, even
                // though the button is otherwise unused.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (z) {
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            // Stored as an int, not a boolean, so readers must use getInt; a
                            // checked switch stores 1.
                            SharedPreferences.Editor editorPutInt = editor.putInt("hideOnOffConfirmDialog", 1);
                            if (editorPutInt != null) {
                                // apply updates the in-memory copy at once and writes to disk in
                                // the background.
                                editorPutInt.apply();
                            }
                        }
                    }
                    return;
                } else {
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editorPutInt = editor.putInt("hideOnOffConfirmDialog", 0);
                            if (editorPutInt != null) {
                                editorPutInt.apply();
                            }
                        }
                    }
                    return;
                }
            case 1:
                // Same 1/0 scheme as case 0, under the cheerMessage key.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (z) {
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editorPutInt = editor.putInt("cheerMessage", 1);
                            if (editorPutInt != null) {
                                editorPutInt.apply();
                            }
                        }
                    }
                    return;
                } else {
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editorPutInt = editor.putInt("cheerMessage", 0);
                            if (editorPutInt != null) {
                                editorPutInt.apply();
                            }
                        }
                    }
                    return;
                }
            case 2:
                // Same scheme under hideMemoExcerptForActive: checking the switch stores 1.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (z) {
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editorPutInt = editor.putInt("hideMemoExcerptForActive", 1);
                            if (editorPutInt != null) {
                                editorPutInt.apply();
                            }
                        }
                    }
                    return;
                } else {
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editorPutInt = editor.putInt("hideMemoExcerptForActive", 0);
                            if (editorPutInt != null) {
                                editorPutInt.apply();
                            }
                        }
                    }
                    return;
                }
            case 3:
                // Same scheme under hideTitleSuggestWindow.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (z) {
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editorPutInt = editor.putInt("hideTitleSuggestWindow", 1);
                            if (editorPutInt != null) {
                                editorPutInt.apply();
                            }
                        }
                    }
                    return;
                } else {
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editorPutInt = editor.putInt("hideTitleSuggestWindow", 0);
                            if (editorPutInt != null) {
                                editorPutInt.apply();
                            }
                        }
                    }
                    return;
                }
            case 4:
                // Same scheme under showDeleteDuplicateMenu: unchecking stores 0.
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (z) {
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editorPutInt = editor.putInt("showDeleteDuplicateMenu", 1);
                            if (editorPutInt != null) {
                                editorPutInt.apply();
                            }
                        }
                    }
                    return;
                } else {
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editorPutInt = editor.putInt("showDeleteDuplicateMenu", 0);
                            if (editorPutInt != null) {
                                editorPutInt.apply();
                            }
                        }
                    }
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (z) {
                    // Any index outside 0 to 4 arrives here and writes muteNotifyDND, 1 when
                    // checked.
                    android.content.SharedPreferences.Editor editPutInt = sharedPreferences.edit().putInt("muteNotifyDND", 1);
                    if (editPutInt != null) {
                        editPutInt.apply();
                        return;
                    }
                    return;
                }
                android.content.SharedPreferences.Editor editPutInt2 = sharedPreferences.edit().putInt("muteNotifyDND", 0);
                if (editPutInt2 != null) {
                    editPutInt2.apply();
                    return;
                }
                return;
        }
    }
}
