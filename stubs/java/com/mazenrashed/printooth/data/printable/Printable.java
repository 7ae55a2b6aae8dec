package com.mazenrashed.printooth.data.printable;

/** Stand-in for printooth's Printable (see com.mazenrashed.printooth.Printooth). */
public interface Printable {
    byte[] getPrintables();
}
