/*
 * Carries the values KassaActivity needs across a Parcel: four Integer fields (ter, num, stl,
 * akt), four String fields (sum, stat, skid, dat) and a list of string maps. The public
 * constructor sets the eight scalar values, and setMapDialog sets the list. writeToParcel flattens
 * them, and the Parcel constructor, reached through CREATOR, rebuilds them in the same order. The
 * two methods must therefore always be edited together.
 */
package ua.com.valtemex.waiter.contract;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/*
* Данные для передачи в KassaActivity через KassaDialogContract
* KassaDialogContract -------------> KassaActivity
* */

public class KassaDialog implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;
    /**
     * Both constructors overwrite all four of these, so a caller never sees the zero defaults.
     */
    private Integer ter = 0, num = 0, stl = 0, akt = 0;

    private String sum = null, stat = null, skid = null, dat = null;

    /**
     * Starts empty, so getMapDialog returns an empty list rather than null when setMapDialog was
     * never called.
     */
    private ArrayList<HashMap<String, String>> zakazList = new ArrayList<>();


    public void setMapDialog(ArrayList<HashMap<String, String>>  mapDialog) {
        // Keeps the caller's list object itself, so entries the caller adds before parcelling are
        // carried along.
        this.zakazList = mapDialog;
    }

    public Integer getTerDialog() {return ter;}

    public Integer getNumDialog() {return num;}

    public String getSumDialog() {return sum;}

    public Integer getStlDialog() {return stl;}

    public Integer getAktDialog() {return akt;}

    public String getStatDialog() {return stat;}

    public String getSkidDialog() {return skid;}

    public String getDatDialog() {return dat;}

    public ArrayList<HashMap<String, String>>  getMapDialog() {return zakazList;}


    public KassaDialog(Integer objekTer, Integer objekNum, String objekSum, Integer objekStl, Integer objekAkt, String objekStat, String objekSkid, String objekDat) {
        this.ter = objekTer;
        this.num = objekNum;
        this.sum = objekSum;
        this.stl = objekStl;
        this.akt = objekAkt;
        this.stat = objekStat;
        this.skid = objekSkid;
        this.dat = objekDat;
    }

    protected KassaDialog(Parcel in) {
        // A 0 byte marks a null Integer with no int after it, and any other byte means an int
        // follows. Fields are read in the exact order writeToParcel wrote them: ter, num, sum,
        // stl, akt, stat, skid, dat, then the list.
        if (in.readByte() == 0) {
            ter = null;
        } else {
            ter = in.readInt();
        }
        if (in.readByte() == 0) {
            num = null;
        } else {
            num = in.readInt();
        }
        sum = in.readString();
        if (in.readByte() == 0) {
            stl = null;
        } else {
            stl = in.readInt();
        }
        if (in.readByte() == 0) {
            akt = null;
        } else {
            akt = in.readInt();
        }
        stat = in.readString();
        skid = in.readString();
        dat = in.readString();
        zakazList = new ArrayList<>();
        // The list is read last because writeToParcel writes it last.
        in.readList(zakazList, HashMap.class.getClassLoader());
    }




    @Override
    public int describeContents()  {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)  {

        // Example: ter = 7 writes byte 1 and then int 7, while ter = null writes only byte 0,
        // which the Parcel constructor reads back as null.
        if (ter == null) {dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ter);
        }
        if (num == null) {dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(num);
        }
            dest.writeString(sum);
        if (stl == null) {dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stl);
        }
        if (akt == null) {dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(akt);
        }
        dest.writeString(stat);
        dest.writeString(skid);
        dest.writeString(dat);
        dest.writeList(zakazList);

    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild a KassaDialog, or an array
     * of them, from a Parcel.
     */
    public static final Parcelable.Creator<KassaDialog> CREATOR = new Creator<KassaDialog>()
    {
        @Override
        public KassaDialog createFromParcel(Parcel source)  {
            return new KassaDialog(source);
        }
        @Override
        public KassaDialog[] newArray(int size) {
            return new KassaDialog[size];
        }
    };


}
