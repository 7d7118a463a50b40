/*
 * Maps OrigoLorvoTorApiErrorCode constants, by ordinal, to case numbers 1 to 11 for a switch over
 * that enum.
 */
package app.ui.errors;

import com.hid.origo.api.OrigoLorvoTorApiErrorCode;

public final class ErrorCodeMapping
{
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$hid$origo$api$OrigoLorvoTorApiErrorCode;

        static {
            // values() loads the enum class before any ordinal is read.
            OrigoLorvoTorApiErrorCode.values();
            // The table has 14 slots, and constants not listed keep 0, which matches none of the
            // numbered cases; for example, SDK_BUSY's ordinal slot holds 8.
            int[] mapping = new int[14];
            mapping[OrigoLorvoTorApiErrorCode.INVALID_INVITATION_CODE.ordinal()] = 1;
            mapping[OrigoLorvoTorApiErrorCode.DEVICE_SETUP_FAILED.ordinal()] = 2;
            mapping[OrigoLorvoTorApiErrorCode.SERVER_UNREACHABLE.ordinal()] = 3;
            mapping[OrigoLorvoTorApiErrorCode.ORIGO_SERVER_ERROR.ordinal()] = 4;
            mapping[OrigoLorvoTorApiErrorCode.ORIGO_NETWORK_ERROR.ordinal()] = 5;
            mapping[OrigoLorvoTorApiErrorCode.SDK_INCOMPATIBLE.ordinal()] = 6;
            mapping[OrigoLorvoTorApiErrorCode.DEVICE_NOT_ELIGIBLE.ordinal()] = 7;
            mapping[OrigoLorvoTorApiErrorCode.SDK_BUSY.ordinal()] = 8;
            mapping[OrigoLorvoTorApiErrorCode.ENDPOINT_NOT_SETUP.ordinal()] = 9;
            mapping[OrigoLorvoTorApiErrorCode.INTERNAL_ERROR.ordinal()] = 10;
            mapping[OrigoLorvoTorApiErrorCode.ORIGO_INVALID_APP_NAME.ordinal()] = 11;
            $SwitchMap$com$hid$origo$api$OrigoLorvoTorApiErrorCode = mapping;
        }
    }
}
