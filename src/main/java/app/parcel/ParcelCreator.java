/*
 * Decodes SafeParcel-encoded blocks from a Parcel into thirty result types, allocates typed arrays
 * for them, and writes a GetServiceRequest in the same block format. The int given to the
 * constructor picks the branch. createFromParcel and newArray both switch on it, so values 0 to 28
 * each map to one type, and every other value, negative ones included, reaches the TokenBundle
 * branch in both. Most read branches collect field values into locals and pass them to a
 * constructor. Branches 0, 5 and 7 instead check the block, rewind to its start and let another
 * type's CREATOR parse it. writeRequest is the only writing path and does not depend on the
 * selector.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.d_2;
import com.google.android.gms.common.t_2;
import com.google.android.gms.common.u_2;
import com.google.android.gms.common.v_2;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.measurement.p0_2;

import ads.VideoOptions;

import data.PairData;
import data.ValueData;

import error.ErrorInfo;

import app.signin.ActivityResult;
import app.signin.TokenBundle;

import service.ApiResponse;
import service.BitmapLoadTarget;
import service.ConnectionConfig;
import service.ConnectionOptions;
import service.FeatureData;
import service.GetServiceRequest;
import service.ResolveResponse;
import service.ServiceConnectionInfo;

import measurement.ClientType;
import measurement.EventData;
import measurement.ExperimentConfig;
import measurement.KeyValue;
import measurement.MetricValue;
import measurement.BundleHolder;
import measurement.SessionInfo;

import app.support.KotlinIntrinsics;

import java.util.ArrayList;

/**
 * Shared creator for many parcelable types; {@code type} selects which one is read or allocated.
 */
public final class ParcelCreator implements android.os.Parcelable.Creator {
    
    /**
     * Set once in the constructor and read by both createFromParcel and newArray. The framework
     * uses one creator both for elements and for the array that holds them
     * (Parcel.createTypedArray calls newArray, then createFromParcel per element), so the two
     * switches must keep the same value-to-type mapping.
     */
    public final int type;
    
    /**
     * Stores the selector with no range check. A value outside 0 to 28 is not rejected; it quietly
     * selects the TokenBundle branch in both methods.
     */
    public ParcelCreator(int type) {
        this.type=type;
    }
    
    /** Writes the fields of a service request into {@code parcel} as one object block. */
    public static void writeRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        // The value returned by beginObjectHeader must reach finishObjectHeader unchanged, so
        // every field write has to stay between these two calls. The object header id is 20293.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 3 are strings written with false as the last argument. With false,
        // SafeParcelWriter writes no header for a null value, so a reader finds the field absent
        // and keeps its own default instead of seeing an explicit null.
        SafeParcelWriter.writeString(parcel, 1, getServiceRequest.t, false);
        SafeParcelWriter.writeString(parcel, 2, getServiceRequest.u, false);
        SafeParcelWriter.writeString(parcel, 3, getServiceRequest.v, false);
        // writeInt and writeLong take no null flag, so ids 4 and 5 are written on every call, even
        // when they hold zero.
        SafeParcelWriter.writeInt(parcel, 4, getServiceRequest.w);
        SafeParcelWriter.writeLong(parcel, 5, getServiceRequest.x);
        // Nested parcelables receive the caller's flags, so the nested object's own writeToParcel
        // sees the same write flags as this call. With false as the last argument, a null value
        // leaves id 6 out of the block.
        SafeParcelWriter.writeParcelable(parcel, 6, getServiceRequest.y, flags, false);
        // A null byte array with false is also left out, which is different from a present array
        // of length zero.
        SafeParcelWriter.writeByteArray(parcel, 7, getServiceRequest.z, false);
        // Id 8 is the only field written through KotlinIntrinsics.writeParcelableArray rather than
        // SafeParcelWriter, and it gets the same flags. No id 9 is written, so the ids written go
        // straight from 8 to 10.
        KotlinIntrinsics.writeParcelableArray(parcel, 8, getServiceRequest.A, flags);
        // Ids 10 and 11 follow the same rule as id 6: flags are passed on, and a null value writes
        // nothing.
        SafeParcelWriter.writeParcelable(parcel, 10, getServiceRequest.B, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, getServiceRequest.C, flags, false);
        // Booleans at ids 12 and 14 are always written, with the string at id 13 between them, so
        // the field order in the block follows the id order of these calls.
        SafeParcelWriter.writeBoolean(parcel, 12, getServiceRequest.D);
        SafeParcelWriter.writeString(parcel, 13, getServiceRequest.E, false);
        SafeParcelWriter.writeBoolean(parcel, 14, getServiceRequest.F);
        // Id 15 is the last field. Any new field must be written before finishObjectHeader, or it
        // falls outside the block's recorded length.
        SafeParcelWriter.writeInt(parcel, 15, getServiceRequest.G);
        // finishObjectHeader goes back to headerStart and fills in the block length. After this
        // call, the bytes from headerStart form one block whose end validateObjectHeader can
        // compute on the reading side.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
    
