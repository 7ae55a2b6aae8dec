package com.mazenrashed.printooth.data.printable;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/** Stand-in for printooth's TextPrintable: a line of text with ESC/POS settings. */
public class TextPrintable implements Printable {
    private final byte[] data;

    private TextPrintable(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] getPrintables() {
        return data;
    }

    public static class Builder {
        private String text = "";
        private byte alignment, emphasizedMode, fontSize, characterCode;
        private int newLinesAfter;

        public Builder setText(String text) {
            this.text = text == null ? "" : text;
            return this;
        }

        public Builder setAlignment(byte alignment) {
            this.alignment = alignment;
            return this;
        }

        public Builder setEmphasizedMode(byte emphasizedMode) {
            this.emphasizedMode = emphasizedMode;
            return this;
        }

        public Builder setFontSize(byte fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder setCharacterCode(byte characterCode) {
            this.characterCode = characterCode;
            return this;
        }

        public Builder setNewLinesAfter(int newLinesAfter) {
            this.newLinesAfter = newLinesAfter;
            return this;
        }

        public TextPrintable build() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{27, 116, characterCode, 27, 97, alignment, 27, 69, emphasizedMode, 29, 33, fontSize}, 0, 12);
            byte[] bytes = text.getBytes(Charset.forName("windows-1252"));
            out.write(bytes, 0, bytes.length);
            for (int i = 0; i < newLinesAfter; i++) out.write('\n');
            return new TextPrintable(out.toByteArray());
        }
    }
}
