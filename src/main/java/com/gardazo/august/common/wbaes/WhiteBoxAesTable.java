/*
 * Holds the lookup tables of a table-based AES and runs one 16-byte WbState through them. encrypt
 * first passes each byte through input encoding set 0 and merges the results with
 * outputEncodings[0]. Nine rounds follow, each with a per-byte XOR-table lookup at row-shifted
 * positions, a per-column mixing combine, per-byte round-table lookups and a second combine. A
 * final pass uses encoding set 1 and outputEncodings[1]. The class is Serializable so a filled
 * instance can be read from a file; the public constructor only allocates arrays with null slots.
 */
package com.gardazo.august.common.wbaes;

import java.io.Serializable;
import java.util.Arrays;

public class WhiteBoxAesTable implements Serializable {
    /**
     * This must stay unchanged for previously stored table files to deserialize into this class.
     */
    private static final long serialVersionUID = -7671594933123577794L;
    private static final int BYTES = 16;
    private static final int ROUNDS = 10;
    private static final int TABLE_SETS = 2;
    private static final int STAGE_COUNT = 2;

    // Byte index permutations applied when reading the state between rounds
    private static final int[] SHIFT_ROWS = {
        0, 1, 2, 3, 
        5, 6, 7, 4, 
        10, 11, 8, 9, 
        15, 12, 13, 14
    };

    /**
     * Rotates each row the other way from SHIFT_ROWS: row 1 reads 7,4,5,6 instead of 5,6,7,4. Row
     * 2 is the same in both tables, and row 0 is left in place.
     */
    private static final int[] INV_SHIFT_ROWS = {
        0, 1, 2, 3, 
        7, 4, 5, 6, 
        10, 11, 8, 9, 
        13, 14, 15, 12
    };

    /**
     * Arrays are indexed [set][byte] for the encodings, [round][byte] for the XOR and round
     * tables, and [round][2*column or 2*column+1] for the mixing tables.
     */
    public WbEncoding[][] inputEncodings;
    public WbKeySchedule[] outputEncodings;
    public WbXorTable[][] roundXorTables;
    public WbTable[][] roundTables;
    public WbMixTable[][] mixingTables;
    public boolean forward;

    /**
     * Entries are left null, so encrypt on a freshly constructed instance throws
     * NullPointerException; a deserialized or init-filled instance has them set.
     */
    public WhiteBoxAesTable() {
        inputEncodings = new WbEncoding[TABLE_SETS][BYTES];
        outputEncodings = new WbKeySchedule[TABLE_SETS];
        roundXorTables = new WbXorTable[ROUNDS][BYTES];
        roundTables = new WbTable[ROUNDS][BYTES];
        mixingTables = new WbMixTable[ROUNDS][8];
        forward = true;
    }

    /**
     * Mutates the given state in place and returns the same object.
     */
    public WbState encrypt(WbState state) {
        WbWord[] words = new WbWord[BYTES];
        WbState[] scheduleStates = new WbState[BYTES];

        for (int i = 0; i < BYTES; i++) {
            words[i] = new WbWord();
            scheduleStates[i] = new WbState();
        }

        for (int i = 0; i < BYTES; i++) {
            scheduleStates[i].copyFrom(inputEncodings[0][i].lookup(state.get(i)));
        }
        // All 16 per-byte states are merged, and the result is read from scheduleStates[0].
        outputEncodings[0].combine(scheduleStates);
        state.copyFrom(scheduleStates[0]);

        // ROUNDS - 1 gives nine passes, indexes 0 to 8 of the round arrays.
        for (int round = 0; round < ROUNDS - 1; round++) {
            for (int i = 0; i < BYTES; i++) {
                // Word i gets byte shiftedIndex(i) of the state; in forward mode, i = 4 reads
                // state byte 5.
                words[i].set(roundXorTables[round][i].lookup(state.get(shiftedIndex(i))));
            }

            // Words column, column+4, column+8 and column+12 form one column across the four rows;
            // mixing table 2*column combines them.
            for (int column = 0; column < 4; column++) {
                words[column].set(mixingTables[round][2 * column].combine(
                    words[column].getLong(),
                    words[column + 4].getLong(),
                    words[column + 8].getLong(),
                    words[column + 12].getLong()
                ));

                // block is taken from words[column], and words[column] is overwritten last, after
                // the other three rows have been filled from block.
                byte[] block = words[column].get();
                words[column + 12].set(roundTables[round][column + 12].lookup(block[3]));
                words[column + 8].set(roundTables[round][column + 8].lookup(block[2]));
                words[column + 4].set(roundTables[round][column + 4].lookup(block[1]));
                words[column].set(roundTables[round][column].lookup(block[0]));

                words[column].set(mixingTables[round][2 * column + 1].combine(
                    words[column].getLong(),
                    words[column + 4].getLong(),
                    words[column + 8].getLong(),
                    words[column + 12].getLong()
                ));

                // Writing the column back mid-loop does not affect later columns in this round,
                // because all words were filled from state before this loop started.
                state.setColumn(words[column], column);
            }
        }

        // The final pass reads shifted positions through encoding set 1, with no mixing step.
        for (int i = 0; i < BYTES; i++) {
            scheduleStates[i].copyFrom(inputEncodings[1][i].lookup(state.get(shiftedIndex(i))));
        }
        outputEncodings[1].combine(scheduleStates);
        state.copyFrom(scheduleStates[0]);

        return state;
    }

