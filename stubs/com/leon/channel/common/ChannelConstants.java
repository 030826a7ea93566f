// Stand-in for VasDolly's constants (com.leon.channel.common.ChannelConstants; VasDolly is not served by any
// registry). a = the magic that ends an APK whose channel is written in the ZIP comment: [channel UTF-8][length,
// 2 bytes little endian][magic] (the library's V1_MAGIC, which is not public, so a keeps its made-up name).
// CHANNEL_BLOCK_ID = the id of the channel's ID-value pair in the APK Signing Block.
package com.leon.channel.common;

import java.nio.charset.StandardCharsets;

public final class ChannelConstants {

    public static final byte[] a = "#CHANNEL-V1#".getBytes(StandardCharsets.US_ASCII);

    public static final int CHANNEL_BLOCK_ID = 0x4c4e4843;

    private ChannelConstants() {
    }
}
