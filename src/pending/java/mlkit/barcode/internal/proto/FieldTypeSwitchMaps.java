/*
 * Holds two lookup tables that turn the ordinal of a zzjh or zzjk constant into a fixed case
 * number. A switch over those constants can then branch on numbers that stay the same even if the
 * constants are reordered. Each table is filled once in the static initializer, with case numbers
 * counting up from 1 in listing order. Any slot that is never assigned keeps 0.
 */
package mlkit.barcode.internal.proto;

import com.google.android.gms.internal.mlkit_vision_barcode.zzjh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjk;

public final class FieldTypeSwitchMaps {
  /**
   * Indexed by zzjh ordinal, with 18 slots holding values 1 to 18 for the listed constants.
   */
  public static final int[] $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh;
  public static final int[] $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk;

  static {
    // Calling values() initializes the enum class before its constants are read. The returned
    // array is discarded.
    zzjh.values();
    // Every ordinal must be below 18. A larger one would throw ArrayIndexOutOfBoundsException,
    // which the catches below do not handle.
    $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh = new int[18];
    try {
      // If DOUBLE's ordinal were 4, slot 4 would get 1, and a switch would see case 1 for DOUBLE.
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.DOUBLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.FLOAT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.INT64.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.UINT64.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.INT32.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.FIXED64.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.FIXED32.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.BOOL.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.GROUP.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.MESSAGE.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.STRING.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.BYTES.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.UINT32.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.SFIXED32.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.SFIXED64.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.SINT32.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.SINT64.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjh[zzjh.ENUM.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
    zzjk.values();
    // The second table uses the same scheme for zzjk: nine slots and cases 1 to 9, so every
    // ordinal must be below 9.
    $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk = new int[9];
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk[zzjk.INT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk[zzjk.LONG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk[zzjk.FLOAT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk[zzjk.DOUBLE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk[zzjk.BOOLEAN.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk[zzjk.STRING.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk[zzjk.BYTE_STRING.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk[zzjk.ENUM.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      // MESSAGE takes the last case, 9. A switch that sees 0 has met a constant not listed here.
      $SwitchMap$com$google$android$gms$internal$mlkit_vision_barcode$zzjk[zzjk.MESSAGE.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
  }
}
