/*
 * Computes the earliest day a reminder's or holiday's repeat may end, then opens a date picker for
 * that end date. At click time, onClick reads several values from the fragment's view model: the
 * start time, the start date, the repeat end text and the weekday list. It reads the repeat type
 * and count from the two Ref holders. It moves the start date-time forward by one repeat step
 * chosen by the type and turns the result into epoch milliseconds for the picker's minimum. It
 * then preselects the stored end date, applies the user's first weekday, and keeps the shown
 * dialog in the fragment's datePickerDialog field; the two kind branches run the same steps
 * against different fragment classes and result listeners.
 */
package app.settings;

import com.daltedex.reminderflex.model.ReminderHelper;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.daltedex.reminderflex.model.User;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Opens a date picker for the repeat end date. The earliest selectable day is the reminder's next
 * occurrence after its start. When kind is 0, fragment must be a SetReminderFragment; any other
 * value expects a SetHolidayFragment, and a mismatch fails the cast in onClick.
 */
public final class DateAdjustClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 takes the SetReminderFragment steps, and every other value
     * takes the SetHolidayFragment steps.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;
    /**
     * Read only for its start-of-week preference, which sets the picker's first weekday.
     */
    public final User user;
    /**
     * Passed on unchanged to the date set listener and not used for anything else here.
     */
    public final int position;
    /**
     * Holder whose element is read as an Integer repeat type only when the click happens, so a
     * value written into the holder after construction is the one used.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef typeValue;
    /**
     * Holder whose element is read as an Integer repeat count at click time; a null element counts
     * as 2.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef countValue;

    /**
     * Only stores the arguments; nothing is cast or read here, so a wrong fragment class or
     * element type fails only once onClick runs.
     */
    public DateAdjustClickListener(androidx.fragment.app.Fragment fragment, User user, int position, kotlin.jvm.internal.Ref.ObjectRef typeValue, kotlin.jvm.internal.Ref.ObjectRef countValue, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.user = user;
        this.position = position;
        this.typeValue = typeValue;
        this.countValue = countValue;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                SetReminderFragment this$0 = (SetReminderFragment) fragment;
                // The type is compared only behind null checks below, so a null type is accepted
                // and leaves the start date-time unchanged.
                Integer repeatType = (Integer) typeValue.element;
                // Must not be null, because equals is called on it; when it is false, the stored
                // time is treated as 12-hour text and converted below.
                Boolean Is24x300 = this$0.isNewReminder;


                Integer repeatCount = (Integer) countValue.element;
                String startTime = this$0.getViewModel().time.getValue();
                if (startTime != null) {
                    if (Is24x300.equals(false)) {
                        // Example: "07:30 PM" parses with hh:mm a and formats as "19:30";
                        // Locale.US lets the AM/PM marker parse whatever the device language is,
                        // and text not in that form throws DateTimeParseException.
                        startTime = LocalTime.parse(startTime, DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
                                .format(DateTimeFormatter.ofPattern("HH:mm", Locale.US));
                    }
                } else {
                    // With no stored time, the step is computed from midnight of the start date.
                    startTime = "00:00";
                }


                long long_repeatCount;
                // Example: a null count gives 2, so type 33 adds 14 days and type 34 adds 2
                // months; a stored count is unboxed and widened to long.
                long_repeatCount = repeatCount != null ? (int) repeatCount : 2;

                // get_date_text
                String startDate = this$0.getViewModel().reminderDate.getValue();
                // get_repeat_end_date_text
                String repeatEndDate = this$0.getViewModel().memoText.getValue();


                // An end date is kept only if it has 14 characters, the length of yyyy-MM-dd EEE
                // (ten date characters, a space and three weekday letters); a null, blank or
                // other-length value falls back to the start date.
                if (repeatEndDate == null || StringsKt.isBlank(repeatEndDate) || repeatEndDate.length() != 14) {
                    repeatEndDate = startDate;
                }
                // The same test runs again in case the start date was itself null, blank or the
                // wrong length; today's text is then used, and the substring parsing below needs
                // only its first ten characters to be yyyy-MM-dd.
                if (repeatEndDate == null || StringsKt.isBlank(repeatEndDate) || repeatEndDate.length() != 14) {
                    repeatEndDate = this$0.today.toString();
                }
                // convert_text_into_date
                String time = startDate + " " + startTime;
                // The start date must be in yyyy-MM-dd EEE form with an English weekday
                // abbreviation that matches the date; otherwise parsing throws before any dialog
                // opens.
                LocalDateTime notif_date = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US));


                // Holds the dot-separated weekday list, which only type 20 uses; null becomes
                // empty so the split below still runs.
                String repeatDays = this$0.getViewModel().titleText.getValue();
                if (repeatDays == null) {
                    repeatDays = "";
                }

                // Each nested test falls through when the type differs or is null. 1 adds a day, 2
                // the next weekday, 3 a week, 4 a month, 5 a year; 6 to 9 use the helper's
                // next-month date plus 0, 7, 14 or 21 days; 10 adds 14 days; 12 to 16 add 2 to 6
                // days; 17 to 19 add 2, 3 or 6 months; 20 moves to a listed weekday; 21 adds 21
                // days; 32 to 35 add the count in days, weeks, months or years.
                if (repeatType == null || repeatType != 1) {
                    if (repeatType == null || repeatType != 2) {
                        if (repeatType == null || repeatType != 3) {
                            if (repeatType == null || repeatType != 4) {
                                if (repeatType == null || repeatType != 5) {
                                    if (repeatType == null || repeatType != 6) {
                                        if (repeatType == null || repeatType != 7) {
                                            if (repeatType == null || repeatType != 8) {
                                                if (repeatType == null || repeatType != 9) {
                                                    if (repeatType == null || repeatType != 10) {
                                                        if (repeatType == null || repeatType != 12) {
                                                            if (repeatType == null || repeatType != 13) {
                                                                if (repeatType == null || repeatType != 14) {
                                                                    if (repeatType == null || repeatType != 15) {
                                                                        if (repeatType == null || repeatType != 16) {
                                                                            if (repeatType == null || repeatType != 17) {
                                                                                if (repeatType == null || repeatType != 18) {
                                                                                    if (repeatType == null || repeatType != 19) {
                                                                                        if (repeatType == null || repeatType != 20) {
                                                                                            if (repeatType == null || repeatType != 21) {
                                                                                                if (repeatType == null || repeatType != 32) {
                                                                                                    if (repeatType == null || repeatType != 33) {
                                                                                                        if (repeatType == null || repeatType != 34) {
                                                                                                            // A null type, 11, 22 to 31 or any value above 35
                                                                                                            // matches nothing, so the unchanged start becomes
                                                                                                            // the minimum date.
                                                                                                            if (repeatType != null && repeatType == 35) {
                                                                                                                // Example: a count of 3 adds three years to the
                                                                                                                // start date-time.
                                                                                                                notif_date = notif_date.plusYears(long_repeatCount);
                                                                                                            }
                                                                                                        } else {
                                                                                                            // plusMonths clamps to the last valid day, so a
                                                                                                            // start on a 31st plus one month lands on the next
                                                                                                            // month's last day when that month is shorter.
                                                                                                            notif_date = notif_date.plusMonths(long_repeatCount);
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Weeks are turned into days, so a count of 2 adds
                                                                                                        // 14 days.
                                                                                                        notif_date = notif_date.plusDays(long_repeatCount * 7L);
                                                                                                    }
                                                                                                } else {
                                                                                                    // The count is used directly as a number of days.
                                                                                                    notif_date = notif_date.plusDays(long_repeatCount);
                                                                                                }
                                                                                            } else {
                                                                                                // Type 21 is a fixed three-week step and ignores the
                                                                                                // count.
                                                                                                notif_date = notif_date.plusDays(21L);
                                                                                            }
                                                                                        } else {
                                                                                            // drop empty day entries
                                                                                            Iterable<?> searchDays = (Iterable<?>) kotlin.text.StringsKt.split(repeatDays, new String[]{"."}, false, 0);
                                                                                            ArrayList<String> sortedSearchDaysList = new ArrayList<>();
                                                                                            for (Object element : searchDays) {
                                                                                                // Example: "a..b." splits into "a", "", "b", "", and
                                                                                                // only "a" and "b" are kept; limit 0 means the split
                                                                                                // has no limit.
                                                                                                if (((String) element).length() > 0) {
                                                                                                    // The kept entries go to the helper, and
                                                                                                    // TemporalAdjusters.next finds the returned weekday
                                                                                                    // strictly after the start, so a match on the
                                                                                                    // start's own weekday moves a full week ahead.
                                                                                                    sortedSearchDaysList.add((String) element);
                                                                                                }
                                                                                            }

                                                                                            // skip ahead to next valid day
                                                                                            notif_date = notif_date.with(TemporalAdjusters.next(ReminderHelper.findNextWeekday(notif_date, sortedSearchDaysList)));
                                                                                        }
                                                                                    } else {
                                                                                        // Type 19 adds six months; like the other month
                                                                                        // steps, it keeps the time of day and clamps the day
                                                                                        // of month.
                                                                                        notif_date = notif_date.plusMonths(6L);
                                                                                    }
                                                                                } else {
                                                                                    // Type 18 adds three months.
                                                                                    notif_date = notif_date.plusMonths(3L);
                                                                                }
                                                                            } else {
                                                                                // Type 17 adds two months.
                                                                                notif_date = notif_date.plusMonths(2L);
                                                                            }
                                                                        } else {
                                                                            // Types 12 to 16 form a run of fixed day steps, from
                                                                            // 2 days for 12 up to 6 days for 16.
                                                                            notif_date = notif_date.plusDays(6L);
                                                                        }
                                                                    } else {
                                                                        notif_date = notif_date.plusDays(5L);
                                                                    }
                                                                } else {
                                                                    notif_date = notif_date.plusDays(4L);
                                                                }
                                                            } else {
                                                                notif_date = notif_date.plusDays(3L);
                                                            }
                                                        } else {
                                                            // Type 12 adds two days.
                                                            notif_date = notif_date.plusDays(2L);
                                                        }
                                                    } else {
                                                        // Type 10 is a fixed two-week step, the same
                                                        // distance as type 8 but without the helper's month
                                                        // step.
                                                        notif_date = notif_date.plusDays(14L);
                                                    }
                                                } else {
                                                    // Type 9 takes the helper's result and then adds
                                                    // three more weeks.
                                                    notif_date = ReminderHelper.nextMonthSameWeekday((notif_date)).plusDays(21L);
                                                }
                                            } else {
                                                // Type 8 takes the helper's result and then adds two
                                                // more weeks.
                                                notif_date = ReminderHelper.nextMonthSameWeekday((notif_date)).plusDays(14L);
                                            }
                                        } else {
                                            // Type 7 takes the helper's result and then adds one
                                            // more week.
                                            notif_date = ReminderHelper.nextMonthSameWeekday((notif_date)).plusDays(7L);
                                        }
                                    } else {
                                        // Type 6 uses the helper's result with no extra days.
                                        notif_date = ReminderHelper.nextMonthSameWeekday((notif_date));
                                    }
                                } else {
                                    // plusYears moves a February 29 start to February 28 in a
                                    // non-leap year.
                                    notif_date = notif_date.plusYears(1L);
                                }
                            } else {
                                // Type 4 adds one month, clamping the day of month as described
                                // above.
                                notif_date = notif_date.plusMonths(1L);
                            }
                        } else {
                            // Type 3 adds exactly seven days.
                            notif_date = notif_date.plusDays(7L);
                        }
                    } else {
                        // getValue numbers Monday 1 through Sunday 7, so 5 is Friday and 6 is
                        // Saturday; both jump to the following Monday, and every other day, Sunday
                        // included, moves one day ahead.
                        if (notif_date.getDayOfWeek().getValue() == 5) {
                            // add_3_days
                            notif_date = notif_date.plusDays(3L);

                        } else if (notif_date.getDayOfWeek().getValue() == 6) {
                            // add_2_days
                            notif_date = notif_date.plusDays(2L);

                        } else {
                            // add_1_day
                            notif_date = notif_date.plusDays(1L);
                        }
                    }
                } else {
                    // add_1_day
                    notif_date = notif_date.plusDays(1L);
                }

                // the next occurrence is the earliest selectable date
                long notif_message = notif_date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();


                // get_correct_starting_day_of_week_depending_on_user_preference
                int startWeek;
                // Maps the preference to java.util.Calendar constants, which number Sunday 1 and
                // Saturday 7. Values 2 to 7 pick Tuesday through Sunday, while 1 and any value
                // outside 2 to 7 fall to default and give Monday.
                switch (user.getStartWeek()) {
                    default:
                        startWeek = Calendar.MONDAY;
                        break;
                    case 2:
                        startWeek = Calendar.TUESDAY;
                        break;
                    case 3:
                        startWeek = Calendar.WEDNESDAY;
                        break;
                    case 4:
                        startWeek = Calendar.THURSDAY;
                        break;
                    case 5:
                        startWeek = Calendar.FRIDAY;
                        break;
                    case 6:
                        startWeek = Calendar.SATURDAY;
                        break;
                    case 7:
                        startWeek = Calendar.SUNDAY;
                        break;
                }

                // Reads the date by position: characters 0 to 3 are the year, 5 and 6 the month,
                // and 8 and 9 the day; a non-numeric character there throws NumberFormatException.
                int year = Integer.parseInt(repeatEndDate.substring(0, 4));
                // DatePickerDialog takes a zero-based month, so a stored "03" becomes 2.
                int month = Integer.parseInt(repeatEndDate.substring(5, 7)) - 1;
                int day = Integer.parseInt(repeatEndDate.substring(8, 10));

                //if dateText is blank, just use the current date
                if (StringsKt.isBlank(repeatEndDate)) {
                    // Calendar.MONTH is already zero-based, so no minus one is needed here, unlike
                    // the parsed month.
                    final Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                }

                // The dialog opens on the stored end date or its fallback, while the minimum set
                // below is the next occurrence; the picked date goes to DateSetListener along with
                // position.
                this$0.datePickerDialog = new DatePickerDialog(this$0.requireActivity(), new DateSetListener(this$0, position), year, month, day);
                DatePicker datePicker = this$0.datePickerDialog.getDatePicker();
                if (datePicker != null) {
                    // setFirstDayOfWeek expects one of the Calendar constants chosen above.
                    datePicker.setFirstDayOfWeek(startWeek);
                }

                if (this$0.datePickerDialog != null) {
                    DatePicker minDatePicker = this$0.datePickerDialog.getDatePicker();
                    if (minDatePicker != null) {
                        // setMinDate takes epoch milliseconds, which is why the next occurrence
                        // was converted in the device's default time zone.
                        minDatePicker.setMinDate(notif_message);
                    }
                }
                // show runs after both picker settings, so the dialog opens already limited and
                // with the right first weekday.
                Objects.requireNonNull(this$0.datePickerDialog).show();
                break;
            }
            default: {
                // Same steps as kind 0 for a SetHolidayFragment. Here isPremium takes the place
                // of isNewReminder as the time format flag.
                SetHolidayFragment this$0 = (SetHolidayFragment) fragment;
                Integer repeatType = (Integer) typeValue.element;
                // Must not be null; when it is false, the stored time is converted from 12-hour to
                // 24-hour text below.
                Boolean Is24x300 = this$0.isPremium;

                Integer repeatCount = (Integer) countValue.element;
                // A stored time is used as it is when the flag is true, so it must then already be
                // in HH:mm form for the parse below.
                String startTime = this$0.getViewModel().time.getValue();
                if (startTime != null) {
                    if (Is24x300.equals(false)) {
                        startTime = LocalTime.parse(startTime, DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
                                .format(DateTimeFormatter.ofPattern("HH:mm", Locale.US));
                    }
                } else {
                    // With no stored time, the holiday's step is measured from midnight.
                    startTime = "00:00";
                }

                long long_repeatCount;
                // A null count defaults to 2, the same as in the reminder branch.
                long_repeatCount = repeatCount != null ? (int) repeatCount : 2;

                // get_date_text
                String startDate = this$0.getViewModel().reminderDate.getValue();
                // get_repeat_end_date_text
                String repeatEndDate = this$0.getViewModel().memoText.getValue();
                // The same 14-character rule as in the reminder branch: only text shaped like
                // yyyy-MM-dd EEE is kept as the end date.
                if (repeatEndDate == null || StringsKt.isBlank(repeatEndDate) || repeatEndDate.length() != 14) {
                    repeatEndDate = startDate;
                }
                if (repeatEndDate == null || StringsKt.isBlank(repeatEndDate) || repeatEndDate.length() != 14) {
                    // The last fallback; only the first ten characters of this text are read by
                    // the substrings below.
                    repeatEndDate = this$0.today.toString();
                }

                // convert_text_into_date
                String time = startDate + " " + startTime;
                // Throws if the start date is missing or its weekday text does not match the date,
                // before any dialog is built.
                LocalDateTime notif_date = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US));


                // Supplies the weekday list for type 20; null becomes empty so the split cannot
                // fail on it.
                String repeatDays = this$0.getViewModel().titleText.getValue();
                if (repeatDays == null) {
                    repeatDays = "";
                }

                // This type-to-step table is the same as the kind 0 table, so a change to one
                // needs the same change here to keep reminders and holidays alike.
                if (repeatType == null || repeatType != 1) {
                    if (repeatType == null || repeatType != 2) {
                        if (repeatType == null || repeatType != 3) {
                            if (repeatType == null || repeatType != 4) {
                                if (repeatType == null || repeatType != 5) {
                                    if (repeatType == null || repeatType != 6) {
                                        if (repeatType == null || repeatType != 7) {
                                            if (repeatType == null || repeatType != 8) {
                                                if (repeatType == null || repeatType != 9) {
                                                    if (repeatType == null || repeatType != 10) {
                                                        if (repeatType == null || repeatType != 12) {
                                                            if (repeatType == null || repeatType != 13) {
                                                                if (repeatType == null || repeatType != 14) {
                                                                    if (repeatType == null || repeatType != 15) {
                                                                        if (repeatType == null || repeatType != 16) {
                                                                            if (repeatType == null || repeatType != 17) {
                                                                                if (repeatType == null || repeatType != 18) {
                                                                                    if (repeatType == null || repeatType != 19) {
                                                                                        if (repeatType == null || repeatType != 20) {
                                                                                            if (repeatType == null || repeatType != 21) {
                                                                                                if (repeatType == null || repeatType != 32) {
                                                                                                    if (repeatType == null || repeatType != 33) {
                                                                                                        if (repeatType == null || repeatType != 34) {
                                                                                                            if (repeatType != null && repeatType == 35) {
                                                                                                                // Type 35 adds the count in years.
                                                                                                                notif_date = notif_date.plusYears(long_repeatCount);
                                                                                                            }
                                                                                                        } else {
                                                                                                            // Type 34 adds the count in months.
                                                                                                            notif_date = notif_date.plusMonths(long_repeatCount);
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Type 33 adds the count in weeks, worked out as
                                                                                                        // count times seven days.
                                                                                                        notif_date = notif_date.plusDays(long_repeatCount * 7L);
                                                                                                    }
                                                                                                } else {
                                                                                                    // Type 32 adds the count in days.
                                                                                                    notif_date = notif_date.plusDays(long_repeatCount);
                                                                                                }
                                                                                            } else {
                                                                                                // Type 21 adds a fixed 21 days.
                                                                                                notif_date = notif_date.plusDays(21L);
                                                                                            }
                                                                                        } else {
                                                                                            // drop empty day entries
                                                                                            Iterable<?> searchDays = (Iterable<?>) kotlin.text.StringsKt.split(repeatDays, new String[]{"."}, false, 0);
                                                                                            ArrayList<String> sortedSearchDaysList = new ArrayList<>();
                                                                                            for (Object element : searchDays) {
                                                                                                // Only non-empty pieces are kept, so leading,
                                                                                                // trailing or doubled dots add no entries.
                                                                                                if (((String) element).length() > 0) {
                                                                                                    sortedSearchDaysList.add((String) element);
                                                                                                }
                                                                                            }

                                                                                            // skip ahead to next valid day
                                                                                            notif_date = notif_date.with(TemporalAdjusters.next(ReminderHelper.findNextWeekday(notif_date, sortedSearchDaysList)));
                                                                                        }
                                                                                    } else {
                                                                                        // Types 19, 18 and 17 add six, three and two months.
                                                                                        notif_date = notif_date.plusMonths(6L);
                                                                                    }
                                                                                } else {
                                                                                    notif_date = notif_date.plusMonths(3L);
                                                                                }
                                                                            } else {
                                                                                notif_date = notif_date.plusMonths(2L);
                                                                            }
                                                                        } else {
                                                                            // Types 16 down to 12 add six down to two days.
                                                                            notif_date = notif_date.plusDays(6L);
                                                                        }
                                                                    } else {
                                                                        notif_date = notif_date.plusDays(5L);
                                                                    }
                                                                } else {
                                                                    notif_date = notif_date.plusDays(4L);
                                                                }
                                                            } else {
                                                                notif_date = notif_date.plusDays(3L);
                                                            }
                                                        } else {
                                                            notif_date = notif_date.plusDays(2L);
                                                        }
                                                    } else {
                                                        // Type 10 adds two weeks without the helper's month
                                                        // step.
                                                        notif_date = notif_date.plusDays(14L);
                                                    }
                                                } else {
                                                    // Types 9, 8 and 7 add three, two and one weeks to
                                                    // the helper's next-month result.
                                                    notif_date = ReminderHelper.nextMonthSameWeekday((notif_date)).plusDays(21L);
                                                }
                                            } else {
                                                notif_date = ReminderHelper.nextMonthSameWeekday((notif_date)).plusDays(14L);
                                            }
                                        } else {
                                            notif_date = ReminderHelper.nextMonthSameWeekday((notif_date)).plusDays(7L);
                                        }
                                    } else {
                                        // Type 6 uses the helper's result alone.
                                        notif_date = ReminderHelper.nextMonthSameWeekday((notif_date));
                                    }
                                } else {
                                    // Type 5 adds one year; a February 29 start lands on February
                                    // 28 in a non-leap year.
                                    notif_date = notif_date.plusYears(1L);
                                }
                            } else {
                                // Type 4 adds one month.
                                notif_date = notif_date.plusMonths(1L);
                            }
                        } else {
                            // Type 3 adds one week.
                            notif_date = notif_date.plusDays(7L);
                        }
                    } else {
                        // Friday (5) and Saturday (6) jump to Monday, and any other day moves
                        // ahead by one.
                        if (notif_date.getDayOfWeek().getValue() == 5) {
                            // add_3_days
                            notif_date = notif_date.plusDays(3L);
                        } else if (notif_date.getDayOfWeek().getValue() == 6) {
                            // add_2_days
                            notif_date = notif_date.plusDays(2L);
                        } else {
                            // add_1_day
                            notif_date = notif_date.plusDays(1L);
                        }
                    }
                } else {
                    // add_1_day
                    notif_date = notif_date.plusDays(1L);
                }

                // the next occurrence is the earliest selectable date
                long notif_message = notif_date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

                // get_correct_starting_day_of_week_depending_on_user_preference
                int startWeek;
                // Same mapping as the reminder branch: 2 to 7 give Tuesday through Sunday, and any
                // other value gives Monday.
                switch (user.getStartWeek()) {
                    default:
                        startWeek = Calendar.MONDAY;
                        break;
                    case 2:
                        startWeek = Calendar.TUESDAY;
                        break;
                    case 3:
                        startWeek = Calendar.WEDNESDAY;
                        break;
                    case 4:
                        startWeek = Calendar.THURSDAY;
                        break;
                    case 5:
                        startWeek = Calendar.FRIDAY;
                        break;
                    case 6:
                        startWeek = Calendar.SATURDAY;
                        break;
                    case 7:
                        startWeek = Calendar.SUNDAY;
                        break;
                }

                // Characters 0 to 3 are the year, 5 and 6 the month, 8 and 9 the day.
                int year = Integer.parseInt(repeatEndDate.substring(0, 4));
                // Converted to the zero-based month that DatePickerDialog expects.
                int month = Integer.parseInt(repeatEndDate.substring(5, 7)) - 1;
                int day = Integer.parseInt(repeatEndDate.substring(8, 10));

                //if dateText is blank, just use the current date
                if (StringsKt.isBlank(repeatEndDate)) {
                    // Calendar's own month field is already zero-based, so it is used as it is.
                    final Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                }

                // This branch passes DateSetListener2 with mode 2, where kind 0 passes DateSetListener.
                // The minimum date and first weekday are applied the same way.
                this$0.datePickerDialog = new DatePickerDialog(this$0.requireActivity(), new DateSetListener2(this$0, position, 2), year, month, day);
                // The same dialog field on the holiday fragment is overwritten on each click.
                DatePicker datePicker = this$0.datePickerDialog.getDatePicker();
                if (datePicker != null) {
                    datePicker.setFirstDayOfWeek(startWeek);
                }

                if (this$0.datePickerDialog != null) {
                    DatePicker minDatePicker = this$0.datePickerDialog.getDatePicker();
                    if (minDatePicker != null) {
                        // The minimum is the holiday's next occurrence in epoch milliseconds for
                        // the device's time zone.
                        minDatePicker.setMinDate(notif_message);
                    }
                }
                // The dialog is shown only after its minimum date and first weekday are set.
                Objects.requireNonNull(this$0.datePickerDialog).show();
                break;
            }
        }
    }
}