    /**
     * Every case follows the same pattern. It takes an end position from
     * SafeParcelReader.validateObjectHeader, then reads an int header per field until dataPosition
     * reaches that end. The low 16 bits of the header choose the field. Fields that never appear
     * keep the defaults set before the loop. If end is not past the current position, the loop
     * body never runs and only those defaults are used.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The branch depends only on the creator's own selector and never on anything read from
        // the parcel, so the caller must choose a creator that matches how the block was written.
        int type=this.type;
        switch (type) {
            case 0: {
                // The position is kept before the object header is consumed, so that the block can
                // be handed over intact, header included, after the checking pass below.
                int start = parcel.dataPosition();
                // validateObjectHeader reads the block header and its size and returns the
                // position just past the block's data. It throws if the header is not an object
                // header or if the computed end runs past the parcel's data.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag8 = false;
                int int11 = 0;
                int int12 = 0;
                boolean flag29 = false;
                OverlayLaunchInfo launchInfo = null;
                IBinder binder3 = null;
                IBinder binder4 = null;
                IBinder binder5 = null;
                IBinder binder6 = null;
                String text7 = null;
                String text9 = null;
                IBinder binder10 = null;
                String text13 = null;
                qs adInfo = null;
                String text16 = null;
                VideoOptions videoOptions = null;
                IBinder binder18 = null;
                String text19 = null;
                String text24 = null;
                String text25 = null;
                IBinder binder26 = null;
                IBinder binder27 = null;
                IBinder binder28 = null;
                // Every header in the block is visited once, in the order written. A header read
                // never moves backward, so each pass through the loop advances toward end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast keeps the unsigned low 16 bits. For example, a header of 0x00040008
                    // gives id 8, and readBoolean then uses the high half of that header to size
                    // the field.
                    switch ((char) header) {
                        case 2:
                            // Ids 2, 14 and 17 are nested objects read with p0_2.j and the nested
                            // type's CREATOR, and the returned Object is cast to that type.
                            launchInfo = (OverlayLaunchInfo) p0_2.j(parcel, header, OverlayLaunchInfo.CREATOR);
                            break;
                        case 3:
                            // Ids 3 to 6, 10, 18 and 26 to 28 are IBinder fields read by
                            // SafeParcelReader.readIBinder. Each is kept in its own local, indexed
                            // by id.
                            binder3 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            binder4 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 5:
                            binder5 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            binder6 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 7:
                            text7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            flag8 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            text9 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            binder10 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 11:
                            int11 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            int12 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 13:
                            text13 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            adInfo = (qs) p0_2.j(parcel, header, qs.CREATOR);
                            break;
                        // There is no case for id 15, so a field with that id reaches the default
                        // branch and is skipped.
                        case 16:
                            text16 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 17:
                            videoOptions = (VideoOptions) p0_2.j(parcel, header, VideoOptions.CREATOR);
                            break;
                        case 18:
                            binder18 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 19:
                            text19 = SafeParcelReader.createString(parcel, header);
                            break;
                        // Ids 20 to 23 have no case either. The string fields resume at id 24 and
                        // are followed by binders 26 to 28.
                        case 24:
                            text24 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            text25 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 26:
                            binder26 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 27:
                            binder27 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 28:
                            binder28 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 29:
                            flag29 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        // Skipping by the header's size keeps the loop aligned even when a block
                        // carries ids this branch does not know. It lets a newer writer add fields
                        // without breaking this reader.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // ensureAtEnd runs before the rewind. It throws if the loop stopped anywhere other
                // than end, for example when the last field's size ran past end, so
                // AdOverlayInfoParcel.CREATOR is only reached for a block that walked cleanly.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Rewinding to start, before the object header, lets AdOverlayInfoParcel.CREATOR
                // parse the whole block on its own. The locals filled above are not passed to it,
                // so the returned object comes only from that second read.
                parcel.setDataPosition(start);
                // The parcel position on return is wherever AdOverlayInfoParcel.CREATOR's read
                // leaves it, not the end value computed by this branch.
                return AdOverlayInfoParcel.CREATOR.createFromParcel(parcel);
            }
            case 1: {
                // No start position is kept here. This branch builds its result directly, so the
                // block is read only once.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text1 = null;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The chain tests id 1 and then treats every id other than 2 as unknown, so
                    // the final else is the id 2 path. If an id appears twice, it is read twice
                    // and the later value replaces the earlier one.
                    if (fieldId == 1) {
                        text1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        int2 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the int from id 2 before the string from id 1, which is
                // the reverse of the field ids. If only id 1 is present, ErrorInfo gets 0 with
                // that string.
                return new ErrorInfo(int2, text1);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Every boolean defaults to false, the int to 0, the float to 0.0f and the string
                // to null. A block missing id 5, say, gives VideoOptions a false in that position.
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag5 = false;
                boolean flag8 = false;
                int int7 = 0;
                boolean flag9 = false;
                boolean flag10 = false;
                String text4 = null;
                float float6 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            flag2 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            flag3 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            text4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            flag5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            // Id 6 is the only field in this branch not read through
                            // SafeParcelReader. p0_2.n0 is called with the header and 4, and the
                            // float is then taken straight from the parcel with readFloat.
                            p0_2.n0(parcel, header, 4);
                            float6 = parcel.readFloat();
                            break;
                        case 7:
                            int7 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            flag8 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            flag9 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flag10 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow ids 2 to 10 in order, so a new field belongs at the
                // constructor position that matches its id.
                return new VideoOptions(flag2, flag3, text4, flag5, float6, int7, flag8, flag9, flag10);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text1 = null;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Both fields are strings read by createString. A block holding only id 2
                        // gives PairData a null first argument and the id 2 string second.
                        text1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text2 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments are passed in id order, 1 then 2.
                return new PairData(text1, text2);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text1 = null;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Same shape as branch 1: id 1 is a string and id 2 an int. Only the type
                        // built at the end differs.
                        text1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        int2 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // As with ErrorInfo, the int from id 2 comes before the string from id 1.
                return new ValueData(int2, text1);
            }
            case 5: {
                // As in branch 0, the start is kept so that GoogleSignInAccount.CREATOR can later
                // read the block from its header.
                int start = parcel.dataPosition();
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                Uri uri6 = null;
                String text7 = null;
                String text9 = null;
                // A raw ArrayList stays null unless id 10 carries a non-empty field.
                ArrayList scopes10 = null;
                String text11 = null;
                String text12 = null;
                long long8 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            int1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            text3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            text4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            text5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            // The Uri is decoded by Uri.CREATOR through createParcelable, which
                            // returns null for a zero-size field.
                            uri6 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            text7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            long8 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            text9 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10: {
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            // readSize uses the size in the header's high half, or reads it from
                            // the next int when the header marks an extended size. Either way,
                            // dataPosition then points at the first byte of the field's data.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // A zero size means no list data follows the header. The list stays
                            // null, and nothing needs skipping because the position is already at
                            // the next header.
                            if (size == 0) {
                                scopes10 = null;
                                break;
                            }
                            // createTypedArrayList reads a count and then that many elements
                            // through Scope.CREATOR.
                            scopes10 = parcel.createTypedArrayList(creator);
                            // Jumping to dataPosition + size puts the parcel just past this field
                            // no matter how much createTypedArrayList used. For a field of size 40
                            // whose data starts at 200, the next header is read at 240.
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 11:
                            text11 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            text12 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Same order as branch 0: the walk must reach exactly end before the rewind.
                // Otherwise GoogleSignInAccount.CREATOR is not called and the exception from
                // ensureAtEnd propagates.
                SafeParcelReader.ensureAtEnd(parcel, end);
                parcel.setDataPosition(start);
                // The returned account is built only by GoogleSignInAccount.CREATOR from the
                // rewound block. None of the locals above flow into it.
                return GoogleSignInAccount.CREATOR.createFromParcel(parcel);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text2 = null;
                int int1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 is consumed here so the loop moves past it, but its value is not
                        // passed on below.
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text2 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Only the id 2 string reaches the Scope constructor. A block without id 2 gives a
                // Scope built from null.
                return new Scope(text2);
            }
            case 7: {
                // The start is kept for the rewind before Status.CREATOR, the third branch that
                // rereads its block.
                int start = parcel.dataPosition();
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text2 = null;
                PendingIntent pendingIntent3 = null;
                ConnectionResult result4 = null;
                int int1 = 0;
                // Defaults to 0 when no id 1000 field appears.
                int int1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        text2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        // Nested framework types are decoded by their own CREATOR through
                        // createParcelable: PendingIntent here and ConnectionResult for id 4.
                        pendingIntent3 = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        // Id 1000 is checked only after 1 to 4 have failed to match. Any other
                        // unmatched id goes to SafeParcelReader.skipUnknownField.
                        if (fieldId != 1000) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            int1000 = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        result4 = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    }
                }
                // Runs before the rewind, so a malformed block throws here rather than inside
                // Status.CREATOR.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Status has no public constructor taking the connection result, so the block is
                // read again by Status's own creator, which keeps fields 1 to 4. It holds no field
                // 1000, so that int is read above and not kept.
                parcel.setDataPosition(start);
                return Status.CREATOR.createFromParcel(parcel);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                ArrayList features2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The list uses the same size-then-jump pattern as id 10 in branch 5, with
                        // FeatureData.CREATOR reading each element.
                        Parcelable.Creator<FeatureData> creator = FeatureData.CREATOR;
                        int size = SafeParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            // A zero-size field leaves the list null, so ResolveResponse sees null
                            // both when id 2 is absent and when it is present but empty.
                            features2 = null;
                        } else {
                            features2 = parcel.createTypedArrayList(creator);
                            // The jump uses the recorded size, so trailing bytes inside the field
                            // that the list reader did not use are stepped over.
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The int from id 1 and the list from id 2 go to the constructor in id order.
                return new ResolveResponse(int1, features2);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Unlike every other int in this branch, int9 starts at -1. FeatureData receives
                // -1 rather than 0 when id 9 is missing.
                int int9 = -1;
                String text6 = null;
                String text7 = null;
                int int1 = 0;
                int int2 = 0;
                int int3 = 0;
                int int8 = 0;
                // The long fields 4 and 5 default to 0, as do ints 1 to 3 and 8, and strings 6 and
                // 7 default to null.
                long long4 = 0;
                long long5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            int1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            int2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            int3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            long4 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            long5 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            text6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            text7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            int8 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            int9 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The nine arguments follow ids 1 to 9 in order.
                return new FeatureData(int1, int2, int3, long4, long5, text6, text7, int8, int9);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                Account account2 = null;
                int int3 = 0;
                GoogleSignInAccount signInAccount4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // The Account at id 2 is decoded by Account.CREATOR and is null when
                        // absent or zero-size.
                        account2 = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    } else if (fieldId == 3) {
                        int3 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 4 is decoded by GoogleSignInAccount.CREATOR directly, not by branch 5
                        // of this class, so that branch's checking pass does not run for this
                        // nested value.
                        signInAccount4 = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments are in id order 1 to 4.
                return new BitmapLoadTarget(int1, account2, int3, signInAccount4);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                boolean flag4 = false;
                boolean flag5 = false;
                IBinder binder2 = null;
                ConnectionResult result3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // Id 2 is a binder read by readIBinder and stays null when absent.
                        binder2 = SafeParcelReader.readIBinder(parcel, header);
                    } else if (fieldId == 3) {
                        // The nested ConnectionResult at id 3 uses the framework
                        // ConnectionResult.CREATOR rather than branch 16 of this class.
                        result3 = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId == 4) {
                        flag4 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag5 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The five arguments follow ids 1 to 5. flag4 and flag5 default to false when
                // absent.
                return new ServiceConnectionInfo(int1, binder2, result3, flag4, flag5);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                boolean flag2 = false;
                boolean flag3 = false;
                int int4 = 0;
                int int5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // All five fields are primitives, so every argument has a defined default
                        // of 0 or false.
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        flag2 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        flag3 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 4) {
                        int4 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        int5 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments are in id order 1 to 5. ConnectionConfig is also the type read as a
                // nested field in branch 14.
                return new ConnectionConfig(int1, flag2, flag3, int4, int5);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int3 = 0;
                d_2[] features2 = null;
                ConnectionOptions options4 = null;
                Bundle bundle1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // createBundle reads the Bundle at id 1, and the Bundle stays null when id
                        // 1 is absent.
                        bundle1 = SafeParcelReader.createBundle(parcel, header);
                    } else if (fieldId == 2) {
                        // createTypedArray reads a typed array with d_2.CREATOR for id 2.
                        features2 = SafeParcelReader.createTypedArray(parcel, header, d_2.CREATOR);
                    } else if (fieldId == 3) {
                        int3 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 4 is read through p0_2.j with ConnectionOptions.CREATOR and cast.
                        // ConnectionOptions is the type built by branch 14.
                        options4 = (ConnectionOptions) p0_2.j(parcel, header, ConnectionOptions.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the bundle, the array, the int and the options, following
                // ids 1 to 4.
                return new ApiResponse(bundle1, features2, int3, options4);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ConnectionConfig config1 = null;
                int[] ints4 = null;
                int int5 = 0;
                int[] ints6 = null;
                boolean flag2 = false;
                boolean flag3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 is read through p0_2.j with ConnectionConfig.CREATOR and cast
                            // to the type built by branch 12.
                            config1 = (ConnectionConfig) p0_2.j(parcel, header, ConnectionConfig.CREATOR);
                            break;
                        case 2:
                            flag2 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            flag3 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4: {
                            // Int arrays use the same size-then-jump pattern as the lists in
                            // branches 5 and 8, with parcel.createIntArray reading the length and
                            // the elements.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                // Size 0 yields null, not an empty array, so ConnectionOptions
                                // sees null both when id 4 is absent and when it is present with
                                // no data.
                                ints4 = null;
                                break;
                            }
                            ints4 = parcel.createIntArray();
                            // Moving to dataPosition + size keeps the loop aligned even if the
                            // declared size is larger than what createIntArray read.
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 5:
                            int5 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6: {
                            int size = SafeParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                ints6 = null;
                                break;
                            }
                            // Id 6 repeats the id 4 steps and has its own null-on-zero rule.
                            ints6 = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 to 6.
                return new ConnectionOptions(config1, flag2, flag3, ints4, int5, ints6);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Unlike the other branches, id 6 defaults to the array GetServiceRequest.H rather
                // than null, so an absent field still passes that array to the constructor.
                Scope[] scopes6 = GetServiceRequest.H;
                // The Bundle starts as a fresh empty Bundle, so an absent id 7 never gives the
                // request a null bundle. A present id 7 replaces it with what createBundle
                // returns.
                Bundle bundle7 = new Bundle();
                // Ids 10 and 11 both start as the same array object, GetServiceRequest.I. When
                // both fields are absent, the constructor receives one shared array in two places.
                d_2[] features10 = GetServiceRequest.I;
                d_2[] features11 = features10;
                String text4 = null;
                IBinder binder5 = null;
                Account account8 = null;
                String text15 = null;
                boolean flag12 = false;
                boolean flag14 = false;
                int int1 = 0;
                int int2 = 0;
                int int3 = 0;
                int int13 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Ids 1 to 3 are ints here, read by readInt.
                            int1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            int2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            int3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            text4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            binder5 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            // createTypedArray replaces the H default only when id 6 is present,
                            // and the result can differ from H.
                            scopes6 = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle7 = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 8:
                            account8 = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        // There is no case for id 9, so a field with that id is skipped through
                        // the default branch.
                        case 10:
                            features10 = SafeParcelReader.createTypedArray(parcel, header, d_2.CREATOR);
                            break;
                        case 11:
                            // Id 11 is read with the same CREATOR as id 10 but into a separate
                            // local, so the two arrays stay independent once either is present.
                            features11 = SafeParcelReader.createTypedArray(parcel, header, d_2.CREATOR);
                            break;
                        case 12:
                            flag12 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            int13 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            flag14 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            text15 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The fourteen arguments follow ids 1 to 15 with id 9 left out.
                return new GetServiceRequest(int1, int2, int3, text4, binder5, scopes6, bundle7, account8, features10, features11, flag12, int13, flag14, text15);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                String text4 = null;
                int int2 = 0;
                PendingIntent pendingIntent3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 is consumed here, but its value is not passed to the constructor
                        // below.
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        int2 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent3 = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text4 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // ConnectionResult is built from ids 2, 3 and 4. The PendingIntent is null when id
                // 3 is absent.
                return new ConnectionResult(int2, pendingIntent3, text4);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text1 = null;
                int int2 = 0;
                // long3 starts at -1, so d_2 receives -1 when id 3 is missing.
                long long3 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        text1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        int2 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        long3 = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments go in field order 2, 3, 1.
                return new d_2(int2, long3, text1);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text1 = null;
                IBinder binder4 = null;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag5 = false;
                boolean flag6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 is a string, ids 2, 3, 5 and 6 are booleans, and id 4 is a
                            // binder.
                            text1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            flag2 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            flag3 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            binder4 = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 5:
                            flag5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            flag6 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The six arguments follow ids 1 to 6 in order.
                return new t_2(text1, flag2, flag3, binder4, flag5, flag6);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag1 = false;
                int int4 = 0;
                String text2 = null;
                int int3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 is a boolean here, unlike most branches, where id 1 holds an int or
                        // a string.
                        flag1 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 2) {
                        text2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        int3 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        int4 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments go in field order 3, 4, 2, 1, not id order, so a new field must be
                // placed by constructor position rather than by id.
                return new u_2(int3, int4, text2, flag1);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text1 = null;
                boolean flag3 = false;
                IBinder binder2 = null;
                boolean flag4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 is a string, id 2 a binder, and ids 3 and 4 booleans.
                        text1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        binder2 = SafeParcelReader.readIBinder(parcel, header);
                    } else if (fieldId == 3) {
                        flag3 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag4 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 to 4.
                return new v_2(text1, binder2, flag3, flag4);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag6 = false;
                long long5 = 0;
                long long9 = 0;
                long long11 = 0;
                String text2 = null;
                String text3 = null;
                MetricValue metric4 = null;
                String text7 = null;
                EventData event8 = null;
                EventData event10 = null;
                EventData event12 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // The ids start at 2. Id 1 and any id above 12 fall to skipUnknownField.
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            text3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            // Id 4 is read through p0_2.j with MetricValue.CREATOR, the type built
                            // by branch 26.
                            metric4 = (MetricValue) p0_2.j(parcel, header, MetricValue.CREATOR);
                            break;
                        case 5:
                            long5 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            flag6 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            text7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            // Ids 8, 10 and 12 each hold an EventData, the type built by branch
                            // 24. Each is read into its own local and is null when absent.
                            event8 = (EventData) p0_2.j(parcel, header, EventData.CREATOR);
                            break;
                        case 9:
                            // The longs at ids 5, 9 and 11 sit between the nested fields and
                            // default to 0.
                            long9 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 10:
                            event10 = (EventData) p0_2.j(parcel, header, EventData.CREATOR);
                            break;
                        case 11:
                            long11 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            event12 = (EventData) p0_2.j(parcel, header, EventData.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The eleven arguments follow ids 2 to 12 in order.
                return new SessionInfo(text2, text3, metric4, long5, flag6, text7, event8, long9, event10, long11, event12);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read. Every other id goes to SafeParcelReader.skipUnknownField.
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle1 = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // BundleHolder receives null when id 1 is absent or has zero size.
                return new BundleHolder(bundle1);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read here, and id 1 is skipped. Absent or empty, the result is
                    // a ClientType built from null.
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle2 = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // ClientType is also read as a nested field by branch 24.
                return new ClientType(bundle2);
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text2 = null;
                ClientType clientType3 = null;
                String text4 = null;
                long long5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        text2 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        // Id 3 is read through p0_2.j with ClientType.CREATOR and cast to the type
                        // built by branch 23.
                        clientType3 = (ClientType) p0_2.j(parcel, header, ClientType.CREATOR);
                    } else if (fieldId == 4) {
                        text4 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 5) {
                        // Id 1 has no case, so it goes to skipUnknownField along with any other
                        // unmatched id.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        long5 = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow ids 2 to 5.
                return new EventData(text2, clientType3, text4, long5);
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int3 = 0;
                long long2 = 0;
                String text1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 is a string, id 2 a long and id 3 an int. All three default to null
                        // or 0.
                        text1 = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        long2 = SafeParcelReader.readLong(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        int3 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments go in field order 3, 2, 1, the reverse of the ids.
                return new KeyValue(int3, long2, text1);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                long long3 = 0;
                String text2 = null;
                // Ids 4, 5 and 8 are boxed, so null can mark a value that is absent. The
                // primitives at ids 1 and 3 cannot and default to 0.
                Long long4 = null;
                Float float5 = null;
                String text6 = null;
                String text7 = null;
                Double double8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            int1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            long3 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4: {
                            // readSize gives the data length for id 4, and that length decides
                            // whether a value is present.
                            int size = SafeParcelReader.readSize(parcel, header);
                            // A zero size gives null, the same as a missing field. Any nonzero
                            // size leads to one raw read below.
                            if (size == 0) {
                                long4 = null;
                                break;
                            }
                            // p0_2.e0 receives the size and 8 before the value is read with
                            // parcel.readLong. The long does not go through
                            // SafeParcelReader.readLong, and the result is autoboxed.
                            p0_2.e0(parcel, size, 8);
                            long4 = parcel.readLong();
                            break;
                        }
                        case 5: {
                            // Id 5 follows the same steps as id 4, with p0_2.e0 given 4 and the
                            // value read by readFloat.
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                float5 = null;
                                break;
                            }
                            p0_2.e0(parcel, size, 4);
                            float5 = parcel.readFloat();
                            break;
                        }
                        case 6:
                            text6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            text7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8: {
                            // Id 8 mirrors id 4: p0_2.e0 is given the size and 8, then readDouble
                            // reads the value.
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                double8 = null;
                                break;
                            }
                            p0_2.e0(parcel, size, 8);
                            double8 = parcel.readDouble();
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The eight arguments follow ids 1 to 8, with the three boxed values null where
                // absent.
                return new MetricValue(int1, text2, long3, long4, float5, text6, text7, double8);
            }
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Ids 25, 26 and 31 default to empty strings, not null. Every other string in this
                // branch defaults to null.
                String text25 = "";
                String text26 = "";
                String text31 = "";
                long long6 = 0;
                long long7 = 0;
                long long13 = 0;
                long long14 = 0;
                long long22 = 0;
                long long29 = 0;
                long long34 = 0;
                // Id 11 defaults to -2147483648 rather than 0, so ExperimentConfig receives that
                // value when the field is absent.
                long long11 = -2147483648L;
                // Ids 9 and 16 default to true. These two are the only booleans here that start
                // true; ids 10, 18 and 28 start false.
                boolean flag9 = true;
                boolean flag16 = true;
                boolean flag10 = false;
                int int15 = 0;
                boolean flag18 = false;
                boolean flag28 = false;
                int int32 = 0;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                String text8 = null;
                String text12 = null;
                String text19 = null;
                // Id 21 is a nullable Boolean, so a missing field is not the same as false.
                Boolean flag21 = null;
                ArrayList list23 = null;
                String text24 = null;
                String text27 = null;
                // Id 30 defaults to 100 rather than 0.
                int int30 = 100;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // No case exists for ids 1, 17, 20 or 33, so fields with those ids are skipped
                    // through the default branch.
                    switch ((char) header) {
                        case 2:
                            text2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            text3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            text4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            text5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            long6 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            long7 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 8:
                            text8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            flag9 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flag10 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            long11 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            text12 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 13:
                            long13 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 14:
                            long14 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 15:
                            int15 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            flag16 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            flag18 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            text19 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 21: {
                            // Id 21 uses the boxed pattern from branch 26. A zero size leaves the
                            // Boolean null.
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                flag21 = null;
                                break;
                            }
                            // p0_2.e0 is given the size and 4 before the raw int read.
                            p0_2.e0(parcel, size, 4);
                            // A nonzero int becomes true and zero becomes false. For example, a
                            // stored 1 gives Boolean.TRUE and a stored 0 gives Boolean.FALSE.
                            flag21 = parcel.readInt() != 0;
                            break;
                        }
                        case 22:
                            long22 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 23:
                            // createStringList reads the string list at id 23, which is null when
                            // absent.
                            list23 = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 24:
                            text24 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            // A present id 25, 26 or 31 replaces the empty-string default with
                            // whatever createString returns.
                            text25 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 26:
                            text26 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 27:
                            text27 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 28:
                            flag28 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 29:
                            long29 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 30:
                            int30 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            text31 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 32:
                            int32 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 34:
                            long34 = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The thirty arguments follow id order with gaps at 1, 17, 20 and 33. A new field
                // must go at the matching constructor position, because every argument is
                // positional.
                return new ExperimentConfig(text2, text3, text4, text5, long6, long7, text8, flag9, flag10, long11, text12, long13, long14, int15, flag16, flag18, text19, flag21, long22, list23, text24, text25, text26, text27, flag28, long29, int30, text31, int32, long34);
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent3 = null;
                int int1 = 0;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Ids 1 and 2 are ints that default to 0.
                        int1 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        int2 = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The Intent at id 3 is decoded by Intent.CREATOR and is null when absent.
                        intent3 = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 to 3.
                return new ActivityResult(int1, int2, intent3);
            }
            default: {
                // Any selector outside 0 to 28, negative values included, reaches this branch.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text2 = null;
                ArrayList<String> list1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 holds a string list and id 2 a string.
                        list1 = SafeParcelReader.createStringList(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text2 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the string from id 2 before the list from id 1, the
                // reverse of the ids.
                return new TokenBundle(text2, list1);
            }
        }
    }
    
    /**
     * Each branch returns an array of the exact element type of the matching createFromParcel
     * branch, so a caller that casts the Object[] to that type's array does not fail.
     */
    @Override
    public final Object[] newArray(int size) {
        // The size is passed straight to the array allocation. The framework supplies it from a
        // stored count, and a negative size throws NegativeArraySizeException.
        switch (this.type) {
            case 0:
                // Case 0 allocates AdOverlayInfoParcel, the type that branch 0 of createFromParcel
                // returns through its delegated read.
                return new AdOverlayInfoParcel[size];
            case 1:
                return new ErrorInfo[size];
            case 2:
                return new VideoOptions[size];
            case 3:
                return new PairData[size];
            case 4:
                return new ValueData[size];
            case 5:
                // Case 5 allocates GoogleSignInAccount, matching the delegated read in branch 5.
                return new GoogleSignInAccount[size];
            case 6:
                return new Scope[size];
            case 7:
                // Case 7 allocates Status, matching the rewind to Status.CREATOR in branch 7.
                return new Status[size];
            case 8:
                return new ResolveResponse[size];
            case 9:
                return new FeatureData[size];
            case 10:
                return new BitmapLoadTarget[size];
            case 11:
                return new ServiceConnectionInfo[size];
            case 12:
                return new ConnectionConfig[size];
            case 13:
                return new ApiResponse[size];
            case 14:
                return new ConnectionOptions[size];
            case 15:
                return new GetServiceRequest[size];
            case 16:
                return new ConnectionResult[size];
            case 17:
                // Cases 17 to 20 allocate the arrays for the four types built directly by those
                // branches of createFromParcel.
                return new d_2[size];
            case 18:
                return new t_2[size];
            case 19:
                return new u_2[size];
            case 20:
                return new v_2[size];
            case 21:
                return new SessionInfo[size];
            case 22:
                return new BundleHolder[size];
            case 23:
                return new ClientType[size];
            case 24:
                return new EventData[size];
            case 25:
                return new KeyValue[size];
            case 26:
                return new MetricValue[size];
            case 27:
                // Case 27 allocates the ExperimentConfig array for the thirty-field branch.
                return new ExperimentConfig[size];
            case 28:
                return new ActivityResult[size];
            default:
                // The default matches the TokenBundle branch of createFromParcel, so an
                // out-of-range selector stays consistent between the two methods.
                return new TokenBundle[size];
        }
    }
}
