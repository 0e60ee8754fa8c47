package com.google.d.i.c;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * Computes penalty scores for QR Code mask patterns and decides which modules a mask flips.
 *
 * Measures four conditions:
 * - Adjacent modules in row/column in same color (too long runs)
 * - Block of modules in same color
 * - 1:1:3:1:1 ratio pattern in row/column
 * - Proportion of dark modules (not close to 50%)
 */
final class d_2 {

  /**
   * Weight added to each run of five or more same-colored modules; longer runs add one more per
   * extra module.
   */
  private static final int a = 3;
  private static final int b = 3;
  /**
   * Weight for each 1:1:3:1:1 match that has four light modules on at least one side.
   */
  private static final int c = 40;
  private static final int d = 10;

  private d_2() {
  }

  // Penalty for long runs of same-colored modules, over rows and columns.
  static int a(ByteMatrix matrix) {
    return a(matrix, true) + a(matrix, false);
  }

  // Penalty for 2x2 blocks of same-colored modules.
  static int b(ByteMatrix matrix) {
    byte[][] matrixBytes = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    // Both loops stop one short so that y + 1 and x + 1 stay in range. Overlapping blocks each
    // count, so a 3x3 area of one color scores 4 blocks, or 12.
    for (int y = 0; y < height - 1; y++) {
      for (int x = 0; x < width - 1; x++) {
        int val = matrixBytes[y][x];
        if (val == matrixBytes[y][x + 1] && val == matrixBytes[y + 1][x] && val == matrixBytes[y + 1][x + 1]) {
          penalty++;
        }
      }
    }
    return b * penalty;
  }

  // Penalty for 1:1:3:1:1 patterns with a light area on one side, in rows and columns.
  static int c(ByteMatrix matrix) {
    byte[][] matrixBytes = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        byte[] rowData = matrixBytes[y];
        // The x + 6 bound is tested first so that the later index reads cannot run past the row.
        // The side ranges may fall outside the row; the helper clips them, and a range clipped to
        // nothing counts as light.
        if (x + 6 < width
            && rowData[x] == 1
            && rowData[x + 1] == 0
            && rowData[x + 2] == 1
            && rowData[x + 3] == 1
            && rowData[x + 4] == 1
            && rowData[x + 5] == 0
            && rowData[x + 6] == 1
            && (a(rowData, x - 4, x) || a(rowData, x + 7, x + 11))) {
          penalty++;
        }
        if (y + 6 < height
            && matrixBytes[y][x] == 1
            && matrixBytes[y + 1][x] == 0
            && matrixBytes[y + 2][x] == 1
            && matrixBytes[y + 3][x] == 1
            && matrixBytes[y + 4][x] == 1
            && matrixBytes[y + 5][x] == 0
            && matrixBytes[y + 6][x] == 1
            && (a(matrixBytes, x, y - 4, y) || a(matrixBytes, x, y + 7, y + 11))) {
          penalty++;
        }
      }
    }
    return penalty * c;
  }

  // True if no dark module lies in rowData[from, to), clipped to the row.
  private static boolean a(byte[] rowData, int from, int to) {
    // Clipping lets a pattern at the very edge count the border as light. With from = -4 and to =
    // 0 the loop never runs and the result is true.
    int start = Math.max(from, 0);
    int end = Math.min(to, rowData.length);
    for (int j = start; j < end; j++) {
      if (rowData[j] == 1) {
        return false;
      }
    }
    return true;
  }

  // True if no dark module lies in the given column between rows [from, to), clipped to the matrix.
  private static boolean a(byte[][] matrixBytes, int column, int from, int to) {
    int start = Math.max(from, 0);
    int end = Math.min(to, matrixBytes.length);
    for (int j = start; j < end; j++) {
      if (matrixBytes[j][column] == 1) {
        return false;
      }
    }
    return true;
  }

  // Penalty for how far the share of dark modules is from half, in steps of ten percent.
  static int d(ByteMatrix matrix) {
    byte[][] matrixBytes = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int darkCount = 0;
    for (int y = 0; y < height; y++) {
      byte[] rowData = matrixBytes[y];
      for (int x = 0; x < width; x++) {
        if (rowData[x] == 1) {
          darkCount++;
        }
      }
    }
    int total = matrix.getHeight() * matrix.getWidth();
    // Example: 21x21 = 441 modules with 265 dark gives |530 - 441| * 10 = 890, then 890 / 441 = 2
    // with integer division, so the penalty is 20. A total of zero makes the division throw
    // ArithmeticException.
    int numerator = Math.abs((darkCount << 1) - total) * 10;
    return numerator / total * d;
  }

  // True if the given mask pattern flips the module at (x, y).
  static boolean a(int maskPattern, int x, int y) {
    int temp;
    // Only masks 0 to 7 are valid, and any other value throws. Under mask 5, temp is zero only
    // when x * y is even and divisible by 3. For example, x = 2 and y = 3 gives a product of 6, so
    // that module flips.
    switch (maskPattern) {
      case 0:
        temp = (y + x) & 0x1;
        break;
      case 1:
        temp = y & 0x1;
        break;
      case 2:
        temp = x % 3;
        break;
      case 3:
        temp = (y + x) % 3;
        break;
      case 4:
        temp = ((y / 2) + (x / 3)) & 0x1;
        break;
      case 5:
        int product = y * x;
        temp = (product & 0x1) + (product % 3);
        break;
      case 6:
        int product2 = y * x;
        temp = ((product2 & 0x1) + (product2 % 3)) & 0x1;
        break;
      case 7:
        temp = (((y * x) % 3) + ((y + x) & 0x1)) & 0x1;
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    return temp == 0;
  }

  // Penalty for runs of five or more same-colored modules, along rows or along columns.
  private static int a(ByteMatrix matrix, boolean isHorizontal) {
    int outerSize;
    int innerSize;
    if (isHorizontal) {
      // Horizontal scanning walks each row (the outer count is a()) along its b() modules;
      // vertical swaps the two.
      outerSize = matrix.getHeight();
      innerSize = matrix.getWidth();
    } else {
      outerSize = matrix.getWidth();
      innerSize = matrix.getHeight();
    }
    byte[][] matrixBytes = matrix.getArray();
    int penalty = 0;
    for (int i = 0; i < outerSize; i++) {
      int runLength = 0;
      // Starting at -1 means the first module, whether 0 or 1, always opens a new run of length 1.
      byte previous = -1;
      for (int j = 0; j < innerSize; j++) {
        byte value = isHorizontal ? matrixBytes[i][j] : matrixBytes[j][i];
        if (value == previous) {
          runLength++;
        } else {
          if (runLength >= 5) {
            // A run of 5 scores 3, and a run of 7 scores 5.
            penalty += a + (runLength - 5);
          }
          runLength = 1;
          previous = value;
        }
      }
      // A run that reaches the end of the line is never closed inside the loop, so it is scored
      // here.
      if (runLength >= 5) {
        penalty += a + (runLength - 5);
      }
    }
    return penalty;
  }

}
