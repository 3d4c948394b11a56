/*
 * Recreates many Parcelable types from a Parcel. Each creator instance serves one type, chosen by
 * the int given to its constructor, and LoginActivityHandler.CREATOR uses kind 0. Kinds 0 to 14
 * pass the whole Parcel to the type's own Parcel constructor. Kinds 15 to 28 and the fallback read
 * a SafeParcel layout in place: they take the object header's end position, loop over tagged
 * fields by field id, skip ids they don't know, check that reading ended at the end position, and
 * then call the target constructor. newArray uses the same numbering, so each array matches the
 * objects that createFromParcel returns.
 */
package app.login.parcel;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import app.parcel.EventParcel;
import appinfo.AppInfo;
import slides.SlideItem;
import slides.SlideMedia;
import slides.SlideConfig;
import slides.SlideEntry;
import slides.SlideIndex;
import slides.SlideLayout;
import slides.SlideOptions;
import slides.SlideRecord;
import slides.SlideSetting;
import slides.SlideTiming;
import slides.SlideshowData;
import slides.SlideshowViewHolder;
import channel.ChannelData;
import channel.ChannelEvent;
import channel.ChannelInfo;
import channel.ChannelMessage;
import channel.ChannelState;
import channel.ChannelUpdate;
import auth.AuthCredential;
import auth.AuthResult;
import widget.FabSavedState;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, this selects the target type in both createFromParcel and newArray.
     * The two switches must keep the same numbering, or a creator would build arrays of a
     * different type than the objects it returns. Any value outside 0 to 28, negatives included,
     * reaches the default branch in both switches and yields EventParcel.
     */
    public final int kind;

    /**
     * Takes any int without checking it; an unlisted value quietly selects the EventParcel
     * fallback.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * The parcel must be positioned at the start of the object's data. Each call reads forward
     * from there and returns a new instance, leaving the position after that object's data.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads the tagged fields of one type up to the end of its header.
        switch (this.kind) {
            // Kinds 0 to 14 hand over the parcel unread. The target constructor consumes its own
            // data, so where the read position ends up depends on that constructor.
            case 0:
                return new LoginActivityHandler(parcel);
            case 1:
                return new LoginStatusHandler(parcel);
            case 2:
                return new LogRequestData(parcel);
            case 3:
                return new LoginUtils(parcel);
            case 4:
                return new ClientInfoImpl(parcel);
            case 5:
                return new ClientInfoCache(parcel);
            case 6:
                return new SessionData(parcel);
            case 7:
                return new AppInfo(parcel);
            case 8:
                return new ChannelInfo(parcel);
            case 9:
                return new ChannelData(parcel);
            case 10:
                return new ChannelUpdate(parcel);
            case 11:
                return new ChannelState(parcel);
            case 12:
                return new ChannelEvent(parcel);
            case 13:
                return new ChannelMessage(parcel);
            case 14:
                return new FabSavedState(parcel);
            case 15: {
                // validateObjectHeader reads the object header and returns the absolute data
                // position where this object ends. The loop below stops there, so fields of the
                // next object in the parcel are never taken as this one's.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    // Each field starts with a header int, and the char cast keeps its low 16 bits
                    // as the field id. For example, 0x00040001 casts to 1 and is read as the flag.
                    // The full header is passed back to the reader so it can find that field's
                    // length.
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, readInt);
                    } else if (c != 2) {
                        // Ids this code doesn't handle are skipped by their length, so fields
                        // added by a newer writer don't break reading. Ids that never appear leave
                        // their defaults of false and null.
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, readInt);
                    }
                }
                // Checks that the position landed exactly on end. A field that runs past the
                // declared object length fails here instead of being read into the following data.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthResult(flag, binder);
            }
            // Same pattern with two binders. Id 2 fills firstBinder and id 3 fills secondBinder,
            // and the constructor takes them in id order after the flag. If an id is repeated, the
            // later value overwrites the earlier one.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                IBinder secondBinder = null;
                IBinder firstBinder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, readInt);
                    } else if (c == 2) {
                        firstBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    } else if (c != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        secondBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthCredential(flag, firstBinder, secondBinder);
            }
            // Two strings, from id 1 and id 2, passed in that order. A missing id leaves its
            // string null.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        firstText = SafeParcelReader.createString(parcel, readInt);
                    } else if (c != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        secondText = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideshowViewHolder(firstText, secondText);
            }
            // Reads only id 2. Id 1 and every other id are skipped, so if the writer omits id 2,
            // value stays 0.
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        value = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideTiming(value);
            }
            // The constructor order differs from the id order: the ints from ids 1 and 2 come
            // first and the string from id 3 comes last. Changing either side without the other
            // would put values into the wrong parameters.
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstValue = 0;
                String text = null;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        firstValue = SafeParcelReader.readInt(parcel, readInt);
                    } else if (c == 2) {
                        secondValue = SafeParcelReader.readInt(parcel, readInt);
                    } else if (c != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        text = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideMedia(firstValue, secondValue, text);
            }
            // Id 4 is decoded through SlideConfig.CREATOR, so a config can hold another config,
            // and how deep that goes is limited only by the data. The binder from id 5 is the last
            // constructor argument.
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number = 0;
                String firstText = null;
                String secondText = null;
                SlideConfig nested = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        number = SafeParcelReader.readInt(parcel, readInt);
                    } else if (c == 2) {
                        firstText = SafeParcelReader.createString(parcel, readInt);
                    } else if (c == 3) {
                        secondText = SafeParcelReader.createString(parcel, readInt);
                    } else if (c == 4) {
                        nested = SafeParcelReader.createParcelable(parcel, readInt, SlideConfig.CREATOR);
                    } else if (c != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideConfig(number, firstText, secondText, nested, binder);
            }
            // Two ints, from id 1 and id 2, passed in id order. Either one stays 0 if it is
            // absent.
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstValue = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        firstValue = SafeParcelReader.readInt(parcel, readInt);
                    } else if (c != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        secondValue = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideIndex(firstValue, secondValue);
            }
            // Only id 15 is read. Every other id, including low ones such as 1 or 2, is skipped,
            // and the text stays null without id 15.
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 15) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        text = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideLayout(text);
            }
            // Ids 2, 3 and 4 map in order to the three flags. Id 1 has no case and is skipped like
            // any unknown id.
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    } else if (c == 3) {
                        secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        thirdFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideOptions(firstFlag, secondFlag, thirdFlag);
            }
            // Reads up to 25 fields with ids 1 to 25, and each numeric suffix on a local gives the
            // id it comes from. The unsuffixed ones are layout (10), location (11) and viewHolder
            // (19). Every value goes to the constructor in id order, so a new id must be added to
            // this switch and to the argument list at the same position.
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int number1 = 0;
                long value2 = 0;
                Bundle bundle3 = null;
                int number4 = 0;
                ArrayList list5 = null;
                boolean flag6 = false;
                int number7 = 0;
                boolean flag8 = false;
                String text9 = null;
                SlideLayout layout = null;
                Location location = null;
                String text12 = null;
                Bundle bundle13 = null;
                Bundle bundle14 = null;
                ArrayList list15 = null;
                String text16 = null;
                String text17 = null;
                boolean flag18 = false;
                SlideshowViewHolder viewHolder = null;
                int number20 = 0;
                String text21 = null;
                ArrayList list22 = null;
                int number23 = 0;
                String text24 = null;
                int number25 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            number1 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            value2 = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 3:
                            bundle3 = SafeParcelReader.createBundle(parcel, readInt);
                            break;
                        case 4:
                            number4 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 5:
                            list5 = SafeParcelReader.createStringList(parcel, readInt);
                            break;
                        case 6:
                            flag6 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            number7 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 8:
                            flag8 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 9:
                            text9 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 10:
                            // Nested objects are decoded through their own creators. Location uses
                            // the platform's Location.CREATOR, while the layout and view holder
                            // use their types' CREATOR fields.
                            layout = SafeParcelReader.createParcelable(parcel, readInt, SlideLayout.CREATOR);
                            break;
                        case 11:
                            location = SafeParcelReader.createParcelable(parcel, readInt, Location.CREATOR);
                            break;
                        case 12:
                            text12 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 13:
                            bundle13 = SafeParcelReader.createBundle(parcel, readInt);
                            break;
                        case 14:
                            bundle14 = SafeParcelReader.createBundle(parcel, readInt);
                            break;
                        case 15:
                            list15 = SafeParcelReader.createStringList(parcel, readInt);
                            break;
                        case 16:
                            text16 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 17:
                            text17 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 18:
                            flag18 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 19:
                            viewHolder = SafeParcelReader.createParcelable(parcel, readInt, SlideshowViewHolder.CREATOR);
                            break;
                        case 20:
                            number20 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 21:
                            text21 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 22:
                            list22 = SafeParcelReader.createStringList(parcel, readInt);
                            break;
                        case 23:
                            number23 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 24:
                            text24 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 25:
                            number25 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            // Unknown ids, and id 0, are skipped, so this case's layout can gain
                            // fields without breaking older readers.
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Absent fields arrive at the constructor as 0, false or null.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideshowData(number1, value2, bundle3, number4, list5, flag6, number7, flag8, text9, layout, location, text12, bundle13, bundle14, list15, text16, text17, flag18, viewHolder, number20, text21, list22, number23, text24, number25);
            }
            // Reads ids 2 to 16, and id 1 is skipped. Locals are named after their ids and passed
            // in id order. Id 8 is a typed array decoded with SlideItem.CREATOR, so items can
            // contain arrays of further items.
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text2 = null;
                int number3 = 0;
                int number4 = 0;
                int number6 = 0;
                int number7 = 0;
                SlideItem[] items = null;
                boolean flag5 = false;
                boolean flag9 = false;
                boolean flag10 = false;
                boolean flag11 = false;
                boolean flag12 = false;
                boolean flag13 = false;
                boolean flag14 = false;
                boolean flag15 = false;
                boolean flag16 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 3:
                            number3 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 4:
                            number4 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 5:
                            flag5 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            number6 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 7:
                            number7 = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 8:
                            items = SafeParcelReader.createTypedArray(parcel, readInt, SlideItem.CREATOR);
                            break;
                        case 9:
                            flag9 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 10:
                            flag10 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 11:
                            flag11 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 12:
                            flag12 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 13:
                            flag13 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 14:
                            flag14 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 15:
                            flag15 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 16:
                            flag16 = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideItem(text2, number3, number4, flag5, number6, number7, items, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
            }
            // Ids 1 to 4 are read, but the constructor order is 1, 2, 4, 3: the long from id 4 is
            // the third argument and the string from id 3 is the last.
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long value4 = 0;
                int number1 = 0;
                String text3 = null;
                int number2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        number1 = SafeParcelReader.readInt(parcel, readInt);
                    } else if (c == 2) {
                        number2 = SafeParcelReader.readInt(parcel, readInt);
                    } else if (c == 3) {
                        text3 = SafeParcelReader.createString(parcel, readInt);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        value4 = SafeParcelReader.readLong(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideRecord(number1, number2, value4, text3);
            }
            // Ids 1 to 8 are passed in id order. The config from id 3 goes through
            // SlideConfig.CREATOR, and the bundle from id 4 is the fourth argument.
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long value2 = 0;
                String text1 = null;
                SlideConfig config = null;
                String text5 = null;
                String text6 = null;
                String text7 = null;
                String text8 = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            text1 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 2:
                            value2 = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 3:
                            config = SafeParcelReader.createParcelable(parcel, readInt, SlideConfig.CREATOR);
                            break;
                        case 4:
                            bundle = SafeParcelReader.createBundle(parcel, readInt);
                            break;
                        case 5:
                            text5 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 6:
                            text6 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 7:
                            text7 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 8:
                            text8 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideEntry(text1, value2, config, bundle, text5, text6, text7, text8);
            }
            // Same shape as kind 18: only id 2 is read, and value stays 0 if it is missing.
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        value = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SlideSetting(value);
            }
            // Handles every kind not listed above. It reads ids 2 to 11; id 1 is skipped.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                String text6 = null;
                String text7 = null;
                String text8 = null;
                Intent intent = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Each string field keeps its own id, and the Intent and binder come from ids
                    // 9 and 10.
                    switch ((char) readInt) {
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 3:
                            text3 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 4:
                            text4 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 5:
                            text5 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 6:
                            text6 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 7:
                            text7 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 8:
                            text8 = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 9:
                            intent = SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                            break;
                        case 10:
                            binder = SafeParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 11:
                            // The flag comes from id 11 but is the last constructor argument,
                            // after the binder.
                            flag = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Fields that never appeared reach the constructor as null or false.
                return new EventParcel(text2, text3, text4, text5, text6, text7, text8, intent, binder, flag);
            }
        }
    }

    /**
     * Returns an empty array of length i whose element type matches what createFromParcel builds
     * for the same kind. A negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new LoginActivityHandler[i];
            case 1:
                return new LoginStatusHandler[i];
            case 2:
                return new LogRequestData[i];
            case 3:
                return new LoginUtils[i];
            case 4:
                return new ClientInfoImpl[i];
            case 5:
                return new ClientInfoCache[i];
            case 6:
                return new SessionData[i];
            case 7:
                return new AppInfo[i];
            case 8:
                return new ChannelInfo[i];
            case 9:
                return new ChannelData[i];
            case 10:
                return new ChannelUpdate[i];
            case 11:
                return new ChannelState[i];
            case 12:
                return new ChannelEvent[i];
            case 13:
                return new ChannelMessage[i];
            case 14:
                return new FabSavedState[i];
            case 15:
                return new AuthResult[i];
            case 16:
                return new AuthCredential[i];
            case 17:
                return new SlideshowViewHolder[i];
            case 18:
                return new SlideTiming[i];
            case 19:
                return new SlideMedia[i];
            case 20:
                return new SlideConfig[i];
            case 21:
                return new SlideIndex[i];
            case 22:
                return new SlideLayout[i];
            case 23:
                return new SlideOptions[i];
            case 24:
                return new SlideshowData[i];
            case 25:
                return new SlideItem[i];
            case 26:
                return new SlideRecord[i];
            case 27:
                return new SlideEntry[i];
            case 28:
                return new SlideSetting[i];
            // Matches the default branch of createFromParcel, so unlisted kinds produce
            // EventParcel arrays as well as EventParcel objects.
            default:
                return new EventParcel[i];
        }
    }
}
