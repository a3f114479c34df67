/*
 * One book entry: its zero-based position in the book, its English and Chinese text, and whether
 * it is marked.
 */
package com.teltebex.words.toefl;

public final class WordItem 
{
	public int index;
	public String english;
	public String chinese;
	public boolean marked;
}
