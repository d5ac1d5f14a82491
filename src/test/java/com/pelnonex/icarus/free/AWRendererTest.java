/*
 * Constructs AWRenderer directly on a plain Activity and checks how the constructor reads the
 * "gamedata" preference in three forms. Plain XML is taken as it is and "encryption" is set true.
 * Hex DES data of the old format is decrypted with the renderer's private seed and the flag is set
 * false. Anything else gives an empty conf and a notice that cannot be cancelled. Each test seeds
 * the preferences before constructing, since the constructor reads them.
 */
package com.pelnonex.icarus.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelnonex.icarus.free.china.R;

import java.lang.reflect.Field;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AWRendererTest {
	private static final String SAVED = "<?xml version=\"1.0\"?><stage>7</stage>";

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final SharedPreferences prefs = activity.getSharedPreferences("ICarus", Context.MODE_PRIVATE);

	@Test
	public void xmlDataIsTakenAsItIs() {
		prefs.edit().putString("gamedata", SAVED).commit();
		assertEquals(SAVED, new AWRenderer(activity).conf);
		assertTrue(prefs.getBoolean("encryption", false));
	}

	@Test
	public void oldEncryptedDataIsDecrypted() throws Exception {
		// The seed is read by reflection, so the test encrypts with the key the renderer uses
		// without repeating its value.
		Field seed = AWRenderer.class.getDeclaredField("CRYPTO_SEED_PASSWORD");
		seed.setAccessible(true);
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(((String) seed.get(null)).getBytes("UTF-8"))));
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher.doFinal(SAVED.getBytes("UTF-8"))) {
			// %02x writes each byte, negative ones included, as two lowercase hex digits, the form
			// DESCrypto.decrypt parses back.
			hex.append(String.format("%02x", b));
		}
		prefs.edit().putString("gamedata", hex.toString()).commit();
		assertEquals(SAVED, new AWRenderer(activity).conf);
		// Data that decrypts shows no notice.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(prefs.getBoolean("encryption", false));
	}

	@Test
	public void undecryptableDataShowsTheNoticeAndStartsEmpty() {
		// Sixteen hex digits make one 8-byte DES block; the test expects it not to decrypt, so
		// conf falls back to "".
		prefs.edit().putString("gamedata", "0123456789abcdef").commit();
		assertEquals("", new AWRenderer(activity).conf);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.message), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.text097), shadowOf(dialog).getMessage());
		assertEquals(activity.getString(R.string.text042), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// The back key cannot dismiss the notice; only its positive button closes it.
		assertFalse(shadowOf(dialog).isCancelable());
	}
}
