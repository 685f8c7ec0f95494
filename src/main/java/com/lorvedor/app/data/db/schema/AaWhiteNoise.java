/*
 * ActiveAndroid row in table white_noise, one of the four models AppApplication registers. Each
 * field maps to the column named in its annotation, covering sound identity, file location,
 * volume, list position, an sku string, and flags for free, purchased and template entries.
 */
package com.lorvedor.app.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "white_noise")
public class AaWhiteNoise extends Model {
    @Column(name = "type")
    public int type;

    @Column(name = "sound_id")
    public int soundId;

    @Column(name = "icon")
    public int icon;

    @Column(name = "iconic")
    public String iconic;

    @Column(name = "position")
    public int position;

    @Column(name = "volume")
    public float volume;

    @Column(name = "sound_name")
    public String soundName;

    @Column(name = "file_name")
    public String fileName;

    @Column(name = "sound_path")
    public String soundPath;

    @Column(name = "is_free")
    public boolean isFree;

    @Column(name = "sku")
    public String sku;

    @Column(name = "is_purchased")
    public boolean isPurchased;

    @Column(name = "is_template")
    public boolean isTemplate;
}
