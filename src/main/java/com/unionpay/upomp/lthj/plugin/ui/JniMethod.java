package com.unionpay.upomp.lthj.plugin.ui;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the plug-in keeps (AES, with the plug-in's own fixed key, so that a value
 * stored by an earlier run still reads back). The output is Base64 text, so it survives
 * new String(bytes).getBytes().
 */
public class JniMethod {
	private static JniMethod instance;

	/**
	 * Built once per instance and kept for the process, since the instance is never dropped.
	 */
	private final SecretKey key;
	private final SecureRandom random = new SecureRandom();

	private JniMethod() {
		try {
			// The first 16 bytes of a SHA-256 of a fixed string give an AES-128 key. That key is
			// the same on every run, which is what lets stored values decrypt later.
			byte[] hash = MessageDigest.getInstance("SHA-256").digest("upomp_lthj".getBytes("UTF-8"));
			key = new SecretKeySpec(hash, 0, 16, "AES");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Synchronized so two first calls cannot build two instances.
	 */
	public static synchronized JniMethod getJniMethod() {
		if (instance == null) {
			instance = new JniMethod();
		}
		return instance;
	}

	/**
	 * Only the first len bytes of data are encrypted.
	 */
	public byte[] encryptConfig(byte[] data, int len) {
		try {
			// A new random 12-byte IV for each call, so the same input never encrypts to the same
			// output. The IV is stored ahead of the ciphertext.
			byte[] iv = new byte[12];
			random.nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
			// The layout is IV (12) + ciphertext + 16-byte tag. For example, 20 bytes in give 12 +
			// 36 = 48 bytes, which is 64 Base64 characters.
			byte[] out = new byte[iv.length + cipher.getOutputSize(len)];
			System.arraycopy(iv, 0, out, 0, iv.length);
			cipher.doFinal(data, 0, len, out, iv.length);
			return Base64.encode(out, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Empty when the input is not something this key encrypted. */
	public byte[] decryptConfig(byte[] data, int len) {
		try {
			// Bad Base64, or fewer than 12 decoded bytes, raises IllegalArgumentException, caught
			// below.
			byte[] in = Base64.decode(data, 0, len, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
			// A failed tag check throws a GeneralSecurityException, so altered or foreign input
			// comes back empty.
			return cipher.doFinal(in, 12, in.length - 12);
		} catch (GeneralSecurityException e) {
			return new byte[0];
		} catch (IllegalArgumentException e) {
			return new byte[0];
		}
	}

	public void releaseResource() {
	}
}
