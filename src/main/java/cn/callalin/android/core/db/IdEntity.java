/*
 * Base class for stored entities, holding the nullable _id key that EntityDatabase sets after an
 * insert. Two entities are equal when they are the same object, or when they share a runtime class
 * and have a non-null id that StringUtils.equalsSafe matches; hashCode follows the id once it is
 * set and otherwise falls back to identity.
 */
package cn.callalin.android.core.db;

import cn.callalin.android.core.utils.StringUtils;

import java.io.Serializable;

public class IdEntity implements Serializable {

    private static final long serialVersionUID = 20140710L;

    protected Long _id;

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            IdEntity another = (IdEntity) o;
            return this == o || (this._id != null && StringUtils.equalsSafe(this._id, another._id));
        }
    }

    public Long getId() {
        return _id;
    }

    @Override
    public int hashCode() {
        return _id != null ? _id.hashCode() + 155 : super.hashCode();
    }

    public void setId(Long _id) {
        this._id = _id;
    }

}
