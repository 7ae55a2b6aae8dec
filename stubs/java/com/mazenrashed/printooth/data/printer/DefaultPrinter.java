package com.mazenrashed.printooth.data.printer;

/** Stand-in for printooth's DefaultPrinter: the ESC/POS setting values the app names. */
public class DefaultPrinter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public byte getALIGNMENT_LEFT() {
            return 0;
        }

        public byte getALIGNMENT_CENTER() {
            return 1;
        }

        public byte getEMPHASIZED_MODE_BOLD() {
            return 1;
        }

        public byte getFONT_SIZE_LARGE() {
            return 16;
        }

        public byte getCHARCODE_PC1252() {
            return 16;
        }
    }
}
