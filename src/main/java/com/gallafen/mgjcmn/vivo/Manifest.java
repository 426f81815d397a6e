/*
 * Declares permission name strings: one scoped to this app, one for reading external storage.
 */
package com.gallafen.mgjcmn.vivo;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.gallafen.mgjcmn.vivo.permission.C2D_MESSAGE";
		public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
	}
}
