/*
 * Class for attribute resource IDs; it declares no constants.
 */
package com.teltebex.words.toefl;

public final class R$attr {
}
