/*
 * Holds the values exchanged with KeyActivity in both directions: three Integer fields, one
 * Boolean and three Strings. The public constructor fills them. writeToParcel and the Parcel
 * constructor, reached through CREATOR, must keep one field order: cod, kolvo, price, nominal,
 * mesg, format, kolUp. This differs from the public constructor's argument order, where nominal
 * comes before price.
 */
package ua.com.valtemex.waiter.contract;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/*
* Данные для передачи в KeyActivity через KeyDialogContract и обратно
* KeyDialogContract -------------> KeyActivity
* KeyDialogContract <------------- KeyActivity
* */

public class KeyDialog implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;
    /**
     * Both constructors overwrite every field, so these defaults never reach a caller.
     */
    private Integer cod = 0, kolvo = 0, kolUp = 0;

    private Boolean format = false;

    private String nominal = null, price = null, mesg = null;


    public Integer getCodDialog() {return cod;}

    public Integer getKolDialog() {return kolvo;}

    public String getPriceDialog() {return price;}

    public String getNameDialog() {return nominal;}

    public Boolean getFormatDialog() {return format;}

    public String getMesgDialog() {return mesg;}

    public Integer getKolUpDialog() {return kolUp;}

    public KeyDialog(Integer objekCod, String objekNomnl, String objekPrc, Integer objekKolvo, Boolean objekFormat, String objekMsg, Integer objekKolUp) {
        this.cod = objekCod;
        this.kolvo = objekKolvo;
        this.nominal = objekNomnl;
        this.price = objekPrc;
        this.mesg = objekMsg;
        this.format = objekFormat;
        this.kolUp = objekKolUp;
    }

    protected KeyDialog(Parcel in) {
        // Each Integer is preceded by a presence byte; 0 means null and that no int follows.
        if (in.readByte() == 0) {
            cod = null;
        } else {
            cod = in.readInt();
        }
        if (in.readByte() == 0) {
            kolvo = null;
        } else {
            kolvo = in.readInt();
        }
        // price is read before nominal to match the write order, not the order of the public
        // constructor's arguments.
        price = in.readString();
        nominal = in.readString();
        mesg = in.readString();
        // 0 - null, 1 - true, иначе false
        byte formatVal = in.readByte();
        format = formatVal == 0x00 ? null : formatVal == 0x01;
        if (in.readByte() == 0) {
            kolUp = null;
        } else {
            kolUp = in.readInt();
        }
    }




    @Override
    public int describeContents()  {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)  {

        if (cod == null) {dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cod);
        }
        if (kolvo == null) {dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(kolvo);
        }
            dest.writeString(price);
            dest.writeString(nominal);
            dest.writeString(mesg);
        // Example: format = false writes 0x02, which the reader maps to false because it is
        // neither 0x00 nor 0x01. null writes 0x00, and true writes 0x01.
        dest.writeByte((byte) (format == null ? 0x00: format ? 0x01: 0x02));
        if (kolUp == null) {dest.writeByte((byte) 0);
        } else {
            dest.writeByte( (byte) 1);
            dest.writeInt(kolUp);
        }

    }

    public static final Parcelable.Creator<KeyDialog> CREATOR = new Creator<KeyDialog>()
    {
        @Override
        public KeyDialog createFromParcel(Parcel source)  {
            return new KeyDialog(source);
        }
        @Override
        public KeyDialog[] newArray(int size) {
            return new KeyDialog[size];
        }
    };
}
