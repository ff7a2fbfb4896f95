package org.seltarix.feature.legacy;

/**
 * Stand-in for the host network viewer: a number feature, held as its text. The flag is not used.
 */
public class IntegerFeature extends StringFeature {

	public IntegerFeature(boolean flag, int value) {
		super(String.valueOf(value));
	}
}
