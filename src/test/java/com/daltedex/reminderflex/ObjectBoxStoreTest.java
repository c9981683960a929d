package com.daltedex.reminderflex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.Cursor;
import io.objectbox.EntityInfo;
import io.objectbox.ModelBuilder;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.android.ObjectBoxLiveData;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;
import io.objectbox.query.QueryBuilder;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store the app's jobs run on (real ObjectBox on x86_64, the stand-in in stubs/objectbox on
 * aarch64), through an entity written in the generated-code form: ids, put through the cursor,
 * queries, LiveData, and the backup/restore of files/objectbox/objectbox/data.mdb.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectBoxStoreTest {

    @Test
    public void storesQueriesObservesAndRestoresTheDataFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File data = new File(context.getFilesDir(), "objectbox/objectbox/data.mdb");
        BoxStore store = builder().androidContext(context).build();
        Box<Note> box = store.boxFor(Note.class);
        Note alpha = new Note("Alpha", 0, 3, true, 202401011200L);
        assertEquals(1, box.put(alpha));
        box.put(new Note("beta", 0, null, false, 202401021200L), new Note("Gamma", 1, 2, false, 202401031200L));
        assertEquals(3, box.count());
        assertTrue(data.isFile());

        // (done == 0) and (title contains "alp" ignoring case, or no color), newest first
        QueryBuilder<Note> builder = box.query(Note_.done.equal(0));
        builder.contains(Note_.title, "alp", QueryBuilder.StringOrder.CASE_INSENSITIVE).or().isNull(Note_.color);
        builder.order(Note_.datetime, QueryBuilder.DESCENDING);
        assertEquals("[2, 1]", ids(builder.build().find()));
        assertEquals("Gamma", box.query(Note_.color.notEqual(3).and(Note_.color.notNull())).build().findFirst().title);

        Note beta = box.get(2);
        assertNull(beta.color);
        assertFalse(beta.flag);
        assertTrue(box.get(1).flag);
        beta.color = 5;
        box.put(beta);
        assertEquals(3, box.count());
        assertEquals(Integer.valueOf(5), box.get(2).color);

        // strings order ignoring case unless CASE_SENSITIVE; the LiveData follows every change
        ObjectBoxLiveData<Note> live = new ObjectBoxLiveData<>(box.query().order(Note_.title).build());
        List<List<Note>> seen = new ArrayList<>();
        live.observeForever(seen::add);
        awaitDeliveries(seen, 1);
        assertEquals("[1, 2, 3]", ids(seen.get(0)));
        box.remove(3);
        awaitDeliveries(seen, 2);
        assertEquals("[1, 2]", ids(seen.get(1)));

        // backup = copy of data.mdb; ids are not given twice after reopening
        store.close();
        assertTrue(store.isClosed());
        File backup = new File(context.getCacheDir(), "backup.mdb");
        Files.copy(data.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
        store = builder().androidContext(context).build();
        box = store.boxFor(Note.class);
        assertEquals(4, box.put(new Note("Delta", 0, 1, false, 202401041200L)));
        assertEquals("[1, 2, 4]", ids(box.getAll()));

        // restore = data.mdb replaced while the store is closed, then reopened
        store.close();
        Files.copy(backup.toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        store = builder().androidContext(context).build();
        box = store.boxFor(Note.class);
        assertEquals("[1, 2]", ids(box.getAll()));
        assertEquals(1, box.query(Note_.title.equal("beta")).build().remove());
        box.removeAll();
        assertEquals(0, box.count());
        store.close();
    }

    /** ObjectBox delivers query results from its own thread: wait for them on the main looper. */
    private static void awaitDeliveries(List<List<Note>> seen, int count) throws InterruptedException {
        for (int i = 0; i < 500 && seen.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (seen.size() < count) Thread.sleep(10);
        }
        assertEquals(count, seen.size());
    }

    private static String ids(List<Note> notes) {
        List<Long> ids = new ArrayList<>();
        for (Note note : notes) ids.add(note.id);
        return ids.toString();
    }

    /** Model as MyObjectBox.builder() declares it. */
    private static BoxStoreBuilder builder() {
        ModelBuilder model = new ModelBuilder();
        model.lastEntityId(1, 5206397068544851461L);
        model.lastIndexId(0, 0L);
        model.lastRelationId(0, 0L);
        ModelBuilder.EntityBuilder entity = model.entity("Note");
        entity.id(1, 5206397068544851461L).lastPropertyId(6, 2311512376394434622L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entity.property("id", PropertyType.Long).id(1, 7795493410384616447L).flags(PropertyFlags.ID);
        entity.property("title", PropertyType.String).id(2, 3424404126584829216L);
        entity.property("done", PropertyType.Int).id(3, 8301366327734104218L);
        entity.property("color", PropertyType.Int).id(4, 1470843498416282107L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entity.property("flag", PropertyType.Bool).id(5, 6178513938591924467L);
        entity.property("datetime", PropertyType.Long).id(6, 2311512376394434622L);
        entity.entityDone();
        BoxStoreBuilder builder = new BoxStoreBuilder(model.build());
        builder.entity(Note_.__INSTANCE);
        return builder;
    }

    public static class Note {
        public long id;
        public String title;
        public int done;
        public Integer color;
        public boolean flag;
        public long datetime;

        public Note() {
        }

        Note(String title, int done, Integer color, boolean flag, long datetime) {
            this.title = title;
            this.done = done;
            this.color = color;
            this.flag = flag;
            this.datetime = datetime;
        }
    }

    public static final class Note_ implements EntityInfo<Note> {
        public static final CursorFactory<Note> __CURSOR_FACTORY = NoteCursor::new;
        static final IdGetter<Note> __ID_GETTER = note -> note.id;
        public static final Note_ __INSTANCE = new Note_();
        public static final Property<Note> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        public static final Property<Note> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
        public static final Property<Note> done = new Property<>(__INSTANCE, 2, 3, int.class, "done");
        public static final Property<Note> color = new Property<>(__INSTANCE, 3, 4, Integer.class, "color");
        public static final Property<Note> flag = new Property<>(__INSTANCE, 4, 5, boolean.class, "flag");
        public static final Property<Note> datetime = new Property<>(__INSTANCE, 5, 6, long.class, "datetime");
        @SuppressWarnings("unchecked")
        public static final Property<Note>[] __ALL_PROPERTIES = new Property[]{id, title, done, color, flag, datetime};

        @Override public String getEntityName() { return "Note"; }
        @Override public String getDbName() { return "Note"; }
        @Override public Class<Note> getEntityClass() { return Note.class; }
        @Override public int getEntityId() { return 1; }
        @Override public Property<Note>[] getAllProperties() { return __ALL_PROPERTIES; }
        @Override public Property<Note> getIdProperty() { return id; }
        @Override public IdGetter<Note> getIdGetter() { return __ID_GETTER; }
        @Override public CursorFactory<Note> getCursorFactory() { return __CURSOR_FACTORY; }
    }

    public static final class NoteCursor extends Cursor<Note> {
        NoteCursor(Transaction tx, long cursor, BoxStore boxStore) {
            super(tx, cursor, Note_.__INSTANCE, boxStore);
        }

        @Override
        public long getId(Note entity) {
            return Note_.__ID_GETTER.getId(entity);
        }

        @Override
        public long put(Note entity) {
            int idTitle = entity.title != null ? Note_.title.id : 0;
            int idColor = entity.color != null ? Note_.color.id : 0;
            long id = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                    idTitle, entity.title, 0, null, 0, null, 0, null,
                    Note_.datetime.id, entity.datetime, 0, 0, 0, 0,
                    Note_.done.id, entity.done, idColor, idColor != 0 ? entity.color : 0,
                    Note_.flag.id, entity.flag ? 1 : 0, 0, 0, 0, 0);
            entity.id = id;
            return id;
        }
    }
}
