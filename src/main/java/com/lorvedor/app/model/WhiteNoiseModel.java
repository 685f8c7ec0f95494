/*
 * Describes one sound entry: its ids, type, file and display data, volume, selection state and
 * purchase flags. Instances come from the all-fields constructor, from the nested Builder, or from
 * the empty constructor followed by setters, and clone copies them field by field. Selection can
 * be read and set through either isSelected/setSelected or the Checkable methods, which share one
 * flag. equals and hashCode cover every field, including volume and selection, so changing either
 * of them after an instance is stored in a hash-based collection leaves it filed under its old
 * hash.
 */
package com.lorvedor.app.model;

import android.widget.Checkable;

import java.io.Serializable;

public class WhiteNoiseModel implements Serializable, Checkable, Cloneable {

    private long id;
    private int type;
    private int soundId;
    private String soundPath;
    private String soundName;
    private int icon;
    private String sku;
    private String fileName;

    /**
     * Entries count as free unless told otherwise, both here and in the Builder.
     */
    private boolean isFree = true;

    public String getFileName() {
        return fileName;
    }

    public String getIconic() {
        return iconic;
    }

    private String iconic;

    /**
     * This default survives only with the empty constructor. The Builder starts at 0.5f, and the
     * full constructor stores whatever it is given.
     */
    private float volume = 0.3f;

    private boolean selected = false;

    public int getIcon() {
        return icon;
    }

    private boolean isPurchased = false;

    private boolean isRunningByShare = false;

    private int position;

    private boolean isTemplate;

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    /**
     * The parameter order is not the field order: iconic sits between icon and volume, and
     * fileName comes last. Positional calls are therefore easy to misalign, and the Builder passes
     * its values in exactly this order.
     */
    public WhiteNoiseModel(long id, int type, int soundId, String soundPath, String soundName, int icon, String iconic, float volume, boolean isSelected, int position, boolean isFree, boolean isPurchased, String sku, boolean isRunningByShare, boolean isTemplate, String fileName) {
        this.id = id;
        this.type = type;
        this.soundId = soundId;
        this.soundPath = soundPath;
        this.soundName = soundName;
        this.icon = icon;
        this.iconic = iconic;
        this.volume = volume;
        this.selected = isSelected;
        this.position = position;
        this.isFree = isFree;
        this.isPurchased = isPurchased;
        this.sku = sku;
        this.isRunningByShare = isRunningByShare;
        this.isTemplate = isTemplate;
        this.fileName = fileName;
    }

    public int getPosition() {
        return position;
    }

    public int getSoundId() {
        return soundId;
    }

    public String getSoundName() {
        return soundName;
    }

    public String getSoundPath() {
        return soundPath;
    }

    public String getSku() {
        return sku;
    }

