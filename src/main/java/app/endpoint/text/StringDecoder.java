/*
 * Rebuilds strings from the signed byte table `encodedBytes`, where each char is the previous char
 * plus a keyed byte. `toString` joins three such decoded strings, with the literal "null" appended
 * after the first two. Its keys, offsets and lengths come from Android platform queries. Every
 * method also steps the shared counters `stateA` and `stateB`, whose parity decides which branch
 * runs. `equals` compares by identity and type, and `hashCode` is constant.
 */
package app.endpoint.text;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import kotlin.jvm.internal.Intrinsics;

public final class StringDecoder {

  public static int stateA;
  public static int stateB = 1;
  public static byte[] encodedBytes = {};

  // Rebuilds a string from the byte table, each char derived from the previous one.
  public static String decodeString(byte decoderKey, int startPosition, int xorValue,
      short length, int sourceLength) {
    StringBuilder sb = new StringBuilder();
    int skip = 0;
    int count = sourceLength + 0;
    int index = 1;
    int lengthFromTable;
    // A `sourceLength` of -1 means the char count is the byte stored at index `startPosition` -
    // 1833193459.
    if (count == -1) {
      lengthFromTable = 1;
    } else {
      lengthFromTable = 0;
    }
    if ((lengthFromTable != 0 ? 0 : 1) == 0) {
      int step = stateB + 61;
      int nextState = step % 128;
      stateA = nextState;
      if (step % 2 != 0) {
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }
      // The count is a signed byte, so a stored value above 127 reads as negative and produces an
      // empty result.
      count = (byte) (encodedBytes[startPosition - 1833193459] + 0);
      nextState += 83;
      stateB = nextState % 128;
      int parity = nextState % 2;
    }
    // Chars are read backwards from the end of the run. For example, with count 3 and the length
    // byte at index b, `position` starts at b+2 and reads b+2 then b+1. When the count is passed
    // in directly, the read starts one index lower.
    if (count > 0) {
      int lastPosition = startPosition + count - 2 - 1833193459;
      if (lengthFromTable != 0) {
        int step = stateB + 21;
        stateA = step % 128;
        if (step % 2 != 0) {}
        skip = 1;
      }
      int position = lastPosition + skip;
      // The first char comes from `xorValue` alone and consumes no table byte, so the loop adds
      // count-1 more chars.
      char current = (char) (xorValue - 466341481);
      sb.append(current);
      while ((index < count ? 22 : 59) != 59) {
        int step = stateB + 101;
        stateA = step % 128;
        if (step % 2 == 0) {
          // Each byte is offset by `length`, truncated to a byte and XORed with the key, then
          // added to the running char.
          current += (byte) (encodedBytes[position] + length) ^ decoderKey;
          sb.append(current);
          index++;
          position--;
          continue;
        }
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }
    }
    return sb.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    int state = stateA;
    int shared = state & 0x2d;
    int one = 1;
    // This sum equals `stateA` + 45, so `stateB` becomes (`stateA` + 45) % 128.
    int step = (~shared & (state | 0x2d)) + (shared << 1);
    stateB = step % 128;
    if ((step % 2 == 0 ? 61 : 83) == 83) {
      int zero = 0;
      matched: {
        // For the same object, the labelled block is skipped and the result comes from the true
        // path below.
        if ((this != obj ? 1 : 0) == 1) {
          int sum = (state ^ 0x5a) + ((state & 0x5a) << 1);
          // (sum & ~0) + (sum | -1) is sum - 1, so `decremented` is `stateA` + 89.
          int decremented = (sum & ~0) + (sum | 0xffffffff);
          stateB = decremented % 128;
          int parity = decremented % 2;
          if ((obj instanceof StringDecoder ? 1 : 0) == 1) {
            // This simplifies to `stateA` + 7.
            int typeStep = ((state ^ 7 | state & 7) << 1) - (~state & 7 | state & ~7);
            stateB = typeStep % 128;
            int typeParity = typeStep % 2;
            // Both field comparisons are between two nulls, so any `StringDecoder` argument leaves
            // the block toward the true path.
            if ((Intrinsics.areEqual((Object) null, null) ? 0 : 1) == 0) {
              int fieldStep = stateB + 16 - 1;
              stateA = fieldStep % 128;
              if ((fieldStep % 2 != 0 ? 0 : 1) != 0) {
                if ((Intrinsics.areEqual((Object) null, null) ? 0 : 1) == 0) {
                  break matched;
                }
              } else {
                boolean equal = Intrinsics.areEqual((Object) null, null);
                int differs;
                try {
                  int trap = 6 / 0;
                  differs = equal ? 0 : 1;
                } catch (Throwable e) {
                  throw e;
                }
                if (differs == 0) {
                  break matched;
                }
              }
            }
          }
          int current = stateB;
          // This simplifies to `stateB` + 21, and its parity gates the false return.
          int falseStep = (current & ~0x15 | ~current & 0x15) - ~((current & 0x15) << 1) - 1;
          stateA = falseStep % 128;
          if ((falseStep % 2 == 0 ? 0 : one) == 0) {
            return false;
          }
          try {
            throw null;
          } catch (Throwable e) {
            throw e;
          }
        }
      }
      int trueStep = stateA + 46 - 1;
      stateB = trueStep % 128;
      if ((trueStep % 2 != 0 ? 1 : zero) == 1) {
        return true;
      }
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final int hashCode() {
    // `step` works out to `stateB` + 83 and `finalStep` to `stateA` + 51. The counters move on
    // each call, while the hash stays 0, which agrees with `equals` treating all instances alike.
    int current = stateB;
    int doubled = (current | 0x53) << 1;
    int negated = -(current ^ 0x53);
    int step = (doubled ^ negated) + ((negated & doubled) << 1);
    int nextState = stateA = step % 128;
    int parity = step % 2;
    int shifted = nextState + 52;
    int finalStep = ((shifted | 0xffffffff) << 1) - ~shifted;
    stateB = finalStep % 128;
    int finalParity = finalStep % 2;
    return 0;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    // These platform values only feed key and offset arithmetic. With the zero fraction, the last
    // argument works out to -1, so the first length is read from the table.
    int edgeSlop = -(ViewConfiguration.getEdgeSlop() >> 16);
    int edgeMasked = edgeSlop & ~0x14;
    int cacheSize = -(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    int cacheAnd = cacheSize & 0x6d444ff3;
    int cacheXor = (0x6d444ff3 | cacheSize) & ~cacheAnd;
    int cacheCarry = cacheAnd << 1;
    int measureSpec = -(-View.MeasureSpec.makeMeasureSpec(0, 0));
    short pressedOffset = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int fractionSign = -(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
    StringBuilder firstPart = sb.append(decodeString(
        (byte) (((edgeSlop ^ 0xffffffeb | edgeMasked) << 1) - ~-((edgeSlop | 0xffffffeb) & ~edgeMasked) - 1),
        (cacheXor ^ cacheCarry) + ((cacheXor & cacheCarry) << 1),
        (measureSpec ^ 0x1bcbceb8) + ((0x1bcbceb8 & measureSpec) << 1), pressedOffset,
        (fractionSign & ~0) - ~-(-(fractionSign | 0xffffffff)) - 1).intern()).append((String) null);
    int secondSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    int negatedSpec = -(~secondSpec & ~0 | secondSpec & 0);
    int keySum = (negatedSpec & 0x58) + (negatedSpec | 0x58);
    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
    int groupAnd = packedPositionGroup & 0x6d445011;
    int fadeDuration = -(ViewConfiguration.getScrollBarFadeDuration() >> 16);
    int fadeAnd = fadeDuration & 0x1bcbce95;
    byte secondKey = (byte) (~keySum + ((keySum & ~0) << 1));
    int secondStart = groupAnd - ~(0x6d445011 ^ packedPositionGroup | groupAnd) - 1;
    int secondBase = ((0x1bcbce95 | fadeDuration) & ~fadeAnd) - ~-(-(fadeAnd << 1)) - 1;
    short secondOffset = (short) View.MeasureSpec.getSize(0);
    // A thread time of 0 or more makes this argument -1, so the second length also comes from the
    // table.
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    StringBuilder secondPart = firstPart.append(decodeString(secondKey, secondStart, secondBase, secondOffset,
        -(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())
        .append((String) null);
    int flingVelocity = -(-(ViewConfiguration.getMinimumFlingVelocity() >> 16));
    int flingAnd = flingVelocity & 0x6b;
    // A fade duration below 65536 shifts to 0, giving start 1833193498, which is table index 39
    // once 1833193459 is subtracted.
    int thirdStart = 1833193498 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    int pressedDuration = -(-(ViewConfiguration.getPressedStateDuration() >> 16));
    int pressedAnd = pressedDuration & 0x1bcbce92;
    int pressedDoubled = (pressedDuration ^ 0x1bcbce92 | pressedAnd) << 1;
    int pressedNegated = -((0x1bcbce92 | pressedDuration) & ~pressedAnd);
    String result = secondPart.append(decodeString((byte) (flingAnd + (flingVelocity ^ 0x6b | flingAnd)), thirdStart,
        (pressedDoubled ^ pressedNegated) + ((pressedNegated & pressedDoubled) << 1),
        (short) View.resolveSize(0, 0), (android.os.Process.myPid() >> 22) - 1).intern()).toString();
    int state = stateA;
    int doubledState = (state ^ 0x79 | state & 0x79) << 1;
    int negatedState = -(~state & 0x79 | state & ~0x79);
    // (a & b) + (a | b) is a + b, so `stateB` becomes (`stateA` + 121) % 128.
    int step = (doubledState & negatedState) + (negatedState | doubledState);
    stateB = step % 128;
    int parity = step % 2;
    return result;
  }
}
