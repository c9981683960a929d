/*
 * Saves settings switches to SharedPreferences as the integers 0 or 1, one listener per switch,
 * with the selector given at construction naming the key. Checking a switch stores 1 and
 * unchecking it stores 0. The value is written with apply(), which updates the in-memory
 * preferences at once and writes to disk in the background. Readers must read these keys with
 * getInt, not getBoolean. Selectors 0 to 5 each have their own key, and 6 or any other value falls
 * through to muteTTSDND.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final public class PrefToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Picks the preference key and stays fixed for the listener's lifetime.
     */
    public final int selector;
    /**
     * For selectors 0 to 5 this may be null, in which case the switch changes on screen but
     * nothing is stored.
     */
    public final SharedPreferences prefs;

    public PrefToggleListener(SharedPreferences prefs, int index) {
        selector = index;
        this.prefs = prefs;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case writes the same key in both branches, so toggling back and forth overwrites a
        // single value rather than adding entries.
        switch (selector) {
            case 0:
                // Selector 0 null-checks each editor step, and a null at any step skips the write
                // without an error.
                if (isChecked) {
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor = editor.putInt("hideStopRepDoneConfirmDialog", 1);
                            if (editor != null) {
                                editor.apply();
                            }
                        }
                    }

                } else if (prefs != null) {
                    // The unchecked branch mirrors the checked one and stores 0 under the same
                    // key.
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        editor = editor.putInt("hideStopRepDoneConfirmDialog", 0);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                break;
            case 1:
                // Selector 1 follows the same 1/0 pattern for showOldPre.
                if (isChecked) {
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor = editor.putInt("showOldPre", 1);
                            if (editor != null) {
                                editor.apply();
                            }
                        }
                    }

                } else if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        editor = editor.putInt("showOldPre", 0);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                break;
            case 2:
                // Selector 2 applies the same pattern to notShowOptiIcon.
                if (isChecked) {
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor = editor.putInt("notShowOptiIcon", 1);
                            if (editor != null) {
                                editor.apply();
                            }
                        }
                    }
                } else if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        editor = editor.putInt("notShowOptiIcon", 0);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                break;
            case 3:
                // Selector 3 writes hideHatenaIcons, and selector 4 below writes the separate key
                // hideHatenaIcons3, so the two switches are stored independently.
                if (isChecked) {
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor = editor.putInt("hideHatenaIcons", 1);
                            if (editor != null) {
                                editor.apply();
                            }
                        }
                    }
                } else if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        editor = editor.putInt("hideHatenaIcons", 0);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                break;
            case 4:
                if (isChecked) {
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor = editor.putInt("hideHatenaIcons3", 1);
                            if (editor != null) {
                                editor.apply();
                            }
                        }
                    }
                } else if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        editor = editor.putInt("hideHatenaIcons3", 0);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                break;
            case 5:
                // Selector 5 applies the same pattern to hideDialogForTickingDone.
                if (isChecked) {
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor = editor.putInt("hideDialogForTickingDone", 1);
                            if (editor != null) {
                                editor.apply();
                            }
                        }
                    }
                } else if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        editor = editor.putInt("hideDialogForTickingDone", 0);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                break;
            default:
                // This fallback for selector 6 and above calls edit() without first checking
                // prefs, so it needs a non-null SharedPreferences.
                if (isChecked) {
                    SharedPreferences.Editor editor=prefs.edit().putInt("muteTTSDND", 1);
                    if (editor != null) {
                        editor.apply();
                    }
                } else {
                    SharedPreferences.Editor editor = prefs.edit().putInt("muteTTSDND", 0);
                    if (editor != null) {
                        editor.apply();
                    }
                }
        }

    }
}
