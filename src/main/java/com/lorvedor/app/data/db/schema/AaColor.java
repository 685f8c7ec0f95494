/*
 * ActiveAndroid row in table color, holding an int color and a long position.
 */
package com.lorvedor.app.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "color")
public class AaColor extends Model {
    @Column(name = "color")
    public int color;

    @Column(name = "position")
    public long position;
}
