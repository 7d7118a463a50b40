// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: names for Bluetooth
// GATT states and status codes (the values of android.bluetooth.BluetoothProfile and
// BluetoothGatt), for logs.
package com.assaabloy.mobilekeys.api.ble.util;

/**
 * Turns Bluetooth connection states, connection statuses and GATT status codes into fixed log
 * labels through three independent switches; any code not listed gives an UNKNOWN label that
 * carries the number itself.
 */
public final class GattErrors {
    private GattErrors() {
    }

    public static String connectionStateToString(int state) {
        switch (state) {
            case 0:
                return "DISCONNECTED";
            case 1:
                return "CONNECTING";
            case 2:
                return "CONNECTED";
            case 3:
                return "DISCONNECTING";
            default:
                return "UNKNOWN STATE (" + state + ")";
        }
    }

    public static String gattConnectionStatusToMessage(int status) {
        switch (status) {
            case 0:
                return "SUCCESS";
            case 8:
                return "CONNECTION TIMEOUT";
            case 19:
                return "CONNECTION TERMINATED BY PEER";
            case 22:
                return "CONNECTION TERMINATED LOCALLY";
            case 62:
                return "CONNECTION FAILED TO BE ESTABLISHED";
            case 133:
                return "GATT ERROR";
            default:
                return "UNKNOWN CONNECTION STATUS (" + status + ")";
        }
    }

    public static String gattStatusToMessage(int status) {
        switch (status) {
            case 0:
                return "GATT_SUCCESS";
            case 2:
                return "GATT_READ_NOT_PERMITTED";
            case 3:
                return "GATT_WRITE_NOT_PERMITTED";
            case 5:
                return "GATT_INSUFFICIENT_AUTHENTICATION";
            case 6:
                return "GATT_REQUEST_NOT_SUPPORTED";
            case 7:
                return "GATT_INVALID_OFFSET";
            case 13:
                return "GATT_INVALID_ATTRIBUTE_LENGTH";
            case 15:
                return "GATT_INSUFFICIENT_ENCRYPTION";
            case 143:
                return "GATT_CONNECTION_CONGESTED";
            case 257:
                return "GATT_FAILURE";
            default:
                return "UNKNOWN GATT STATUS (" + status + ")";
        }
    }
}
