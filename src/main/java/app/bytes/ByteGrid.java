/*
 * Stores a byte matrix with height rows and width columns, indexed as cells[y][x]. The accessors
 * take x first, and toString renders the matrix row by row.
 */
package app.bytes;

public final class ByteGrid {

    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    /**
     * x must be in 0..width-1 and y in 0..height-1, otherwise ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public byte get(int x, int y) {
        return cells[y][x];
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to a byte, so 256 is stored as 0 and 255 as -1.
        cells[y][x] = (byte) value;
    }

    public void setFlag(int x, int y, boolean flag) {
        cells[y][x] = (byte) (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        // The capacity covers two characters per cell plus two; the newline at the end of each row
        // may make the builder grow.
        StringBuilder text = new StringBuilder((width * 2) * height + 2);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte cell = cells[y][x];
                final String chars;
                switch (cell) {
                    case 1:
                        chars = " 1";
                        break;
                    case 0:
                        chars = " 0";
                        break;
                    // Any value other than 0 or 1, such as one stored through set, renders as two
                    // spaces, so a 2x1 grid holding 1 and 5 prints " 1  " followed by a newline.
                    default:
                        chars = "  ";
                        break;
                }
                text.append(chars);
            }
            text.append('\n');
        }

        return text.toString();
    }
}
