// Stand-in for ML Kit's TextRecognizer (com.google.mlkit:text-recognition): reads text set in one
// 5x7 dot-matrix capital-and-digit font (dark on light, any size), nothing else; lines with any
// other shape are not text to it.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ML Kit's recogniser, this class has no close() and loads no model, so no client needs
 * releasing.
 */
public final class TextRecognizer {
    /** The font: each glyph's rows, '#' = ink, trimmed to its inked columns. */
    private static final String GLYPHS = "A .###.|#...#|#...#|#####|#...#|#...#|#...#;B ####.|#...#|#...#|####.|#...#|#...#|####.;"
            + "C .###.|#...#|#....|#....|#....|#...#|.###.;D ####.|#...#|#...#|#...#|#...#|#...#|####.;"
            + "E #####|#....|#....|####.|#....|#....|#####;F #####|#....|#....|####.|#....|#....|#....;"
            + "G .###.|#...#|#....|#.###|#...#|#...#|.####;H #...#|#...#|#...#|#####|#...#|#...#|#...#;"
            + "I ###|.#.|.#.|.#.|.#.|.#.|###;J ..###|...#.|...#.|...#.|...#.|#..#.|.##..;"
            + "K #...#|#..#.|#.#..|##...|#.#..|#..#.|#...#;L #....|#....|#....|#....|#....|#....|#####;"
            + "M #...#|##.##|#.#.#|#.#.#|#...#|#...#|#...#;N #...#|#...#|##..#|#.#.#|#..##|#...#|#...#;"
            + "O .###.|#...#|#...#|#...#|#...#|#...#|.###.;P ####.|#...#|#...#|####.|#....|#....|#....;"
            + "Q .###.|#...#|#...#|#...#|#.#.#|#..#.|.##.#;R ####.|#...#|#...#|####.|#.#..|#..#.|#...#;"
            + "S .####|#....|#....|.###.|....#|....#|####.;T #####|..#..|..#..|..#..|..#..|..#..|..#..;"
            + "U #...#|#...#|#...#|#...#|#...#|#...#|.###.;V #...#|#...#|#...#|#...#|#...#|.#.#.|..#..;"
            + "W #...#|#...#|#...#|#.#.#|#.#.#|#.#.#|.#.#.;X #...#|#...#|.#.#.|..#..|.#.#.|#...#|#...#;"
            + "Y #...#|#...#|.#.#.|..#..|..#..|..#..|..#..;Z #####|....#|...#.|..#..|.#...|#....|#####;"
            + "0 .###.|#...#|#..##|#.#.#|##..#|#...#|.###.;1 .#.|##.|.#.|.#.|.#.|.#.|###;"
            + "2 .###.|#...#|....#|...#.|..#..|.#...|#####;3 #####|...#.|..#..|...#.|....#|#...#|.###.;"
            + "4 ...#.|..##.|.#.#.|#..#.|#####|...#.|...#.;5 #####|#....|####.|....#|....#|#...#|.###.;"
            + "6 ..##.|.#...|#....|####.|#...#|#...#|.###.;7 #####|....#|...#.|..#..|.#...|.#...|.#...;"
            + "8 .###.|#...#|#...#|.###.|#...#|#...#|.###.;9 .###.|#...#|#...#|.####|....#|...#.|.##..";
    private static final int ROWS = 7;

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap.getWidth() < 32 || bitmap.getHeight() < 32) {
            return Tasks.forException(new MlKitException("InputImage width and height should be at least 32!",
                    MlKitException.INVALID_ARGUMENT));
        }
        // Recognition runs on the calling thread and the returned task is already complete,
        // whereas ML Kit recognises in the background and completes the task later.
        return Tasks.forResult(recognise(bitmap));
    }

    private static Text recognise(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] ink = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            ink[i] = Color.alpha(p) >= 128 && Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114 < 128_000;
        }
        // Runs of inked rows are the lines; a line closer to the previous than its own height joins its block.
        List<Text.TextBlock> blocks = new ArrayList<>();
        List<Text.Line> lines = new ArrayList<>();
        int lastBottom = -1;
        // Lines are cut from rows inked anywhere across the full width, so text side by side in
        // separate columns becomes one line, whereas ML Kit splits such regions into separate
        // blocks.
        for (int top = 0; top < height; top++) {
            if (!rowHasInk(ink, width, top)) continue;
            int bottom = top;
            while (bottom + 1 < height && rowHasInk(ink, width, bottom + 1)) bottom++;
            Text.Line line = readLine(ink, width, top, bottom);
            if (line != null) {
                if (!lines.isEmpty() && top - lastBottom > bottom - top + 1) {
                    blocks.add(block(lines));
                    lines = new ArrayList<>();
                }
                lines.add(line);
                lastBottom = bottom;
            }
            top = bottom;
        }
        if (!lines.isEmpty()) blocks.add(block(lines));
        List<String> texts = new ArrayList<>();
        for (Text.TextBlock b : blocks) texts.add(b.getText());
        return new Text(String.join("\n", texts), blocks);
    }

    private static boolean rowHasInk(boolean[] ink, int width, int y) {
        for (int x = 0; x < width; x++) if (ink[y * width + x]) return true;
        return false;
    }

    private static boolean columnHasInk(boolean[] ink, int width, int x, int top, int bottom) {
        for (int y = top; y <= bottom; y++) if (ink[y * width + x]) return true;
        return false;
    }

    /** The line between rows top and bottom, or null when a shape in it is no glyph of the font. */
    private static Text.Line readLine(boolean[] ink, int width, int top, int bottom) {
        float unit = (bottom - top + 1) / (float) ROWS;
        if (unit < 1) return null;
        StringBuilder text = new StringBuilder();
        int left = -1, right = -1;
        for (int x = 0; x < width; x++) {
            if (!columnHasInk(ink, width, x, top, bottom)) continue;
            int end = x;
            while (end + 1 < width && columnHasInk(ink, width, end + 1, top, bottom)) end++;
            if (right >= 0 && x - right - 1 >= 2.5f * unit) text.append(' ');
            Character c = readGlyph(ink, width, x, end, top, unit);
            if (c == null) return null;
            text.append(c);
            if (left < 0) left = x;
            right = end;
            x = end;
        }
        return new Text.Line(text.toString(), new Rect(left, top, right + 1, bottom + 1));
    }

    /** The glyph whose cells, sampled at their centres, agree best with the shape's, if all but a tenth agree. */
    private static Character readGlyph(boolean[] ink, int width, int left, int right, int top, float unit) {
        int columns = Math.round((right - left + 1) / unit);
        Character best = null;
        int fewestWrong = ROWS * columns / 10 + 1;
        for (String glyph : GLYPHS.split(";")) {
            String[] rows = glyph.substring(2).split("\\|");
            if (rows[0].length() != columns) continue;
            int wrong = 0;
            for (int r = 0; r < ROWS; r++) {
                for (int c = 0; c < columns; c++) {
                    int x = Math.min(right, left + (int) ((c + 0.5f) * unit));
                    int y = top + (int) ((r + 0.5f) * unit);
                    if (ink[y * width + x] != (rows[r].charAt(c) == '#')) wrong++;
                }
            }
            if (wrong < fewestWrong) {
                fewestWrong = wrong;
                best = glyph.charAt(0);
            }
        }
        return best;
    }

    private static Text.TextBlock block(List<Text.Line> lines) {
        Rect box = new Rect(lines.get(0).getBoundingBox());
        List<String> texts = new ArrayList<>();
        for (Text.Line line : lines) {
            box.union(line.getBoundingBox());
            texts.add(line.getText());
        }
        return new Text.TextBlock(String.join("\n", texts), box, lines);
    }
}
