/*
 * Displays every uppercase ASCII letter A-Z as its lowercase form while the underlying text stays
 * unchanged. ReplacementTransformationMethod maps each char in getOriginal to the char at the same
 * index in getReplacement.
 */
package cn.draritro.sdk.util;

import android.text.method.ReplacementTransformationMethod;

public class CaseTransformationMethod extends ReplacementTransformationMethod {

	@Override
	protected char[] getOriginal() {
		char[] upper = { 'A', 'B','C', 'D','E', 'F',
				'G', 'H','I', 'J', 'K', 'L', 'M', 'N','O', 'P', 'Q', 'R','S',
				'T','U','V','W','X','Y','Z' };
		return upper;
	}

	@Override
	protected char[] getReplacement() {
		// Must stay index-aligned with the uppercase array, with 26 entries in each.
		char[] lower = { 'a', 'b','c', 'd', 'e', 'f', 'g', 'h','i', 'j', 'k', 'l',
				'm', 'n','o', 'p','q',
				'r','s','t','u','v','w','x','y','z' };
		return lower;
	}

}
