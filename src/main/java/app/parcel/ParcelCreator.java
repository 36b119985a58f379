/*
 * Reads many Parcelable types out of Android Parcels and writes one of them back. Each instance
 * holds a fixed kind number chosen at construction. createFromParcel switches on that number to
 * pick a field layout and a constructor, and newArray switches on the same number to pick the
 * matching array type, so the two switches must stay in step. Every read walks a run of headers
 * whose low 16 bits name a field, stores each known field in a local, hands unknown ones to
 * o0_2.N, and builds the object once the loop ends. The static writeToParcel emits the numbered
 * field layout that kind 21 reads.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.v4_2;

import common.ActionInfo;
import common.ConfigSignal;
import common.DataItem;
import common.SessionEvent;
import common.TokenInfo;
import media.BundleData;
import media.BundleWrapper;
import media.MediaRef;
import media.TimeValue;
import media.TrackDetails;
import service.AccountRequest;
import service.ConnectionInfo;
import service.ExtraRequest;
import service.ServiceRequest;
import service.ValidationRequest;
import service.VersionInfo;

import java.util.ArrayList;

// One creator for many parcelable types; kind selects which type is read and which array is made.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects both the layout createFromParcel reads and the array type newArray returns. It is
     * final, so one instance always serves a single type. Values 0 to 28 each have their own
     * branch, and every other value, negative ones included, falls to the default branch that
     * yields BundleWrapper.
     */
    public final int kind;

    /**
     * No range check is done here: kind 29 or -1 is accepted and later handled by the default
     * branches of both switches.
     */
    public ParcelCreator(int kind) { this.kind = kind; }


    /**
     * Writes a ServiceRequest as numbered fields 1 to 8 and 10 to 15, the same ids that kind 21 of
     * createFromParcel has branches for; id 9 is neither written nor read. It is static and takes
     * the request as an argument, so no ParcelCreator instance or kind is involved.
     */
    public static void writeToParcel(service.ServiceRequest request, Parcel parcel, int flags) {
        // headerOffset is held until the very end and handed to v4_2.W, so every field write must
        // sit between this call and that one.
        int headerOffset = v4_2.N(parcel, 20293);
        v4_2.B(parcel, 1, request.versionCode);
        // Ids 1 to 3 carry the three int values; the reader in kind 21 matches them by number
        // only, so renumbering one side without the other moves values into different fields.
        v4_2.B(parcel, 2, request.serviceId);
        v4_2.B(parcel, 3, request.sessionId);
        v4_2.H(parcel, 4, request.rootPackage);
        v4_2.A(parcel, 5, request.binder);
        // The parcelable fields (scopes here, account and both item arrays below) receive the
        // caller's flags; the int, string, binder, bundle and boolean fields are written without
        // them.
        v4_2.K(parcel, 6, request.scopes, flags);
        v4_2.x(parcel, 7, request.extras);
        v4_2.G(parcel, 8, request.account, flags);
        // Id 9 is skipped between account and dataItems; keeping that gap keeps the ids aligned
        // with the reader, which has no branch for 9.
        v4_2.K(parcel, 10, request.dataItems, flags);
        v4_2.K(parcel, 11, request.otherItems, flags);
        v4_2.w(parcel, 12, request.flagD);
        v4_2.B(parcel, 13, request.intValue);
        v4_2.w(parcel, 14, request.flagF);
        v4_2.H(parcel, 15, request.accessToken);
        // Must stay the last call, after field 15, so that all fields written here lie between the
        // N call that produced headerOffset and this one.
        v4_2.W(parcel, headerOffset);
    }

    /**
     * Builds one object of the type picked by kind from src. Each branch uses the same scheme: end
     * comes from o0_2.a0, the loop reads one header int at a time while src.dataPosition() is
     * below end, stores the field its id names in a local, and after the loop o0_2.n is called
     * with end before the locals go to a constructor. Fields that never appear keep their initial
     * defaults, a field that appears twice keeps its last value, and fields may arrive in any
     * order.
     */
    @Override
    public final Object createFromParcel(Parcel src) {
        // Switches on the field, not on any local: inside the kind 9 and kind 22 branches a local
        // named kind hides it, so code added there must use this.kind to reach the selector.
        switch (kind) {
        case 0: {
            // end bounds this object's fields; the while condition compares the read position
            // against it, so the loop stops once the position reaches end.
            int end = o0_2.a0(src);
            int version = 0;
            long timestamp = 0;
            Bundle bundle1 = null;
            int cid = 0;
            ArrayList<String> formatCodes = null;
            boolean flag1 = false;
            int cacheUsage = 0;
            boolean isCellReq = false;
            String rrid = null;
            WebRequest request = null;
            Location location = null;
            String cidStr = null;
            Bundle paths = null;
            Bundle emailHash = null;
            ArrayList<String> jsonKeys = null;
            String nid = null;
            String version2 = null;
            boolean flag2 = false;
            CacheConfig cacheConfig = null;
            int fcod = 0;
            String asKey = null;
            ArrayList<String> cons = null;
            int mexd = 0;
            String packId = null;

            while (src.dataPosition() < end) {
                // header is passed whole to whichever o0_2 method reads the field, together with
                // src; only the switch below narrows it.
                int header = src.readInt();

                // The char cast keeps only the low 16 bits as an unsigned value, so for example a
                // header of 0x00080005 switches as 5. Ids up to 65535 fit, which is why kind 13
                // can use 1000.
                switch ((char) header) {
                // Ids 1 to 24 map one to one onto the 24 locals, and the RequestParams constructor
                // below takes them in that same id order.
                case 1:
                    version = o0_2.F(src, header);
                    break;
                case 2:
                    timestamp = o0_2.G(src, header);
                    break;
                case 3:
                    bundle1 = o0_2.d(src, header);
                    break;
                case 4:
                    cid = o0_2.F(src, header);
                    break;
                case 5:
                    formatCodes = o0_2.i(src, header);
                    break;
                case 6:
                    flag1 = o0_2.D(src, header);
                    break;
                case 7:
                    cacheUsage = o0_2.F(src, header);
                    break;
                case 8:
                    isCellReq = o0_2.D(src, header);
                    break;
                case 9:
                    rrid = o0_2.g(src, header);
                    break;
                case 10:
                    // A nested parcelable read with WebRequest.CREATOR and cast back; request
                    // stays null when id 10 never appears.
                    request = (WebRequest) o0_2.f(src, header,
                            WebRequest.CREATOR);
                    break;
                case 11:
                    location = (Location) o0_2.f(src, header,
                            Location.CREATOR);
                    break;
                case 12:
                    cidStr = o0_2.g(src, header);
                    break;
                case 13:
                    paths = o0_2.d(src, header);
                    break;
                case 14:
                    emailHash = o0_2.d(src, header);
                    break;
                case 15:
                    jsonKeys = o0_2.i(src, header);
                    break;
                case 16:
                    nid = o0_2.g(src, header);
                    break;
                case 17:
                    version2 = o0_2.g(src, header);
                    break;
                case 18:
                    flag2 = o0_2.D(src, header);
                    break;
                case 19:
                    cacheConfig = (CacheConfig) o0_2.f(src, header,
                            CacheConfig.CREATOR);
                    break;
                case 20:
                    fcod = o0_2.F(src, header);
                    break;
                case 21:
                    asKey = o0_2.g(src, header);
                    break;
                case 22:
                    cons = o0_2.i(src, header);
                    break;
                case 23:
                    mexd = o0_2.F(src, header);
                    break;
                case 24:
                    packId = o0_2.g(src, header);
                    break;

                // Any id outside 1 to 24 goes to o0_2.N with its header and leaves every local
                // unchanged.
                default:
                    o0_2.N(src, header);
                }
            }

            // Called once after the loop with the same end; every branch in this method does the
            // same before constructing its object.
            o0_2.n(src, end);
            // Argument order equals field-id order 1 to 24, so adding a field means adding a
            // local, a case and a constructor argument at the matching position.
            return new RequestParams(
                    version, timestamp, bundle1, cid, formatCodes, flag1,
                    cacheUsage, isCellReq, rrid, request, location, cidStr,
                    paths, emailHash, jsonKeys, nid, version2, flag2,
                    cacheConfig, fcod, asKey, cons, mexd, packId);
        }

        // SettingsOptions layout: ids 2 to 16, with no branch for id 1, so an id 1 field reaches
        // o0_2.N and key comes from id 2.
        case 1: {
            int end = o0_2.a0(src);
            int w = 0;
            int h = 0;
            boolean flag1 = false;
            int p1 = 0;
            int p2 = 0;
            boolean f3 = false;
            boolean f4 = false;
            boolean f5 = false;
            boolean f6 = false;
            boolean f7 = false;
            boolean f8 = false;
            boolean f9 = false;
            boolean f10 = false;
            String key = null;
            SettingsOptions[] opts = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 2:
                    key = o0_2.g(src, header);
                    break;
                case 3:
                    w = o0_2.F(src, header);
                    break;
                case 4:
                    h = o0_2.F(src, header);
                    break;
                case 5:
                    flag1 = o0_2.D(src, header);
                    break;
                case 6:
                    p1 = o0_2.F(src, header);
                    break;
                case 7:
                    p2 = o0_2.F(src, header);
                    break;
                case 8:
                    // Id 8 holds an array of the same SettingsOptions type, built through its
                    // CREATOR, so one record can hold nested records; opts stays null when id 8 is
                    // absent.
                    opts = (SettingsOptions[]) o0_2.k(src, header,
                            SettingsOptions.CREATOR);
                    break;
                case 9:
                    f3 = o0_2.D(src, header);
                    break;
                case 10:
                    f4 = o0_2.D(src, header);
                    break;
                case 11:
                    f5 = o0_2.D(src, header);
                    break;
                case 12:
                    f6 = o0_2.D(src, header);
                    break;
                case 13:
                    f7 = o0_2.D(src, header);
                    break;
                case 14:
                    f8 = o0_2.D(src, header);
                    break;
                case 15:
                    f9 = o0_2.D(src, header);
                    break;
                case 16:
                    f10 = o0_2.D(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            // Arguments follow id order 2 to 16, with opts (id 8) between p2 (id 7) and f3 (id 9).
            return new SettingsOptions(key, w, h, flag1, p1, p2, opts,
                    f3, f4, f5, f6, f7, f8, f9, f10);
        }

        // PageData: two ints at ids 1 and 2, a string at id 3 and a long at id 4.
        case 2: {
            int end = o0_2.a0(src);
            int w = 0;
            int h = 0;
            long size = 0;
            String path = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    w = o0_2.F(src, header);
                    break;
                case 2:
                    h = o0_2.F(src, header);
                    break;
                case 3:
                    path = o0_2.g(src, header);
                    break;
                case 4:
                    size = o0_2.G(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            // Constructor order is w, h, size, path, so size (id 4) comes before path (id 3);
            // match arguments to ids by name here, not by position.
            return new PageData(w, h, size, path);
        }

        // LinkData: eight fields at ids 1 to 8; topLink is declared first but arrives at id 4.
        case 3: {
            int end = o0_2.a0(src);
            Bundle topLink = null;
            String uri = null;
            String id = null;
            long vid = 0;
            ExternalRef ref = null;
            String original = null;
            String app = null;
            String vgOrigin = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    uri = o0_2.g(src, header);
                    break;
                case 2:
                    vid = o0_2.G(src, header);
                    break;
                case 3:
                    ref = (ExternalRef) o0_2.f(src, header,
                            ExternalRef.CREATOR);
                    break;
                case 4:
                    topLink = o0_2.d(src, header);
                    break;
                case 5:
                    id = o0_2.g(src, header);
                    break;
                case 6:
                    original = o0_2.g(src, header);
                    break;
                case 7:
                    app = o0_2.g(src, header);
                    break;
                case 8:
                    vgOrigin = o0_2.g(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            // Arguments run in id order: uri 1, vid 2, ref 3, topLink 4, then ids 5 to 8.
            return new LinkData(
                    uri, vid, ref, topLink, id, original, app, vgOrigin);
        }

        // CountData has a single int at id 2; a parcel with no id 2 field yields 0.
        case 4: {
            int end = o0_2.a0(src);
            int scope = 0;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 2:
                    scope = o0_2.F(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new CountData(scope);
        }

        // PendingLink: strings at ids 2 to 8, an Intent at 9, a binder at 10 and a boolean at 11;
        // the constructor takes them in that order.
        case 5: {
            int end = o0_2.a0(src);
            String extra1 = null;
            String extra2 = null;
            String c = null;
            String token = null;
            String data = null;
            String request = null;
            String id = null;
            Intent extra3 = null;
            IBinder extra4 = null;
            boolean extra5 = false;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 2:
                    extra1 = o0_2.g(src, header);
                    break;
                case 3:
                    extra2 = o0_2.g(src, header);
                    break;
                case 4:
                    c = o0_2.g(src, header);
                    break;
                case 5:
                    token = o0_2.g(src, header);
                    break;
                case 6:
                    data = o0_2.g(src, header);
                    break;
                case 7:
                    request = o0_2.g(src, header);
                    break;
                case 8:
                    id = o0_2.g(src, header);
                    break;
                case 9:
                    extra3 = (Intent) o0_2.f(src, header,
                            Intent.CREATOR);
                    break;
                case 10:
                    // The binder is kept as a raw IBinder; nothing in this branch converts it to
                    // an interface.
                    extra4 = o0_2.E(src, header);
                    break;
                case 11:
                    extra5 = o0_2.D(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new overlay.PendingLink(
                    extra1, extra2, c, token, data,
                    request, id, extra3, extra4, extra5);
        }

        // AdOverlayInfoParcel: ids 2 to 14, 16 to 19 and 23 to 28 have branches, while ids 15 and
        // 20 to 22 fall to the default and set no local. Note that item is read from id 18 but
        // buyEl from id 23.
        case 6: {
            int end = o0_2.a0(src);
            overlay.PendingLink link = null;
            IBinder c = null;
            IBinder token = null;
            IBinder data = null;
            IBinder request = null;
            String id = null;
            boolean extra1 = false;
            String extra2 = null;
            IBinder extra3 = null;
            int startId = 0;
            int delay = 0;
            String trigger = null;
            cs innerLink = null;
            String action = null;
            options.ViewSettings view = null;
            IBinder item = null;
            IBinder buyEl = null;
            String compid = null;
            String cmd = null;
            String wid = null;
            IBinder sv = null;
            IBinder vKeys = null;
            IBinder extraBinder = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 2:
                    // Id 2 nests a full PendingLink, the same type kind 5 of this method produces,
                    // read through its CREATOR.
                    link = (overlay.PendingLink) o0_2.f(src, header,
                            overlay.PendingLink.CREATOR);
                    break;
                case 3:
                    c = o0_2.E(src, header);
                    break;
                case 4:
                    token = o0_2.E(src, header);
                    break;
                case 5:
                    data = o0_2.E(src, header);
                    break;
                case 6:
                    request = o0_2.E(src, header);
                    break;
                case 7:
                    id = o0_2.g(src, header);
                    break;
                case 8:
                    extra1 = o0_2.D(src, header);
                    break;
                case 9:
                    extra2 = o0_2.g(src, header);
                    break;
                case 10:
                    extra3 = o0_2.E(src, header);
                    break;
                case 11:
                    startId = o0_2.F(src, header);
                    break;
                case 12:
                    delay = o0_2.F(src, header);
                    break;
                case 13:
                    trigger = o0_2.g(src, header);
                    break;
                case 14:
                    innerLink = (cs)o0_2.f(src, header,
                            cs.CREATOR);
                    break;
                case 16:
                    action = o0_2.g(src, header);
                    break;
                case 17:
                    // Id 17 nests the ViewSettings type that kind 8 of this method builds.
                    view = (options.ViewSettings) o0_2.f(src, header,
                            options.ViewSettings.CREATOR);
                    break;
                case 18:
                    item = o0_2.E(src, header);
                    break;
                case 19:
                    compid = o0_2.g(src, header);
                    break;
                case 23:
                    buyEl = o0_2.E(src, header);
                    break;
                case 24:
                    cmd = o0_2.g(
                            src, header);
                    break;
                case 25:
                    wid = o0_2.g(src, header);
                    break;
                case 26:
                    sv = o0_2.E(src, header);
                    break;
                case 27:
                    vKeys = o0_2.E(src, header);
                    break;
                case 28:
                    extraBinder = o0_2.E(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            // Arguments follow id order; ten of the 23 are binders (ids 3 to 6, 10, 18, 23 and 26
            // to 28) passed on as raw IBinder values.
            return new AdOverlayInfoParcel(
                    link, c, token, data, request, id, extra1, extra2,
                    extra3, startId, delay, trigger, innerLink, action, view,
                    item, compid, buyEl, cmd, wid, sv, vKeys, extraBinder);
        }

        // NameCode: a string at id 1 and an int at id 2.
        case 7: {
            int end = o0_2.a0(src);
            String pkg = null;
            int signed = 0;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    pkg = o0_2.g(src, header);
                    break;
                case 2:
                    signed = o0_2.F(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new codes.NameCode(pkg, signed);
        }

        // ViewSettings: booleans at ids 2, 3, 5 and 8 to 10, a string at 4, a float at 6 and an
        // int at 7.
        case 8: {
            int end = o0_2.a0(src);
            boolean f1 = false;
            boolean f2 = false;
            boolean f3 = false;
            boolean f4 = false;
            boolean f5 = false;
            float scale = 0;
            int duration = 0;
            boolean f6 = false;
            String id = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 2:
                    f1 = o0_2.D(src, header);
                    break;
                case 3:
                    f2 = o0_2.D(src, header);
                    break;
                case 4:
                    id = o0_2.g(src, header);
                    break;
                case 5:
                    f3 = o0_2.D(src, header);
                    break;
                case 6:
                    // Float field: check the four-byte size, then read the value.
                    o0_2.o0(src, header, 4);
                    // Parcel.readFloat takes exactly four bytes, matching the 4 passed just above.
                    scale = src.readFloat();
                    break;
                case 7:
                    duration = o0_2.F(src, header);
                    break;
                case 8:
                    f4 = o0_2.D(src, header);
                    break;
                case 9:
                    f5 = o0_2.D(src, header);
                    break;
                case 10:
                    f6 = o0_2.D(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            // Arguments follow id order 2 to 10, with id placed third because it arrives at id 4.
            return new options.ViewSettings(
                    f1, f2, id, f3, scale, duration, f4, f5, f6);
        }

        // TextInfo: two strings at ids 1 and 2. The local String kind hides the int field of the
        // same name, only inside this block.
        case 9: {
            int end = o0_2.a0(src);
            String kind = null;
            String data = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    kind = o0_2.g(src, header);
                    break;
                case 2:
                    data = o0_2.g(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new text.TextInfo(kind, data);
        }

        // TextCode: a string at id 1 and an int at id 2.
        case 10: {
            int end = o0_2.a0(src);
            String data = null;
            int status = 0;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    data = o0_2.g(src, header);
                    break;
                case 2:
                    status = o0_2.F(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new text.TextCode(data, status);
        }

        // GoogleSignInAccount: ids 1 to 12 map onto the twelve locals, and the constructor takes
        // them in id order even though the locals are declared in another order; expirationTime,
        // for example, is declared second but arrives at id 8.
        case 11: {
            int end = o0_2.a0(src);
            int version = 0;
            long expirationTime = 0;
            String id = null;
            String authId = null;
            String name = null;
            String email = null;
            Uri photo = null;
            String serverAuthCode = null;
            String accessToken = null;
            ArrayList<Scope> grantedScopes = null;
            String familyName = null;
            String givenName = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    version = o0_2.F(src, header);
                    break;
                case 2:
                    authId = o0_2.g(src, header);
                    break;
                case 3:
                    id = o0_2.g(src, header);
                    break;
                case 4:
                    name = o0_2.g(src, header);
                    break;
                case 5:
                    email = o0_2.g(src, header);
                    break;
                case 6:
                    photo = (Uri) o0_2.f(src, header,
                            Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = o0_2.g(src, header);
                    break;
                case 8:
                    expirationTime = o0_2.G(src, header);
                    break;
                case 9:
                    accessToken = o0_2.g(
                            src, header);
                    break;
                case 10: {
                    // Typed list: a zero length means no list was written.
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    // length is used below as a byte count, and start marks where the list's data
                    // begins so the position can be set past it afterwards.
                    int length = o0_2.H(src, header);
                    int start = src.dataPosition();
                    // Breaking here also skips the setDataPosition call, so with length 0 the
                    // position stays at start.
                    if (length == 0) {
                        grantedScopes = null;
                        break;
                    }
                    grantedScopes = src.createTypedArrayList(creator);
                    // Moves to the byte just after the field, whatever createTypedArrayList
                    // consumed; for example start 200 and length 48 gives position 248, where the
                    // next header is read.
                    src.setDataPosition(start + length);
                    break;
                }
                case 11:
                    familyName = o0_2.g(src, header);
                    break;
                case 12:
                    givenName = o0_2.g(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            // grantedScopes reaches the constructor as null either when id 10 is missing or when
            // its length was 0.
            return new GoogleSignInAccount(
                    version, authId, id, name, email, photo, serverAuthCode,
                    expirationTime, accessToken, grantedScopes, familyName,
                    givenName);
        }

        // Scope: an int version at id 1 and its string at id 2.
        case 12: {
            int end = o0_2.a0(src);
            int version = 0;
            String id = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    version = o0_2.F(src, header);
                    break;
                case 2:
                    id = o0_2.g(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new Scope(version, id);
        }

        // Status: code at id 1, message 2, PendingIntent 3, ActionInfo 4, and version at id 1000,
        // which the char cast handles like any id below 65536.
        case 13: {
            int end = o0_2.a0(src);
            int version = 0;
            int code = 0;
            String message = null;
            PendingIntent intent = null;
            common.ActionInfo link = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    code = o0_2.F(src, header);
                    break;
                case 2:
                    message = o0_2.g(src, header);
                    break;
                case 3:
                    intent = (PendingIntent) o0_2.f(src, header,
                            PendingIntent.CREATOR);
                    break;
                case 4:
                    link = (common.ActionInfo) o0_2.f(src, header,
                            common.ActionInfo.CREATOR);
                    break;
                // Although listed last, version is passed first to the constructor; a parcel
                // without id 1000 yields version 0.
                case 1000:
                    version = o0_2.F(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new Status(
                    version, code, message, intent, link);
        }

        // ListResponse: an int at id 1 and a FeatureInfo list at id 2, read with the same
        // typed-list steps as kind 11, so a zero length leaves features null.
        case 14: {
            int end = o0_2.a0(src);
            int maxPageSize = 0;
            ArrayList<service.FeatureInfo> features = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    maxPageSize = o0_2.F(src, header);
                    break;
                case 2: {
                    // Typed list: a zero length means no list was written.
                    Parcelable.Creator<service.FeatureInfo> creator = service.FeatureInfo.CREATOR;
                    int length = o0_2.H(src, header);
                    int start = src.dataPosition();
                    if (length == 0) {
                        features = null;
                        break;
                    }
                    features = src.createTypedArrayList(creator);
                    src.setDataPosition(start + length);
                    break;
                }

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new service.ListResponse(
                    maxPageSize, features);
        }

        // FeatureInfo: pageWidth starts at -1 rather than 0, so a parcel without id 9 yields -1
        // while every other missing number yields 0.
        case 15: {
            int end = o0_2.a0(src);
            int pageWidth = -1;
            long bitrate = 0;
            long length = 0;
            int version = 0;
            int cacheStatus = 0;
            int blockNumber = 0;
            int blockLength = 0;
            String id = null;
            String category = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    version = o0_2.F(src, header);
                    break;
                case 2:
                    cacheStatus = o0_2.F(src, header);
                    break;
                case 3:
                    blockNumber = o0_2.F(src, header);
                    break;
                case 4:
                    bitrate = o0_2.G(src, header);
                    break;
                case 5:
                    length = o0_2.G(src, header);
                    break;
                case 6:
                    id = o0_2.g(src, header);
                    break;
                case 7:
                    category = o0_2.g(src, header);
                    break;
                case 8:
                    blockLength = o0_2.F(src, header);
                    break;
                case 9:
                    pageWidth = o0_2.F(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            // Arguments follow id order 1 to 9, so pageWidth, declared first, is passed last.
            return new service.FeatureInfo(
                    version, cacheStatus, blockNumber, bitrate, length, id,
                    category, blockLength, pageWidth);
        }

        // AccountRequest: version at 1, an Account at 2, an int at 3 and a nested
        // GoogleSignInAccount at 4, the type kind 11 builds.
        case 16: {
            int end = o0_2.a0(src);
            int version = 0;
            Account account = null;
            int accountType = 0;
            GoogleSignInAccount googleAccount = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    version = o0_2.F(src, header);
                    break;
                case 2:
                    account = (Account) o0_2.f(src, header,
                            Account.CREATOR);
                    break;
                case 3:
                    accountType = o0_2.F(src, header);
                    break;
                case 4:
                    googleAccount = (GoogleSignInAccount) o0_2.f(src, header,
                            GoogleSignInAccount.CREATOR);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new AccountRequest(
                    version, account, accountType, googleAccount);
        }

        // ConnectionInfo: version at 1, a raw binder at 2, an ActionInfo at 3 and two booleans at
        // 4 and 5, passed in that order.
        case 17: {
            int end = o0_2.a0(src);
            int version = 0;
            IBinder full = null;
            common.ActionInfo lite = null;
            boolean usesProto = false;
            boolean supportsConnect = false;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    version = o0_2.F(src, header);
                    break;
                case 2:
                    full = o0_2.E(src, header);
                    break;
                case 3:
                    lite = (common.ActionInfo) o0_2.f(src, header,
                            common.ActionInfo.CREATOR);
                    break;
                case 4:
                    usesProto = o0_2.D(src, header);
                    break;
                case 5:
                    supportsConnect = o0_2.D(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new ConnectionInfo(
                    version, full, lite, usesProto, supportsConnect);
        }

        // VersionInfo: an int version, two booleans and two ints at ids 1 to 5, passed in that
        // order.
        case 18: {
            int end = o0_2.a0(src);
            int version = 0;
            boolean authenticated = false;
            boolean hasGmsCore = false;
            int downloadFlags = 0;
            int flags = 0;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    version = o0_2.F(src, header);
                    break;
                case 2:
                    authenticated = o0_2.D(src, header);
                    break;
                case 3:
                    hasGmsCore = o0_2.D(src, header);
                    break;
                case 4:
                    downloadFlags = o0_2.F(src, header);
                    break;
                case 5:
                    flags = o0_2.F(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new VersionInfo(
                    version, authenticated, hasGmsCore, downloadFlags, flags);
        }

        // ExtraRequest: a Bundle at 1, a DataItem array at 2, an int at 3 and a nested
        // ValidationRequest at 4, the type kind 20 builds.
        case 19: {
            int end = o0_2.a0(src);
            Bundle config = null;
            common.DataItem[] assets = null;
            int mismatchSource = 0;
            service.ValidationRequest vRequest = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    config = o0_2.d(src, header);
                    break;
                case 2:
                    // The array elements are built with DataItem.CREATOR and the result is cast to
                    // DataItem[]; assets stays null when id 2 is absent.
                    assets = (DataItem[]) o0_2.k(
                            src, header, common.DataItem.CREATOR);
                    break;
                case 3:
                    mismatchSource = o0_2.F(src, header);
                    break;
                case 4:
                    vRequest = (service.ValidationRequest) o0_2.f(src, header,
                            service.ValidationRequest.CREATOR);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new ExtraRequest(
                    config, assets, mismatchSource, vRequest);
        }

        // ValidationRequest: a nested VersionInfo at id 1, booleans at 2 and 3, int arrays at 4
        // and 6 and an int at 5; version, declared last, is passed first in keeping with id order.
        case 20: {
            int end = o0_2.a0(src);
            int[] uvmEntries = null;
            int missingUvmPermission = 0;
            int[] invalidLayers = null;
            boolean hdrSupport = false;
            boolean hdrCapabilityVideo = false;
            VersionInfo version = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    version = (VersionInfo) o0_2.f(src, header,
                            VersionInfo.CREATOR);
                    break;
                case 2:
                    hdrSupport = o0_2.D(src, header);
                    break;
                case 3:
                    hdrCapabilityVideo = o0_2.D(src, header);
                    break;
                case 4: {
                    // Int array: a zero length means no array was written.
                    int length = o0_2.H(src, header);
                    int start = src.dataPosition();
                    if (length == 0) {
                        uvmEntries = null;
                        break;
                    }
                    // createIntArray reads from start, and setDataPosition then moves to start +
                    // length, so the next header is read right after this field.
                    uvmEntries = src.createIntArray();
                    src.setDataPosition(start + length);
                    break;
                }
                case 5:
                    missingUvmPermission = o0_2.F(src, header);
                    break;
                // Same steps as id 4: a zero length leaves invalidLayers null, otherwise the array
                // is read and the position set to start + length.
                case 6: {
                    int length = o0_2.H(src, header);
                    int start = src.dataPosition();
                    if (length == 0) {
                        invalidLayers = null;
                        break;
                    }
                    invalidLayers = src.createIntArray();
                    src.setDataPosition(start + length);
                    break;
                }

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new ValidationRequest(
                    version, hdrSupport, hdrCapabilityVideo, uvmEntries,
                    missingUvmPermission, invalidLayers);
        }

        // ServiceRequest: unlike most branches, several locals start with non-null defaults, so a
        // parcel without ids 6, 7, 10 or 11 still yields the default scopes, an empty Bundle and
        // the default item arrays.
        case 21: {
            int end = o0_2.a0(src);
            int version = 0;
            int sessionId = 0;
            int flags = 0;
            String rootPackage = null;
            IBinder binder = null;
            // The default is the DEFAULT_SCOPES array itself, assigned by reference.
            Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
            // A new Bundle per call, so two requests read without id 7 each get their own bundle
            // object.
            Bundle bundle = new Bundle();
            common.DataItem[] dataItems = ServiceRequest.DEFAULT_DATA_ITEMS;
            // otherItems starts as the same array reference as dataItems, so when ids 10 and 11
            // are both absent both arguments point at DEFAULT_DATA_ITEMS.
            common.DataItem[] otherItems = dataItems;
            boolean flagD = false;
            int intValue = 0;
            boolean flagF = false;
            Account account = null;
            String accessToken = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                // Ids 1 to 8 and 10 to 15 have branches, the same ids writeToParcel emits; id 9
                // falls to the default.
                switch ((char) header) {
                case 1:
                    version = o0_2.F(src, header);
                    break;
                case 2:
                    sessionId = o0_2.F(src, header);
                    break;
                case 3:
                    flags = o0_2.F(src, header);
                    break;
                case 4:
                    rootPackage = o0_2.g(src, header);
                    break;
                case 5:
                    binder = o0_2.E(src, header);
                    break;
                case 6:
                    scopes = (Scope[]) o0_2.k(
                            src, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = o0_2.d(src, header);
                    break;
                case 8:
                    account = (Account) o0_2.f(src, header,
                            Account.CREATOR);
                    break;
                case 10:
                    dataItems = (common.DataItem[]) o0_2.k(
                            src, header, common.DataItem.CREATOR);
                    break;
                case 11:
                    otherItems = (common.DataItem[]) o0_2.k(
                            src, header, common.DataItem.CREATOR);
                    break;
                case 12:
                    flagD = o0_2.D(src, header);
                    break;
                case 13:
                    intValue = o0_2.F(src, header);
                    break;
                case 14:
                    flagF = o0_2.D(src, header);
                    break;
                case 15:
                    accessToken = o0_2.g(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            // Arguments follow id order 1 to 15 with the gap at 9, so account (id 8) sits between
            // bundle (7) and dataItems (10).
            return new ServiceRequest(
                    version, sessionId, flags, rootPackage, binder, scopes,
                    bundle, account, dataItems, otherItems,
                    flagD, intValue, flagF, accessToken);
        }

        // ActionInfo: ints at ids 1 and 2, a PendingIntent at 3 and a string at 4, passed in id
        // order. The local int kind hides the field within this block.
        case 22: {
            int end = o0_2.a0(src);
            int kind = 0;
            int code = 0;
            String data = null;
            PendingIntent intent = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    kind = o0_2.F(src, header);
                    break;
                case 2:
                    code = o0_2.F(src, header);
                    break;
                case 3:
                    intent = (PendingIntent) o0_2.f(src, header,
                            PendingIntent.CREATOR);
                    break;

                case 4:
                    data = o0_2.g(src, header);
                    break;

                default: {
                    o0_2.N(src, header);
                }
                }
            }

            o0_2.n(src, end);
            return new ActionInfo(
                    kind, code, intent, data);
        }

        // DataItem: the string id arrives at field 1 but is passed last. size starts at -1, so a
        // missing id 3 yields -1 rather than 0.
        case 23: {
            int end = o0_2.a0(src);
            String id = null;
            int version = 0;
            long size = -1;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    id = o0_2.g(src, header);
                    break;
                case 2:
                    version = o0_2.F(src, header);
                    break;
                case 3:
                    size = o0_2.G(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            // Constructor order is version, size, id, not the field order 1 (id), 2 (version), 3
            // (size).
            return new DataItem(version, size, id);
        }

        // SessionEvent: a string at 1, booleans at 2, 3 and 5 and a raw binder at 4, passed in id
        // order.
        case 24: {
            int end = o0_2.a0(src);
            String action = null;
            boolean f1 = false;
            boolean f2 = false;
            boolean f3 = false;
            IBinder data = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    action = o0_2.g(src, header);
                    break;
                case 2:
                    f1 = o0_2.D(src, header);
                    break;
                case 3:
                    f2 = o0_2.D(src, header);
                    break;
                case 4:
                    data = o0_2.E(src, header);
                    break;
                case 5:
                    f3 = o0_2.D(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new SessionEvent(
                    action, f1, f2, data, f3);
        }

        // ConfigSignal: a boolean at 1, a string at 2 and ints at 3 and 4; the constructor takes
        // them in id order.
        case 25: {
            int end = o0_2.a0(src);
            String data = null;
            int status = 0;
            int status2 = 0;
            boolean flag = false;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    flag = (boolean) o0_2.D(src, header);
                    break;
                case 2:
                    data = o0_2.g(src, header);
                    break;
                case 3:
                    status = o0_2.F(src, header);
                    break;
                case 4:
                    status2 = o0_2.F(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new ConfigSignal(flag, data, status, status2);
        }

        // TokenInfo: a string at 1, a raw binder at 2 and booleans at 3 and 4, passed in id order.
        case 26: {
            int end = o0_2.a0(src);
            String accessToken = null;
            IBinder serverVersion = null;
            boolean f1 = false;
            boolean f2 = false;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    accessToken = o0_2.g(src, header);
                    break;
                case 2:
                    serverVersion = o0_2.E(src, header);
                    break;
                case 3:
                    f1 = (boolean) o0_2.D(src, header);
                    break;
                case 4:
                    f2 = o0_2.D(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new TokenInfo(
                    accessToken, serverVersion, f1, f2);
        }

        // TrackDetails: ids 2 to 12 with no branch for 1. Three TimeValue fields at 8, 10 and 12
        // each come through TimeValue.CREATOR and each stays null when its id is absent.
        case 27: {
            int end = o0_2.a0(src);
            long vid = 0;
            long aid = 0;
            long playerTime = 0;
            boolean isExplicit = false;
            String vtitle = null;
            String atitle = null;
            media.MediaRef extra = null;
            String page = null;
            media.TimeValue f1 = null;
            media.TimeValue f2 = null;
            media.TimeValue f3 = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 2:
                    vtitle = o0_2.g(src, header);
                    break;
                case 3:
                    atitle = o0_2.g(src, header);
                    break;
                case 4:
                    extra = (MediaRef) o0_2.f(src, header,
                            MediaRef.CREATOR);
                    break;
                case 5:
                    vid = o0_2.G(src, header);
                    break;
                case 6:
                    isExplicit = o0_2.D(src, header);
                    break;
                case 7:
                    page = o0_2.g(src, header);
                    break;
                case 8:
                    f1 = (TimeValue) o0_2.f(src, header,
                            TimeValue.CREATOR);
                    break;
                case 9:
                    aid = o0_2.G(src, header);
                    break;
                case 10:
                    f2 = (TimeValue) o0_2.f(src, header,
                            TimeValue.CREATOR);
                    break;
                case 11:
                    playerTime = o0_2.G(src, header);
                    break;
                case 12:
                    f3 = (TimeValue) o0_2.f(src, header,
                            TimeValue.CREATOR);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            // Arguments follow id order 2 to 12, so vid, aid and playerTime, declared first, land
            // at argument positions 4, 8 and 10.
            return new TrackDetails(
                    vtitle, atitle, extra, vid, isExplicit, page, f1, aid,
                    f2, playerTime, f3);
        }

        // BundleData: a single Bundle at id 1.
        case 28: {
            int end = o0_2.a0(src);
            Bundle data = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 1:
                    data = o0_2.d(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new BundleData(data);
        }

        // Any kind other than 0 to 28 lands here and builds a BundleWrapper. Its bundle is read
        // from id 2, not id 1 as in kind 28, so a parcel whose only field is id 1 leaves data null
        // here.
        default: {
            int end = o0_2.a0(src);
            Bundle data = null;

            while (src.dataPosition() < end) {
                int header = src.readInt();

                switch ((char) header) {
                case 2:
                    data = o0_2.d(src, header);
                    break;

                default:
                    o0_2.N(src, header);
                }
            }

            o0_2.n(src, end);
            return new BundleWrapper(data);
        }

        }
    }

    /**
     * Creates an array of the same type createFromParcel returns for this kind, with size elements
     * all null; for example, kind 12 gives Scope[size]. A negative size throws
     * NegativeArraySizeException. Any new kind needs a matching case in both switches.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
        case 0:
            return new RequestParams[size];
        case 1:
            return new SettingsOptions[size];
        case 2:
            return new PageData[size];
        case 3:
            return new LinkData[size];
        case 4:
            return new CountData[size];
        case 5:
            return new overlay.PendingLink[size];
        case 6:
            return new AdOverlayInfoParcel[size];
        case 7:
            return new codes.NameCode[size];
        case 8:
            return new options.ViewSettings[size];
        case 9:
            return new text.TextInfo[size];
        case 10:
            return new text.TextCode[size];
        case 11:
            return new GoogleSignInAccount[size];
        case 12:
            return new Scope[size];
        case 13:
            return new Status[size];
        case 14:
            return new service.ListResponse[size];
        case 15:
            return new service.FeatureInfo[size];
        case 16:
            return new service.AccountRequest[size];
        case 17:
            return new service.ConnectionInfo[size];
        case 18:
            return new VersionInfo[size];
        case 19:
            return new service.ExtraRequest[size];
        case 20:
            return new service.ValidationRequest[size];
        case 21:
            return new service.ServiceRequest[size];
        case 22:
            return new ActionInfo[size];
        case 23:
            return new common.DataItem[size];
        case 24:
            return new common.SessionEvent[size];
        case 25:
            return new common.ConfigSignal[size];
        case 26:
            return new common.TokenInfo[size];
        case 27:
            return new media.TrackDetails[size];
        case 28:
            return new media.BundleData[size];

        // Mirrors the default of createFromParcel: every kind outside 0 to 28 gets
        // BundleWrapper[size].
        default:
            return new media.BundleWrapper[size];
        }
    }
}
