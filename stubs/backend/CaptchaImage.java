// Stands in for the app's server (see BackendServer): draws the image code that user/sms/getImgCaptcha
// returns as raw bytes — the digits as seven-segment strokes on a grey PNG, written without AWT.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class CaptchaImage {
  private static final int DIGIT_W = 20, DIGIT_H = 36, GAP = 8, MARGIN = 8, STROKE = 3;
  // Segments a..g of each digit, as bits 0..6.
  private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

  private CaptchaImage() {}

  static byte[] png(String digits) {
    int width = MARGIN * 2 + digits.length() * (DIGIT_W + GAP) - GAP;
    int height = MARGIN * 2 + DIGIT_H;
    byte[][] pixels = new byte[height][width];
    for (byte[] row : pixels) java.util.Arrays.fill(row, (byte) 0xE0);
    for (int i = 0; i < digits.length(); i++) {
      int bits = SEGMENTS[digits.charAt(i) - '0'];
      int x = MARGIN + i * (DIGIT_W + GAP), y = MARGIN, mid = y + DIGIT_H / 2;
      if ((bits & 1) != 0) fill(pixels, x, y, DIGIT_W, STROKE);                      // a
      if ((bits & 2) != 0) fill(pixels, x + DIGIT_W - STROKE, y, STROKE, DIGIT_H / 2); // b
      if ((bits & 4) != 0) fill(pixels, x + DIGIT_W - STROKE, mid, STROKE, DIGIT_H / 2); // c
      if ((bits & 8) != 0) fill(pixels, x, y + DIGIT_H - STROKE, DIGIT_W, STROKE);     // d
      if ((bits & 16) != 0) fill(pixels, x, mid, STROKE, DIGIT_H / 2);                 // e
      if ((bits & 32) != 0) fill(pixels, x, y, STROKE, DIGIT_H / 2);                   // f
      if ((bits & 64) != 0) fill(pixels, x, mid - STROKE / 2, DIGIT_W, STROKE);        // g
    }
    try {
      ByteArrayOutputStream raw = new ByteArrayOutputStream();
      try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
        for (byte[] row : pixels) {
          z.write(0); // filter: none
          z.write(row);
        }
      }
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
      ByteArrayOutputStream header = new ByteArrayOutputStream();
      DataOutputStream h = new DataOutputStream(header);
      h.writeInt(width);
      h.writeInt(height);
      h.write(new byte[] {8, 0, 0, 0, 0}); // 8-bit greyscale
      chunk(png, "IHDR", header.toByteArray());
      chunk(png, "IDAT", raw.toByteArray());
      chunk(png, "IEND", new byte[0]);
      return png.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void fill(byte[][] pixels, int x, int y, int w, int h) {
    for (int r = y; r < y + h; r++) {
      for (int c = x; c < x + w; c++) pixels[r][c] = 0x20;
    }
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    DataOutputStream d = new DataOutputStream(out);
    byte[] name = type.getBytes(StandardCharsets.US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(name);
    crc.update(data);
    d.writeInt(data.length);
    d.write(name);
    d.write(data);
    d.writeInt((int) crc.getValue());
  }
}
