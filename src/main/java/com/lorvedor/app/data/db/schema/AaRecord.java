/*
 * ActiveAndroid row in table record, with name and path strings and long duration and created_at
 * values.
 */
package com.lorvedor.app.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "record")
public class AaRecord extends Model {
    @Column(name = "name")
    public String name;

    @Column(name = "duration")
    public long duration;

    @Column(name = "created_at")
    public long createdAt;

    @Column(name = "path")
    public String path;
}
