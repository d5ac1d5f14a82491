/*
 * Turns saved data in the old encrypted format back into text through one static method with no
 * state.
 */
package com.pelnonex.icarus.free;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

class DESCrypto {
	/**
	 * Decrypts saved data of the old format: DES/ECB/PKCS5Padding, keyed by the seed's bytes,
	 * written as hex text.
	 */
	public static String decrypt(String seed, String data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(seed.getBytes("UTF-8"))));
		// Two hex digits make one byte, so 32 characters give 16 bytes; an odd last character is
		// dropped.
		byte[] bytes = new byte[data.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			// A pair that is not hex throws NumberFormatException, which leaves through the throws
			// clause.
			bytes[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
		}
		// doFinal throws when the bytes are not whole 8-byte DES blocks or their padding does not
		// check out, so data that does not decrypt fails here.
		return new String(cipher.doFinal(bytes), "UTF-8");
	}
}
