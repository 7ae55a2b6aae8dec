/*
 * Helpers built around the table-driven cipher in WhiteBoxAesTable. loadAesTable deserializes a
 * table from an app-private file, and that table is then passed to encrypt, decrypt or
 * encryptCbcBlocks. Each of these pushes 16-byte WbState blocks through table.encrypt. encrypt and
 * decrypt produce output only when the application's process name equals a fixed name. The hex
 * helpers convert between bytes and lowercase hex, and makeKey builds a 16-byte key from a string
 * that may be padded with digits of the current hour.
 */
package com.gardazo.august.common.wbaes;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class WhiteBoxAes {
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";
    /**
     * Hour precision yields a ten-digit string, year through hour, so keys padded from it change
     * every hour.
     */
    private static SimpleDateFormat hourFormat = new SimpleDateFormat("yyyyMMddHH", Locale.CHINA);

    /**
     * CBC-style chaining: each 16-byte block is XORed with the previous output block, the IV for
     * the first, then run through the table. Example: 20 bytes gives remainder 4, padding 12 and
     * blockCount 2; the last block takes data[16..19] followed by 12 copies of paddingByte.
     */
    private static byte[] encryptCbcBlocks(WhiteBoxAesTable table, byte[] data, byte[] iv) {
        int blockSize = 16;
        int remainder = data.length % blockSize;
        int padding = blockSize - remainder;
        int blockCount = data.length / blockSize + 1;

        if (data.length % blockSize == 0) {
            blockCount++;
        }

        // The padding byte is picked from WbUtil.PADDING_BYTES at index 15 minus the remainder.
        byte paddingByte = WbUtil.PADDING_BYTES[(blockSize - 1) - remainder];
        byte[] output = new byte[blockCount * blockSize];
        // Cloning keeps the caller's IV array separate from the chaining variable, which is
        // reassigned to each output block.
        byte[] previous = iv.clone();

        for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
            byte[] block;
            if (blockIndex == blockCount - 1) {
                block = new byte[blockSize];
                for (int column = 0; column < blockSize; column++) {
                    block[column] = column < blockSize - padding ? data[blockIndex * blockSize + column] : paddingByte;
                }
            } else {
                block = Arrays.copyOfRange(data, blockIndex * blockSize, blockIndex * blockSize + blockSize);
            }

            byte[] xored = WbUtil.xor(block, previous);
            WbState state = new WbState(xored, true, false);
            state.prepare();
            table.encrypt(state);
            previous = state.toOutputBytes();
            System.arraycopy(previous, 0, output, blockIndex * blockSize, blockSize);
        }

        return output;
    }

    /**
     * Encrypts one state and returns its bytes only inside the named process. Elsewhere it returns
     * an empty array, so callers must check the length.
     */
    public static byte[] encrypt(byte[] data, WhiteBoxAesTable table, Context context) {
        WbState state = new WbState(data, true, false);
        state.prepare();
        table.encrypt(state);
        String currentProcess = context.getApplicationInfo().processName;
        if ("com.gardazo.mpos".equals(currentProcess)) {
            System.out.println("encrypt result = " + toHexString(state.toBytes()));
            return state.toBytes();
        }
        return new byte[0];
    }

    public static String decrypt(byte[] data, WhiteBoxAesTable table, Context context) {
        // Only whole 16-byte blocks are kept; for example, 40 input bytes give 2 blocks and the
        // last 8 bytes are dropped.
        byte[][] blocks = new byte[data.length / 16][16];
        for (int blockIndex = 0; blockIndex < data.length / 16; blockIndex++) {
            for (int column = 0; column < 16; column++) {
                blocks[blockIndex][column] = data[blockIndex * 16 + column];
            }
        }

        String result = "";
        String currentProcess = context.getApplicationInfo().processName;
        // In any other process the result is an empty string, returned after the blocks have been
        // split.
        if (!"com.gardazo.mpos".equals(currentProcess)) {
            return "";
        }

        // Each block goes through table.encrypt on its own, with no chaining between blocks, and
        // its hex is appended; two blocks give 64 hex characters.
        for (int blockIndex = 0; blockIndex < blocks.length; blockIndex++) {
            WbState state = new WbState(blocks[blockIndex], true, false);
            state.prepare();
            table.encrypt(state);
            result += toHexString(state.toOutputBytes());
        }

        return result;
    }

    /**
     * Reads a Java-serialized table from the app-private file "aes-table-table". On an IOException
     * or ClassNotFoundException it prints the stack trace and returns null, and the file stream is
     * closed in every case.
     */
    public static WhiteBoxAesTable loadAesTable(Context context) {
        FileInputStream input = null;
        WhiteBoxAesTable table = null;
        try {
            input = context.openFileInput("aes-table-table");
            ObjectInputStream objectInput = new ObjectInputStream(input);
            table = (WhiteBoxAesTable) objectInput.readObject();
            Log.i("tt", "aes-table = " + table.toString());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return table;
    }

    /**
     * Returns null, not "", for null or empty input. Otherwise each byte becomes two lowercase
     * digits: -1 masks to 255, giving "ff", and 5 gives "05".
     */
    public static String toHexString(byte[] data) {
        String result = "";
        if (data == null || data.length <= 0) {
            return null;
        }
        for (byte b : data) {
            int value = b & 255;
            String text = Integer.toHexString(value);
            if (text.length() < 2) {
                result = result + 0;
            }
            result = result + text;
        }
        return result.toLowerCase();
    }

    /**
     * Expects an even-length string of hex digits, two per byte; for example "0aff" gives {0x0a,
     * 0xff}.
     */
    public static byte[] toByteArray(String source) {
        String text = source.toLowerCase();
        byte[] bytes = new byte[text.length() >> 1];
        int index = 0;
        for (int i = 0; i < text.length(); i++) {
            if (index > text.length() - 1) {
                break;
            }
            int high = Character.digit(text.charAt(index), 16) & 255;
            int low = Character.digit(text.charAt(index + 1), 16) & 255;
            bytes[i] = (byte) (high << 4 | low);
            index += 2;
        }
        return bytes;
    }

    /**
     * A 16-character string is used as-is, and a longer one is cut to its first 16 bytes. A
     * shorter one is copied in and, if requested, followed by hour digits taken from the end.
     * Example: with 6 characters, the loop runs 10 - 6 = 4 times and writes digits 9, 8, 7 and 6
     * of the hour string into key[6..9], leaving key[10..15] zero.
     */
    private static byte[] makeKey(String material, boolean useTimePadding) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        byte[] key = new byte[16];

        if (material != null) {
            if (material.length() == 16) {
                key = material.getBytes();
            } else {
                key = new byte[16];
                if (material.length() > 16) {
                    for (int index = 0; index < 16; index++) {
                        key[index] = material.getBytes()[index];
                    }
                } else {
                    for (int index = 0; index < material.length(); index++) {
                        key[index] = material.getBytes()[index];
                    }
                    if (useTimePadding) {
                        String time = String.valueOf(hourFormat.format(calendar.getTime()));
                        for (int index = 0; index < time.length() - material.length(); index++) {
                            key[material.length() + index] = time.getBytes()[(time.length() - 1) - index];
                        }
                    }
                }
            }
        }

        return key;
    }
}
