/*
 * Implements VersionedParcel over an Android Parcel, storing each field as a header made of its
 * size and field id, followed by the field's data. When writing, setOutputField opens a field with
 * a placeholder size, and closeField later goes back and patches in the real size. When reading,
 * readField walks the headers between startOffset and endOffset to find a given id.
 * createSubParcel nests a reader or writer over the same Parcel and shares this parcel's method
 * and class caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {
    public final Parcel parcel;
    public final int startOffset;
    public final int endOffset;
    public final String keyPrefix;

    /**
     * Maps each field id to the parcel position of its header, which closeField needs to go back
     * and patch the size.
     */
    public final SparseIntArray fieldOffsets = new SparseIntArray();

    /**
     * Starts at -1, meaning no field is open yet, so the first closeField call does nothing.
     */
    public int currentFieldId = -1;
    public int scanPosition = 0;
    public int lastFieldKey = -1;

    public ParcelVersionedParcel(Parcel parcel, int startOffset, int endOffset, String keyPrefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelCache) {
        super(readCache, writeCache, parcelCache);
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.scanPosition = startOffset;
        this.keyPrefix = keyPrefix;
    }

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the range from the parcel's current position to its current data size, with an
        // empty key prefix and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    @Override
    public void writeByteArray(byte[] array) {
        // A length of -1 marks null, and readByteArray turns it back into null.
        if(array != null) {
            this.parcel.writeInt(array.length);
            this.parcel.writeByteArray(array);
        } else {
            this.parcel.writeInt(-1);
        }

    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String val) {
        this.parcel.writeString(val);
    }

    @Override
    public void closeField() {
        // Go back to the field header and fill in the size of the field just written
        if(this.currentFieldId >= 0) {
            // The stored size includes the header itself. For example, a header at 100 with the
            // data ending at 128 stores 28, which is exactly how far readField moves scanPosition
            // to reach the next header.
            int value = this.fieldOffsets.get(this.currentFieldId);
            int pos = this.parcel.dataPosition();
            this.parcel.setDataPosition(value);
            this.parcel.writeInt(pos - value);
            this.parcel.setDataPosition(pos);
        }

    }

    @Override
    public VersionedParcel createSubParcel() {
        // The sub-parcel starts at the current position. It ends at this parcel's end if no field
        // has been scanned yet, and otherwise at the end of the field just found, which keeps
        // nested reads inside that field.
        return new ParcelVersionedParcel(this.parcel, this.parcel.dataPosition(), this.scanPosition == this.startOffset?this.endOffset:this.scanPosition, this.keyPrefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int bytesLen = this.parcel.readInt();
        if(bytesLen < 0) {
            return null;
        } else {
            byte[] dst = new byte[bytesLen];
            this.parcel.readByteArray(dst);
            return dst;
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public boolean readField(int fieldId) {
        // Skip forward field by field until the requested id is reached or passed
        while(this.scanPosition < this.endOffset && this.lastFieldKey != fieldId) {
            if(this.lastFieldKey == fieldId) {
                return true;
            }

            if(String.valueOf(this.lastFieldKey).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            this.parcel.setDataPosition(this.scanPosition);
            int size = this.parcel.readInt();
            this.lastFieldKey = this.parcel.readInt();
            this.scanPosition += size;
        }

        return this.lastFieldKey == fieldId;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void setOutputField(int fieldId) {
        // Closes the previous field first, so its size is patched before the new header is
        // written.
        this.closeField();
        this.currentFieldId = fieldId;
        this.fieldOffsets.put(this.currentFieldId, this.parcel.dataPosition());
        this.writeInt(0);
        this.writeInt(this.currentFieldId);
    }

    @Override
    public void writeBoolean(boolean val) {
        // Booleans are stored as ints, and readBoolean treats any nonzero int as true.
        this.parcel.writeInt(val?1 : 0);
    }
}
