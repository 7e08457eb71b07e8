package com.syledor.tapatalkpro.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The stored PmBoxId rows, one per forum id, queried the greenDAO way:
 * {@code queryBuilder().where(PmBoxIdDao.Properties.ForumId.eq(id)).unique()}.
 */
public class PmBoxIdDao {

    /** The columns a query can match on. */
    public static final class Properties {
        public static final Property ForumId = new Property();

        private Properties() {
        }
    }

    /** A column of the table. */
    public static final class Property {
        public Condition eq(Object value) {
            return new Condition(value);
        }
    }

    /** "column = value". */
    public static final class Condition {
        final Object value;

        Condition(Object value) {
            this.value = value;
        }
    }

    /** A query on the rows. */
    public final class QueryBuilder {
        private Condition condition;

        public QueryBuilder where(Condition condition) {
            this.condition = condition;
            return this;
        }

        public List<PmBoxId> list() {
            synchronized (PmBoxIdDao.this) {
                List<PmBoxId> result = new ArrayList<PmBoxId>();
                for (PmBoxId row : rows.values()) {
                    if (condition == null || String.valueOf(row.getForumId()).equals(String.valueOf(condition.value))) {
                        result.add(row);
                    }
                }
                return result;
            }
        }

        /** The one matching row, or null. */
        public PmBoxId unique() {
            List<PmBoxId> list = list();
            return list.isEmpty() ? null : list.get(0);
        }
    }

    private final LinkedHashMap<String, PmBoxId> rows = new LinkedHashMap<String, PmBoxId>();

    public QueryBuilder queryBuilder() {
        return new QueryBuilder();
    }

    /** Stores the row, replacing the one of the same forum. */
    public synchronized void insertOrReplace(PmBoxId row) {
        rows.put(String.valueOf(row.getForumId()), row);
    }

    public synchronized void deleteAll() {
        rows.clear();
    }
}
