package com.mazenrashed.printooth.data.printable;

/** Stand-in for printooth's RawPrintable: raw bytes for the printer. */
public class RawPrintable implements Printable {
    private final byte[] data;

    private RawPrintable(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] getPrintables() {
        return data;
    }

    public static class Builder {
        private final byte[] data;

        public Builder(byte[] data) {
            this.data = data;
        }

        public RawPrintable build() {
            return new RawPrintable(data);
        }
    }
}
