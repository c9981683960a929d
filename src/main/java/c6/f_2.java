/*
 * Holds two untyped fields whose meaning depends on which constructor was used: a database with a
 * helper, a parent with a downstream, a token store with its lock object, or colour and
 * stop-position arrays. Each method casts the fields to the types its constructor stored, so
 * calling a method that does not match the constructor throws ClassCastException. Queries bind one
 * string argument, read the cursor, and close the cursor and release the query in finally. The
 * write methods pass their entity to the helper between database.c and database.n.
 */
package c6;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import t5.r_2;

import x2.m_2;
import x2.n_2;

import y1.j;
import y1.l_2;

public final class f_2 implements r_2, x2.b_2, x2.e_2, n_2 {
    public final Object a;
    public final Object b;

    public f_2() {
        this.a = new AtomicReference<>();
        this.b = new s.a_2<>();
    }

    public f_2(WorkDatabase_Impl workDatabase, int kind) {
        // Kind 6 builds the helper with argument 3; every other kind uses 0.
        switch (kind) {
            case 6:
                this.a = workDatabase;
                this.b = new x2.c_2(workDatabase, 3);
                return;
            default:
                this.a = workDatabase;
                this.b = new x2.c_2(workDatabase, 0);
                return;
        }
    }

    public f_2(WorkDatabase workDatabase) {
        this.a = workDatabase;
        this.b = new x2.c_2(workDatabase);
    }

    public f_2(h6.d_2.a_2 parent, r_2 downstream) {
        this.a = parent;
        this.b = downstream;
    }

    public f_2(androidx.lifecycle.b_2 tokens) {
        this.a = tokens;
        this.b = new Object();
    }

    /**
     * Copies two parallel lists into primitive arrays. positions must be at least as long as
     * colors, and each element must be a non-null Integer or Float, or the unboxing fails.
     */
    public f_2(ArrayList colors, ArrayList positions) {
        int size = colors.size();
        this.a = new int[size];
        this.b = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.a)[index] = ((Integer) colors.get(index)).intValue();
            ((float[]) this.b)[index] = ((Float) positions.get(index)).floatValue();
        }
    }

    public f_2(int startColor, int endColor) {
        this.a = new int[]{startColor, endColor};
        // Stops at 0.0 and 1.0 place the two colours at the ends; the three-colour form below adds
        // 0.5 for the middle colour.
        this.b = new float[]{0.0F, 1.0F};
    }

    public f_2(int startColor, int centerColor, int endColor) {
        this.a = new int[]{startColor, centerColor, endColor};
        this.b = new float[]{0.0F, 0.5F, 1.0F};
    }

    @Override
    public void a(v5.b_2 disposable) {
        // Passes the disposable to z5.b_2.d together with the parent held in a.
        z5.b_2.d((h6.d_2.a_2) this.a, disposable);
    }

    @Override
    public ArrayList b(String id) {
        ArrayList arrayList;
        // Returns the work_spec_id of every dependency row whose prerequisite_id is id; an id with
        // no dependants gives an empty list.
        l_2 query = l_2.c(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        query.O(1, id);
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.a;
        database.b();
        Cursor cursor = database.k(query);
        try {
            // getCount sizes the list up front, so adding each row never has to grow it.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return arrayList;
    }

    @Override
    public boolean c(String id) {
        // True when no prerequisite of the work has a state other than 2, including when it has no
        // prerequisites at all, since COUNT(*)=0 then yields 1.
        l_2 query = l_2.c(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        query.O(1, id);
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.a;
        database.b();
        Cursor cursor = database.k(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) != 0 : false;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void d(m_2 entity) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.a;
        database.b();
        database.c();
        try {
            ((x2.c_2) this.b).f(entity);
            // n is reached only when the helper's f returns normally; j in finally runs in both
            // cases.
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public ArrayList e(String id) {
        ArrayList arrayList;
        // Collects every name recorded for the work spec; an unknown id gives an empty list.
        l_2 query = l_2.c(1, "SELECT name FROM workname WHERE work_spec_id=?");
        query.O(1, id);
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.a;
        database.b();
        Cursor cursor = database.k(query);
        try {
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return arrayList;
    }

    @Override
    public void f(x2.a_2 entity) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.a;
        database.b();
        database.c();
        try {
            ((x2.c_2) this.b).f(entity);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public Long g(String key) {
        Long result;
        // Returns null both when no row matches the key and when the stored value is SQL NULL, so
        // callers cannot tell these two cases apart.
        l_2 query = l_2.c(1, "SELECT long_value FROM Preference where `key`=?");
        query.O(1, key);
        j database = (j) this.a;
        database.b();
        Cursor cursor = database.k(query);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    result = Long.valueOf(cursor.getLong(0));
                    return result;
                }
            }
            result = null;
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void h(x2.d_2 entity) {
        j database = (j) this.a;
        database.b();
        database.c();
        try {
            ((x2.c_2) this.b).f(entity);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public boolean i(String id) {
        // True when at least one dependency row names id as its prerequisite.
        l_2 query = l_2.c(1, "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
        query.O(1, id);
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.a;
        database.b();
        Cursor cursor = database.k(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) != 0 : false;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public boolean j(x2.l_2 id) {
        boolean containsKey;
        // Each of the four token methods holds the lock object in b while it touches the store, so
        // they never interleave on the map.
        synchronized (this.b) {
            containsKey = ((LinkedHashMap) ((androidx.lifecycle.b_2) this.a).b).containsKey(id);
        }
        return containsKey;
    }

    public List k(String workSpecId) {
        List list;
        synchronized (this.b) {
            list = ((androidx.lifecycle.b_2) this.a).g(workSpecId);
        }
        return list;
    }

    public p2.m_2 l(x2.l_2 id) {
        p2.m_2 token;
        synchronized (this.b) {
            token = ((androidx.lifecycle.b_2) this.a).h(id);
        }
        return token;
    }

    public p2.m_2 m(x2.l_2 id) {
        p2.m_2 token;
        synchronized (this.b) {
            token = ((androidx.lifecycle.b_2) this.a).j(id);
        }
        return token;
    }

    /**
     * Forwards the error, and below the success value, unchanged to the downstream held in b.
     */
    @Override
    public void onError(Throwable error) {
        ((r_2) this.b).onError(error);
    }

    @Override
    public void onSuccess(Object value) {
        ((r_2) this.b).onSuccess(value);
    }
}
