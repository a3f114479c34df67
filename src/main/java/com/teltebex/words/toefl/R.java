package com.teltebex.words.toefl;

public final class R {
}