    private static int[] selectShiftTable(boolean useForward) {
        return useForward ? SHIFT_ROWS : INV_SHIFT_ROWS;
    }

    /**
     * A static variant that takes the direction as an argument instead of reading the forward
     * field.
     */
    private static int shiftIndex(int index, boolean useForward) {
        return selectShiftTable(useForward)[index];
    }

    private int shiftedIndex(int index) {
        return selectShiftTable(forward)[index];
    }

    /**
     * Replaces every array and fills each slot with a new empty object: two sets of encodings,
     * ROUNDS rows of 16 XOR and round tables, and 8 mixing tables per round.
     */
    private void init() {
        inputEncodings = new WbEncoding[TABLE_SETS][BYTES];
        outputEncodings = new WbKeySchedule[TABLE_SETS];
        roundXorTables = new WbXorTable[ROUNDS][BYTES];
        roundTables = new WbTable[ROUNDS][BYTES];
        mixingTables = new WbMixTable[ROUNDS][8];

        for (int round = 0; round < ROUNDS; round++) {
            if (round < TABLE_SETS) {
                outputEncodings[round] = new WbKeySchedule();
            }
            for (int i = 0; i < BYTES; i++) {
                if (round < TABLE_SETS) {
                    inputEncodings[round][i] = new WbEncoding();
                }
                roundXorTables[round][i] = new WbXorTable();
                roundTables[round][i] = new WbTable();
                if (i < 8) {
                    mixingTables[round][i] = new WbMixTable();
                }
            }
        }
    }

    private WbEncoding[][] getInputEncodings() {
        return this.inputEncodings;
    }

    private WbKeySchedule[] getOutputEncodings() {
        return this.outputEncodings;
    }

    private WbXorTable[][] getRoundXorTables() {
        return this.roundXorTables;
    }

    private WbTable[][] getRoundTables() {
        return this.roundTables;
    }

    private WbMixTable[][] getMixingTables() {
        return this.mixingTables;
    }

    private boolean getForward() {
        return this.forward;
    }

    private void setForward(boolean forward) {
        this.forward = forward;
    }

    /**
     * Uses the same fields as equals, with deep hashing of the nested arrays, so equal tables hash
     * alike.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 89 * hash + Arrays.deepHashCode(this.inputEncodings);
        hash = 89 * hash + Arrays.deepHashCode(this.outputEncodings);
        hash = 89 * hash + Arrays.deepHashCode(this.roundXorTables);
        hash = 89 * hash + Arrays.deepHashCode(this.roundTables);
        hash = 89 * hash + Arrays.deepHashCode(this.mixingTables);
        hash = 89 * hash + (this.forward ? 1 : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        WhiteBoxAesTable other = (WhiteBoxAesTable) obj;
        if (!Arrays.deepEquals(this.inputEncodings, other.inputEncodings)) {
            return false;
        }
        if (!Arrays.deepEquals(this.outputEncodings, other.outputEncodings)) {
            return false;
        }
        if (!Arrays.deepEquals(this.roundXorTables, other.roundXorTables)) {
            return false;
        }
        if (!Arrays.deepEquals(this.roundTables, other.roundTables)) {
            return false;
        }
        if (!Arrays.deepEquals(this.mixingTables, other.mixingTables)) {
            return false;
        }
        return this.forward == other.forward;
    }

    /**
     * Example: (byte) 0x80 is -128 as a signed byte and becomes 128.
     */
    public static int unsignedByte(byte value) {
        return value & 0xFF;
    }

    /**
     * Keeps only the low 8 bits; 0x1234 gives 0x34.
     */
    public static int unsignedInt(int value) {
        return value & 0xFF;
    }
}
