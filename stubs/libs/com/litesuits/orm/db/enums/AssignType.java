// Stand-in for LiteOrm (com.litesuits.orm, not served): the primary-key kinds of @PrimaryKey.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** An integer key SQLite assigns on insert when the field is 0 or null; the field then gets it. */
    AUTO_INCREMENT
}
