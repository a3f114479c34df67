/*
 * Integer IDs of two array resources, for lookup through the platform's Resources API.
 */
package com.teltebex.words.toefl;

public final class R$array {
    public static final int UMageList = 0x7f080000;
    public static final int UMgenderList = 0x7f080001;
}
