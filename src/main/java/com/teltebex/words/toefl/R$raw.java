/*
 * ID of the raw book resource, readable as a byte stream through openRawResource.
 */
package com.teltebex.words.toefl;

public final class R$raw {
    public static final int book = 0x7f050000;
}
