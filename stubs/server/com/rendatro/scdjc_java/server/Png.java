// Stand-in for the app's REST server (test sources only): the PNG pictures it serves, written
// without java.awt: solid placeholder images for the seed's picture URLs and the captcha image.
package com.rendatro.scdjc_java.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private Png() {
    }

    /** 3x5 digit glyphs, one bit per pixel, top row first. */
    private static final int[] DIGITS = {
            0b111101101101111, 0b010110010010111, 0b111001111100111, 0b111001111001111, 0b101101111001001,
            0b111100111001111, 0b111100111101111, 0b111001001001001, 0b111101111101111, 0b111101111001111};

    /** A solid picture whose colour follows from the name, so each seed picture keeps its colour. */
    static byte[] placeholder(String name) {
        int h = name.hashCode();
        int rgb = ((0x40 + ((h >> 16) & 0x7F)) << 16) | ((0x40 + ((h >> 8) & 0x7F)) << 8) | (0x40 + (h & 0x7F));
        int[] px = new int[160 * 100];
        java.util.Arrays.fill(px, rgb);
        return encode(160, 100, px);
    }

    /** The captcha picture: the digits of code, dark on light. */
    static byte[] captcha(String code) {
        int w = 100, h = 40, scale = 5;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xE8EEF4);
        for (int i = 0; i < code.length(); i++) {
            int glyph = DIGITS[code.charAt(i) - '0'];
            int x0 = 8 + i * 22, y0 = 7 + (i % 2) * 2;
            for (int gy = 0; gy < 5; gy++) {
                for (int gx = 0; gx < 3; gx++) {
                    if ((glyph >> (14 - (gy * 3 + gx)) & 1) == 0) continue;
                    for (int y = 0; y < scale; y++) {
                        for (int x = 0; x < scale; x++) {
                            px[(y0 + gy * scale + y) * w + x0 + gx * scale + x] = 0x23415F;
                        }
                    }
                }
            }
        }
        return encode(w, h, px);
    }

    private static byte[] encode(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = rgb[y * w + x];
                        z.write(c >> 16 & 0xFF);
                        z.write(c >> 8 & 0xFF);
                        z.write(c & 0xFF);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