    public int getType() {
        return type;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public boolean isRunningByShare() {
        return isRunningByShare;
    }

    /**
     * Reads the same flag as isChecked; the two names are interchangeable.
     */
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isChecked() {
        return selected;
    }

    @Override
    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    public boolean isTemplate() {
        return isTemplate;
    }

    public void setIconic(String iconic) {
        this.iconic = iconic;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Clears only the selection; volume and every other field keep their values.
     */
    public void reset() {
        setChecked(false);
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public void setSoundPath(String soundPath) {
        this.soundPath = soundPath;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setRunningByShare(boolean runningByShare) {
        isRunningByShare = runningByShare;
    }

    public void setTemplate(boolean template) {
        isTemplate = template;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Object.clone copies each field, so the copy shares the same String objects, which cannot
     * change. Because the class implements Cloneable, the catch branch is not reached in practice.
     */
    @Override
    public WhiteNoiseModel clone() {
        try {
            return (WhiteNoiseModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void toggle() {
        selected = !selected;
    }

    /**
     * Collects values through chained setters and passes them to the all-fields constructor in
     * build. Any field never set keeps the default below, and each build call returns a new model.
     */
    public static class Builder {

        private long id;
        private int type;
        private int soundId;
        private String soundPath;
        private String soundName;
        private int icon;
        private String iconic;
        /**
         * Builder-made models default to volume 0.5f, while the empty constructor gives 0.3f.
         */
        private float volume = 0.5f;
        private boolean selected = false;
        private int position;
        private boolean isFree = true;
        private boolean isPurchased = false;
        private String sku;
        private boolean isRunningByShare = false;
        private boolean isTemplate;
        private String fileName;

        public WhiteNoiseModel build() {
            return new WhiteNoiseModel(id, type, soundId, soundPath, soundName, icon, iconic, volume, selected, position, isFree, isPurchased, sku, isRunningByShare, isTemplate, fileName);
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder soundId(int soundId) {
            this.soundId = soundId;
            return this;
        }

        public Builder volume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder iconic(String iconic) {
            this.iconic = iconic;
            return this;
        }

        public Builder soundName(String soundName) {
            this.soundName = soundName;
            return this;
        }

        public Builder soundPath(String soundPath) {
            this.soundPath = soundPath;
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder free(boolean isFree) {
            this.isFree = isFree;
            return this;
        }

        public Builder purchased(boolean isPurchased) {
            this.isPurchased = isPurchased;
            return this;
        }

        public Builder sku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder runningByShare(boolean isRunningByShare) {
            this.isRunningByShare = isRunningByShare;
            return this;
        }

        public Builder template(boolean isTemplate) {
            this.isTemplate = isTemplate;
            return this;
        }
    }

    /**
     * Compares the primitives first and the five nullable strings last; two nulls count as equal
     * for a string, but a null and a non-null do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WhiteNoiseModel model = (WhiteNoiseModel) o;

        if (id != model.id) return false;
        if (type != model.type) return false;
        if (soundId != model.soundId) return false;
        if (icon != model.icon) return false;
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0f from -0.0f, so a
        // model at volume -0.0f does not equal one at 0.0f.
        if (Float.compare(model.volume, volume) != 0) return false;
        if (selected != model.selected) return false;
        if (position != model.position) return false;
        if (isFree != model.isFree) return false;
        if (isPurchased != model.isPurchased) return false;
        if (isRunningByShare != model.isRunningByShare) return false;
        if (isTemplate != model.isTemplate) return false;
        if (soundPath != null ? !soundPath.equals(model.soundPath) : model.soundPath != null)
            return false;
        if (soundName != null ? !soundName.equals(model.soundName) : model.soundName != null)
            return false;
        if (iconic != null ? !iconic.equals(model.iconic) : model.iconic != null) return false;
        if (sku != null ? !sku.equals(model.sku) : model.sku != null) return false;
        return fileName != null ? fileName.equals(model.fileName) : model.fileName == null;
    }

    /**
     * Folds every field that equals reads into one int with the multiply-by-31 chain, so equal
     * models always get the same hash.
     */
    @Override
    public int hashCode() {
        // Mixes the high and low halves of the long. For example, id 5 gives 5, while id 2^32
        // becomes (2^32 xor 1) cast to int, which is 1; with type 3 the next step gives 31*1+3 =
        // 34.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + type;
        result = 31 * result + soundId;
        result = 31 * result + (soundPath != null ? soundPath.hashCode() : 0);
        result = 31 * result + (soundName != null ? soundName.hashCode() : 0);
        result = 31 * result + icon;
        result = 31 * result + (iconic != null ? iconic.hashCode() : 0);
        // Both 0.0f and -0.0f take the 0 branch because != treats them as equal; this agrees with
        // equals, since unequal objects may share a hash.
        result = 31 * result + (volume != +0.0f ? Float.floatToIntBits(volume) : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (isFree ? 1 : 0);
        result = 31 * result + (isPurchased ? 1 : 0);
        result = 31 * result + (sku != null ? sku.hashCode() : 0);
        result = 31 * result + (isRunningByShare ? 1 : 0);
        result = 31 * result + (isTemplate ? 1 : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        return result;
    }

    /**
     * Leaves the numbers at 0, the strings null, volume at 0.3f, isFree true and every other flag
     * false; fill it with setters before use.
     */
    public WhiteNoiseModel() {

    }
}
