/*
 * ActiveAndroid row in table relax, with a name, a long time and the white_noise column stored as
 * a String.
 */
package com.lorvedor.app.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "relax")
public class AaRelax extends Model {
    @Column(name = "name")
    public String name;

    @Column(name = "time")
    public long time;

    @Column(name = "white_noise")
    public String whiteNoise;
}
