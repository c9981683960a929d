package com.daltedex.reminderflex.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import boxdb.EntityBox;
import boxdb.EntityProperty;

import com.daltedex.reminderflex.model.History;
import com.daltedex.reminderflex.model.HistoryEntityInfo;
import com.daltedex.reminderflex.model.ObjectBox;

import conditions.CombinedCondition;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import runtime.Intrinsics;

import app.background.ActionTask;

/**
 * Deletes History entries that repeat an earlier entry's title, memo, ymdhm and first 12 digits of
 * dateTime. Only the lowest id of each group is kept.
 */
public final class RemoveDuplicateWork extends Worker {

    /**
     * Ids deleted in this run. The outer list is fetched once, so removed entries still come up in
     * the loop and are skipped through this list.
     */
    public final ArrayList removedIds = new ArrayList<>();

    public RemoveDuplicateWork(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }

    @Override
    public final ListenableWorker.Result doWork() {
        final EntityBox historyBox = ObjectBox.getStore().boxFor(History.class);
        final EntityProperty<History> deletedProperty = HistoryEntityInfo.deleted;
        final io.objectbox.query.a_2.a_3 notDeleted = deletedProperty.equalTo(0);
        final io.objectbox.query.a_2.b_2 deletedUnset = deletedProperty.isNull();
        final QueryBuilder builder = historyBox.query(new CombinedCondition.Or<>(notDeleted, deletedUnset));
        // Ascending id order makes the first entry of each duplicate group the one kept. Example:
        // if ids 3, 7 and 9 match, the pass at 3 removes 7 and 9, and both are skipped later.
        builder.order(HistoryEntityInfo.id, 0);
        final Query query = builder.build();
        final List list = query.find();
        Intrinsics.checkNotNullExpressionValue(list, "find(...)");
        if (!((Collection)list).isEmpty()) {
            for (final History next : (List<History>) list) {
                final long id = next.getId();
                final String title = next.getTitle();
                final String memo = next.getMemo();
                final long dateTime = next.getDateTime();
                String ymdhm;
                if ((ymdhm = next.getYmdhm()) == null) {
                    ymdhm = "";
                }
                if (!this.removedIds.contains(id)) {
                    // Other non-deleted entries with the same title, memo and ymdhm
                    final EntityBox historyBox2 = ObjectBox.getStore().boxFor(History.class);
                    final io.objectbox.query.a_2.c_2 sameTitle = HistoryEntityInfo.title.equalToString(title);
                    final EntityProperty<History> memoProperty = HistoryEntityInfo.memo;
                    // A null memo throws here and fails the whole run.
                    Intrinsics.checkNotNullParameter(memo, "value");
                    final io.objectbox.query.a_2.c_2 sameMemo = memoProperty.equalToString(memo);
                    final CombinedCondition.And sameText = new CombinedCondition.And<>(sameTitle, sameMemo);
                    final EntityProperty<History> deletedProperty2 = HistoryEntityInfo.deleted;
                    final io.objectbox.query.a_2.a_3 notDeleted2 = deletedProperty2.equalTo(0);
                    final io.objectbox.query.a_2.b_2 deletedUnset2 = deletedProperty2.isNull();
                    final CombinedCondition.Or activeCondition = new CombinedCondition.Or<>(notDeleted2, deletedUnset2);
                    final CombinedCondition.And activeSameText = new CombinedCondition.And<>(sameText, activeCondition);
                    final io.objectbox.query.a_2.c_2 sameYmdhm = HistoryEntityInfo.ymdhm.equalToString(ymdhm);
                    final CombinedCondition.And duplicateCondition = new CombinedCondition.And<>(activeSameText, sameYmdhm);
                    final EntityProperty<History> idProperty = HistoryEntityInfo.id;
                    // Excludes the entry itself, so the entry being compared is never deleted.
                    final io.objectbox.query.a_2.a_3 otherId = idProperty.notEqualTo(id);
                    final QueryBuilder builder2 = historyBox2.query(new CombinedCondition.And<>(duplicateCondition, otherId));
                    builder2.order(idProperty, 0);
                    final Query query2 = builder2.build();
                    final List list2 = query2.find();
                    Intrinsics.checkNotNullExpressionValue(list2, "find(...)");
                    if (!((Collection)list2).isEmpty()) {
                        for (final History next2 : (List<History>) list2) {
                            final long id2 = next2.getId();
                            final String s2 = String.valueOf(next2.getDateTime()).substring(0, 12);
                            Intrinsics.checkNotNullExpressionValue(s2, "substring(...)");
                            // substring(0, 12) throws when dateTime has fewer than 12 digits.
                            // Example: 12345678901234 and 12345678901299 share "123456789012" and
                            // count as duplicates.
                            final String s3 = String.valueOf(dateTime).substring(0, 12);
                            Intrinsics.checkNotNullExpressionValue(s3, "substring(...)");
                            // Same first 12 digits of the time value count as a duplicate
                            if (s2.equals(s3)) {
                                // Throws if ObjectBox.INSTANCE is null, before the store is used.
                                ObjectBox.INSTANCE.getClass();
                                ObjectBox.getStore().boxFor(History.class).remove(id2);
                                this.removedIds.add(id2);
                            }
                        }
                    }
                    query2.close();
                }
            }
        }
        query.close();
        // Cleared at the end so no ids carry over into a later doWork call on this instance.
        this.removedIds.clear();
        // Posted to the main looper only after all deletions and query closes.
        new Handler(Looper.getMainLooper()).post(new ActionTask(this, 23));
        return new ListenableWorker.Result.Success();
    }
}
