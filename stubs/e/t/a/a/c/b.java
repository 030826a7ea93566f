// Stand-in for the VasDolly channel reader's constants (obfuscated e.t.a.a.c.b). a = the magic that ends an
// APK whose channel is written in the ZIP comment: [channel UTF-8][length, 2 bytes little endian][magic].
// CHANNEL_BLOCK_ID = the id of the channel's ID-value pair in the APK Signing Block.
package e.t.a.a.c;

import java.nio.charset.StandardCharsets;

public final class b {

    public static final byte[] a = "#CHANNEL-V1#".getBytes(StandardCharsets.US_ASCII);

    public static final int CHANNEL_BLOCK_ID = 0x4c4e4843;

    private b() {
    }
}
