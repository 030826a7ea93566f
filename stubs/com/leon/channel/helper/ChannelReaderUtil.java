// Stand-in for the VasDolly channel reader (com.leon.channel.helper.ChannelReaderUtil). It reads the
// channel written into the installed APK: first the ID-value pair ChannelConstants.CHANNEL_BLOCK_ID of the APK
// Signing Block, then the end of the ZIP comment (ChannelConstants.a). null when the APK carries no channel.
package com.leon.channel.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.leon.channel.common.ChannelConstants;
import com.leon.channel.common.Pair;
import com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException;

public final class ChannelReaderUtil {

    private static final int EOCD_SIZE = 22;
    private static final int EOCD_MAGIC = 0x06054b50;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ChannelReaderUtil() {
    }

    /**
     * Each call reads the APK again in this stub, whereas VasDolly's reader keeps a found channel
     * in a static cache and returns it on later calls.
     */
    public static String getChannel(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        if (path == null) {
            return null;
        }
        File apk = new File(path);
        if (!apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String channel = null;
            try {
                channel = readFromSigningBlock(file);
            } catch (SignatureNotFoundException noBlock) {
                // no signing block: look at the comment
            }
            return channel != null ? channel : readFromComment(file);
        } catch (IOException e) {
            return null;
        }
    }

    private static String readFromSigningBlock(RandomAccessFile file) throws IOException, SignatureNotFoundException {
        Pair<ByteBuffer, Long> eocd = findEocd(file);
        if (eocd == null) {
            throw new SignatureNotFoundException("ZIP End of Central Directory record not found");
        }
        long centralDirOffset = eocd.a.getInt(16) & 0xffffffffL;
        if (centralDirOffset < 32 || centralDirOffset >= eocd.b) {
            throw new SignatureNotFoundException("ZIP Central Directory offset out of range: " + centralDirOffset);
        }
        ByteBuffer footer = read(file, centralDirOffset - 24, 24);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        long blockSize = footer.getLong(0);
        long pairsStart = centralDirOffset - blockSize; // after the leading size field
        if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8 || pairsStart < 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + blockSize);
        }
        ByteBuffer pairs = read(file, pairsStart, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry length out of range: " + length);
            }
            int id = pairs.getInt();
            byte[] value = new byte[(int) length - 4];
            pairs.get(value);
            if (id == ChannelConstants.CHANNEL_BLOCK_ID) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String readFromComment(RandomAccessFile file) throws IOException {
        byte[] magic = ChannelConstants.a;
        long magicOffset = file.length() - magic.length;
        if (magicOffset < 2) {
            return null;
        }
        byte[] tail = new byte[magic.length];
        file.seek(magicOffset);
        file.readFully(tail);
        if (!Arrays.equals(tail, magic)) {
            return null;
        }
        int length = read(file, magicOffset - 2, 2).getShort(0) & 0xffff;
        if (length == 0 || length > magicOffset - 2) {
            return null;
        }
        byte[] channel = new byte[length];
        file.seek(magicOffset - 2 - length);
        file.readFully(channel);
        return new String(channel, StandardCharsets.UTF_8);
    }

    /** The End of Central Directory record and its offset, searching back over a comment of up to 64 KiB. */
    private static Pair<ByteBuffer, Long> findEocd(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_SIZE) {
            return null;
        }
        int size = (int) Math.min(length, EOCD_SIZE + 0xffff);
        long start = length - size;
        ByteBuffer buffer = read(file, start, size);
        for (int commentLength = 0; commentLength <= size - EOCD_SIZE; commentLength++) {
            int position = size - EOCD_SIZE - commentLength;
            if (buffer.getInt(position) == EOCD_MAGIC && (buffer.getShort(position + 20) & 0xffff) == commentLength) {
                buffer.position(position);
                ByteBuffer eocd = buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
                return new Pair<>(eocd, start + position);
            }
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
