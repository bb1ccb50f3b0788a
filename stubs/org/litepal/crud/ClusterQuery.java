// Small working replacement for LitePal's ClusterQuery: the where/order query DataSupport.where(...) and
// DataSupport.order(...) start, run against the model's table.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private String[] conditions;
    private String orderBy;

    ClusterQuery() {
    }

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, orderBy, null);
    }

    /** isEager would also load associated models; they are not stored, so it reads the rows alone. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return find(modelClass);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataSupport.query(modelClass, conditions, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** isEager would also load associated models; they are not stored, so it reads the row alone. */
    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        return findFirst(modelClass);
    }
}
