package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.api.OrigoLorvoTorException;
import com.hid.origo.statistics.StatisticsEvent;

import app.broadcast.ConnectionSession;
import app.crypto.CipherUtil;
import app.util.ArithUtil;
import analytics.events.VerifiedEvent;
import analytics.events.GenericEvent;
import app.logging.Logger;
import app.session.AccountState;
import app.session.SessionManager;
import app.session.SessionState;
import app.session.SettingsCache;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.slf4j.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsReporter implements StatisticsTag {
    public static char mask;
    public static char[] alphabet;
    public static char alphabetSize;
    // Parity state read by the guard checks throughout this class.
    public static int counter;
    public static final org.slf4j.Logger log;
    // Time the class was loaded; used to report uptime.
    public static final long startTime;
    public static final String[] paths;
    public static int stateIndex;
    public final Context context;
    public final String clientId;
    public String accountId;
    public String sessionToken;
    public final String endpoint;
    public SessionManager session;

    static {
        stateIndex = 1;
        initCipher();
        log = LoggerFactory.getLogger(StatisticsReporter.class);
        startTime = SystemClock.elapsedRealtime();
        String[] table = new String[8];
        int one = -TextUtils.indexOf("", '0');
        int shared = one & 0x56;
        int width = -(-AndroidCharacter.getEastAsianWidth('0'));
        int doubled = (width ^ 2 | width & 2) << 1;
        int negated = -(width & ~2 | ~width & 2);
        table[0] = decodeWithShift((byte) (shared + (one ^ 0x56 | shared)), "",
                ((doubled | negated) << 1) - (negated ^ doubled)).intern();
        table[1] = decodeWithKey(TextUtils.indexOf("", ""), "",
                "", (char) (ViewConfiguration.getScrollBarSize() >> 8), "").intern();
        int indexValue = -TextUtils.indexOf("", '0', 0, 0);
        int indexMasked = indexValue & 0x4c;
        int indexRest = (indexValue | 0x4c) & ~indexMasked;
        int indexCarry = -(-(indexMasked << 1));
        int trimmedLength = TextUtils.getTrimmedLength("");
        table[2] = decodeWithShift((byte) (((indexRest | indexCarry) << 1) - (indexRest ^ indexCarry)), "",
                (trimmedLength ^ 0xd) + ((trimmedLength & 0xd) << 1)).intern();
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        int capsMasked = capsMode & 0x5a;
        int capsRest = (capsMode | 0x5a) & ~capsMasked;
        int capsCarry = capsMasked << 1;
        table[3] = decodeWithShift((byte) ((capsRest & capsCarry) + (capsRest | capsCarry)),
                "", View.getDefaultSize(0, 0) + 17)
                .intern();
        int lastIndex = -TextUtils.lastIndexOf("", '0');
        int slopShift = -(-(ViewConfiguration.getTouchSlop() >> 8));
        table[4] = decodeWithKey(((lastIndex | 0xffffffff) << 1) - ~lastIndex,
                "",
                "", (char) ((slopShift & 0x740d) + (slopShift | 0x740d)), "").intern();
        table[5] = decodeWithKey(ViewConfiguration.getEdgeSlop() >> 16,
                "",
                "", (char) (53399 - (android.os.Process.myTid() >> 22)), "").intern();
        byte shift = (byte) (ImageFormat.getBitsPerPixel(0) + 118);
        int lengthBase = 21 - ~-~-TextUtils.indexOf("", "") - 1;
        table[6] = decodeWithShift(shift, "",
                ((lengthBase | 0xffffffff) << 1) - ~lengthBase).intern();
        table[7] = decodeWithKey(View.MeasureSpec.getSize(0),
                "", "",
                (char) TextUtils.indexOf("", "", 0), "").intern();
        paths = table;
        int current = counter;
        int next = ((current | 0x3d) << 1) - (current ^ 0x3d);
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    public StatisticsReporter(Context context, String clientId, String accountId, String domainName, String sessionToken) {
        int scrollShift = ViewConfiguration.getScrollBarSize() >> 8;
        int fadingShift = ViewConfiguration.getFadingEdgeLength() >> 16;
        String settingName = decodeWithKey(scrollShift,
                "",
                "", (char) (51081 - ~-((fadingShift | 0xffffffff) & ~(fadingShift & ~0)) - 1 - 1), "")
                .intern();
        SettingsCache settings = SessionManager.settingsCache;
        Objects.requireNonNull(settings);
        Integer initialValue = 5000;
        Integer minValue = 3000;
        Integer maxValue = 10000;
        if (settingName == null) {
            Logger.warn("", "");
        } else if (!settings.registered.containsKey(settingName)) {
            SettingsCache.Entry entry;
            if (settings.pending.containsKey(settingName)) {
                entry = settings.pending.get(settingName);
                settings.pending.remove(settingName);
            } else {
                entry = new SettingsCache.Entry(3, initialValue, minValue, maxValue, initialValue, settingName);
            }
            settings.registered.put(settingName, entry);
            settings.values.put(settingName, entry);
            int size = settings.listeners.size();
            for (int index = 0; index < size; index++) {
                settings.listeners.get(index).onChanged();
            }
        } else {
            Logger.warn("", ArithUtil.concat("", settingName, ""));
        }

        this.context = context;
        this.clientId = clientId;

        this.accountId = accountId;
        this.sessionToken = sessionToken;
        this.endpoint = domainName;

        new PrefsHelper();

        int fadingLength = -(-(ViewConfiguration.getFadingEdgeLength() >> 16));
        int fadingMasked = fadingLength & 0x2a;
        int fadingMerged = fadingLength ^ 0x2a | fadingMasked;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int frictionSign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        int doubled = (frictionSign ^ 0x1f | frictionSign & 0x1f) << 1;
        int negated = -(frictionSign & ~0x1f | ~frictionSign & 0x1f);
        session = SessionManager.getInstance(context,
                decodeWithShift((byte) (((fadingMasked | fadingMerged) << 1) - (fadingMerged ^ fadingMasked)),
                        "",
                        (doubled ^ negated) + ((negated & doubled) << 1)).intern());
        String sessionId = session.getSessionId();
        session.tracker.setToken(sessionId);
        if (!session.isActive()) {
            if (sessionId == null) {
                Logger.error("", "");
            } else {
                synchronized (session.state) {
                    String storedId = session.state.getStoredId();
                    SessionState state = session.state;
                    synchronized (state) {
                        if (!state.loaded) {
                            state.load();
                        }
                        if (state.anonymousId == null) {
                            state.anonymousId = storedId;
                            state.hadPersistedId = true;
                            state.save();
                        }
                    }
                    state = session.state;
                    synchronized (state) {
                        if (!state.loaded) {
                            state.load();
                        }
                        state.distinctId = sessionId;
                        state.save();
                    }
                    state = session.state;
                    synchronized (state) {
                        if (!state.loaded) {
                            state.load();
                        }
                        state.userIdPresent = true;
                        state.save();
                    }

                    String pendingId = session.state.getPendingId();
                    String driverId = pendingId == null ? session.state.getStoredId() : pendingId;
                    session.remote.fetchId(driverId);

                    if (!sessionId.equals(storedId)) {
                        try {
                            JSONObject data = new JSONObject();
                            data.put("", storedId);

                            if (!session.isActive()) {
                                session.postEvent("", data, false);
                            }
                        } catch (JSONException e) {
                            Logger.error("", "");
                        }
                    }
                }
            }
        }
    }

    // Decodes a digraph-substituted string from the string table.
    public static String decodeWithShift(byte shiftDelta, String escapedText, int cipherBase) {

        char[] chs = escapedText.toCharArray();

        char[] dictionary = alphabet;
        char dictionaryRowSize = alphabetSize;

        char[] result = new char[cipherBase];
        if ((cipherBase % 2 != 0 ? 35 : 57) != 57) {
            cipherBase--;
            result[cipherBase] = (char) (chs[cipherBase] - shiftDelta);
        }

        if ((cipherBase > 1 ? 1 : 0) != 0) {
            for (int i = 0; i < cipherBase; i += 2) {
                char firstChar = chs[i];
                int nextIndex = i + 1;
                char secondChar = chs[nextIndex];
                if (firstChar == secondChar) {
                    int step = counter + 23;
                    stateIndex = step % 128;
                    if ((step % 2 == 0 ? 0 : 1) != 0) {
                        result[i] = (char) (firstChar - shiftDelta);
                        result[nextIndex] = (char) (secondChar - shiftDelta);
                    } else {
                        result[i] = (char) (firstChar * shiftDelta);
                        result[i >>> 1] = (char) (secondChar / shiftDelta);
                    }
                } else {
                    int firstRow = firstChar / dictionaryRowSize;
                    int firstColumn = firstChar % dictionaryRowSize;
                    int secondRow = secondChar / dictionaryRowSize;
                    int secondColumn = secondChar % dictionaryRowSize;
                    if (firstColumn == secondColumn) {
                        int step = stateIndex + 97;
                        counter = step % 128;
                        int shiftedFirst = CipherUtil.mod(firstRow, dictionaryRowSize);
                        int shiftedSecond = CipherUtil.mod(secondRow, dictionaryRowSize);
                        result[i] = dictionary[shiftedFirst * dictionaryRowSize + firstColumn];
                        result[nextIndex] = dictionary[shiftedSecond * dictionaryRowSize + secondColumn];
                    } else if (firstRow == secondRow) {
                        int step = counter + 105;
                        stateIndex = step % 128;
                        int shiftedFirst = CipherUtil.mod(firstColumn, dictionaryRowSize);
                        int shiftedSecond = CipherUtil.mod(secondColumn, dictionaryRowSize);
                        result[i] = dictionary[firstRow * dictionaryRowSize + shiftedFirst];
                        result[nextIndex] = dictionary[secondRow * dictionaryRowSize + shiftedSecond];
                    } else {
                        result[i] = dictionary[firstRow * dictionaryRowSize + secondColumn];
                        result[nextIndex] = dictionary[secondRow * dictionaryRowSize + firstColumn];
                    }
                }
            }
        }
        return new String(result);
    }

    public final void reportEvent(StatisticsEvent event) {
        int current = counter;
        int flipped = current & ~0x63 | ~current & 0x63;
        int carry = (current & 0x63) << 1;
        int next = ((flipped | carry) << 1) - (carry ^ flipped);
        stateIndex = next % 128;
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) event;

        Map<String, Object> data = analyticsEvent.getAttributes();
        int toa = -(-PhoneNumberUtils.toaFromString(""));
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int cpuSign = cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1;
        int doubled = (cpuSign ^ 0x10 | cpuSign & 0x10) << 1;
        int negated = -(cpuSign & ~0x10 | ~cpuSign & 0x10);
        String connectedKey = decodeWithShift((byte) ((toa ^ 0xffffffe0) + ((toa & ~0x1f) << 1)),
                "", (doubled ^ negated) + ((negated & doubled) << 1))
                .intern();
        int state = stateIndex;
        int step = ((state | 0x3d) << 1) - (state ^ 0x3d);
        counter = step % 128;
        int parity = step % 2;
        boolean connected;
        decided:
        {
            disconnected:
            {
                noService:
                {
                    ConnectivityManager connectivity;
                    if ((parity != 0 ? 95 : 7) != 95) {
                        int black = -~-Color.rgb(0, 0, 0);
                        int opaque = (black & ~0xffffff) + (0xff000000 | black);
                        connectivity = (ConnectivityManager) context.getSystemService(decodeWithKey((opaque & ~0) + (opaque | 0xffffffff),
                                "", "",
                                (char) Color.blue(0), "").intern());
                        if ((connectivity == null ? 1 : 0) != 0) {
                            break noService;
                        }
                    } else {
                        connectivity = (ConnectivityManager) context.getSystemService(decodeWithKey(Color.rgb(0, 0, 1) * -16777216,
                                "", "",
                                (char) Color.blue(0), "").intern());
                        if ((connectivity == null ? 95 : 22) == 95) {
                            break noService;
                        }
                    }
                    NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                    inactive:
                    {
                        if ((networkInfo != null ? 87 : 76) == 87) {
                            int infoStep = stateIndex + 66;
                            int infoNext = ~infoStep + ((infoStep & ~0) << 1);
                            counter = infoNext % 128;
                            int mode = infoNext % 2 != 0 ? 2 : 95;
                            boolean isConnected = networkInfo.isConnected();
                            if (mode != 2) {
                                if ((isConnected ? 65 : 55) == 55) {
                                    break inactive;
                                }
                            } else {
                                int flag;
                                try {
                                    int trap = 55 / 0;
                                    flag = isConnected ? 47 : 77;
                                } catch (Throwable error) {
                                    throw error;
                                }
                                if (flag != 47) {
                                    break inactive;
                                }
                            }
                            int guard = counter;
                            int guardMasked = guard & 0x6b;
                            int guardNext = ((guard ^ 0x6b | guardMasked) << 1) - ~-((guard | 0x6b) & ~guardMasked) - 1;
                            stateIndex = guardNext % 128;
                            connected = true;
                            break decided;
                        }
                    }
                    int guard = counter;
                    int guardNext = (guard & 1) + (guard | 1);
                    stateIndex = guardNext % 128;
                    if ((guardNext % 2 == 0 ? 54 : 81) != 54) {
                        break disconnected;
                    }
                    try {
                        int trap = 41 / 0;
                        break disconnected;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                int fallback = counter + 96 - 1;
                int fallbackReduced = fallback % 128;
                stateIndex = fallbackReduced;
                int fallbackMasked = fallbackReduced & 0x29;
                int fallbackMerged = -(-(fallbackReduced ^ 0x29 | fallbackMasked));
                int fallbackNext = ((fallbackMasked | fallbackMerged) << 1) - (fallbackMasked ^ fallbackMerged);
                counter = fallbackNext % 128;
            }
            connected = false;
        }
        data.put(connectedKey, connected);

        sendEvent(analyticsEvent);

        int result = ArithUtil.compute(stateIndex, 61, 1, 1);
        counter = result % 128;
        if ((result % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    public final void sendEvent(StatisticsEvent event) {
        int state = stateIndex;
        int sum = (state & 0x34) + (state | 0x34);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        counter = next % 128;
        Map<String, Number> tagValue = event.nfcVerified();
        boolean empty = tagValue.isEmpty();
        if ((!empty ? 61 : 57) == 61) {
            int step = counter + 111;
            stateIndex = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                session.tracker.track(tagValue);
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
            session.tracker.track(tagValue);
            int after = stateIndex + 48 - 1;
            counter = after % 128;
        }
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) event;

        Map<String, Object> data = analyticsEvent.getAttributes();
        int rgb = Color.rgb(0, 0, 0);
        int rgbBit = rgb & 0x1000000;
        int rgbMerged = -(-(0x1000000 ^ rgb | rgbBit));
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int timeoutSign = -(keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
        int signLow = timeoutSign & 1;
        int signAny = timeoutSign | 1;
        String accountKey = decodeWithKey((rgbBit ^ rgbMerged) + ((rgbMerged & rgbBit) << 1), "",
                "", (char) (((signLow | signAny) << 1) - (signAny ^ signLow)), "").intern();
        AccountState account = session.account;
        data.put(accountKey, account != null ? account.enabled : false);

        if ((!(event instanceof VerifiedEvent) ? 0 : 10) != 10) {
            int hashState = stateIndex;
            int hashStep = (hashState ^ 0x47) + ((hashState & 0x47) << 1);
            counter = hashStep % 128;
            String hashKey;
            if ((hashStep % 2 != 0 ? 1 : 0) != 1) {
                byte shift = (byte) (76 - ~-TextUtils.lastIndexOf("", '0') - 1);
                long packed = ExpandableListView.getPackedPositionForGroup(0);
                int packedSign = -(packed < 0L ? -1 : packed == 0L ? 0 : 1);
                int inverted = -(~packedSign & ~0 | packedSign & 0);
                hashKey = decodeWithShift(shift, "",
                        (inverted & 0x12) + (inverted | 0x12) - 0 - 1);
            } else {
                int lastIndex = -TextUtils.lastIndexOf("", '\u0007');
                int lastMasked = lastIndex & 0x4f;
                long packed = ExpandableListView.getPackedPositionForGroup(0);
                hashKey = decodeWithShift((byte) (((lastIndex | 0x4f) & ~lastMasked) - ~-(-(lastMasked << 1)) - 1),
                        "",
                        100 / (packed < 1L ? -1 : packed == 1L ? 0 : 1));
            }
            data.put(hashKey.intern(), PrefsHelper.getStoredHash(context));
        }

        if (!(event instanceof GenericEvent)) {
            int rootCounter = counter;
            int rootMasked = rootCounter & 0x1f;
            int rootMerged = -(-(rootCounter ^ 0x1f | rootMasked));
            int rootNext = ((rootMasked | rootMerged) << 1) - (rootMerged ^ rootMasked);
            stateIndex = rootNext % 128;
            int argb = -Color.argb(0, 0, 0, 0);
            int argbMasked = argb & 0xd5612da5;
            int argbMerged = -(-(0xd5612da5 ^ argb | argbMasked));
            int delayShift = -(-(ViewConfiguration.getScrollDefaultDelay() >> 16));
            String rootedKey = decodeWithKey(((argbMasked | argbMerged) << 1) - (argbMerged ^ argbMasked),
                    "", "",
                    (char) (((delayShift | 0x1295) << 1) - (delayShift ^ 0x1295)), "").intern();
            int checkState = stateIndex;
            int checkMasked = checkState & 0x63;
            int checkStep = checkMasked - ~-(-(checkState ^ 0x63 | checkMasked)) - 1;
            counter = checkStep % 128;
            boolean isRooted;
            result:
            {
                detected:
                {
                    if ((checkStep % 2 != 0 ? 0 : 1) != 1) {
                        boolean testBuild = isTestBuild();
                        try {
                            int trap = 23 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (testBuild) {
                            break detected;
                        }
                    } else if (isTestBuild()) {
                        break detected;
                    }
                    int suCounter = counter;
                    int suStep = (suCounter & 0x71) + (suCounter | 0x71);
                    stateIndex = suStep % 128;
                    if ((suStep % 2 == 0 ? 70 : 74) != 74) {
                        boolean suBinary = hasSuBinary();
                        int flag;
                        try {
                            int trap = 4 / 0;
                            flag = !suBinary ? 95 : 90;
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (flag != 95) {
                            break detected;
                        }
                    } else if ((!hasSuBinary() ? 36 : 5) == 5) {
                        break detected;
                    }
                    int pathCounter = counter;
                    int pathMasked = pathCounter & 0x5d;
                    int pathRest = (pathCounter | 0x5d) & ~pathMasked;
                    int pathCarry = -(-(pathMasked << 1));
                    int pathStep = (pathRest & pathCarry) + (pathRest | pathCarry);
                    stateIndex = pathStep % 128;
                    String suffix;
                    String[] prefixes;
                    int count;
                    int index;
                    if ((pathStep % 2 == 0 ? 0 : 1) != 1) {
                        suffix = decodeWithKey(View.MeasureSpec.getSize(1), "", "",
                                (char) (3871 >>> (ViewConfiguration.getLongPressTimeout() << 15)),
                                "").intern();
                        prefixes = paths;
                        count = prefixes.length;
                        index = 1;
                    } else {
                        int size = View.MeasureSpec.getSize(0);
                        int pressShift = -(ViewConfiguration.getLongPressTimeout() >> 16);
                        int pressMasked = pressShift & 0x1eec;
                        int pressMerged = -(-(pressShift ^ 0x1eec | pressMasked));
                        suffix = decodeWithKey(size, "", "", (char) ((pressMasked ^ pressMerged) + ((pressMerged & pressMasked) << 1)),
                                "").intern();
                        prefixes = paths;
                        count = prefixes.length;
                        index = 0;
                    }
                    int loopState = stateIndex;
                    int loopOred = loopState | 0x23;
                    int loopShifted = loopOred << 1;
                    int loopNegated = -(~(loopState & 0x23) & loopOred);
                    int loopStep = (loopShifted ^ loopNegated) + ((loopNegated & loopShifted) << 1);
                    counter = loopStep % 128;
                    // Looks for the file under each known directory prefix.
                    while (true) {
                        int fileFound;
                        if (index < count) {
                            String prefix = prefixes[index];
                            if (!new File(new StringBuilder().append(prefix).append(suffix).toString()).exists()) {
                                int indexSum = (index & 0x3b) + (index | 0x3b);
                                index = ((indexSum | 0xffffffc6) << 1) - (indexSum ^ 0xffffffc6);
                                int missCounter = counter;
                                loopStep = (missCounter & 0x7b) + (missCounter | 0x7b);
                                stateIndex = loopStep % 128;
                                continue;
                            }
                            int hitState = stateIndex;
                            int hitMasked = hitState & 0x4f;
                            int hitStep = (~hitMasked & (hitState | 0x4f)) - ~(hitMasked << 1) - 1;
                            counter = hitStep % 128;
                            fileFound = (hitStep % 2 != 0 ? 29 : 47) != 29 ? 1 : 0;
                            int hitNext = ((hitState | 0x3d) << 1) - (hitState ^ 0x3d);
                            counter = hitNext % 128;
                        } else {
                            int endCounter = counter;
                            int endStep = ((endCounter | 0x35) << 1) - (endCounter ^ 0x35);
                            stateIndex = endStep % 128;
                            if ((endStep % 2 == 0 ? 0 : 1) != 1) {
                                try {
                                    int trap = 21 / 0;
                                } catch (Throwable error) {
                                    throw error;
                                }
                            }
                            fileFound = 0;
                        }
                        if ((fileFound ^ 1) != 0) {
                            int cleanCounter = counter;
                            int cleanDoubled = (cleanCounter ^ 0x73 | cleanCounter & 0x73) << 1;
                            int cleanNegated = -(~cleanCounter & 0x73 | cleanCounter & ~0x73);
                            int cleanStep = ((cleanDoubled | cleanNegated) << 1) - (cleanNegated ^ cleanDoubled);
                            stateIndex = cleanStep % 128;
                            if ((cleanStep % 2 == 0 ? 1 : 0) == 0) {
                                isRooted = false;
                                break result;
                            }
                            try {
                                throw null;
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                        break;
                    }
                }
                int foundCounter = counter;
                int foundMasked = foundCounter & 0x49;
                int foundOred = foundCounter | 0x49;
                int foundStep = (foundMasked ^ foundOred) + ((foundOred & foundMasked) << 1);
                stateIndex = foundStep % 128;
                if ((foundStep % 2 == 0 ? 32 : 36) == 32) {
                    try {
                        throw null;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                isRooted = true;
            }
            data.put(rootedKey, isRooted);
            int doneState = stateIndex;
            int doneMasked = doneState & 0x2b;
            int doneStep = doneMasked + (doneState ^ 0x2b | doneMasked);
            counter = doneStep % 128;
        }

        SessionManager manager = session;
        Objects.requireNonNull(manager);
        JSONObject attributes = new JSONObject();
        manager.state.copyAttributesTo(attributes);
        org.slf4j.Logger logger = log;
        int measure = -View.MeasureSpec.getSize(0);
        logger.debug(decodeWithKey((measure ^ 0x36f035a2) + ((0x36f035a2 & measure) << 1),
                "",
                "", (char) (29203 - ~-View.resolveSize(0, 0) - 1), "").intern(), analyticsEvent.getEventType(),
                session.getSessionId(), data, attributes);

        session.logEvent(analyticsEvent.getEventType().eventName(), data);

        int endState = stateIndex;
        int endStep = ((endState ^ 3 | endState & 3) << 1) - ~-(~endState & 3 | endState & ~3) - 1;
        counter = endStep % 128;
        if ((endStep % 2 != 0 ? 5 : 61) != 5) {
            return;
        }
        try {
            int trap = 81 / 0;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    public final void reportSetting(String setting) {

        HashMap<String, Object> data = new HashMap<>();

        if ((setting != null ? 41 : 75) != 75) {
            int current = counter;
            int doubled = (current ^ 0x1d | current & 0x1d) << 1;
            int negated = -(~current & 0x1d | current & ~0x1d);
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            stateIndex = next % 128;
            String upperSetting = setting.toUpperCase(Locale.US);

            SessionManager.Tracker tracker = session.tracker;
            int spec = -View.MeasureSpec.makeMeasureSpec(0, 0);
            int specMasked = spec & 0x37128756;
            int specOred = spec | 0x37128756;
            tracker.setValue(decodeWithKey((specMasked & specOred) + (specOred | specMasked), "",
                    "", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), "")
                    .intern(), upperSetting);

            int offset = -TextUtils.getOffsetBefore("", 0);
            data.put(decodeWithKey(((offset | 0x37128756) << 1) - (offset ^ 0x37128756),
                    "", "",
                    (char) Color.blue(0), "").intern(), upperSetting);

            int after = counter;
            int afterNext = (after ^ 0x3b) - ~((after & 0x3b) << 1) - 1;
            stateIndex = afterNext % 128;
        }

        session.updateSettings(data);

        int state = stateIndex;
        int next = (state ^ 0x6c) + ((state & 0x6c) << 1) - 0 - 1;
        counter = next % 128;
    }

    public final void reportDeviceInfo() {

        HashMap<String, Object> data = new HashMap<>();
        int trimmed = -TextUtils.getTrimmedLength("");
        int trimmedMasked = trimmed & 0xd49ee414;
        int trimmedMerged = -(-(0xd49ee414 ^ trimmed | trimmedMasked));
        int blue = -Color.blue(0);
        int blueMasked = blue & 0x20b5;
        String installKey = decodeWithKey((trimmedMasked & trimmedMerged) + (trimmedMerged | trimmedMasked),
                "",
                "", (char) (blueMasked - ~(blue ^ 0x20b5 | blueMasked) - 1), "").intern();
        int prefsStep = PrefsHelper.counter + 13;
        PrefsHelper.stateIndex = prefsStep % 128;
        SharedPreferences preferences = context.getSharedPreferences(PrefsHelper.swapChars("")
                .intern(), 0);
        String installId = preferences.getString(PrefsHelper.swapChars("")
                .intern(), null);
        if ((installId == null ? 0 : 1) == 0) {
            int createStep = ArithUtil.compute(PrefsHelper.stateIndex, 48, 0, 1);
            PrefsHelper.counter = createStep % 128;
            if ((createStep % 2 == 0 ? 0 : 1) != 0) {
                installId = UUID.randomUUID().toString();
                preferences.edit()
                        .putString(PrefsHelper.swapChars("")
                        .intern(), installId).apply();
            } else {
                installId = UUID.randomUUID().toString();
                preferences.edit()
                        .putString(PrefsHelper.swapChars("")
                        .intern(), installId).apply();
                try {
                    int trap = 76 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
            int createdStep = PrefsHelper.stateIndex + 21;
            PrefsHelper.counter = createdStep % 128;
        }
        int prefsAfter = PrefsHelper.stateIndex + 20;
        int prefsNext = (prefsAfter & ~0) + (prefsAfter | 0xffffffff);
        PrefsHelper.counter = prefsNext % 128;
        data.put(installKey, installId);

        long cpuTime = android.os.Process.getElapsedCpuTime();
        int cpuSign = -(-(cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
        int cpuMasked = cpuSign & ~0;
        float pointLength = PointF.length(0.0F, 0.0F);
        data.put(decodeWithKey(cpuMasked - ~(~cpuSign | cpuMasked) - 1, "", "",
                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), "").intern(), clientId);

        long threadTime = SystemClock.currentThreadTimeMillis();
        int threadSign = -1 - ~(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
        int scrollShift = -(-(ViewConfiguration.getScrollBarSize() >> 8));
        int scrollMasked = scrollShift & 0x932;
        data.put(decodeWithKey(threadSign, "",
                "", (char) (scrollMasked + (scrollShift ^ 0x932 | scrollMasked)), "").intern(),
                (SystemClock.elapsedRealtime() - startTime) / 3.6E06);

        int jumpShift = ViewConfiguration.getJumpTapTimeout() >> 16;
        int pidShift = -(android.os.Process.myPid() >> 22);
        int pidXor = pidShift ^ 0xcfa6;
        int pidCarry = -(-((0xcfa6 & pidShift) << 1));
        data.put(decodeWithKey(((jumpShift | 0xb1b5eabb) << 1) - (0xb1b5eabb ^ jumpShift),
                "",
                "", (char) ((pidXor & pidCarry) + (pidCarry | pidXor)), "").intern(), accountId);

        char mirror = AndroidCharacter.getMirror('0');
        int slopShift = -~(ViewConfiguration.getWindowTouchSlop() >> 8);
        int slopSum = (slopShift ^ 0xb) + ((slopShift & 0xb) << 1);
        data.put(decodeWithShift((byte) ((~mirror & ~0xb | mirror & 0xb) - ~((mirror & ~0xb) << 1) - 1),
                "", ~slopSum + ((slopSum & ~0) << 1)).intern(),
                sessionToken);

        try {
            int flingShift = -~-(ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte jsDx = (byte) ArithUtil.compute(flingShift & 3, flingShift | 3, 0, 1);
            int edgeShift = -(ViewConfiguration.getEdgeSlop() >> 16);
            String storageKey = decodeWithShift(jsDx, "",
                    (edgeShift ^ 0xe) + ((edgeShift & 0xe) << 1)).intern();
            OrigoEndpointInfo endpointInfo = ConnectionSession.getInstance().getApi().getEndpointInfo();
            Objects.requireNonNull(endpointInfo);
            int infoState = OrigoEndpointInfo.a_4;
            int infoStep = ((infoState | 0x32) << 1) - (infoState ^ 0x32);
            int infoNext = ((infoStep | 0xffffffff) << 1) - ~infoStep;
            OrigoEndpointInfo.b = infoNext % 128;
            String allocatedSize = endpointInfo.getAllocatedFileSystemSize();
            int infoCounter = OrigoEndpointInfo.b;
            int infoMasked = infoCounter & 0x5d;
            int infoMerged = -(-(infoCounter ^ 0x5d | infoMasked));
            int infoAfter = ((infoMasked | infoMerged) << 1) - (infoMerged ^ infoMasked);
            OrigoEndpointInfo.a_4 = infoAfter % 128;
            if ((infoAfter % 2 != 0 ? 5 : 42) != 42) {
                try {
                    int trap = 68 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
            data.put(storageKey, allocatedSize);
            int state = stateIndex;
            int next = ((state | 0x74) << 1) - (state ^ 0x74) - 0 - 1;
            counter = next % 128;
        } catch (OrigoLorvoTorException e) {
            e.printStackTrace();
        }

        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int keyShift = 29 - ~-~(keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1;
        int lastIndex = -TextUtils.lastIndexOf("", '0', 0, 0);
        int lastMasked = lastIndex & 0xc;
        int lastMerged = lastIndex ^ 0xc | lastMasked;
        data.put(decodeWithShift((byte) ((keyShift & ~0) + (keyShift | 0xffffffff)),
                "", ((lastMasked | lastMerged) << 1) - (lastMerged ^ lastMasked))
                .intern(), endpoint);

        int mode = -(-View.MeasureSpec.getMode(0));
        int modeMasked = mode & 0x5f;
        int modeMerged = -(-(mode ^ 0x5f | modeMasked));
        long uptime = SystemClock.uptimeMillis();
        data.put(decodeWithShift((byte) (((modeMasked | modeMerged) << 1) - (modeMerged ^ modeMasked)),
                "",
                19 - ~-(uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1).intern(), 0);

        session.updateSettings(data);

        int current = counter + 72;
        int next = ((current | 0xffffffff) << 1) - ~current;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 12 : 14) == 12) {
            return;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    public static void initCipher() {
        mask = '\u70a1';
        alphabet = new char[]{};
        alphabetSize = '\u0007';
    }

    public static boolean hasSuBinary() {
        lookup:
        {
            int missing;
            try {
                int blue = -Color.blue(0);
                int blueMasked = blue & 0xd358304d;
                int blueMerged = -(-(0xd358304d ^ blue | blueMasked));
                missing = new File(decodeWithKey((blueMasked ^ blueMerged) + ((blueMerged & blueMasked) << 1),
                        "",
                        "", (char) View.resolveSize(0, 0), "").intern()).exists() ? 0
                        : 1;
            } catch (Exception e) {
                break lookup;
            }
            if (missing == 0) {
                int state = stateIndex;
                int masked = state & 0x43;
                int merged = -(-(state ^ 0x43 | masked));
                int step = (masked & merged) + (merged | masked);
                int reduced = step % 128;
                counter = reduced;
                int next = (reduced & 5) + (reduced | 5);
                stateIndex = next % 128;
                return true;
            }
            int state = stateIndex;
            int step = ArithUtil.compute(state ^ 0x7a, (state & 0x7a) << 1, 0, 1);
            counter = step % 128;
        }
        int current = counter;
        int sum = (current ^ 0x1a) + ((current & 0x1a) << 1);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        stateIndex = next % 128;
        return false;
    }

    public static boolean isTestBuild() {
        int state = stateIndex;
        int flipped = state & ~0x77 | ~state & 0x77;
        int carry = -(-((state & 0x77) << 1));
        int next = ((flipped | carry) << 1) - (carry ^ flipped);
        counter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            String tags = Build.TAGS;
            if ((tags != null ? 0 : 1) == 0) {
                long uptime = SystemClock.uptimeMillis();
                int uptimeSign = uptime < 0L ? -1 : uptime == 0L ? 0 : 1;
                int signMasked = uptimeSign & 0x63;
                int gid = -android.os.Process.getGidForName("");
                int gidMasked = gid & 8;
                int gidMerged = -(-(gid ^ 8 | gidMasked));
                if ((tags.contains(decodeWithShift((byte) (signMasked + (uptimeSign ^ 0x63 | signMasked)), "",
                        (gidMasked & gidMerged) + (gidMerged | gidMasked)).intern()) ? 1 : 0) == 1) {
                    int matchState = stateIndex;
                    int matchStep = ((matchState | 0x59) << 1) - (matchState ^ 0x59);
                    int reduced = matchStep % 128;
                    counter = reduced;
                    int reducedMasked = reduced & 0x63;
                    int matchNext = reducedMasked - ~(reduced ^ 0x63 | reducedMasked) - 1;
                    stateIndex = matchNext % 128;
                    if ((matchNext % 2 == 0 ? 0 : 1) != 0) {
                        return true;
                    }
                    try {
                        int trap = 8 / 0;
                        return true;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }
            int missState = stateIndex;
            int missMasked = missState & 0x61;
            int missStep = ((missState | 0x61) & ~missMasked) + (missMasked << 1);
            counter = missStep % 128;
            return false;
        }
        String tags = Build.TAGS;
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    // Decodes a string by XOR with a rolling key.
    public static String decodeWithKey(int cipherRotateIndex, String escapedText, String escapedIv, char cipherStartIndex, String escapedKey) {
        int step = stateIndex + 35;
        counter = step % 128;
        char[] ck = escapedKey.toCharArray();
        char[] iv = escapedIv.toCharArray();
        int nextStep = counter + 51;
        stateIndex = nextStep % 128;
        char[] cipherText = escapedText.toCharArray();
        char[] c0Key = ck.clone();
        char[] c1Key = iv.clone();
        c0Key[0] = (char) (cipherStartIndex ^ c0Key[0]);
        c1Key[2] += (char) cipherRotateIndex;
        int length = cipherText.length;
        char[] plainChars = new char[length];
        for (int i = 0; (i < length ? 89 : 27) != 27; i++) {
            int loopStep = stateIndex + 49;
            counter = loopStep % 128;
            CipherUtil.mixState(c0Key, c1Key, i);
            plainChars[i] = (char) (int) (cipherText[i] ^ c0Key[(i + 3) % 4] ^ 0L ^ 0 ^ mask);
        }
        String result = new String(plainChars);
        int endStep = counter + 21;
        stateIndex = endStep % 128;
        if (endStep % 2 != 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    public final void reportEventType(StatisticsEvent.EventType eventType) {
        int current = counter;
        int masked = current & 0x4b;
        int next = masked - ~(current ^ 0x4b | masked) - 1;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            session.logEventName(eventType.eventName());
            try {
                int trap = 60 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            session.logEventName(eventType.eventName());
        }
    }
}
