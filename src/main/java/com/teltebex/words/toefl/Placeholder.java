/*
 * Class with no fields and only an empty public constructor.
 */
package com.teltebex.words.toefl;

public final class Placeholder 
{
	public Placeholder()
	{
	}
}
